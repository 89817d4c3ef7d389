// Stand-in for GeckoLib 3.1 (not GeckoLib): only what this mod calls.
package software.bernie.geckolib3.renderers.geo;

import java.util.ArrayList;
import java.util.Locale;

import com.mojang.blaze3d.vertex.PoseStack;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;
import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.core.controller.AnimationController;
import software.bernie.geckolib3.core.event.predicate.AnimationEvent;
import software.bernie.geckolib3.model.AnimatedGeoModel;
import standin.HostLog;

public abstract class GeoEntityRenderer<T extends LivingEntity & IAnimatable> extends EntityRenderer<T>
    implements IGeoRenderer<T> {
  protected final AnimatedGeoModel<T> modelProvider;

  public GeoEntityRenderer(EntityRendererProvider.Context renderManager, AnimatedGeoModel<T> modelProvider) {
    super(renderManager);
    this.modelProvider = modelProvider;
  }

  @Override
  @SuppressWarnings("unchecked")
  public void render(T animatable, float entityYaw, float partialTick, PoseStack poseStack,
      MultiBufferSource bufferSource, int packedLight) {
    double dx = animatable.m_20185_() - animatable.f_19854_;
    double dz = animatable.m_20189_() - animatable.f_19856_;
    // Swing here is the horizontal distance moved since the last tick, times 4 and capped at 1,
    // with limb swing fixed at 0, unlike GeckoLib, which takes both from the entity's walk
    // animation.
    float swing = (float) Math.min(1, Math.sqrt(dx * dx + dz * dz) * 4);
    var event = new AnimationEvent<>(animatable, 0, swing, partialTick, swing >= 0.15f, new ArrayList<>());
    int id = animatable.m_19879_();
    for (Object controller : animatable.getFactory().getOrCreateAnimationData(id).getAnimationControllers()
        .values()) {
      ((AnimationController<T>) controller).process(animatable.f_19797_ + partialTick, event, modelProvider);
    }
    ResourceLocation texture = getTextureLocation(animatable);
    String line = String.format(Locale.ROOT, "render %s model %s texture %s type %s alpha %.1f shadow %.1f",
        animatable, modelProvider.getModelResource(animatable), texture,
        getRenderType(animatable, partialTick, poseStack, bufferSource, null, packedLight, texture),
        getRenderColor(animatable, partialTick, poseStack, bufferSource, null, packedLight).getAlphaFloat(),
        f_114477_);
    if (animatable.m_21224_()) {
      line += " death rotation " + getDeathMaxRotation(animatable);
    }
    // Nothing is drawn. The stub only logs a line for this entity id, and only when that line
    // differs from the last one.
    HostLog.change("render #" + id, line);
  }

  @Override
  public ResourceLocation getTextureLocation(T animatable) {
    return modelProvider.getTextureResource(animatable);
  }

  protected float getDeathMaxRotation(T animatable) {
    return 90f;
  }
}
