/*
 * Renders the Dweller with DwellerModel through EverGeoRenderer, building its render type from
 * getTextureLocation and using a maximum death rotation of 0.
 */
package net.qualevex.tungtungdweller.client.renderer;

import net.sydetix.geckolib.EverGeoRenderer;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;
import net.qualevex.tungtungdweller.client.model.DwellerModel;
import net.qualevex.tungtungdweller.common.entities.DwellerEntity;

public class DwellerRenderer extends EverGeoRenderer<DwellerEntity> {
	public DwellerRenderer(EntityRendererProvider.Context context) {
		super(context, new DwellerModel());
		this.f_114477_ = 0.8f;
	}

	@Override
	protected RenderType getEverRenderType(DwellerEntity animatable, ResourceLocation texture) {
		// The texture parameter is ignored; the texture comes from getTextureLocation(animatable).
		return RenderType.m_110473_(getTextureLocation(animatable));
	}

	@Override
	protected float getDeathMaxRotation(DwellerEntity animatable) {
		return 0;
	}
}
