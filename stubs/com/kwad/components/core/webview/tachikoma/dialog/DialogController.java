// Stand-in for the Kuaishou ad SDK type com.kwad.components.core.webview.tachikoma.dialog.DialogController (SDK not served):
// the state a Tachikoma dialog hands its presenters; only the members the tree's Kuaishou code uses.
package com.kwad.components.core.webview.tachikoma.dialog;

import android.app.Activity;

import com.kwad.components.core.webview.tachikoma.TkHost;
import com.kwad.components.core.webview.tachikoma.lifecycle.PageCallback;
import com.kwad.components.offline.api.tk.model.StyleTemplate;
import com.kwad.sdk.components.DialogEventListener;
import com.kwad.sdk.core.response.model.AdResultData;
import com.kwad.sdk.widget.KSFrameLayout;

public class DialogController {
    public AdResultData mAdResultData;
    public Activity mActivity;
    public TachikomaDialog dialogFragment;
    public KSFrameLayout rootView;
    public String templateId;
    public StyleTemplate styleTemplate;
    public boolean dismissEnabled;
    public DialogEventListener dialogCallback;
    public TkHost tkHost;
    public TachikomaDialog.BackPressHandler backPressHandler;
    public PageCallback pageCallback;
    public long showDuration;

    public void setAdResultData(AdResultData adResultData) {
        mAdResultData = adResultData;
    }

    public void release() {
        mActivity = null;
        dialogFragment = null;
        rootView = null;
    }
}
