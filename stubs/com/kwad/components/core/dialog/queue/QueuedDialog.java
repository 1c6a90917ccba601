// Stand-in for the Kuaishou ad SDK type com.kwad.components.core.dialog.queue.QueuedDialog (SDK not served): a dialog that
// waits its turn in the DialogQueue, ordered by priority; only the members the tree's Kuaishou code uses.
package com.kwad.components.core.dialog.queue;

public interface QueuedDialog extends Comparable {
    void onQueued();

    void show();

    void dismiss();

    int getPriority();
}
