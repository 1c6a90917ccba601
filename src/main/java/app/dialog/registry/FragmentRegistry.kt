/*
 * Resolves a path through the DRouter route table, keeps the first fragment-type entry, and
 * creates it with its no-argument constructor.
 */
package app.dialog.registry

import android.net.Uri
import androidx.fragment.app.Fragment
import com.didi.drouter.store.RouterMeta
import com.didi.drouter.store.RouterStore

/** Fragments by route path, from the DRouter route table (fragment routes only). */
object FragmentRegistry {

    /** The fragment class the route table holds for [path], or null when none is registered. */
    fun getEntry(path: String): Class<*>? =
        RouterStore.getRouterMetas(Uri.parse(path))
            .firstOrNull { it.routerType == RouterMeta.FRAGMENT }
            ?.routerClass

    /** A new instance of the fragment registered for [path], or null. */
    fun getFragment(path: String): Fragment? =
        getEntry(path)?.getDeclaredConstructor()?.newInstance() as? Fragment

    /**
     * Same as getFragment; a registered class without a no-argument constructor makes
     * getDeclaredConstructor throw instead of returning null.
     */
    fun get(path: String): Fragment? = getFragment(path)
}
