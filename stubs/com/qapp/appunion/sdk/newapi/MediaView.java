/* Stand-in for the union ad SDK (com.qapp.appunion, named here as the app calls it): written from the app's calls; it loads no ad. */
package com.qapp.appunion.sdk.newapi;

import android.content.Context;
import android.widget.FrameLayout;

/** The video view of a native ad: it plays nothing. */
public class MediaView extends FrameLayout {
    public MediaView(Context context) {
        super(context);
    }

    public void prepare() {
    }

    public void setVoiceOpen(boolean open) {
    }
}
