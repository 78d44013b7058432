/*
 * Indexes lifecycle observer methods both ways: the given map from method reference to event is
 * kept as handlerToEvent, and the constructor builds the reverse map from each event to the list
 * of its references, in the map's iteration order. invokeCallbacks then calls such a list
 * reflectively on a target for one event.
 */
package unnamed;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class ObserverRegistry {
    public final HashMap handlerToEvent;
    public final HashMap eventToHandlers;

    public ObserverRegistry(HashMap map) {
        this.handlerToEvent = map;
        this.eventToHandlers = new HashMap();
        // Methods sharing an event collect into one list, created only when the first method for
        // that event is met.
        for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
            LifecycleEvent event = (LifecycleEvent) entry.getValue();
            List handlers = (List) this.eventToHandlers.get(event);
            if (handlers == null) {
                handlers = new ArrayList();
                this.eventToHandlers.put(event, handlers);
            }
            handlers.add((MethodReference) entry.getKey());
        }
    }

    public static void invokeCallbacks(List list, LifecycleOwner owner, LifecycleEvent event, Object target) {
        // A null list means no observers for the event, and nothing is called.
        if (list != null) {
            // The list is walked from its end, so the reference added last is called first.
            for (int index = list.size() - 1; index >= 0; index--) {
                MethodReference reference = (MethodReference) list.get(index);
                Method method = reference.method;
                try {
                    int callType = reference.callType;
                    // callType picks the argument shape: 0 passes no arguments, 1 the owner, 2 the
                    // owner and the event; any other value calls nothing.
                    if (callType != 0) {
                        if (callType != 1) {
                            if (callType == 2) {
                                method.invoke(target, owner, event);
                            }
                        } else {
                            method.invoke(target, owner);
                        }
                    } else {
                        method.invoke(target, null);
                    }
                } catch (InvocationTargetException e) {
                    // An exception thrown inside an observer method is reported with its cause,
                    // and the remaining methods in the list are skipped.
                    ErrorReporter.failWithCause("Failed to call observer method", e.getCause());
                    return;
                } catch (IllegalAccessException e2) {
                    throw new RuntimeException(e2);
                }
            }
        }
    }
}
