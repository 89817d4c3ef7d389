/*
 * Renders the Sahur with SahurModel through EverGeoRenderer, building its render type from
 * getTextureLocation and taking its alpha from each entity's getTransparency().
 */
package net.qualevex.tungtungdweller.client.renderer;

import net.sydetix.geckolib.EverGeoRenderer;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;
import net.qualevex.tungtungdweller.client.model.SahurModel;
import net.qualevex.tungtungdweller.common.entities.SahurEntity;

public class SahurRenderer extends EverGeoRenderer<SahurEntity> {
	public SahurRenderer(EntityRendererProvider.Context context) {
		super(context, new SahurModel());
		this.f_114477_ = 0.6F;
	}

	@Override
	protected RenderType getEverRenderType(SahurEntity animatable, ResourceLocation texture) {
		// The texture argument goes unused; the render type uses the entity's own texture
		// location.
		return RenderType.m_110473_(getTextureLocation(animatable));
	}

	@Override
	protected float getEverAlpha(SahurEntity animatable) {
		// The value is read from the entity on every call, so one Sahur's transparency can change
		// without touching the renderer.
		return animatable.getTransparency();
	}
	
}
