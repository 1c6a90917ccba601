package app.ui.fragment2

import android.view.View
import androidx.fragment.app.FragmentManager
import app.util2.loadFragment

/** Shows the fragment of a route inside a container view of a page (e.g. the "Me" page's footer). */
class FragmentVisibility private constructor() {

    /** Puts the fragment [route] names into [container]; nothing when the route gives no fragment. */
    fun showFragment(manager: FragmentManager, container: View, route: String) {
        val fragment = loadFragment(container.context, route) ?: return
        manager.beginTransaction().replace(container.id, fragment).commitAllowingStateLoss()
    }

    companion object {
        @JvmStatic
        val instance: FragmentVisibility by lazy { FragmentVisibility() }
    }
}
