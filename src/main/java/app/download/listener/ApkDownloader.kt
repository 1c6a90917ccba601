/*
 * Runs a repeating download of one URL through a Retrofit service that reports progress to a
 * listener, and ties the session to a LifecycleOwner so that it ends on ON_DESTROY. download
 * stores the caller's listener, sets the downloading flag and calls startDownload, which goes
 * through fetch and starts the same URL again on each completion while the flag stays set. An
 * inner listener adds up byte counts before passing them on. release disposes the subscriptions,
 * clears the flag, unbinds from the lifecycle, then notifies and drops the callback.
 */
package app.download.listener

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import app.lifecycle.observer.StateChangeListener
import app.lifecycle.observer.bindEventListener
import app.lifecycle.observer.unbindEventListener
import app.security.strings.codec.text.StringDecoder
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.concurrent.atomic.AtomicBoolean
import okhttp3.ResponseBody

class ApkDownloader(private val owner: LifecycleOwner) : StateChangeListener {

    private var callback: DownloadListener2? = null
    private val disposables = CompositeDisposable()
    /**
     * Read in onComplete to decide whether another round starts, and cleared only by release.
     */
    private var downloading = AtomicBoolean(false)

    init {
        bindEventListener(owner.lifecycle, this)
    }

    /**
     * Disposing first stops pending requests before the flag is cleared, so no onComplete can
     * start a new round in between.
     */
    fun release() {
        disposables.dispose()
        downloading.set(false)
        unbindEventListener(owner.lifecycle, this)
        callback?.onClose()
        callback = null
    }

    override fun onStateChanged(owner: LifecycleOwner, event: Lifecycle.Event) {
        // Only ON_DESTROY is acted on; other lifecycle events are ignored.
        if (event == Lifecycle.Event.ON_DESTROY) {
            onDestroy()
        }
    }

    fun fetch(
        url: String,
        listener: DownloadListener2,
        observer: Observer<ResponseBody>
    ) {
        // Work is subscribed on the io scheduler and delivered on the Android main thread, so the
        // observer's callbacks run on the main thread.
        RetrofitServiceFactory.createServiceWithListener(DownloadApi::class.java, listener)
            .downloadFile(url)
            .subscribeOn(Schedulers.io())
            .unsubscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(observer)
    }

    fun download(url: String, listener: DownloadListener2) {
        callback = listener
        downloading.set(true)

        // These totals persist across rounds because the same inner listener object is passed to
        // every restart.
        var downloadBytes = 0L
        var completedSize = 0L
        startDownload(url, object : DownloadListener2 {

            override fun update(byteSize: Long, contentLength: Long, done: Long) {
                downloadBytes += byteSize
                // completedSize grows only when one report covers the whole content, e.g.
                // update(500, 500, 500) adds 500 to both totals.
                if (byteSize == contentLength) {
                    completedSize += done
                }
                // Passes the raw byteSize with the running totals in the slots of contentLength
                // and done.
                callback?.update(byteSize, downloadBytes, completedSize)
            }

            override fun onSuccess(isLast: Boolean) {
                callback?.onSuccess(isLast)
            }

            override fun onFailed(throwable: Throwable) {
                callback?.onFailed(throwable)
            }

            // Empty on purpose here, because release calls onClose on the outer callback itself.
            override fun onClose() {}
        })
    }

    private fun startDownload(url: String, listener: DownloadListener2) {
        fetch(url, listener, object : Observer<ResponseBody> {
            override fun onSubscribe(d: Disposable) {
                // Collected so that release can cancel an in-flight request.
                disposables.add(d)
            }

            // The body is ignored; progress arrives through the listener given to the service
            // factory.
            override fun onNext(t: ResponseBody) {}

            override fun onError(e: Throwable) {
                listener.onFailed(e)
            }

            override fun onComplete() {
                // Keeps downloading again until the session is released
                if (downloading.get()) {
                    startDownload(url, listener)
                } else {
                    // Reached only when the flag is already false at the moment a round completes.
                    listener.onSuccess(true)
                }
            }
        })
    }

    fun onDestroy() {
        release()
    }

    companion object {
        private val tag = StringDecoder.decode(byteArrayOf(), 234)
    }
}
