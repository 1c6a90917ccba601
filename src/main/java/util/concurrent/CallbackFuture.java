/*
 * A Future that also accepts a listener to be run on a given Executor.
 */
package util.concurrent;

import java.util.concurrent.Executor;
import java.util.concurrent.Future;

public interface CallbackFuture<V> extends Future<V> {
    void addListener(Runnable listener, Executor executor);
}
