/*
 * Entry point for the tungtung mod. Its constructor attaches the sound, item and entity deferred
 * registers to the mod event bus, then adds the damage overlay packet to the shared network
 * channel.
 */
package net.qualevex.tungtungdweller;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import net.sydetix.network.ChannelManager;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.qualevex.tungtungdweller.common.network.packets.DamageOverlayPacket;
import net.qualevex.tungtungdweller.common.registry.ModEntities;
import net.qualevex.tungtungdweller.common.registry.ModItems;
import net.qualevex.tungtungdweller.common.registry.ModSounds;

@Mod("tungtung")
public class MainMod {
    public static final Logger LOGGER = LoggerFactory.getLogger(MainMod.class);

    public MainMod() {
        IEventBus bus = FMLJavaModLoadingContext.get().getModEventBus();
        ModSounds.REGISTRY.register(bus);
        ModItems.REGISTRY.register(bus);
        ModEntities.REGISTRY.register(bus);
        // Calling ChannelManager first runs its static block, which registers SoundMessage at
        // index 0. This packet therefore always takes index 1, the same on client and server.
        ChannelManager.register(DamageOverlayPacket.class, DamageOverlayPacket::encode,
                DamageOverlayPacket::decode, DamageOverlayPacket::handle);
    }
}
