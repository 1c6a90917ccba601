// Stand-in for the Kuaishou ad SDK type com.kwad.sdk.core.appstatus.BackgroundAdapter (SDK not served): a BackgroundListener doing
// nothing unless overridden.
package com.kwad.sdk.core.appstatus;

public class BackgroundAdapter implements BackgroundListener {
    @Override
    public void onBackToBackground() {
    }

    @Override
    public void onBackToForeground() {
    }
}
