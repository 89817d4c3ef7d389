/*
 * Owns the library's single network channel. Message types are registered in call order, starting
 * with SoundMessage, and a sender addresses one player at a time.
 */
package net.sydetix.network;

import java.util.function.BiConsumer;
import java.util.function.Function;
import java.util.function.Supplier;

import net.sydetix.resources.EverLocation;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.PacketDistributor;
import net.minecraftforge.network.simple.SimpleChannel;

/**
 * Message types get their index in registration order, which must be the same on both sides.
 */
public class ChannelManager {
  private static final String VERSION = "1";
  /**
   * Client and server each accept the other only if it reports the same version string, so a peer
   * with a different VERSION is refused.
   */
  private static final SimpleChannel CHANNEL = NetworkRegistry.newSimpleChannel(
      EverLocation.parse("sydetix", "main"), () -> VERSION, VERSION::equals, VERSION::equals);
  /**
   * Next free message index, advanced by each register call.
   */
  private static int index = 0;

  static {
    // This block runs on the first use of the class, before any outside register call, so
    // SoundMessage always takes index 0.
    register(SoundMessage.class, SoundMessage::encode, SoundMessage::decode, SoundMessage::handle);
  }

  public static <T> void register(Class<T> type, BiConsumer<T, FriendlyByteBuf> encoder,
      Function<FriendlyByteBuf, T> decoder, BiConsumer<T, Supplier<NetworkEvent.Context>> handler) {
    CHANNEL.registerMessage(index++, type, encoder, decoder, handler);
  }

  public static void sendToClient(Object message, ServerPlayer player) {
    // Sends the message to that one player's connection.
    CHANNEL.send(PacketDistributor.PLAYER.with(() -> player), message);
  }
}
