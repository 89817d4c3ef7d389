// Stand-in for Minecraft 1.19.2 (not the game): only what this mod calls.
package net.minecraft.client;

import java.util.Map;

import com.mojang.blaze3d.platform.Window;
import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.PoseStack;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.EntityRenderers;
import net.minecraft.client.sounds.SoundManager;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraftforge.client.event.RenderGuiEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.network.simple.SimpleChannel;

public class Minecraft {
  private static Minecraft instance;
  public LocalPlayer f_91074_;
  public ClientLevel f_91073_;
  /**
   * The window here is always 427 by 240, whereas the game sizes its window from launch settings
   * and lets it be resized.
   */
  private final Window window = new Window(427, 240);
  private final SoundManager soundManager = new SoundManager();
  private Map<EntityType<?>, EntityRenderer<?>> renderers;

  public Minecraft(ClientLevel level, LocalPlayer player) {
    f_91073_ = level;
    f_91074_ = player;
    instance = this;
  }

  public static Minecraft m_91087_() {
    return instance;
  }

  public Window m_91268_() {
    return window;
  }

  public SoundManager m_91106_() {
    return soundManager;
  }

  public void tick() {
    MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.START));
    f_91073_.tickEntities();
    SimpleChannel.receiveAll();
    soundManager.tick();
    MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.END));
  }

  public void frame() {
    if (renderers == null) {
      renderers = EntityRenderers.createEntityRenderers(new EntityRendererProvider.Context());
    }
    for (Entity entity : f_91073_.m_104735_()) {
      render(entity);
    }
    MinecraftForge.EVENT_BUS.post(new RenderGuiEvent.Post(window, new PoseStack(), 0f));
    RenderSystem.endFrame();
  }

  @SuppressWarnings("unchecked")
  private <T extends Entity> void render(T entity) {
    EntityRenderer<T> renderer = (EntityRenderer<T>) renderers.get(entity.m_6095_());
    if (renderer != null) {
      // Each entity is drawn with a null buffer source, partial tick 0 and one fixed packed light,
      // whereas the game passes real buffers, frame interpolation and the light at the entity.
      renderer.render(entity, entity.m_146908_(), 0f, new PoseStack(), null, 0xF000F0);
    }
  }
}
