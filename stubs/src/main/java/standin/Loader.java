// Stand-in host (not the game): finds the mod on the class path, constructs it and fires its registration.
package standin;

import java.io.IOException;
import java.net.JarURLConnection;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Stream;

import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.loading.FMLEnvironment;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegisterEvent;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;

public final class Loader {
  private static boolean loaded;

  private Loader() {
  }

  public static synchronized void load() {
    if (loaded) {
      return;
    }
    loaded = true;
    try {
      List<Class<?>> classes = new ArrayList<>();
      ClassLoader loader = Thread.currentThread().getContextClassLoader();
      for (String name : classNames(loader.getResource("META-INF/mods.toml"))) {
        classes.add(Class.forName(name, false, loader));
      }
      for (Class<?> type : classes) {
        if (type.isAnnotationPresent(Mod.class)) {
          type.getDeclaredConstructor().newInstance();
          HostLog.log("constructed mod " + type.getAnnotation(Mod.class).value());
        }
      }
      for (Class<?> type : classes) {
        Mod.EventBusSubscriber subscriber = type.getAnnotation(Mod.EventBusSubscriber.class);
        if (subscriber != null && Arrays.asList(subscriber.value()).contains(FMLEnvironment.dist)) {
          subscriber.bus().bus().get().register(type);
          HostLog.log("subscribed " + type.getSimpleName() + " on the " + subscriber.bus() + " bus");
        }
      }
    } catch (ReflectiveOperationException | IOException | URISyntaxException e) {
      throw new IllegalStateException("The mod did not load", e);
    }
    IEventBus modBus = FMLJavaModLoadingContext.get().getModEventBus();
    // Only these three registries get a RegisterEvent here, where Forge fires one for every
    // registry, so listeners for any other registry are never called.
    modBus.post(new RegisterEvent(ForgeRegistries.SOUND_EVENTS));
    modBus.post(new RegisterEvent(ForgeRegistries.ITEMS));
    modBus.post(new RegisterEvent(ForgeRegistries.ENTITY_TYPES));
    modBus.post(new EntityAttributeCreationEvent(DefaultAttributes.SUPPLIERS));
    if (FMLEnvironment.dist == Dist.CLIENT) {
      modBus.post(new EntityRenderersEvent.RegisterRenderers());
    }
  }

  private static List<String> classNames(URL modsToml) throws IOException, URISyntaxException {
    if (modsToml == null) {
      throw new IOException("No META-INF/mods.toml on the class path");
    }
    if (modsToml.getProtocol().equals("jar")) {
      try (var jar = ((JarURLConnection) modsToml.openConnection()).getJarFile()) {
        return jar.stream().map(e -> e.getName()).filter(n -> n.endsWith(".class"))
            .map(n -> n.substring(0, n.length() - 6).replace('/', '.')).toList();
      }
    }
    Path root = Path.of(modsToml.toURI()).getParent().getParent();
    try (Stream<Path> files = Files.walk(root)) {
      return files.map(root::relativize).map(Path::toString).filter(n -> n.endsWith(".class"))
          .map(n -> n.substring(0, n.length() - 6).replace(java.io.File.separatorChar, '.')).toList();
    }
  }
}
