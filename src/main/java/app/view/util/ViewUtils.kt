/*
 * Provides View helpers: resolving a resource entry name with a fallback, running an action that
 * depends on whether a key is cached in the CacheManager singleton, collecting ancestor
 * ViewGroups, flagging views as seen through a tag keyed by R.id.y38, and reading a view's click
 * listener by reflection on fields whose names come from decoded strings.
 */
package app.view.util

import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import app.events.LoggingLoadCallback
import app.cache.loader.CacheManager
import app.net.model.request.LoadRequest
import app.text.codec.strings.util.StringDecoder
import com.dkj.wfmrmfl.R
import com.codec.text.TextCodec
import java.lang.reflect.Field
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

fun getResourceName(view: View): String {
    val resources = view.context.resources

    // getResourceEntryName throws for ids with no resource entry, such as View.NO_ID, so the catch
    // returns a decoded fallback instead.
    return try {
        resources.getResourceEntryName(view.id)
    } catch (e: Exception) {
        StringDecoder.decode(byteArrayOf(), 142)
    }
}

fun observeThenRun(owner: LifecycleOwner, key: String, action: () -> Unit) {
    // For a cached key, the action waits for the callback and is launched on the main thread in a
    // new MainScope; otherwise a listener is registered and the action runs at once on the calling
    // thread.
    if(CacheManager.instance.isCached(key)) {
        // Runs the action on the main thread once either callback fires
        CacheManager.instance.removeListener(owner, key, object : LoggingLoadCallback() {

            override fun onFinish(request: LoadRequest) { MainScope().launch { action() } }
            override fun onResume(request: LoadRequest) { MainScope().launch { action() } }
        })
    } else {
        CacheManager.instance.registerListener(owner, key, LoggingLoadCallback())
        action()
    }
}

fun getParentViews(view: View): List<ViewGroup> {

    val list = mutableListOf<ViewGroup>()
    // Starts at the direct parent and stops at the first parent that is not a ViewGroup, so the
    // list runs nearest-first and excludes the view itself.
    var parent = (view.parent as? ViewGroup)

    while(true) {

        if(parent != null) {
            list.add(parent)
            parent = (parent.parent as? ViewGroup)
        } else {
            break
        }
    }

    return list
}

fun markAsSeen(view: View) {
    view.setTag(R.id.y38, true)
}

fun isMarkedAsSeen(view: View): Boolean {
    // Returns false for an untagged view or a tag of another type, because the as? cast yields
    // null.
    return view.getTag(R.id.y38) as? Boolean ?: false
}

// Reads the click listener out of the view's listener holder via reflection
fun getClickListener(view: View): View.OnClickListener? {

    // Stays null unless both reflective lookups succeed and the stored value is an
    // OnClickListener, and any exception is printed rather than thrown.
    var listener: View.OnClickListener? = null

    try {
        val onListenerField = View::class.java.getDeclaredField(TextCodec.decode(byteArrayOf(), 205)).apply {
            isAccessible = true
        }

        // If the view has no listener holder, this is null and the javaClass access below throws,
        // which ends in the catch.
        val listenerInfo = onListenerField[view]

        val field: Field = listenerInfo.javaClass.getDeclaredField(TextCodec.decode(byteArrayOf(), 142)).apply {
            isAccessible = true
        }

        field[listenerInfo].let {

            if(it is View.OnClickListener) {
                listener = it
            }
        }

    } catch(e: Exception) {
        e.printStackTrace()
    }

    return listener
}
