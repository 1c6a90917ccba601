// Stand-in for the Kuaishou ad SDK type com.kwad.sdk.components.ComponentProvider (SDK not served): only the members the
// tree's Kuaishou code uses; it does no SDK work (no component is registered, so get() finds none).
package com.kwad.sdk.components;

public class ComponentProvider {
    public static <T> T get(Class<T> p0) { return null; }
    public static void register(Object p0, Object p1) {  }
}
