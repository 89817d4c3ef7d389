// Stand-in for Minecraft 1.19.2 (not the game): only what this mod calls.
package net.minecraft.world.entity;

import java.util.function.BiFunction;

import net.minecraft.core.Holder;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.entity.EntityTypeTest;
import net.minecraftforge.network.PlayMessages;

public class EntityType<T extends Entity> implements EntityTypeTest<Entity, T> {
  public static final EntityType<Player> f_20532_ = new EntityType<>(null, null, 0.6F, 1.8F);
  private final EntityFactory<T> factory;
  private final BiFunction<PlayMessages.SpawnEntity, Level, T> clientFactory;
  final float width;
  final float height;
  private final Holder.Reference<EntityType<?>> holder = new Holder.Reference<>();

  static {
    f_20532_.holder.bind(new ResourceKey<>(new ResourceLocation("player")));
  }

  private EntityType(EntityFactory<T> factory, BiFunction<PlayMessages.SpawnEntity, Level, T> clientFactory,
      float width, float height) {
    this.factory = factory;
    this.clientFactory = clientFactory;
    this.width = width;
    this.height = height;
  }

  public T m_20615_(Level level) {
    return factory.create(this, level);
  }

  public T createClientCopy(Level level) {
    // The spawn message is passed as null here, whereas Forge hands the custom client factory the
    // real spawn packet.
    return clientFactory != null ? clientFactory.apply(null, level) : m_20615_(level);
  }

  @Deprecated
  public Holder.Reference<EntityType<?>> m_204041_() {
    return holder;
  }

  @Override
  @SuppressWarnings("unchecked")
  public T m_141992_(Entity entity) {
    return entity.m_6095_() == this ? (T) entity : null;
  }

  @Override
  public String toString() {
    return holder.m_205785_().m_135782_().toString();
  }

  public interface EntityFactory<T extends Entity> {
    T create(EntityType<T> type, Level level);
  }

  public static class Builder<T extends Entity> {
    private final EntityFactory<T> factory;
    private BiFunction<PlayMessages.SpawnEntity, Level, T> clientFactory;
    private float width = 0.6F;
    private float height = 1.8F;

    private Builder(EntityFactory<T> factory) {
      this.factory = factory;
    }

    /**
     * The category is dropped here; Minecraft's builder keeps it on the type.
     */
    public static <T extends Entity> EntityType.Builder<T> m_20704_(EntityType.EntityFactory<T> factory, MobCategory category) {
      return new Builder<>(factory);
    }

    public EntityType.Builder<T> m_20699_(float width, float height) {
      this.width = width;
      this.height = height;
      return this;
    }

    public EntityType.Builder<T> m_20702_(int range) {
      return this;
    }

    public EntityType.Builder<T> m_20717_(int interval) {
      return this;
    }

    public EntityType.Builder<T> m_20719_() {
      return this;
    }

    /**
     * The flag is dropped here, whereas Forge's builder stores it on the type.
     */
    public EntityType.Builder<T> setShouldReceiveVelocityUpdates(boolean value) {
      return this;
    }

    public EntityType.Builder<T> setCustomClientFactory(BiFunction<PlayMessages.SpawnEntity, Level, T> customClientFactory) {
      clientFactory = customClientFactory;
      return this;
    }

    public EntityType<T> m_20712_(String id) {
      return new EntityType<>(factory, clientFactory, width, height);
    }
  }
}
