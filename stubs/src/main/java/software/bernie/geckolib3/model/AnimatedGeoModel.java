// Stand-in for GeckoLib 3.1 (not GeckoLib): only what this mod calls.
package software.bernie.geckolib3.model;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import net.minecraft.resources.ResourceLocation;
import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.core.builder.Animation;

public abstract class AnimatedGeoModel<T extends IAnimatable> {
  private final Map<ResourceLocation, JsonObject> files = new HashMap<>();

  public abstract ResourceLocation getModelResource(T object);

  public abstract ResourceLocation getTextureResource(T object);

  public abstract ResourceLocation getAnimationResource(T animatable);

  @SuppressWarnings("unchecked")
  public Animation getAnimation(String name, IAnimatable animatable) {
    JsonObject all = files.computeIfAbsent(getAnimationResource((T) animatable), this::read);
    JsonObject json = all.has("animations") ? all.getAsJsonObject("animations").getAsJsonObject(name) : null;
    if (json == null) {
      return null;
    }
    // This stub fills in only the name and the length; a missing animation_length gives 0, where
    // GeckoLib works the length out from the keyframes and also reads the loop setting and bone
    // keyframes.
    Animation animation = new Animation();
    animation.animationName = name;
    animation.animationLength = json.has("animation_length") ? json.get("animation_length").getAsDouble() * 20 : 0;
    return animation;
  }

  private JsonObject read(ResourceLocation file) {
    String path = "assets/" + file.m_135827_() + "/" + file.m_135815_();
    try (InputStream in = getClass().getClassLoader().getResourceAsStream(path)) {
      return JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
    } catch (Exception e) {
      throw new IllegalStateException("cannot read animation file " + path, e);
    }
  }
}
