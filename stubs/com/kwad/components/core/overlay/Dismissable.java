// Stand-in for the Kuaishou ad SDK type com.kwad.components.core.overlay.Dismissable (SDK not served): only the members the
// tree's Kuaishou code uses; it does no SDK work.
package com.kwad.components.core.overlay;

public interface Dismissable {
    default void onDestroyed(Object p0) {  }
    default void onActivityDestroyed(android.app.Activity p0) {  }
    default void dismiss() {  }
}
