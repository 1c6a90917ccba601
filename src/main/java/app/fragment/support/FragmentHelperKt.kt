/*
 * Extension and top-level helpers for showing fragments, building fragments from route names
 * through Router, and reaching the Application kept in AppContext.
 */
package app.fragment.support

import android.app.Application
import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.codec.text.strings.impl.StringDecoder
import app.window.FragmentSwitcher
import app.route.core.Router
import kotlin.jvm.internal.Ref

/**
 * A fragment already in the container takes precedence over the argument, and if both are null
 * nothing is shown.
 */
fun FragmentManager.replaceFragment(containerId: Int, fragment: Fragment?) {
    val targetFragment = findFragmentById(containerId) ?: fragment ?: return
    FragmentSwitcher.show(this, targetFragment, containerId)
}

/**
 * Returns the fragment that the start callback stored before start returns, or null if none was
 * stored; any Exception is logged only in debug mode and gives null.
 */
fun createFragment(context: Context, routeName: String): Fragment? {
    return try {
        val ref = Ref.ObjectRef<Fragment?>()
        Router.parseRoute(routeName).start(context) {
            ref.element = it.fragment
        }
        ref.element

    } catch (e: Exception) {
        DebugGatedLog.logError(StringDecoder.decode(byteArrayOf(), 50) + e.message)
        null
    }
}

/**
 * Throws if AppContext.init has not run yet.
 */
fun getApplication(): Application = AppContext.application
