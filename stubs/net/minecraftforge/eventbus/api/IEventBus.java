// Stand-in for Forge 47's IEventBus: static listeners in priority order; once an event is canceled, those without
// receiveCanceled are skipped. post answers whether it ended canceled.
package net.minecraftforge.eventbus.api;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public class IEventBus {
    private final List<Method> listeners = new ArrayList<>();

    /**
     * Only static methods are taken; the real bus also takes instances through register(Object).
     */
    public void register(Class<?> target) {
        for (Method method : target.getMethods()) {
            if (method.isAnnotationPresent(SubscribeEvent.class) && Modifier.isStatic(method.getModifiers())) {
                listeners.add(method);
            }
        }
        listeners.sort(Comparator.comparing(method -> method.getAnnotation(SubscribeEvent.class).priority()));
    }

    public boolean post(Event event) {
        for (Method listener : listeners) {
            SubscribeEvent subscription = listener.getAnnotation(SubscribeEvent.class);
            if (!listener.getParameterTypes()[0].isInstance(event)
                    || (event.isCanceled() && !subscription.receiveCanceled())) {
                continue;
            }
            try {
                listener.invoke(null, event);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(listener.toString(), e);
            }
        }
        return event.isCanceled();
    }
}
