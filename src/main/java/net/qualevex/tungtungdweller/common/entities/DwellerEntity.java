/*
 * Defines a hostile mob that can only be hurt by baseball bats, shrugs off other hits with a sound
 * and sometimes a laugh, and removes itself after a fixed lifetime or on peaceful difficulty.
 * Server code picks an animation by writing the synced ANIMATION string, and each m_6075_ call
 * consumes it into animationprocedure. Its goals go after whoever hurt it or the nearest player
 * within 128.0. A successful hit on a player sends that player a DamageOverlayPacket. Every
 * removal, whether from timeout or from death, also clears its UUID from the level's
 * DwellerTracker.
 */
package net.qualevex.tungtungdweller.common.entities;

import javax.annotation.Nonnull;

import net.sydetix.concurrent.EverScheduler;
import net.sydetix.geckolib.EverAnimatable;
import net.sydetix.geckolib.EverAnimatableManager;
import net.sydetix.geckolib.EverAnimationFactory;
import net.sydetix.network.ChannelManager;
import net.sydetix.world.entity.EverEntity;
import net.sydetix.world.entity.ai.goal.EscapeWaterCurrentGoal;
import net.sydetix.world.level.pathfinder.EverPathTypes;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.Difficulty;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MoverType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.qualevex.tungtungdweller.client.animations.DwellerAnimationPredicates;
import net.qualevex.tungtungdweller.common.entities.ai.DwellerIdleGoal;
import net.qualevex.tungtungdweller.common.entities.ai.DwellerMeleeAttackGoal;
import net.qualevex.tungtungdweller.common.entities.ai.NearestPlayerGoal;
import net.qualevex.tungtungdweller.common.entities.ai.RunToTargetGoal;
import net.qualevex.tungtungdweller.common.items.BaseballBatItem;
import net.qualevex.tungtungdweller.common.items.SpikedBaseballBatItem;
import net.qualevex.tungtungdweller.common.network.packets.DamageOverlayPacket;
import net.qualevex.tungtungdweller.common.registry.ModEntities;
import net.qualevex.tungtungdweller.common.registry.ModSounds;
import net.qualevex.tungtungdweller.server.appearance.DwellerAnimationController;
import net.qualevex.tungtungdweller.server.data.DwellerTracker;

public class DwellerEntity extends EverEntity implements EverAnimatable {

    /**
     * Works as a one-shot request: any name other than "undefined" is copied into
     * animationprocedure on the next m_6075_ call and then reset to "undefined", so the same name
     * can be requested again later.
     */
    public static final EntityDataAccessor<String> ANIMATION = SynchedEntityData.m_135353_(DwellerEntity.class,
            EntityDataSerializers.f_135030_);
    public static final EntityDataAccessor<String> TEXTURE = SynchedEntityData.m_135353_(DwellerEntity.class,
            EntityDataSerializers.f_135030_);

    /**
     * Starts as true in defineEverSynchedData and is only read and written through
     * setObserverSpawned and isObserverSpawned.
     */
    private static final EntityDataAccessor<Boolean> OBSERVER_SPAWNED = SynchedEntityData.m_135353_(DwellerEntity.class,
            EntityDataSerializers.f_135035_);

    /**
     * Compared with f_19797_ in m_6075_: 20 * 60 = 1200, and the entity is discarded once that
     * counter reaches 1200.
     */
    private final int lifetime = 20 * 60;

    private EverAnimationFactory factory = new EverAnimationFactory(this);
    /**
     * Holds the last animation name consumed from ANIMATION and stays "empty" until the first
     * request arrives.
     */
    public String animationprocedure = "empty";

    /**
     * Blocks a second laugh while one is running; m_6469_ sets it and an EverScheduler task queued
     * with delay 40 clears it. It is a plain field rather than synced data, so isLaughing reports
     * the value on whichever side calls it.
     */
    private boolean laughing = false;

    public DwellerEntity(Level world) {
        this(ModEntities.DWELLER.get(), world);
    }

