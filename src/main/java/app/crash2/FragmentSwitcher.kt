/*
 * Wraps FragmentManager transactions that show, replace and remove fragments, logging a warning
 * before each one. showRoute resolves a fragment through Router and passes it to
 * replaceFragmentWithLog, which delegates to showFragment. Every path that adds a fragment
 * therefore ends in a single transaction committed with commitAllowingStateLoss.
 */
package app.crash2

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.sdk.core.common.base.logbackend.LogHelper
import app.core.text.strings.codec.StringDecoder
import app.routing.api.core.launcher.Router
import com.secure.text.StringCipher

/**
 * Fragment switching utility.
 * Centralizes fragment show/replace/remove logic with logging.
 */
object FragmentSwitcher {

    @JvmField
    val tag = StringCipher.decode(byteArrayOf(), 173)

    /** Show a fragment with optional animation. */
    fun showFragment(
        fragmentManager: FragmentManager,
        fragment: Fragment,
        containerId: Int,
        tag: String = "",
        enterAnim: Int = 0,
        exitAnim: Int = 0
    ) {
        LogHelper.logWarning(StringDecoder.decode(byteArrayOf(), 49), StringCipher.decode(byteArrayOf(), 97) + fragment + StringCipher.decode(byteArrayOf(), 183) + containerId)

        val ft = fragmentManager.beginTransaction()

        // Animations only apply to operations added after this call
        if (enterAnim != 0 && exitAnim != 0) {
            ft.setCustomAnimations(enterAnim, exitAnim)
        }

        // A fragment that is already added is only made visible, so its container and tag stay as
        // they are. Only a fragment not yet added goes through replace, which removes whatever
        // else is in containerId.
        if (fragment.isAdded) {
            ft.show(fragment)
        } else {
            // An empty tag means the fragment is placed without a tag.
            if (tag.isEmpty()) {
                ft.replace(containerId, fragment)
            } else {
                ft.replace(containerId, fragment, tag)
            }
        }

        // Lets the commit go ahead even after state has been saved, at the cost that the change
        // may be lost when state is restored.
        ft.commitAllowingStateLoss()
    }

    /** Remove a fragment from its container. */
    fun removeFragment(
        fragmentManager: FragmentManager,
        fragment: Fragment
    ) {
        LogHelper.logWarning(StringDecoder.decode(byteArrayOf(), 97), StringDecoder.decode(byteArrayOf(), 178) + fragment)

        val ft = fragmentManager.beginTransaction()
        // If the fragment is not added, the transaction begun above is never committed, so nothing
        // changes.
        if (fragment.isAdded) {
            ft.remove(fragment)
            ft.commitAllowingStateLoss()
        }
    }

    /**
     * Resolves a fragment by its route path and shows it in the container.
     */
    fun showRoute(
        fragmentManager: FragmentManager,
        route: String,
        containerId: Int
    ) {
        // as? gives null when navigation returns anything other than a Fragment, including null;
        // in that case nothing is shown.
        val fragment = Router.getInstance()
            .build(route)
            .navigation() as? Fragment
        if (fragment != null) {
            replaceFragmentWithLog(fragmentManager, fragment, containerId)
        }
    }

    /** Replace with a log message. */
    fun replaceFragmentWithLog(
        fragmentManager: FragmentManager,
        fragment: Fragment,
        containerId: Int,
        tag: String = ""
    ) {
        LogHelper.logWarning(StringDecoder.decode(byteArrayOf(), 211), StringDecoder.decode(byteArrayOf(), 207) + fragment + StringCipher.decode(byteArrayOf(), 107) + containerId)
        // No animation ids are passed, so their default of zero means no custom animation is
        // applied.
        showFragment(fragmentManager, fragment, containerId, tag)
    }
}
