/*
 * setTagIfAbsent keeps whatever was stored under the key first, so a second call for the same view
 * model leaves the first closeable in place and does not store the new one.
 */
package androidx.lifecycle

import java.io.Closeable

// The app's helper in androidx.lifecycle (ViewModel.setTagIfAbsent is package-private): the view
// model closes [closeable] when it is cleared.
private const val RX_LIFECYCLE_KEY = "app.viewmodel.rx.RxViewModel.disposable"

fun bindRxLifecycleTrigger(viewModel: ViewModel, closeable: Closeable) {
    viewModel.setTagIfAbsent(RX_LIFECYCLE_KEY, closeable)
}
