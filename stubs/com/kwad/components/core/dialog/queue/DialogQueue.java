// Stand-in for the Kuaishou ad SDK type com.kwad.components.core.dialog.queue.DialogQueue (SDK not served): the queue that
// shows an ad page's dialogs one at a time; only the members the tree's Kuaishou code uses. It shows no dialog.
package com.kwad.components.core.dialog.queue;

public final class DialogQueue {
    private static final DialogQueue INSTANCE = new DialogQueue();

    public static DialogQueue getInstance() {
        return INSTANCE;
    }

    public void register(QueuedDialog dialog) {
    }

    public void unregister(QueuedDialog dialog) {
    }
}
