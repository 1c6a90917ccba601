package app.feature.fragment.factory

import android.content.Context
import androidx.fragment.app.Fragment
import com.didi.drouter.api.DRouter

/** The fragment the route table (DRouter) has for [route], or null. */
fun Context.createFragment(route: String): Fragment? {
    var fragment: Fragment? = null
    DRouter.build(route).start(this) { result -> fragment = result.fragment }
    return fragment
}
