/*
 * Receives the start and end notifications a Task issues around doWork.
 */
package app.message.task;

public interface TaskCallback {
    void onTaskEnd(Task task);

    void onTaskStart(Task task);
}
