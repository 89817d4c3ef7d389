/*
 * Defines a mob whose only goal is SahurIdleGoal and which exists only until spawn time comes
 * around. On the server, each m_6075_ call asks SpawnEventHandler.isTimeToSpawn and discards the
 * entity as soon as it returns true. Animation, texture and a transparency value in the range 0 to
 * 1 are kept in synced entity data, and two animation controllers are wired to
 * SahurAnimationPredicates.
 */
package net.qualevex.tungtungdweller.common.entities;

import net.sydetix.geckolib.EverAnimatable;
import net.sydetix.geckolib.EverAnimatableManager;
import net.sydetix.geckolib.EverAnimationFactory;
import net.sydetix.world.entity.EverEntity;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.Level;
import net.qualevex.tungtungdweller.client.animations.SahurAnimationPredicates;
import net.qualevex.tungtungdweller.common.entities.ai.SahurIdleGoal;
import net.qualevex.tungtungdweller.common.registry.ModEntities;
import net.qualevex.tungtungdweller.server.events.SpawnEventHandler;

public class SahurEntity extends EverEntity implements EverAnimatable {

    /**
     * Starts as "undefined". This class only writes it through setAnimation and reads it through
     * getSyncedAnimation, and it never resets it.
     */
    public static final EntityDataAccessor<String> ANIMATION = SynchedEntityData.m_135353_(SahurEntity.class,
            EntityDataSerializers.f_135030_);
    public static final EntityDataAccessor<String> TEXTURE = SynchedEntityData.m_135353_(SahurEntity.class,
            EntityDataSerializers.f_135030_);

    /**
     * A synced float that starts at 1.0; setTransparency keeps every value it writes between 0 and
     * 1.
     */
    private static final EntityDataAccessor<Float> TRANSPARENCY = SynchedEntityData.m_135353_(SahurEntity.class,
            EntityDataSerializers.f_135029_);

    private EverAnimationFactory factory = new EverAnimationFactory(this);
    /**
     * Starts as "empty" and is never changed inside this class.
     */
    public String animationprocedure = "empty";

    public SahurEntity(Level world) {
        this(ModEntities.SAHUR.get(), world);
    }

    public SahurEntity(EntityType<SahurEntity> type, Level world) {
        super(type, world);

        f_21364_ = 0;
        m_21557_(false);
        m_21530_();
    }

    @Override
    protected void defineEverSynchedData() {
        define(ANIMATION, "undefined");
        define(TEXTURE, "sahur");
        define(TRANSPARENCY, 1.0f);
    }

    @Override
    protected void m_8099_() {
        super.m_8099_();

        // Only one goal is added, at priority 0, and no goals go into a target selector here.
        this.f_21345_.m_25352_(0, new SahurIdleGoal(this));
    }

    public static AttributeSupplier.Builder createAttributes() {
        // Has the same shape as DwellerEntity's attributes, except f_22279_ is 0.4 and f_22276_ is
        // 5000.0.
        AttributeSupplier.Builder builder = Mob.m_21552_();

        builder = builder.m_22268_(Attributes.f_22279_, 0.4);
        builder = builder.m_22268_(Attributes.f_22276_, 5000.0);
        builder = builder.m_22268_(Attributes.f_22284_, 0.0);
        builder = builder.m_22268_(Attributes.f_22281_, 2.0);
        builder = builder.m_22268_(Attributes.f_22277_, 32.0);
        builder = builder.m_22268_(Attributes.f_22278_, 1.0);

        return builder;
    }

    @Override
    public void m_6075_() {
        super.m_6075_();

        // Client side stops after the inherited update; only the server decides removal.
        if (this.everLevel().f_46443_) {
            return;
        }

        // Checked on every server-side call, with false as the second argument; a true result
        // removes the entity as DISCARDED.
        if (SpawnEventHandler.isTimeToSpawn(everLevel(), false)) {
            this.m_142687_(Entity.RemovalReason.DISCARDED);
            return;
        }
    }

    public void setTransparency(float value) {
        // Clamps before writing: 1.5 is stored as 1.0, -0.2 as 0.0, and 0.4 unchanged. A NaN
        // passes through, because Math.min and Math.max both return NaN for it.
        this.f_19804_.m_135381_(TRANSPARENCY, Math.max(0f, Math.min(1f, value)));
    }

    public float getTransparency() {
        return f_19804_.m_135370_(TRANSPARENCY);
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
        data.addController("procedure", 4, SahurAnimationPredicates::procedurePredicate);
        data.addController("movement", 4, SahurAnimationPredicates::movementPredicate);
    }

    @Override
    public EverAnimationFactory getEverFactory() {
        return factory;
    }
}
