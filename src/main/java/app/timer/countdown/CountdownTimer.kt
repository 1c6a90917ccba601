/*
 * Builds fixed-rate RxJava interval streams that are tied to the owner's lifecycle through a
 * LifecycleDisposable, which is created the first time a stream is built. ticks emits raw tick
 * indices, while startCountdown maps each tick to the time remaining and delivers it on the
 * Android main thread, calling onFinish when the count reaches zero.
 */
package app.timer.countdown

import androidx.core.util.Consumer
import androidx.lifecycle.LifecycleOwner
import app.lifecycle.bind.LifecycleDisposable
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.concurrent.TimeUnit

class CountdownTimer(private val owner: LifecycleOwner) {

    private val helper: LifecycleDisposable by lazy { LifecycleDisposable(owner) }

    // remaining time derived from elapsed
    private fun remaining(total: Long, elapsed: Long): Long = total - elapsed

    // transform via helper
    private fun <T : Any> timerTransformer(): LifecycleDisposable.StateHolder<T> =
            helper.untilDisposed()

    /**
     * Starts with no initial delay and emits 0 through count-1, so a count of 3 gives 0, 1 and 2.
     */
    fun ticks(unit: TimeUnit, count: Long): Observable<Long> {
        return Observable.interval(0L, 1L, unit)
                .take(count)
                .compose(timerTransformer<Long>())
    }

    fun startCountdown(
            seconds: Long,
            unit: TimeUnit,
            onTick: Consumer<Long>? = null,
            onFinish: Consumer<Long>? = null
    ): Disposable {
        // take(seconds + 1) keeps the final zero: for seconds 3, elapsed values 0 to 3 map to 3,
        // 2, 1 and 0, and on that last 0 onTick runs first and then onFinish.
        return Observable.interval(0L, 1L, unit)
                .take(seconds + 1)
                .map { remaining(seconds, it) }
                .compose(timerTransformer<Long>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                    onNext = { n -> onTick?.accept(n); if (n == 0L) onFinish?.accept(n) },
                    )
    }
}
