// Stand-in for the Kuaishou ad SDK type com.kwad.components.core.dialog2.SecondConfirmTracker (SDK not served):
// only the members the tree's Kuaishou code uses; it tracks nothing.
package com.kwad.components.core.dialog2;

public class SecondConfirmTracker {
    private static final SecondConfirmTracker INSTANCE = new SecondConfirmTracker();

    public static SecondConfirmTracker getInstance() {
        return INSTANCE;
    }

    public void onDialogShow() {
    }

    public void onDialogDismiss() {
    }
}
