// Stand-in for the Kuaishou ad SDK type com.kwad.components.ad.reward.apkinfo.CardH5Listener (SDK not served): told the start
// button text the H5 app-info card asks for.
package com.kwad.components.ad.reward.apkinfo;

public interface CardH5Listener {
    void onStartTextChange(String text, int status);
}
