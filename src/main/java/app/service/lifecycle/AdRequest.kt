package app.service.lifecycle

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.view.ViewGroup

/**
 * 持有容器，并提供其宿主 Activity。
 */
class AdRequest(
    /** Container. */
    @JvmField val container: ViewGroup,
) : AppHolder {
    /** Activity extracted from the container context. */
    override val activity: Activity?
        get() = findActivity(container.context)

    /** Finds the Activity behind the given context, looking only one ContextWrapper level deep. */
    fun findActivity(context: Context): Activity? = when (context) {
        is Activity -> context
        is android.content.ContextWrapper -> context.baseContext as? Activity
        else -> null
    }
}
