// Stand-in for Minecraft 1.19.2 (not the game): only what this mod calls.
package net.minecraft.world.entity;

import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import standin.HostLog;

public abstract class LivingEntity extends Entity {
  private static final EntityDataAccessor<Float> DATA_HEALTH_ID = SynchedEntityData.m_135353_(LivingEntity.class,
      EntityDataSerializers.f_135029_);
  private final AttributeSupplier attributes;
  public int f_20919_;
  protected float zza;
  private LivingEntity lastHurtByMob;
  private int lastHurtByMobTimestamp;
  private ItemStack mainHand = ItemStack.f_41583_;
  private ItemStack offHand = ItemStack.f_41583_;

  protected LivingEntity(EntityType<? extends LivingEntity> type, Level level) {
    super(type, level);
    attributes = DefaultAttributes.m_22297_(type);
    m_21153_(m_21233_());
  }

  @Override
  protected void m_8097_() {
    f_19804_.m_135372_(DATA_HEALTH_ID, 1.0F);
  }

  @Override
  public void tick() {
    super.tick();
    aiStep();
  }

  @Override
  public void m_6075_() {
    super.m_6075_();
    if (m_21224_()) {
      m_6153_();
    }
  }

  protected void aiStep() {
    if (!f_19853_.f_46443_ && !m_21224_()) {
      serverAiStep();
    }
    m_7023_(new Vec3(0, 0, zza));
  }

  protected void serverAiStep() {
  }

  /**
   * Ignores the travel vector: only existing motion moves the entity, damped by 0.91 each tick,
   * with no gravity or input as in Minecraft.
   */
  public void m_7023_(Vec3 travelVector) {
    if (m_20184_().m_82553_() > 1.0E-4) {
      m_6478_(MoverType.SELF, m_20184_());
      m_20256_(m_20184_().m_82490_(0.91));
    }
  }

  protected void m_6153_() {
    ++f_20919_;
    if (f_20919_ >= 20 && !f_19853_.f_46443_ && !m_213877_()) {
      m_142687_(RemovalReason.KILLED);
    }
  }

  protected void m_21226_() {
    // Only logs; Minecraft spawns experience orbs here.
    HostLog.log("experience dropped by " + this);
  }

  public RandomSource m_217043_() {
    return f_19796_;
  }

  public float m_21223_() {
    return f_19804_.m_135370_(DATA_HEALTH_ID);
  }

  public void m_21153_(float health) {
    f_19804_.m_135381_(DATA_HEALTH_ID, Math.max(0, Math.min(health, m_21233_())));
  }

  public final float m_21233_() {
    return (float) m_21133_(Attributes.f_22276_);
  }

  public double m_21133_(Attribute attribute) {
    return attributes.getValue(attribute);
  }

  public boolean m_21224_() {
    return m_21223_() <= 0;
  }

  @Override
  public boolean m_6084_() {
    return super.m_6084_() && !m_21224_();
  }

  @Override
  public boolean m_6087_() {
    return !m_213877_();
  }

  @Override
  public boolean m_6469_(DamageSource source, float amount) {
    if (f_19853_.f_46443_ || m_21224_() || m_213877_()) {
      return false;
    }
    if (source.m_7639_() instanceof LivingEntity attacker) {
      lastHurtByMob = attacker;
      lastHurtByMobTimestamp = f_19797_;
    }
    // The whole amount comes off health, with no armor, invulnerability ticks or knockback as in
    // Minecraft.
    m_21153_(m_21223_() - amount);
    HostLog.log("hurt " + this + " by " + source + ": " + amount + ", health " + m_21223_());
    return true;
  }

  public LivingEntity m_21188_() {
    return lastHurtByMob;
  }

  public int m_21213_() {
    return lastHurtByMobTimestamp;
  }

  public void m_6674_(InteractionHand hand) {
    // Only logs; Minecraft starts the swing animation.
    HostLog.log("swing " + this + " " + hand.name().toLowerCase());
  }

  public ItemStack m_21205_() {
    return mainHand;
  }

  public ItemStack m_21206_() {
    return offHand;
  }

  public void m_21008_(InteractionHand hand, ItemStack stack) {
    if (hand == InteractionHand.MAIN_HAND) {
      mainHand = stack;
    } else {
      offHand = stack;
    }
  }
}
