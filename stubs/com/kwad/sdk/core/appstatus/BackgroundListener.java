// Stand-in for the Kuaishou ad SDK type com.kwad.sdk.core.appstatus.BackgroundListener (SDK not served): told when the app goes to
// the background and comes back.
package com.kwad.sdk.core.appstatus;

public interface BackgroundListener {
    void onBackToBackground();

    void onBackToForeground();
}
