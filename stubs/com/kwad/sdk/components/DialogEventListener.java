// Stand-in for the Kuaishou ad SDK type com.kwad.sdk.components.DialogEventListener (SDK not served): only the members the
// tree's Kuaishou code uses.
package com.kwad.sdk.components;

public interface DialogEventListener {
    boolean isHideNavigationBar();

    void callbackDialogDismiss();
}
