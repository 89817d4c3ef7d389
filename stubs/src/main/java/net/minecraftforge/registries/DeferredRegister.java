// Stand-in for Forge 43 (not Forge): only what this mod calls.
package net.minecraftforge.registries;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Supplier;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public class DeferredRegister<T> {
  private final IForgeRegistry<T> registry;
  private final String modid;
  private final Map<RegistryObject<T>, Supplier<? extends T>> entries = new LinkedHashMap<>();

  private DeferredRegister(IForgeRegistry<T> registry, String modid) {
    this.registry = registry;
    this.modid = modid;
  }

  public static <B> DeferredRegister<B> create(IForgeRegistry<B> reg, String modid) {
    return new DeferredRegister<>(reg, modid);
  }

  @SuppressWarnings("unchecked")
  public <I extends T> RegistryObject<I> register(final String name, final Supplier<? extends I> sup) {
    RegistryObject<I> object = new RegistryObject<>(new ResourceLocation(modid, name));
    entries.put((RegistryObject<T>) object, sup);
    return object;
  }

  public void register(IEventBus bus) {
    bus.register(this);
  }

  @SubscribeEvent
  public void onRegister(RegisterEvent event) {
    if (event.registry != registry) {
      return;
    }
    entries.forEach((object, supplier) -> {
      T value = supplier.get();
      registry.register(object.getId(), value);
      object.bind(value);
    });
  }
}
