// Stand-in for the Kuaishou ad SDK type com.kwad.components.core.overlay.dialog.DialogStateManager (SDK not served): only the members the
// tree's Kuaishou code uses; it does no SDK work.
package com.kwad.components.core.overlay.dialog;

public class DialogStateManager {
    public static boolean getInstance() { return false; }
}
