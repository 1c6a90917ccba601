// Stand-in for the Kuaishou ad SDK type com.kwad.components.core.dialog.queue.DialogQueue (SDK not served): only the members the
// tree's Kuaishou code uses; it does no SDK work.
package com.kwad.components.core.dialog.queue;

public class DialogQueue {
    public static void getInstance() {  }
}
