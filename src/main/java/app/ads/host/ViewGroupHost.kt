package app.ads.host

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.view.ViewGroup

class ViewGroupHost(@JvmField val viewGroup: ViewGroup) : ActivityHost {

    /**
     * Resolves an Activity from [context]: the context itself, or the base context
     * of a ContextWrapper. Otherwise null.
     */
    fun findActivity(context: Context): Activity? {
        if (context is Activity) return context
        if (context is ContextWrapper) {
            val baseContext = context.baseContext
            if (baseContext is Activity) {
                return baseContext
            }
        }
        return null
    }

    override fun getActivity(): Activity? = findActivity(viewGroup.context)

    override fun getContainer(): ViewGroup = viewGroup
}
