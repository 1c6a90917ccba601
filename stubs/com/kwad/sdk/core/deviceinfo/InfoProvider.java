// Stand-in for the Kuaishou ad SDK type com.kwad.sdk.core.deviceinfo.InfoProvider (SDK not served): only the members the
// tree's Kuaishou code uses; it does no SDK work.
package com.kwad.sdk.core.deviceinfo;

public interface InfoProvider {
    default void setEnabled(Object p0) {  }
}
