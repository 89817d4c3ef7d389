/*
 * Geckolib model for the Sahur. It has its own geometry and animation files, and its texture is
 * picked per entity from the same textures/entities folder as the Dweller.
 */
package net.qualevex.tungtungdweller.client.model;

import net.sydetix.resources.EverLocation;
import net.minecraft.resources.ResourceLocation;
import net.qualevex.tungtungdweller.common.entities.SahurEntity;
import software.bernie.geckolib3.model.AnimatedGeoModel;

public class SahurModel extends AnimatedGeoModel<SahurEntity> {
    @Override
    public ResourceLocation getModelResource(SahurEntity entity) {
        return EverLocation.parse("tungtung", "geo/sahur.geo.json");
    }

    @Override
    public ResourceLocation getTextureResource(SahurEntity entity) {
        // The file name comes from entity.getTexture() with .png appended, so a missing file for
        // any returned name leaves the entity untextured.
        return EverLocation.parse("tungtung", "textures/entities/" + entity.getTexture() + ".png");
    }

    @Override
    public ResourceLocation getAnimationResource(SahurEntity entity) {
        return EverLocation.parse("tungtung", "animations/sahur.animation.json");
    }
}
