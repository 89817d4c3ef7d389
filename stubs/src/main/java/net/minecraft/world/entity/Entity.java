// Stand-in for Minecraft 1.19.2 (not the game): only what this mod calls.
package net.minecraft.world.entity;

import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public abstract class Entity {
  private static int nextId;
  private final EntityType<?> type;
  public Level f_19853_;
  protected final RandomSource f_19796_;
  protected final SynchedEntityData f_19804_;
  public int f_19797_;
  public double f_19854_;
  public double f_19855_;
  public double f_19856_;
  private int id = ++nextId;
  private final UUID uuid;
  private Vec3 position = Vec3.f_82478_;
  private Vec3 deltaMovement = Vec3.f_82478_;
  private float yRot;
  private float xRot;
  protected float eyeHeight;
  private RemovalReason removalReason;

  public Entity(EntityType<?> type, Level level) {
    this.type = type;
    this.f_19853_ = level;
    // Seeded from the level's random, so entity randoms and UUIDs repeat for a given level seed;
    // the game gives each entity its own unseeded random.
    this.f_19796_ = RandomSource.m_216335_(level.f_46441_.m_188505_());
    this.uuid = new UUID(f_19796_.m_188505_(), f_19796_.m_188505_());
    this.eyeHeight = type.height * 0.85F;
    this.f_19804_ = new SynchedEntityData(this);
    this.m_8097_();
  }

  protected abstract void m_8097_();

  public EntityType<?> m_6095_() {
    return type;
  }

  public int m_19879_() {
    return id;
  }

  public void m_20234_(int id) {
    this.id = id;
  }

  public UUID m_20148_() {
    return uuid;
  }

  public SynchedEntityData m_20088_() {
    return f_19804_;
  }

  public void tick() {
    m_6075_();
  }

  /**
   * This is empty here, whereas the game's base tick updates water, fire, lava and other per-tick
   * state.
   */
  public void m_6075_() {
  }

  public BlockPos m_20183_() {
    return new BlockPos((int) Math.floor(m_20185_()), (int) Math.floor(m_20186_()), (int) Math.floor(m_20189_()));
  }

  public Vec3 m_20182_() {
    return position;
  }

  public final double m_20185_() {
    return position.f_82479_;
  }

  public final double m_20186_() {
    return position.f_82480_;
  }

  public final double m_20189_() {
    return position.f_82481_;
  }

  public final float m_20192_() {
    return eyeHeight;
  }

  public double m_20188_() {
    return m_20186_() + eyeHeight;
  }

  /**
   * The partial tick is ignored here, so the current position is used; the game interpolates from
   * the old position.
   */
  public final Vec3 m_20299_(float partialTick) {
    return new Vec3(m_20185_(), m_20188_(), m_20189_());
  }

  public final Vec3 m_20252_(float partialTick) {
    double pitch = Math.toRadians(xRot);
    double yaw = Math.toRadians(-yRot);
    return new Vec3(Math.sin(yaw) * Math.cos(pitch), -Math.sin(pitch), Math.cos(yaw) * Math.cos(pitch));
  }

  public final AABB m_20191_() {
    double half = type.width / 2;
    return new AABB(m_20185_() - half, m_20186_(), m_20189_() - half, m_20185_() + half, m_20186_() + type.height,
        m_20189_() + half);
  }

  public Vec3 m_20184_() {
    return deltaMovement;
  }

  public void m_20256_(Vec3 motion) {
    deltaMovement = motion;
  }

  public void m_19920_(float amount, Vec3 relative) {
    double length = relative.m_82553_();
    if (length < 1.0E-7) {
      return;
    }
    Vec3 input = (length > 1 ? relative.m_82541_() : relative).m_82490_(amount);
    double sin = Math.sin(Math.toRadians(yRot));
    double cos = Math.cos(Math.toRadians(yRot));
    m_20256_(deltaMovement.m_82520_(input.f_82479_ * cos - input.f_82481_ * sin, input.f_82480_,
        input.f_82481_ * cos + input.f_82479_ * sin));
  }

  /**
   * The motion is applied directly here, with no block collision as in the game.
   */
  public void m_6478_(MoverType type, Vec3 motion) {
    m_6034_(m_20185_() + motion.f_82479_, m_20186_() + motion.f_82480_, m_20189_() + motion.f_82481_);
  }

  public void m_6034_(double x, double y, double z) {
    position = new Vec3(x, y, z);
  }

  public void setOldPos() {
    f_19854_ = m_20185_();
    f_19855_ = m_20186_();
    f_19856_ = m_20189_();
  }

  public void m_6021_(double x, double y, double z) {
    if (f_19853_ instanceof ServerLevel) {
      m_7678_(x, y, z, yRot, xRot);
    }
  }

  public void m_7678_(double x, double y, double z, float yRot, float xRot) {
    m_6034_(x, y, z);
    setOldPos();
    m_146922_(yRot);
    m_146926_(xRot);
  }

  public float m_146908_() {
    return yRot;
  }

  public void m_146922_(float yRot) {
    this.yRot = yRot;
  }

  public float m_146909_() {
    return xRot;
  }

  public void m_146926_(float xRot) {
    this.xRot = xRot;
  }

  public void m_5616_(float yHeadRot) {
  }

  public void m_5618_(float yBodyRot) {
  }

  /**
   * Only the block at the feet is checked here, whereas the game keeps a flag that is updated each
   * tick from fluid overlapping the bounding box.
   */
  public boolean m_20069_() {
    return f_19853_.m_8055_(m_20183_()).m_60734_() == Blocks.f_49990_;
  }

  public boolean m_20072_() {
    return m_20069_();
  }

  public boolean m_6084_() {
    return !m_213877_();
  }

  public boolean m_5833_() {
    return false;
  }

  public boolean m_6087_() {
    return false;
  }

  public boolean m_6469_(DamageSource source, float amount) {
    return false;
  }

  public boolean m_213877_() {
    return removalReason != null;
  }

  public void m_142467_(RemovalReason reason) {
    if (removalReason == null) {
      removalReason = reason;
    }
  }

  public void m_142687_(RemovalReason reason) {
    m_142467_(reason);
  }

  public final void m_146870_() {
    m_142687_(RemovalReason.DISCARDED);
  }

  public RemovalReason m_146911_() {
    return removalReason;
  }

  public double m_20280_(Entity entity) {
    return m_20238_(entity.m_20182_());
  }

  public double m_20238_(Vec3 pos) {
    return position.m_82557_(pos);
  }

  @Override
  public String toString() {
    return type + " #" + id;
  }

  public enum RemovalReason {
    KILLED, DISCARDED
  }
}
