// Stand-in for the Kuaishou ad SDK type com.kwad.sdk.components.DialogEventListener (SDK not served): only the members the
// tree's Kuaishou code uses; it does no SDK work.
package com.kwad.sdk.components;

public class DialogEventListener {
    public boolean isHideNavigationBar() { return false; }
    public void callbackDialogDismiss() {  }
}
