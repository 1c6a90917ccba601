/*
 * Turns showing a fragment or dialog into an Observable of its result. If the tag is already in
 * the FragmentManager, each show method returns the default value at once. Otherwise it swaps in a
 * new ResultObservable, disposes the old subscriber's emitter, and commits the fragment. A
 * ResultEmitter exists only after subscription, and emit and dispose act on the current one, so
 * values emitted before subscription are lost.
 */
package app.ui.cache

import androidx.annotation.IdRes
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.base.ui.BaseFragment2
import app.util.log.d
import com.k.y.lerq
import io.reactivex.rxjava3.android.MainThreadDisposable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable
import java.util.concurrent.atomic.AtomicBoolean

abstract class FragmentDialogObservable<R : Any> : Disposable, LifecycleObserver {
    private var resultObservable: ResultObservable? = null

    constructor() {}

    constructor(owner: LifecycleOwner) : this() {
        // Disposes itself when the owner is destroyed
        owner.lifecycle.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                if (event == Lifecycle.Event.ON_DESTROY) {
                    this@FragmentDialogObservable.dispose()
                }
            }
        })
    }

    override fun dispose() {
        // complete must run before dispose, because it does nothing once the emitter is disposed.
        resultObservable?.emitter?.let { emitter ->
            emitter.complete()
            emitter.dispose()
        }
        lerq.oOOOoOOO(byteArrayOf(), 220).toString().d()
    }

    override fun isDisposed(): Boolean {
        // Also true when nothing has been shown or subscribed yet, since a null emitter counts as
        // disposed.
        return resultObservable?.emitter?.isDisposed != false
    }

    fun showFragment(
        fragmentManager: FragmentManager,
        tag: String?,
        fragment: BaseFragment2
    ): Observable<R> {
        // A duplicate tag emits the default once and completes, without touching the current
        // stream.
        if (fragmentManager.findFragmentByTag(tag) != null) {
            (lerq.oOOOoOOO(byteArrayOf(), 209) + tag + ooO0Oo0o.o0oo0o0.oooOo000.oOOOoOOO.oOOOoOOO.oOOOoOOO.oOOOoOOO(byteArrayOf(), 241))
                .toString().d()
            return Observable.just(getDefaultValue())
        }
        val observable = ResultObservable()
        // The old subscriber stops getting values but is not completed.
        resultObservable?.emitter?.dispose()
        resultObservable = observable
        val transaction = fragmentManager.beginTransaction()
        transaction.add(fragment, tag)
        // commit is asynchronous, so the fragment is added after this method returns.
        transaction.commit()
        return observable
    }

    fun emit(value: R) {
        resultObservable?.emitter?.emitValue(value)
    }

    fun showDialog(
        fragmentManager: FragmentManager,
        tag: String?,
        dialog: AppCompatDialogFragment
    ): Observable<R> {
        if (fragmentManager.findFragmentByTag(tag) != null) {
            (lerq.oOOOoOOO(byteArrayOf(), 75) + tag + lerq.oOOOoOOO(byteArrayOf(), 65)).toString()
                .d()
            return Observable.just(getDefaultValue())
        }
        val observable = ResultObservable()
        resultObservable?.emitter?.dispose()
        resultObservable = observable
        dialog.show(fragmentManager, tag)
        return observable
    }

    abstract fun getDefaultValue(): R

    fun replaceFragment(
        fragmentManager: FragmentManager,
        @IdRes containerId: Int,
        tag: String?,
        fragment: BaseFragment2
    ): Observable<R> {
        if (fragmentManager.findFragmentByTag(tag) != null) {
            (lerq.oOOOoOOO(byteArrayOf(), 221) + tag + ooO0Oo0o.o0oo0o0.oooOo000.oOOOoOOO.oOOOoOOO.oOOOoOOO.oOOOoOOO(byteArrayOf(), 106)).toString()
                .d()
            return Observable.just(getDefaultValue())
        }
        val observable = ResultObservable()
        resultObservable?.emitter?.dispose()
        resultObservable = observable
        val transaction = fragmentManager.beginTransaction()
        // replace removes the fragments now in containerId before adding this one.
        transaction.replace(containerId, fragment, tag)
        transaction.commit()
        return observable
    }

    inner class ResultObservable : Observable<R>() {
        var emitter: ResultEmitter? = null

        /**
         * Each subscription replaces the stored emitter, so only the latest subscriber receives
         * emit and dispose.
         */
        override fun subscribeActual(observer: Observer<in R>) {
            val emitter = ResultEmitter(observer)
            this.emitter = emitter
            observer.onSubscribe(emitter)
        }

        inner class ResultEmitter(val downstream: Observer<in R>) :
            MainThreadDisposable() {
            /**
             * Stops a second onComplete when complete is reached from more than one path or
             * thread.
             */
            private val completed = AtomicBoolean()

            /**
             * Nothing to release here; disposal only sets isDisposed, which emitValue and complete
             * check.
             */
            override fun onDispose() {}

            fun emitValue(value: R) {
                if (!isDisposed) {
                    downstream.onNext(value)
                }
            }

            // Completes the downstream at most once
            fun complete() {
                if (!isDisposed && completed.compareAndSet(false, true)) {
                    downstream.onComplete()
                }
            }
        }
    }
}
