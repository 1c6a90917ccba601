package app.common.util

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

/** Fragment transactions shared by the app's hosts. */
object FragmentHelper {
    @JvmStatic
    @JvmOverloads
    fun replaceFragment(manager: FragmentManager, fragment: Fragment, containerId: Int, tag: String? = null) {
        manager.beginTransaction().replace(containerId, fragment, tag).commitAllowingStateLoss()
    }
}
