// Stand-in for the Kuaishou ad SDK type com.kwad.sdk.components.ComponentRegistry (SDK not served): only the members the
// tree's Kuaishou code uses; it does no SDK work.
package com.kwad.sdk.components;

public class ComponentRegistry {
    public void registerHandler(Object p0) {  }
    public static boolean isDisabled(Object p0) { return false; }
}
