/*
 * Interface that exposes an integer state and an enabled flag that can be read and written.
 */
package app.launcher;

public interface StateController {
    int getState();

    boolean isEnabled();

    void setEnabled(boolean enabled);
}
