// Stand-in for Minecraft 1.19.2 (not the game): only what this mod calls.
package net.minecraft.world.entity;

import java.util.EnumMap;
import java.util.Map;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.control.LookControl;
import net.minecraft.world.entity.ai.goal.GoalSelector;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.pathfinder.BlockPathTypes;
import standin.HostLog;

public abstract class Mob extends LivingEntity {
  public final GoalSelector f_21345_ = new GoalSelector();
  public final GoalSelector f_21346_ = new GoalSelector();
  protected int f_21364_;
  private final PathNavigation navigation = new PathNavigation(this);
  private final LookControl lookControl = new LookControl(this);
  private final Map<BlockPathTypes, Float> pathfindingMalus = new EnumMap<>(BlockPathTypes.class);
  private LivingEntity target;
  private boolean noAi;
  private boolean persistenceRequired;

  protected Mob(EntityType<? extends Mob> type, Level level) {
    super(type, level);
    if (!level.f_46443_) {
      m_8099_();
    }
  }

  protected void m_8099_() {
  }

  public static AttributeSupplier.Builder m_21552_() {
    return new AttributeSupplier.Builder().m_22268_(Attributes.f_22277_, 16.0);
  }

  @Override
  protected void serverAiStep() {
    if (noAi) {
      return;
    }
    f_21346_.tick();
    f_21345_.tick();
    navigation.tick();
    lookControl.tick();
  }

  public boolean m_7327_(Entity target) {
    // Only the attack damage attribute is dealt; Minecraft also adds enchantment damage and
    // knockback.
    return target.m_6469_(DamageSource.m_19370_(this), (float) m_21133_(Attributes.f_22281_));
  }

  public void m_21557_(boolean noAi) {
    this.noAi = noAi;
  }

  public void m_21530_() {
    persistenceRequired = true;
  }

  public LivingEntity m_5448_() {
    return target;
  }

  public void m_6710_(LivingEntity target) {
    if (target != this.target) {
      HostLog.log("target of " + this + ": " + target);
    }
    this.target = target;
  }

  public PathNavigation m_21573_() {
    return navigation;
  }

  public LookControl m_21563_() {
    return lookControl;
  }

  public void m_21441_(BlockPathTypes type, float malus) {
    pathfindingMalus.put(type, malus);
  }

  public float m_21439_(BlockPathTypes type) {
    // Every type but water defaults to 0 here; Minecraft gives some types, such as lava, their own
    // malus.
    return pathfindingMalus.getOrDefault(type, type == BlockPathTypes.WATER ? 8.0F : 0.0F);
  }

  public void setZza(float zza) {
    this.zza = zza;
  }
}
