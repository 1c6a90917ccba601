// Stand-in for the Kuaishou ad SDK type com.kwad.sdk.components.ComponentRegistry (SDK not served): where a card registers
// its script handlers.
package com.kwad.sdk.components;

public interface ComponentRegistry {
    void registerHandler(Object handler);

    // whether the SDK component of this name is switched off: none is here
    static boolean isDisabled(String componentName) {
        return false;
    }
}
