/*
 * Wraps ARouter navigation: each helper builds a postcard for a route path, attaches a string
 * extra under a decoded key, and navigates with the given context. The callback variants go
 * through navigateTo, so the caller's block runs after the extra is set and before navigation. The
 * remaining helpers go through navigateWithParam, which takes no block. Paths and keys are decoded
 * at call time by StringCipher or StringDecoder.
 */
package app.permission.request

import android.content.Context
import app.common.text.codec.strings.StringDecoder
import com.alibaba.android.arouter.launcher.ARouter as Router
import com.alibaba.android.arouter.facade.Postcard
import com.text.cipher.StringCipher

// Builds the route for [path] with [value] as a string extra, lets [method] adjust the postcard, then navigates.
fun navigateTo(context: Context, path: String, value: String, method: (Postcard.() -> Unit)) {
    val router = Router.getInstance()
    val postcard = router.build(path)
                         .withString(StringCipher.decode(byteArrayOf(), 45), value)
    // The block runs only after the extra is attached, so it can add further extras before
    // navigation fires.
    postcard.method()
    postcard.navigation(context)
}

fun navigateWithCallback(context: Context, value: String, method: (Postcard.() -> Unit)) {
    return navigateTo(context, StringCipher.decode(byteArrayOf(), 90), value, method)
}

fun openPage(context: Context, page: String) {
    navigateWithParam(context, StringCipher.decode(byteArrayOf(), 119), page)
}

fun openRoute(context: Context, page: String) {
    navigateWithParam(context, StringDecoder.decode(byteArrayOf(), 206), page)
}

fun openLink(context: Context, page: String) {
    navigateWithParam(context, StringCipher.decode(byteArrayOf(), 103), page)
}

fun navigateWithCallbackAndKey(context: Context, value: String, method: (Postcard.() -> Unit)) {
    return navigateTo(context, StringDecoder.decode(byteArrayOf(), 35), value, method)
}

fun navigateWithCallbackAndSlot(context: Context, value: String, method: (Postcard.() -> Unit)) {
    return navigateTo(context, StringCipher.decode(byteArrayOf(), 211), value, method)
}

/**
 * Works like navigateTo without a block, but its extra key is decoded by StringDecoder rather than
 * StringCipher.
 */
fun navigateWithParam(context: Context, path: String, param: String) {
    val router = Router.getInstance()
    router.build(path)
          .withString(StringDecoder.decode(byteArrayOf(), 145), param)
          .navigation(context)
}
