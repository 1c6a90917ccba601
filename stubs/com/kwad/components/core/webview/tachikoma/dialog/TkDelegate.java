// Stand-in for the Kuaishou ad SDK type com.kwad.components.core.webview.tachikoma.dialog.TkDelegate (SDK not served): the
// Tachikoma dialog's presenter; with no template loaded it does not take the back key.
package com.kwad.components.core.webview.tachikoma.dialog;

import com.kwad.sdk.mvp.Presenter;

public class TkDelegate extends Presenter {
    public boolean onBackPressed() {
        return false;
    }
}
