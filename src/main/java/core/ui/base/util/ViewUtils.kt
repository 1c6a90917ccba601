package core.ui.base.util

import android.content.Context
import androidx.fragment.app.Fragment
import app.feature.fragment.factory.createFragment as routeFragment

/** View and fragment helpers of the container screens. */
object ViewUtils {
    /** The fragment the route table has under [name], or null. */
    @JvmStatic
    fun createFragment(context: Context, name: String): Fragment? = context.routeFragment(name)
}
