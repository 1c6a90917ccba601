/*
 * Battery readings reach both screens through one shared view model. observe registers once with
 * ThumbnailLoader.ResourceHelper.fetch and posts each RequestConfig it delivers to stateData.
 * buildRows formats a reading with the application context that observe saved, so observe must run
 * before buildRows can return rows.
 */
package app.permission.fragment.viewmodel

import android.content.Context
import android.text.SpannableString
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.MutableLiveData
import app.net.request.RequestConfig
import app.ui.base.viewmodel.BaseViewModel
import battery.receiver.ThumbnailLoader
import com.dkj.wfmrmfl.R

/**
 * Battery state shared by the battery grid (app.ui.fragment.GridFragment) and the one-tap
 * power-saving page (app.permission.fragment.PermissionFragment): [stateData] holds the latest
 * reading of the battery-changed broadcast, [buildRows] turns it into the grid's rows.
 */
class TimerViewModel : BaseViewModel() {

    /**
     * postValue lets the callback deliver from any thread; if several values arrive before the
     * main thread runs, observers see only the latest.
     */
    val stateData = MutableLiveData<RequestConfig>()

    /** The saving the one-tap page handed back; positive once a mode was saved. */
    var baseOffset: Int = 0

    private var started = false
    private var appContext: Context? = null

    // Registers for the battery broadcast once; each reading goes to stateData
    fun observe(lifecycle: Lifecycle, context: Context) {
        // Later calls do nothing, even with another lifecycle or context; only the first
        // registration stands.
        if (started) return
        started = true
        appContext = context.applicationContext
        ThumbnailLoader.ResourceHelper.fetch(lifecycle, context) {
            stateData.postValue(it)
        }
    }

    // One row per battery detail: icon, label, value
    fun buildRows(config: RequestConfig): List<Triple<Int, String, SpannableString>> {
        // Before observe has run there is no context, so the result is an empty list.
        val context = appContext ?: return emptyList()
        // Six rows in a fixed order, all with the same icon. Each label is paired with one
        // RequestConfig field.
        return listOf(
            R.string.battery_grid_health to config.path,
            R.string.battery_grid_source to config.method,
            R.string.battery_grid_temperature to config.cookie,
            R.string.battery_grid_voltage to config.token,
            R.string.battery_grid_technology to config.body,
            R.string.battery_grid_capacity to config.userAgent
        ).map { (label, value) ->
            Triple(R.drawable.ic_battery_row, context.getString(label), SpannableString(value))
        }
    }
}
