/*
 * Callback that receives each log message as one string.
 */
package app.logging2;

public interface LogListener {
    void onLog(String msg);
}
