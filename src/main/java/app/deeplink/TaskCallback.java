/*
 * Callback interface with one hook for when a task starts and one for when it finishes.
 */
package app.deeplink;

public interface TaskCallback {


    void onStart();

    void onFinish();


}