    public DwellerEntity(EntityType<DwellerEntity> type, Level world) {
        super(type, world);

        f_21364_ = 0;
        m_21557_(false);
        m_21530_();
    }

    @Override
    protected void defineEverSynchedData() {
        define(ANIMATION, "undefined");
        define(TEXTURE, "dweller");
        define(OBSERVER_SPAWNED, true);
    }

    @Override
    protected void m_8099_() {
        super.m_8099_();
        // Two selectors are filled here. f_21346_ gets the target choosers: retaliate against the
        // attacker, otherwise take the nearest player within 128.0. f_21345_ gets the actions,
        // from floating and escaping currents down to melee, idle and running to the target, each
        // at its priority index.
        this.f_21346_.m_25352_(0, new HurtByTargetGoal(this, new Class[0]));
        this.f_21346_.m_25352_(1, new NearestPlayerGoal(this, 128.0D));
        this.f_21345_.m_25352_(0, new FloatGoal(this));
        this.f_21345_.m_25352_(1, new EscapeWaterCurrentGoal(this, 1.2));
        this.f_21345_.m_25352_(2, new DwellerMeleeAttackGoal(this));
        this.f_21345_.m_25352_(3, new DwellerIdleGoal(this));
        this.f_21345_.m_25352_(4, new RunToTargetGoal(this));
    }

    public static AttributeSupplier.Builder createAttributes() {
        // Starts from Mob's default attributes and overrides six of them, for example f_22276_ at
        // 100.0 and f_22279_ at 0.6.
        AttributeSupplier.Builder builder = Mob.m_21552_();

        builder = builder.m_22268_(Attributes.f_22279_, 0.6);
        builder = builder.m_22268_(Attributes.f_22276_, 100.0);
        builder = builder.m_22268_(Attributes.f_22284_, 0.0);
        builder = builder.m_22268_(Attributes.f_22281_, 2.0);
        builder = builder.m_22268_(Attributes.f_22277_, 32.0);
        builder = builder.m_22268_(Attributes.f_22278_, 1.0);

        return builder;
    }

    @Override
    public void m_6075_() {
        // Runs before the side check, so both client and server consume the animation request and
        // reset it.
        if (!getSyncedAnimation().equals("undefined")) {
            animationprocedure = getSyncedAnimation();
            setAnimation("undefined");
        }
        super.m_6075_();

        if (this.everLevel().f_46443_) {
            return;
        }

        // Peaceful difficulty or an expired lifetime removes the entity as DISCARDED, which also
        // clears its DwellerTracker entry through m_142687_.
        if (everLevel().m_46791_() == Difficulty.PEACEFUL || this.f_19797_ >= lifetime) {
            this.m_142687_(Entity.RemovalReason.DISCARDED);
            return;
        }
    }

    @Override
    protected void m_6153_() {
        // The death sequence is driven by the counter f_20919_. The first call, with the counter
        // at 0, requests "dead", plays the DEAD sound and sets the counter to 1, so this block
        // runs only once.
        if (this.f_20919_ == 0) {
            setAnimation("dead");
            everLevel().m_5594_(null, this.m_20183_(), ModSounds.DEAD.get(), SoundSource.HOSTILE,
                    1.0f, 0.9f);
            this.f_20919_ = 1;
        }

        // The post-increment compares the old value, so calls see 1, 2 and so on. Removal as
        // KILLED, then the experience drop, happens on the 70th call, leaving 69 calls between the
        // death sound and removal.
        if (this.f_20919_++ >= 70) {
            this.m_142687_(Entity.RemovalReason.KILLED);
            this.everDropExperience();
        }
    }

    public void setObserverSpawned(boolean value) {
        this.f_19804_.m_135381_(OBSERVER_SPAWNED, value);
    }

    public boolean isObserverSpawned() {
        return f_19804_.m_135370_(OBSERVER_SPAWNED);
    }

    public boolean isLaughing() {
        return laughing;
    }

