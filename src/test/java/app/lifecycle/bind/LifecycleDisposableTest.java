/*
 * Binds a never-ending Observable to a hand-made LifecycleOwner through
 * LifecycleDisposable.untilDisposed. It checks that ON_DESTROY both disposes the
 * LifecycleDisposable and completes the stream. Observable.never emits nothing and never ends on
 * its own, so completion can only come from the owner's destruction.
 */
package app.lifecycle.bind;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.observers.TestObserver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LifecycleDisposableTest {

    /**
     * A bare LifecycleRegistry owner lets the test drive lifecycle events by hand, without an
     * activity.
     */
    static class Owner implements LifecycleOwner {
        final LifecycleRegistry registry = new LifecycleRegistry(this);

        @NonNull
        @Override
        public Lifecycle getLifecycle() {
            return registry;
        }
    }

    @Test
    public void streamsEndWhenTheOwnerIsDestroyed() {
        Owner owner = new Owner();
        // The owner is moved to CREATED before the LifecycleDisposable is built, so the later
        // ON_DESTROY is a legal step.
        owner.registry.handleLifecycleEvent(Lifecycle.Event.ON_CREATE);
        LifecycleDisposable disposable = new LifecycleDisposable(owner);
        TestObserver<Long> stream = Observable.<Long>never()
                .compose(disposable.<Long>untilDisposed())
                .test();

        stream.assertNotComplete();
        assertFalse(disposable.isDisposed());

        owner.registry.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY);

        assertTrue(disposable.isDisposed());
        stream.assertComplete();
    }
}
