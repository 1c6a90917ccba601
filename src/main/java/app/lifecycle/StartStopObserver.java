/*
 * Forwards start events to the owner's onStart, while stop events are ignored.
 */
package app.lifecycle;

import androidx.annotation.NonNull;

public class StartStopObserver implements LifecycleObserver2 {

    @Override
    public void onStart(@NonNull LifecycleListener owner) {
        owner.onStart();
    }

    @Override
    public void onStop(@NonNull LifecycleListener owner) { }

}
