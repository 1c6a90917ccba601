// Stand-in for the Kuaishou ad SDK type com.kwad.components.core.webview.tachikoma.TachikomaHelper (SDK not served): renders an ad's
// Tachikoma card for a page; only the members the tree's Kuaishou code uses. No ad is ever filled, so it renders
// nothing and calls the page back never.
package com.kwad.components.core.webview.tachikoma;

import android.app.Activity;
import android.content.Context;

import com.kwad.sdk.core.response.model.AdResultData;

public class TachikomaHelper {
    public TachikomaHelper(long timeoutMs, Context context) {
    }

    public void bind(Activity activity, AdResultData adResultData, TachikomaPageCallback callback) {
    }

    public void unbind() {
    }
}