    public void setTexture(String texture) {
        this.f_19804_.m_135381_(TEXTURE, texture);
    }

    public String getTexture() {
        return f_19804_.m_135370_(TEXTURE);
    }

    public void setAnimation(String animation) {
        this.f_19804_.m_135381_(ANIMATION, animation);
    }

    public String getSyncedAnimation() {
        return f_19804_.m_135370_(ANIMATION);
    }

    @Override
    public void registerEverControllers(EverAnimatableManager data) {
        data.addController("procedure", 4, DwellerAnimationPredicates::procedurePredicate);
        data.addController("movement", 4, DwellerAnimationPredicates::movementPredicate);
    }

    @Override
    public EverAnimationFactory getEverFactory() {
        return factory;
    }

    @Override
    public boolean m_6469_(@Nonnull DamageSource source, float amount) {
        // Damage goes through to normal handling only when the source's causer is a LivingEntity
        // holding a BaseballBatItem or SpikedBaseballBatItem in either hand. Every other hit,
        // including one with no living causer, plays a sound and returns false.
        Item item = null;
        if (source.m_7639_() instanceof LivingEntity attacker) {
            item = attacker.m_21205_().m_41720_();
            Item offItem = attacker.m_21206_().m_41720_();

            boolean isBat = (item instanceof BaseballBatItem || offItem instanceof BaseballBatItem);
            boolean isSpiked = (item instanceof SpikedBaseballBatItem || offItem instanceof SpikedBaseballBatItem);
            if (isBat || isSpiked) {
                return super.m_6469_(source, amount);
            }
        }

        everLevel().m_5594_(null, this.m_20183_(), SoundEvents.f_12630_, SoundSource.HOSTILE,
                1.0f, 0.9f);

        // On the side where m_5776_ is false, a roll below 0.10 from the level's random (about one
        // hit in ten) starts the hurt animation and laughter, unless laughing is already true.
        if (!everLevel().m_5776_() && everLevel().f_46441_.m_188501_() < 0.10f && !laughing) {
            DwellerAnimationController.playHurt(this);
            everLevel().m_5594_(null, m_20183_(), ModSounds.LAUGHTER.get(), SoundSource.HOSTILE,
                    1.0f, 0.9f);
            laughing = true;
            EverScheduler.queueServerWork(40, () -> laughing = false);
        }

        return false;
    }

    @Override
    public boolean m_7327_(@Nonnull Entity target) {
        // Only a strike that super reports as successful, against a ServerPlayer, sends the
        // overlay packet; the result is passed back unchanged.
        boolean result = super.m_7327_(target);
        if (result && target instanceof ServerPlayer player) {
            ChannelManager.sendToClient(new DamageOverlayPacket(), player);
        }
        return result;
    }

    @Override
    public void m_7023_(@Nonnull Vec3 travelVector) {
        // When m_20069_ is true, the inherited movement is replaced. EverPathTypes.WATER gets
        // 0.0F, the travel vector is applied with factor 0.1, and the entity moves by its current
        // motion. That motion is then scaled by 0.91 and stored, so it decays on each call, for
        // example 1.0, then 0.91, then about 0.83.
        if (this.m_20069_()) {
            this.m_21441_(EverPathTypes.WATER.get(), 0.0F);
            this.m_19920_(0.1F, travelVector);
            this.m_6478_(MoverType.SELF, this.m_20184_());
            this.m_20256_(this.m_20184_().m_82490_(0.91));
        } else {
            super.m_7023_(travelVector);
        }
    }

    @Override
    public void m_142687_(@Nonnull Entity.RemovalReason reason) {
        // Super runs first. Then, on a ServerLevel, this UUID's entry in DwellerTracker is
        // cleared, whatever the removal reason.
        super.m_142687_(reason);
        if (!everLevel().f_46443_ && everLevel() instanceof ServerLevel serverLevel) {
            DwellerTracker tracker = DwellerTracker.get(serverLevel);
            tracker.clearEntity(m_20148_()); // Utiliza getUUID()
        }
    }
}
