/*
 * Builds and caches route interceptor instances and hands them out in priority order. Interceptor
 * classes come from the route map held by IntentQuery: entries flagged global are collected once
 * when the class loads, and a DeepLink's own interceptors are gathered per call to
 * getInstancesFor. Both paths get instances from getInstance and return a PriorityQueue ordered by
 * PriorityComparator.
 */
package app.activityresult.fragment;

import androidx.annotation.NonNull;
import androidx.collection.ArrayMap;
import androidx.collection.ArraySet;

import app.core.util.ReflectUtils;
import app.route.spi.DeepLink;
import app.route.spi.IntentQuery;

import java.lang.ref.WeakReference;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Map;
import java.util.PriorityQueue;
import java.util.Queue;
import java.util.Set;

public class ComponentRegistry {
    public static final Map<Class<? extends RouteInterceptor>, RouteInterceptor> instances = new ArrayMap<>();
    public static final Map<Class<? extends RouteInterceptor>, WeakReference<RouteInterceptor>> weakInstances = new ArrayMap<>();
    public static final Set<Class<? extends RouteInterceptor>> registeredClasses = new ArraySet<>();

    /**
     * Orders interceptors by DeepLink priority, highest first: for priorities 10 and 3, compare
     * returns 3 - 10 = -7, so the priority-10 interceptor sits at the queue head. It looks up each
     * interceptor's class in the route map, which getInstance fills in when an entry is missing.
     */
    public static class PriorityComparator implements Comparator<RouteInterceptor> {

        @Override
        public int compare(RouteInterceptor o1, RouteInterceptor o2) {
            DeepLink deepLink1 = IntentQuery.getRouteMap().get(o1.getClass());
            int p1 = deepLink1.getPriority();
            DeepLink deepLink2 = IntentQuery.getRouteMap().get(o2.getClass());
            int p2 = deepLink2.getPriority();
            return p2 - p1;
        }
    }
    static {
        // Route-map keys are either class names or Class objects, and names are resolved back to
        // classes through classForName.
        for (Map.Entry<Object, DeepLink> entry : IntentQuery.getRouteMap().entrySet()) {
            if (entry.getValue().isGlobal()) {
                if (entry.getKey() instanceof String) {
                    registeredClasses.add(classForName((String) entry.getKey()));
                } else {
                    registeredClasses.add((Class) entry.getKey());
                }
            }
        }
    }

    @NonNull
    public static Queue<RouteInterceptor> createSortedInstances() {
        final Set<Class<? extends RouteInterceptor>> classes = new ArraySet<>(registeredClasses);
        // The capacity of 5 is only an initial size. A PriorityQueue's iterator is not in priority
        // order, so callers must poll to receive interceptors highest priority first.
        final Queue<RouteInterceptor> interceptorQueue = new PriorityQueue<>(5, new PriorityComparator());
        for (Class<?> clz : classes) {
            interceptorQueue.add(getInstance((Class<? extends RouteInterceptor>) clz));
        }
        return interceptorQueue;
    }

    public static RouteInterceptor getInstance(Class<? extends RouteInterceptor> clazz) {
        RouteInterceptor instance = instances.get(clazz);
        // The strong cache is checked first, then the weak one; a weak entry whose interceptor was
        // already collected yields null and falls through to creation.
        if (instance == null && weakInstances.containsKey(clazz)) {
            instance = weakInstances.get(clazz).get();
        }
        if (instance == null) {
            // The lookups are repeated under the class lock so that two threads that both missed
            // the cache do not each create and cache an instance.
            synchronized (ComponentRegistry.class) {
                instance = instances.get(clazz);
                if (instance == null && weakInstances.containsKey(clazz)) {
                    instance = weakInstances.get(clazz).get();
                }
                if (instance == null) {
                    DeepLink deepLink = IntentQuery.getRouteMap().get(clazz);
                    // A class with no route entry gets a default interceptor DeepLink stored in
                    // the route map, so later lookups, including PriorityComparator, find one.
                    if (deepLink == null) {
                        deepLink = DeepLink.build(DeepLink.TYPE_INTERCEPTOR);
                        deepLink.init(clazz, null, 0, false, 0);
                        IntentQuery.getRouteMap().put(clazz, deepLink);
                    }

                    // A factory on the DeepLink takes precedence, and reflection is the fallback
                    // when there is none or it returns null. With a cache mode other than 1 or 2
                    // nothing is stored, so each call creates a new instance.
                    instance = deepLink.getFactory() != null ? (RouteInterceptor) deepLink.getFactory().create(null) : null;
                    if (instance == null) {
                        instance = (RouteInterceptor) ReflectUtils.newInstance(clazz);
                    }

                    // 缓存方式：2 为强引用缓存，1 为弱引用缓存
                    if (deepLink.getCacheMode() == 2)
                        instances.put(clazz, instance);
                    else if (deepLink.getCacheMode() == 1)
                        weakInstances.put(clazz, new WeakReference<>(instance));
                }
            }
        }

        return instance;
    }

    @NonNull
    public static Queue<RouteInterceptor> getInstancesFor(@NonNull DeepLink deepLink) {
        // Classes and names go into one set, so an interceptor listed both ways is instantiated
        // only once.
        Set<Class<? extends RouteInterceptor>> classes = new ArraySet<>();
        Class<? extends RouteInterceptor>[] clz = deepLink.getInterceptors();
        if (clz != null) {
            classes.addAll(Arrays.asList(clz));
        }
        String[] ns = deepLink.getInterceptorNames();
        if (ns != null) {
            for (String n : ns) {
                classes.add(classForName(n));
            }
        }
        Queue<RouteInterceptor> interceptorQueue = new PriorityQueue<>(5, new PriorityComparator());
        for (Class<? extends RouteInterceptor> aClass : classes) {
            interceptorQueue.add(getInstance(aClass));
        }
        return interceptorQueue;
    }

    /**
     * Resolves the name through the route map, not by class loading; a name without a route entry
     * yields null.
     */
    public static Class<? extends RouteInterceptor> classForName(String className) {
        DeepLink deepLink = IntentQuery.getRouteMap().get(className);
        if (deepLink != null)
            return (Class<? extends RouteInterceptor>) deepLink.getTargetClass();
        return null;
    }
}
