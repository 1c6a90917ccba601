/*
 * Stops LiveData observation once a predicate accepts a value, and disposes RxJava Disposables
 * while tolerating null.
 */
package flow.bridge

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import io.reactivex.rxjava3.disposables.Disposable

fun <T> LiveData<T>.observeUntil(owner: LifecycleOwner, function: (item: T) -> Boolean) {
    observe(owner){
        checkAndRemove(function,this,owner,it)

    }
}

private fun <T> checkAndRemove(
    function: (item: T) -> Boolean,
    data: LiveData<T>,
    owner: LifecycleOwner,
    it: T
) {
    if (function(it)) {
        // Drops every observer this owner has here, not only the one observeUntil added.
        data.removeObservers(owner)
    }
}

fun <T> LiveData<T>.removeObserverWhen (function: (value: T) -> Boolean) {
    val observer = object : Observer<T> {
        override fun onChanged(t: T) {
            if (function(t)) {
                // observeForever binds no lifecycle, so only this call ever detaches it.
                this@removeObserverWhen.removeObserver(this)
            }
        }
    }
    this.observeForever(observer)
}

fun Disposable?.disposeSafely(){
    // A null receiver yields null, not false, so dispose is skipped.
    if (this?.isDisposed == false) dispose()
}
