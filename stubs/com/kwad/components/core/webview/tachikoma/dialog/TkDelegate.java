// Stand-in for the Kuaishou ad SDK type com.kwad.components.core.webview.tachikoma.dialog.TkDelegate (SDK not served): only the members the
// tree's Kuaishou code uses; it does no SDK work.
package com.kwad.components.core.webview.tachikoma.dialog;

public class TkDelegate {
    public Object onBackPressed() { return null; }
}
