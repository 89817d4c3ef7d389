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
            M message = decoder.apply(buf);
            NetworkEvent.Context context = new NetworkEvent.Context();
            handler.accept(message, () -> context);
        }
    }

    private static final Queue<Runnable> TO_CLIENT = new ArrayDeque<>();
    private final ResourceLocation name;
    private final Map<Class<?>, Codec<?>> byType = new HashMap<>();
    private final Map<Integer, Codec<?>> byIndex = new HashMap<>();

    public SimpleChannel(ResourceLocation name) {
        this.name = name;
    }

    public <MSG> void registerMessage(int index, Class<MSG> messageType, BiConsumer<MSG, FriendlyByteBuf> encoder,
            Function<FriendlyByteBuf, MSG> decoder, BiConsumer<MSG, Supplier<NetworkEvent.Context>> messageConsumer) {
        Codec<MSG> codec = new Codec<>(index, encoder, decoder, messageConsumer);
        if (byIndex.putIfAbsent(index, codec) != null) {
            throw new IllegalArgumentException("Index " + index + " already used on " + name);
        }
        byType.put(messageType, codec);
    }

    @SuppressWarnings("unchecked")
    public <MSG> void send(PacketDistributor.PacketTarget target, MSG message) {
        Codec<MSG> codec = (Codec<MSG>) byType.get(message.getClass());
        if (codec == null) {
            throw new IllegalArgumentException("Unregistered message " + message.getClass().getName() + " on " + name);
        }
        FriendlyByteBuf buf = new FriendlyByteBuf();
        buf.writeInt(codec.index());
        codec.encoder().accept(message, buf);
        TO_CLIENT.add(() -> byIndex.get(buf.readInt()).handle(buf));
    }

    public static void receiveAll() {
        while (!TO_CLIENT.isEmpty()) {
            TO_CLIENT.poll().run();
        }
    }
}
