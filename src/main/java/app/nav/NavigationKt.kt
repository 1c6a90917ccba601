/*
 * Wraps ARouter so callers can open a route that carries one string extra. Each public helper
 * passes a decoded string as the route path and its own argument as the extra's value. It then
 * defers to navigateWithStringArg or navigateWithPostcard, which build the postcard, attach the
 * extra and navigate.
 */
package app.nav

import android.content.Context
import app.common.text.TextDecoder
import com.alibaba.android.arouter.launcher.ARouter as Router
import com.alibaba.android.arouter.facade.Postcard
import com.s.g.StringDecoder

/**
 * Navigation helper — ARouter style.
 */

fun navigateTo(context: Context, path: String) {
    // The caller's path argument becomes the extra's value, while the decoded string is the route
    // that gets built.
    navigateWithStringArg(context, TextDecoder.decode(byteArrayOf(), 234), path)
}

fun navigateToRoute(context: Context, route: String) {
    navigateWithStringArg(context, TextDecoder.decode(byteArrayOf(), 148), route)
}

fun navigateToScreen(context: Context, screen: String) {
    navigateWithStringArg(context, StringDecoder.decode(byteArrayOf(), 39), screen)
}

/**
 * Builds the route from path, stores value under one decoded key, then navigates with the given
 * context.
 */
fun navigateWithStringArg(context: Context, path: String, value: String) {
    val router = Router.getInstance()
    val postcard = router
        .build(path)
        .withString(TextDecoder.decode(byteArrayOf(), 104), value)
    postcard.navigation(context)
}

fun navigateConfigured(context: Context, path: String, configure: (Postcard) -> Unit) {
    navigateWithPostcard(context, StringDecoder.decode(byteArrayOf(), 162), path, configure)
}

fun navigateWithCustomizer(context: Context, path: String, customizer: (Postcard) -> Unit) {
    navigateWithPostcard(context, StringDecoder.decode(byteArrayOf(), 254), path, customizer)
}

fun navigateWithInit(context: Context, path: String, init: (Postcard) -> Unit) {
    navigateWithPostcard(context, TextDecoder.decode(byteArrayOf(), 125), path, init)
}

fun navigateWithPostcard(
    context: Context,
    path: String,
    value: String,
    block: (Postcard) -> Unit,
) {
    val router = Router.getInstance()
    val postcard = router
        .build(path)
        .withString(TextDecoder.decode(byteArrayOf(), 131), value)
    // The block runs after the extra is set and before navigation, so anything it adds to the
    // postcard is sent with the same request.
    block(postcard)
    postcard.navigation(context)
}
