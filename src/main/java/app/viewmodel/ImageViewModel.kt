/*
 * Holds the results of a thumbnail fetch that runs against a lifecycle and context, and exposes
 * them read-only as LiveData. Callers call load, which starts at most one fetch while started
 * stays true, and then observe getResults.
 */
package app.viewmodel

import android.content.Context
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.net.request.RequestConfig
import app.ui.base.viewmodel.BaseViewModel
import battery.receiver.ThumbnailLoader

class ImageViewModel : BaseViewModel() {

    private val results = MutableLiveData<RequestConfig>()
    var started = false

    // Starts the fetch only once and posts each result to the LiveData
    fun load(lifecycle: Lifecycle, context: Context) {
        if (started) return
        started = true
        ThumbnailLoader.ResourceHelper.fetch(lifecycle, context) {
            // postValue lets this callback run off the main thread.
            results.postValue(it)
        }
    }

    fun getResults(): LiveData<RequestConfig> = results
}
