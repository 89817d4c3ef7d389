// Stand-in for Forge 43 (not Forge): only what this mod calls.
package net.minecraftforge.eventbus;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public class EventBus implements IEventBus {
  private record Listener(Class<?> type, Consumer<Event> handler) {
  }

  private final List<Listener> listeners = new ArrayList<>();

  @Override
  public void register(Object target) {
    boolean statics = target instanceof Class<?>;
    Class<?> type = statics ? (Class<?>) target : target.getClass();
    // Listeners run in whatever order reflection lists them, with none of Forge's priorities.
    for (Method method : type.getDeclaredMethods()) {
      if (!method.isAnnotationPresent(SubscribeEvent.class) || Modifier.isStatic(method.getModifiers()) != statics) {
        continue;
      }
      method.setAccessible(true);
      Object owner = statics ? null : target;
      listeners.add(new Listener(method.getParameterTypes()[0], event -> invoke(method, owner, event)));
    }
  }

  private static void invoke(Method method, Object owner, Event event) {
    try {
      method.invoke(owner, event);
    } catch (InvocationTargetException e) {
      throw e.getCause() instanceof RuntimeException r ? r : new RuntimeException(e.getCause());
    } catch (IllegalAccessException e) {
      throw new IllegalStateException(e);
    }
  }

  @Override
  public boolean post(Event event) {
    for (Listener listener : List.copyOf(listeners)) {
      if (listener.type().isInstance(event)) {
        listener.handler().accept(event);
      }
    }
    // This stub always returns false because nothing is ever cancelled; Forge returns true when a
    // cancelable event was cancelled.
    return false;
  }
}
