/*
 * Top-level helpers for routing, toasts and click handling. navigateTo wraps the target inside a
 * fixed route as an extra, while startActivity and loadFragment parse the given route directly.
 * Each routed request reports through a callback: logFailure, logSuccess, or storeFragment, which
 * captures the result's fragment in a Ref holder.
 */
package app.util2

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.widget.Toast

import androidx.fragment.app.Fragment

import app.fragment.support.DebugGatedLog
import app.fragment.support.getApplication
import app.route.core.Router

import com.didi.drouter.router.Request
import com.didi.drouter.router.Result as MultiRequest

import kotlin.jvm.internal.Ref

import util.StringCipher

fun logFailure(request: MultiRequest) {
    DebugGatedLog.logInfo(StringCipher.getString(byteArrayOf(), 141) + request.extra)
}

fun storeFragment(ref: Ref.ObjectRef<*>, request: MultiRequest) {
    (ref as Ref.ObjectRef<Any?>).element = request.getFragment()
}

fun navigateTo(context: Context, route: String) {
    val builder: Request = Router.parseRoute(StringCipher.getString(byteArrayOf(), 175))
    builder.putExtra(StringCipher.getString(byteArrayOf(), 118), route)
    builder.start(context) { logFailure(it) }
}

/**
 * The JvmName keeps this extension from clashing on the JVM with the top-level navigateTo(Context,
 * String), since both compile to the same signature.
 */
@JvmName("navigateToRoute")
fun Context.navigateTo(route: String) = navigateTo(this, route)

/**
 * Returns whatever storeFragment has put in the holder by the time start returns, otherwise null;
 * any exception is logged and also gives null.
 */
fun loadFragment(context: Context, route: String): Fragment? {
    return try {
        val streamDecoder = Ref.ObjectRef<Fragment>()
        val parsed = Router.parseRoute(route)
        parsed.start(context) { request: MultiRequest -> storeFragment(streamDecoder, request) }
        streamDecoder.element
    } catch (e: Exception) {
        DebugGatedLog.logDebugWithTag(StringCipher.getString(byteArrayOf(), 58), StringCipher.getString(byteArrayOf(), 201) + e.message)
        null
    }
}

fun showToast(string: String) {
    Toast.makeText(getApplication(), string, Toast.LENGTH_SHORT).show()
}

@SuppressLint(value = ["CheckResult"])
fun View.setOnSafeClickListener(onclick: (View) -> Unit) {
    // The handler receives this receiver view, not the view passed to the listener.
    setOnClickListener { view2 -> invokeClick(onclick, this, view2) }
}

fun <A, B> pairOf(string: A, streamDecoder: B): KeyValuePair<A, B> {
    return KeyValuePair(string, streamDecoder)
}

/**
 * An unchecked cast; it assumes the function takes a View.
 */
fun invokeClick(function1: Function1<*, *>, view: View, view2: View) {
    (function1 as Function1<View, Unit>).invoke(view)
}

fun logSuccess(request: MultiRequest) {
    DebugGatedLog.logInfo(StringCipher.getString(byteArrayOf(), 183) + request.extra)
}

fun startActivity(context: Context, route: String) {
    val builder: Request = Router.parseRoute(route)
    builder.start(context) { logSuccess(it) }
}
