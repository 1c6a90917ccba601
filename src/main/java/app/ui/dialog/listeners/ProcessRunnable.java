/*
 * Runs a delayed dialog launch by passing the task's owner, activity, update info and title view
 * to UpdateDialog.delayedLaunchDialog.
 */
package app.ui.dialog.listeners;

public class ProcessRunnable implements Runnable {

    public final UpdateDialogTask task;

    public ProcessRunnable(UpdateDialogTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        UpdateDialog dialog = task.owner;
        UpdateDialog.delayedLaunchDialog(dialog, task.activity, task.info, task.titleView);
    }

}
