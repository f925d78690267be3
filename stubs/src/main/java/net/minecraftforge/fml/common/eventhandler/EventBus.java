// Stand-in for Forge's EventBus: calls each listener's @SubscribeEvent methods whose parameter fits the event.
package net.minecraftforge.fml.common.eventhandler;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import net.minecraftforge.event.RegistryEvent;

public class EventBus {
    private final List<Object> listeners = new ArrayList<>();

    /** An instance is called on its instance methods, a class on its static ones. */
    public void register(Object target) {
        listeners.add(target);
    }

    public List<Object> getListeners() {
        return listeners;
    }

    public boolean post(Object event) {
        // Calls listeners in registration order. Forge orders them by EventPriority.
        for (Object target : new ArrayList<>(listeners)) {
            boolean statics = target instanceof Class;
            for (Method method : (statics ? (Class<?>) target : target.getClass()).getMethods()) {
                if (method.isAnnotationPresent(SubscribeEvent.class) && Modifier.isStatic(method.getModifiers()) == statics
                        && method.getParameterCount() == 1 && method.getParameterTypes()[0].isInstance(event)
                        && fitsGeneric(method.getGenericParameterTypes()[0], event)) {
                    try {
                        method.invoke(statics ? null : target, event);
                    } catch (InvocationTargetException e) {
                        throw new RuntimeException(e.getCause());
                    } catch (IllegalAccessException e) {
                        throw new IllegalStateException(e);
                    }
                }
            }
        }
        // Always false. Forge returns whether a cancelable event was cancelled.
        return false;
    }

    private static boolean fitsGeneric(Type parameter, Object event) {
        return !(event instanceof RegistryEvent.Register) || !(parameter instanceof ParameterizedType)
                || ((ParameterizedType) parameter).getActualTypeArguments()[0] == ((RegistryEvent.Register<?>) event).getType();
    }
}
