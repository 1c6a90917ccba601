/*
 * Callback that receives a long time value and is registered through
 * TimeProvider.registerCallback.
 */
package app.module.common.provider.time;

public interface TimeCallback {
    void onTime(long time);
}
