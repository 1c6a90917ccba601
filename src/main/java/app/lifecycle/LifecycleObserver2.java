/*
 * Observer interface receiving start and stop events, each with a non-null LifecycleListener
 * owner.
 */
package app.lifecycle;

import androidx.annotation.NonNull;

public interface LifecycleObserver2 {

    void onStart(@NonNull LifecycleListener owner);

    void onStop(@NonNull LifecycleListener owner);
}
