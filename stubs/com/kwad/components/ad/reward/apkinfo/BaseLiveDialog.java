// Stand-in for the Kuaishou ad SDK type com.kwad.components.ad.reward.apkinfo.BaseLiveDialog (SDK not served):
// a view holder that is attached to an ad and hands it to bind().
package com.kwad.components.ad.reward.apkinfo;

import android.view.ViewGroup;

public abstract class BaseLiveDialog {
    public abstract ViewGroup getRootView();

    public void bind(AdPageInfo adPageInfo) {
    }

    public final void attach(AdPageInfo adPageInfo) {
        bind(adPageInfo);
    }
}
