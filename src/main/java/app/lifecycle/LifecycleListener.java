/*
 * Single-callback contract for objects that react only to their owner starting.
 */
package app.lifecycle;

/** Something that is told when its owner starts (see StartStopObserver). */
public interface LifecycleListener {
    void onStart();
}
