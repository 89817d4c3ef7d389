/*
 * Registers the mod's sound events in the tungtung register, which MainMod hooks to the event bus.
 * Other code reaches each sound through its RegistryObject, for example PERSECUTION in
 * RunToTargetGoal.
 */
package net.qualevex.tungtungdweller.common.registry;

import net.sydetix.resources.EverLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModSounds {
    public static final DeferredRegister<SoundEvent> REGISTRY =
            DeferredRegister.create(ForgeRegistries.SOUND_EVENTS, "tungtung");

    /**
     * Field order decides registration order only. Each sound is looked up by its name, not its
     * position.
     */
    public static final RegistryObject<SoundEvent> GLITCH_BLINK = register("glitch_blink");
    public static final RegistryObject<SoundEvent> TUNGTUNG = register("tungtung");
    public static final RegistryObject<SoundEvent> TUNGTUNG_DWELLER = register("tungtung_dweller");
    public static final RegistryObject<SoundEvent> PERSECUTION = register("persecution");
    public static final RegistryObject<SoundEvent> DEAD = register("dead");
    public static final RegistryObject<SoundEvent> LAUGHTER = register("laughter");
    public static final RegistryObject<SoundEvent> AMBIENT = register("ambient");

    /**
     * The registry name and the sound id are the same string. "dead" becomes tungtung:dead, which
     * must also be defined in the mod's sounds.json for the client to find audio.
     */
    private static RegistryObject<SoundEvent> register(String name) {
        return REGISTRY.register(name, () -> new SoundEvent(EverLocation.parse("tungtung", name)));
    }
}
