/*
 * Ties Rx streams to a disposable flag that an Android lifecycle can flip. dispose sets an atomic
 * flag and a data-binding ObservableBoolean, and resume clears both. untilDisposed wraps that
 * boolean in BooleanStateObservable, which emits true and completes once the boolean is true.
 * StateHolder uses that signal to end Observable, Flowable, Single and Maybe streams, or to fail a
 * Completable. When built with a LifecycleOwner, LifecycleStateObserver disposes on ON_DESTROY and
 * resumes on ON_CREATE, so one instance can cut streams, be reused and cut again.
 */
package app.lifecycle.bind

import androidx.databinding.ObservableBoolean
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import app.lifecycle.observe.StateObserver
import app.lifecycle.observe.observeState
import com.k.y.lerq
import io.reactivex.rxjava3.android.MainThreadDisposable
import io.reactivex.rxjava3.core.BackpressureStrategy
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.CompletableSource
import io.reactivex.rxjava3.core.CompletableTransformer
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.FlowableTransformer
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.MaybeSource
import io.reactivex.rxjava3.core.MaybeTransformer
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.core.ObservableTransformer
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleSource
import io.reactivex.rxjava3.core.SingleTransformer
import io.reactivex.rxjava3.disposables.Disposable
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicBoolean
import org.reactivestreams.Publisher

class LifecycleDisposable : Disposable {

    /**
     * Guards each transition so that only the call that actually flips the flag touches
     * disposedState; isDisposed reads this flag, not the binding value.
     */
    private val disposed = AtomicBoolean()
    /**
     * Shared by every stream made through untilDisposed; its change callbacks are what end those
     * streams.
     */
    private val disposedState = ObservableBoolean()

    constructor()
    constructor(owner: LifecycleOwner) : this() {
        observeOwner(owner)
    }

    private fun addLifecycleObserver(lifecycle: Lifecycle) = lifecycle.observeState(LifecycleStateObserver())

    private fun observeOwner(owner: LifecycleOwner) {
        val lifecycle = owner.lifecycle
        addLifecycleObserver(lifecycle)
    }

    /**
     * A second dispose finds the flag already true and does nothing, so listeners see one change
     * per dispose.
     */
    override fun dispose() {
        if (disposed.compareAndSet(false, true)) {
            disposedState.set(true)
        }
    }

    override fun isDisposed() = disposed.get()

    /**
     * Each call builds a fresh holder over the same disposedState; subscribing while already
     * disposed ends the stream at once, because run checks the current value.
     */
    fun <T : Any> untilDisposed() = StateHolder<T>(BooleanStateObservable(disposedState))

    /**
     * Only streams subscribed after resume are affected; ones already ended stay ended.
     */
    fun resume() {
        if (disposed.compareAndSet(true, false)) {
            disposedState.set(false)
        }
    }

    // Cuts every kind of stream off as soon as the source emits.
    class StateHolder<T : Any>(private val source: Observable<*>) : ObservableTransformer<T, T>, FlowableTransformer<T, T>, SingleTransformer<T, T>, MaybeTransformer<T, T>, CompletableTransformer {

        private fun cancel(any: Any) = Completable.error(CancellationException())

        override fun apply(observable: Observable<T>) = observable.takeUntil(source)

        /**
         * Equality follows the source only, so holders over the same observable compare and hash
         * alike.
         */
        override fun equals(other: Any?) = when {
            this === other -> true
            other == null || StateHolder::class.java != other::class.java -> false
            else -> source == (other as StateHolder<*>).source
        }

        override fun hashCode() = source.hashCode()

        override fun toString() = lerq.oOOOoOOO(byteArrayOf(), 126) + source + "}"

        /**
         * LATEST is enough here because only the first emission of source matters.
         */
        override fun apply(flowable: Flowable<T>) = flowable.takeUntil(source.toFlowable(BackpressureStrategy.LATEST))

        /**
         * Single.takeUntil signals a CancellationException downstream when the other side emits
         * before the Single succeeds.
         */
        override fun apply(single: Single<T>) = single.takeUntil(source.firstOrError())

        /**
         * A Maybe cut off this way completes empty instead of failing.
         */
        override fun apply(maybe: Maybe<T>) = maybe.takeUntil(source.firstElement())

        /**
         * Whichever finishes first wins: either the original completes, or source emits and cancel
         * turns that into a CancellationException error.
         */
        override fun apply(completable: Completable) = Completable.ambArray(completable, source.flatMapCompletable(::cancel))
    }

    inner class LifecycleStateObserver : StateObserver {

        /**
         * Example: ON_DESTROY on a live instance calls dispose, setting disposedState to true; a
         * later ON_CREATE finds isDisposed true and calls resume. All other events are ignored.
         */
        override fun onStateChanged(owner: LifecycleOwner, event: Lifecycle.Event) {
            when (event) {
                Lifecycle.Event.ON_CREATE -> if (isDisposed) resume()
                Lifecycle.Event.ON_DESTROY -> if (!isDisposed) dispose()
                else -> {
                }
            }
        }
    }

    class BooleanStateObservable(private val state: ObservableBoolean) : Observable<Boolean>() {

        /**
         * onSubscribe comes before the callback is registered, so the observer holds its
         * disposable before any onNext can arrive.
         */
        public override fun subscribeActual(observer: Observer<in Boolean>) {
            val listener = ChangeListenerDisposable(observer)
            observer.onSubscribe(listener)
            listener.run()
        }

        /**
         * Serves both as the observer's Disposable and as the registration step;
         * MainThreadDisposable runs onDispose on the main thread.
         */
        inner class ChangeListenerDisposable(val observer: Observer<in Boolean>) : MainThreadDisposable(), Runnable {

            private val callback = object : androidx.databinding.Observable.OnPropertyChangedCallback() {
                override fun onPropertyChanged(sender: androidx.databinding.Observable?, propertyId: Int) {
                    // Changes to false are ignored, and so is any sender that is not an
                    // ObservableBoolean.
                    val ob = (sender as? ObservableBoolean) ?: return
                    if (ob.get()) {
                        // if condition comes true unsubscribe and finish the stream
                        state.removeOnPropertyChangedCallback(this)
                        // Skips delivery if the subscriber disposed before the value turned true.
                        if (!isDisposed) {
                            observer.onNext(true)
                            observer.onComplete()
                        }
                    }
                }
            }

            override fun onDispose() {
                state.removeOnPropertyChangedCallback(callback)
            }

            override fun run() {
                state.addOnPropertyChangedCallback(callback)
                // Covers a value that was already true at subscription, since no change would
                // otherwise arrive; the callback never reads the property id passed.
                if (state.get()) {
                    callback.onPropertyChanged(state, 0)
                }
            }

        }
    }

}
