/*
 * Runnable wrapper that brackets the subclass's doWork with onTaskStart and onTaskEnd on an
 * optional callback, and carries an integer priority that it only stores.
 */
package app.message.task;

public abstract class Task implements Runnable {
    private TaskCallback callback;
    private int priority = 0;

    public abstract void doWork();

    public int getPriority() {
        return this.priority;
    }

    public void setCallback(TaskCallback taskCallback) {
        this.callback = taskCallback;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    @Override
    public void run() {
        TaskCallback taskCallback = this.callback;
        if (taskCallback != null) {
            taskCallback.onTaskStart(this);
        }
        // If doWork throws, onTaskEnd is not called.
        doWork();
        TaskCallback taskCallback2 = this.callback;
        if (taskCallback2 != null) {
            taskCallback2.onTaskEnd(this);
        }
    }
}
