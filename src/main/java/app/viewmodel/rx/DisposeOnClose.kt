/*
 * Adapts a LifecycleDisposable to Closeable, so closing it calls dispose on the wrapped object.
 */
package app.viewmodel.rx

import app.lifecycle.bind.LifecycleDisposable
import java.io.Closeable

class DisposeOnClose(
    private val lifecycleDisposable: LifecycleDisposable
) : Closeable {

    override fun close() {
        lifecycleDisposable.dispose()
    }

}
