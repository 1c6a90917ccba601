/*
 * Replaces a container's content with one fragment, tagged with its full class name, in one
 * asynchronous commit.
 */
package core.ui.navigation

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

/** Puts a page fragment into a screen's container. */
object FragmentNavigator {
    @JvmStatic
    fun showFragment(manager: FragmentManager, fragment: Fragment, containerId: Int) {
        manager.beginTransaction()
            .replace(containerId, fragment, fragment.javaClass.name)
            .commit()
    }
}
