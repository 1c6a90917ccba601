/*
 * A global class-to-object cache. getInstance builds each class once with its no-arg constructor,
 * even a private one, and returns that same object on every later call.
 */
package app.core.singleton;

import java.lang.reflect.Constructor;
import java.util.HashMap;
import java.util.Map;

/** Base of the app's process-wide single instances: one object per class, made on first request. */
public abstract class Singleton {
    private static final Map<Class<?>, Object> INSTANCES = new HashMap<>();

    /**
     * Synchronized, so two threads asking at the same moment still share one object.
     */
    @SuppressWarnings("unchecked")
    public static synchronized <T> T getInstance(Class<T> type) {
        Object instance = INSTANCES.get(type);
        if (instance == null) {
            try {
                Constructor<T> constructor = type.getDeclaredConstructor();
                constructor.setAccessible(true);
                instance = constructor.newInstance();
            } catch (ReflectiveOperationException e) {
                // On failure nothing is cached, so a later call tries again.
                throw new IllegalStateException("cannot create " + type.getName(), e);
            }
            INSTANCES.put(type, instance);
        }
        return (T) instance;
    }
}
