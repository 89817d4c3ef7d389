// Stand-in for Forge 43 (not Forge): only what this mod calls.
package net.minecraftforge.network.simple;

import java.util.ArrayDeque;
import java.util.HashMap;
import java.util.Map;
import java.util.Queue;
import java.util.function.BiConsumer;
import java.util.function.Function;
import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.PacketDistributor;

public class SimpleChannel {
  private record Codec<M>(int index, BiConsumer<M, FriendlyByteBuf> encoder, Function<FriendlyByteBuf, M> decoder,
      BiConsumer<M, Supplier<NetworkEvent.Context>> handler) {
    void handle(FriendlyByteBuf buf) {
      NetworkEvent.Context context = new NetworkEvent.Context();
      handler.accept(decoder.apply(buf), () -> context);
    }
  }

  private static final Queue<Runnable> TO_CLIENT = new ArrayDeque<>();
  private final Map<Object, Codec<?>> codecs = new HashMap<>();

  public SimpleChannel(ResourceLocation name) {
  }

  public <MSG> void registerMessage(int index, Class<MSG> messageType, BiConsumer<MSG, FriendlyByteBuf> encoder,
      Function<FriendlyByteBuf, MSG> decoder, BiConsumer<MSG, Supplier<NetworkEvent.Context>> messageConsumer) {
    Codec<MSG> codec = new Codec<>(index, encoder, decoder, messageConsumer);
    codecs.put(index, codec);
    codecs.put(messageType, codec);
  }

  @SuppressWarnings("unchecked")
  public <MSG> void send(PacketDistributor.PacketTarget target, MSG message) {
    Codec<MSG> codec = (Codec<MSG>) codecs.get(message.getClass());
    FriendlyByteBuf buf = new FriendlyByteBuf().writeInt(codec.index());
    codec.encoder().accept(message, buf);
    TO_CLIENT.add(() -> codecs.get(buf.readInt()).handle(buf));
  }

  public static void receiveAll() {
    while (!TO_CLIENT.isEmpty()) {
      TO_CLIENT.poll().run();
    }
  }
}
