// Stand-in for the Kuaishou ad SDK type com.kwad.components.core.dialog2.SecondConfirmView (SDK not served):
// the second-confirm dialog's content; an empty frame here.
package com.kwad.components.core.dialog2;

import android.app.Activity;
import android.widget.FrameLayout;

import com.kwad.components.core.adclick.handler.AdClickHandler;

public class SecondConfirmView extends FrameLayout {
    public SecondConfirmView(Activity activity, SecondConfirmDialog dialog, AdClickHandler.ClickParams clickParams) {
        super(activity);
    }
}
