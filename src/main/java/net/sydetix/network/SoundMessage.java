/*
 * Server-to-client message that plays a sound positioned on an entity with a volume fade, or stops
 * all sounds on the client. The server builds it in EverSound and encodes it in field order. The
 * client decodes it and acts on the main thread through SoundController.
 */
package net.sydetix.network;

import java.util.function.Supplier;

import net.sydetix.client.sounds.SoundController;
import net.minecraft.client.Minecraft;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraftforge.network.NetworkEvent;

/**
 * Plays a sound at an entity, its volume moving from fromVolume to toVolume over the ticks. An
 * empty sound id stops every sound instead.
 */
public record SoundMessage(int entityId, String sound, float fromVolume, float toVolume, int ticks,
    boolean loop) {
  /**
   * Carries the empty sound id that handle treats as the stop signal. Its entity id, volumes and
   * ticks are never read.
   */
  public static final SoundMessage STOP = new SoundMessage(0, "", 0.0F, 0.0F, 0, false);

  /**
   * The write order must match the read order in decode field for field. Adding a field means
   * changing both.
   */
  public static void encode(SoundMessage message, FriendlyByteBuf buf) {
    buf.writeInt(message.entityId);
    buf.m_130070_(message.sound);
    buf.writeFloat(message.fromVolume);
    buf.writeFloat(message.toVolume);
    buf.writeInt(message.ticks);
    buf.writeBoolean(message.loop);
  }

  public static SoundMessage decode(FriendlyByteBuf buf) {
    // Java evaluates the arguments left to right, so they are read in exactly the order encode
    // wrote them.
    return new SoundMessage(buf.readInt(), buf.m_130277_(), buf.readFloat(), buf.readFloat(),
        buf.readInt(), buf.readBoolean());
  }

  /**
   * Nothing plays when the client does not know the entity.
   */
  public static void handle(SoundMessage message, Supplier<NetworkEvent.Context> context) {
    // Moves the work to the client main thread, where the level and sound manager may be used.
    context.get().enqueueWork(() -> {
      if (message.sound.isEmpty()) {
        SoundController.stopAll();
        return;
      }
      // The id is the server's entity id. It is looked up in the client's current level.
      Entity entity = Minecraft.m_91087_().f_91073_.m_6815_(message.entityId);
      if (entity != null) {
        // The category is always HOSTILE and the pitch 1.0. The id string is parsed back into a
        // location, for example "tungtung:persecution".
        SoundController.play(entity, new SoundEvent(new ResourceLocation(message.sound)),
            SoundSource.HOSTILE, message.fromVolume, message.toVolume, message.ticks, 1.0F,
            message.loop);
      }
    });
    context.get().setPacketHandled(true);
  }
}
