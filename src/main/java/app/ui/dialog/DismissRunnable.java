/*
 * Deferred task that passes the listener's display flag to its owner's handleStatus when run.
 */
package app.ui.dialog;

public class DismissRunnable implements Runnable {
    public final ActionListener listener;

    public DismissRunnable(ActionListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.owner.handleStatus(listener.display);
    }
}
