// Stand-in for the Kuaishou ad SDK type com.kwad.components.core.dialog.DialogContent (SDK not served): only the members the
// tree's Kuaishou code uses; it does no SDK work.
package com.kwad.components.core.dialog;

public class DialogContent {
    public static class ChangeListener {
    }
}
