// Stand-in for Forge's event bus: calls the annotated one-parameter methods of registered objects that fit a posted event, by priority.
package standin;

import java.lang.annotation.Annotation;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Set;
import java.util.function.Predicate;

public class Bus {
    private record Handler(Object target, Method method, int priority) {
    }

    private final Class<? extends Annotation> subscribe;
    private final List<Handler> handlers = new ArrayList<>();
    private final Set<Object> registered = Collections.newSetFromMap(new IdentityHashMap<>());

    /** @param subscribe the handler annotation; its {@code priority()} enum runs in declaration order */
    public Bus(Class<? extends Annotation> subscribe) {
        this.subscribe = subscribe;
    }

    /** Adds the handler methods of {@code target}; an object already registered adds nothing. */
    public synchronized void register(Object target) {
        if (!registered.add(target)) {
            return;
        }
        for (Method method : target.getClass().getMethods()) {
            Annotation annotation = method.getAnnotation(subscribe);
            if (annotation == null || method.getParameterCount() != 1) {
                continue;
            }
            try {
                Object priority = subscribe.getMethod("priority").invoke(annotation);
                handlers.add(new Handler(target, method, ((Enum<?>) priority).ordinal()));
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
        handlers.sort(Comparator.comparingInt(Handler::priority));
    }

    /** Calls each fitting handler until the event is cancelled; returns whether it is. */
    public boolean post(Object event, Predicate<Object> cancelled) {
        List<Handler> now;
        synchronized (this) {
            now = List.copyOf(handlers);
        }
        for (Handler handler : now) {
            if (cancelled.test(event)) {
                break;
            }
            if (handler.method().getParameterTypes()[0].isInstance(event)) {
                try {
                    handler.method().invoke(handler.target(), event);
                } catch (InvocationTargetException e) {
                    throw e.getCause() instanceof RuntimeException r ? r : new IllegalStateException(e.getCause());
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
        return cancelled.test(event);
    }
}
