// Stand-in for the Kuaishou ad SDK type com.kwad.components.core.dialog.DialogContent (SDK not served): only the members the
// tree's Kuaishou code uses; it does no SDK work.
package com.kwad.components.core.dialog;

public class DialogContent {
    public Object setChangeListener(Object p0) { return null; }
    public DialogContent(Object p0, Object p1, Object p2) { }
    public DialogContent() { }
    public static class ChangeListener {
    }
}
