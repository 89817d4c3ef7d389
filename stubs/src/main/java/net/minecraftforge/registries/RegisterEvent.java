// Stand-in for Forge 43 (not Forge): only what this mod calls.
package net.minecraftforge.registries;

import net.minecraftforge.eventbus.api.Event;

public class RegisterEvent extends Event {
  final IForgeRegistry<?> registry;

  public RegisterEvent(IForgeRegistry<?> registry) {
    this.registry = registry;
  }
}
