// Stand-in for the Kuaishou ad SDK type com.kwad.components.core.dialog.DialogContent (SDK not served): the ad dialog's
// web content; an empty frame here, which never asks to close.
package com.kwad.components.core.dialog;

import android.content.Context;
import android.widget.FrameLayout;

public class DialogContent extends FrameLayout {
    public DialogContent(Context context, AdDialog dialog, AdDialog.Config config) {
        super(context);
    }

    public void setChangeListener(ChangeListener listener) {
    }

    public interface ChangeListener {
        void onCloseRequested();
    }
}
