/*
 * Geckolib model for the Dweller. Geometry and animation files are fixed paths in the tungtung
 * namespace, and only the texture is chosen per entity.
 */
package net.qualevex.tungtungdweller.client.model;

import net.sydetix.resources.EverLocation;
import net.minecraft.resources.ResourceLocation;
import net.qualevex.tungtungdweller.common.entities.DwellerEntity;
import software.bernie.geckolib3.model.AnimatedGeoModel;

public class DwellerModel extends AnimatedGeoModel<DwellerEntity> {
    @Override
    public ResourceLocation getModelResource(DwellerEntity entity) {
        return EverLocation.parse("tungtung", "geo/dweller.geo.json");
    }

    @Override
    public ResourceLocation getTextureResource(DwellerEntity entity) {
        // The entity supplies the texture file name. A value of "x" resolves to
        // tungtung:textures/entities/x.png, so every name it can return needs a matching file.
        return EverLocation.parse("tungtung", "textures/entities/" + entity.getTexture() + ".png");
    }

    @Override
    public ResourceLocation getAnimationResource(DwellerEntity entity) {
        return EverLocation.parse("tungtung", "animations/dweller.animation.json");
    }
}
