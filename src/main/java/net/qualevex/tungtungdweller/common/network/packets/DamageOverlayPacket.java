/*
 * Packet with no payload that tells the receiving client to show the damage overlay. encode writes
 * nothing and decode returns a fresh empty instance, so the packet carries nothing but its type.
 */
package net.qualevex.tungtungdweller.common.network.packets;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.network.NetworkEvent;
import net.qualevex.tungtungdweller.client.effects.DamageOverlayRenderer;

public class DamageOverlayPacket {

    public static void encode(DamageOverlayPacket packet, FriendlyByteBuf buf) {
    }

    public static DamageOverlayPacket decode(FriendlyByteBuf buf) {
        return new DamageOverlayPacket();
    }

    public static void handle(DamageOverlayPacket packet, Supplier<NetworkEvent.Context> context) {
        // enqueueWork runs the effect on the client's main thread instead of the network thread,
        // where rendering state may not be touched.
        context.get().enqueueWork(DamageOverlayRenderer::triggerDamageEffect);
        context.get().setPacketHandled(true);
    }
}
