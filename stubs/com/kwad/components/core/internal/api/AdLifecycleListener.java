// Stand-in for the Kuaishou ad SDK type com.kwad.components.core.internal.api.AdLifecycleListener (SDK not served): only the members the
// tree's Kuaishou code uses; it does no SDK work.
package com.kwad.components.core.internal.api;

public interface AdLifecycleListener {
    default void onProxyAdded(com.kwad.components.core.proxy.AdProxy p0) {  }
    default void onProxyRemoved(com.kwad.components.core.proxy.AdProxy p0) {  }
    default void onAttach(com.kwad.components.core.internal.api.AdTemplateProvider p0) {  }
    default void onDetach(com.kwad.components.core.internal.api.AdTemplateProvider p0) {  }
}
