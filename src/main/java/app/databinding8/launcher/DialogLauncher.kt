/*
 * Every entry point follows the same steps. It parses the route into a request through Router,
 * puts the optional page type and colour under KEY_TYPE and KEY_COLOR, adds any caller extras, and
 * starts the request from the given context. The show overload that takes a DialogIntent block
 * delegates to the full launch overload, which wraps the request in a DialogIntent so the block
 * can put arguments before start. startLauncherActivity skips the router and uses the package
 * manager's launch intent.
 */
package app.databinding8.launcher

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import app.dialog.base.intent.DialogIntent
import app.fragment.support.createFragment
import app.route.core.Router

/**
 * Opens the pages a feature flow goes on to (by route, through the app's Router over DRouter):
 * the result page after an animation, a result dialog page, or back to the app's launch screen.
 */
object DialogLauncher {

    /** Extra carrying the page type handed to [show]. */
    const val KEY_TYPE = "dialog_type"

    /** Extra carrying the colour handed to [show] or [launch]. */
    const val KEY_COLOR = "special_color"

    /** Opens the page at [route]. */
    @JvmStatic
    fun launch(context: Context, route: String) {
        Router.parseRoute(route).start(context)
    }

    /** The fragment registered for [route], or null when the route names none. */
    @JvmStatic
    fun getFragment(context: Context, route: String): Fragment? = createFragment(context, route)

    /** Opens the result page at [gravityMode], handing it [vipType] when given. */
    @JvmStatic
    @JvmOverloads
    fun show(context: Context, gravityMode: String, vipType: String? = null) {
        val request = Router.parseRoute(gravityMode)
        // A null vipType adds no extra at all, so the page finds the key absent rather than
        // holding null.
        if (vipType != null) request.putExtra(KEY_TYPE, vipType)
        request.start(context)
    }

    /** Opens the result page at [gravityMode] like [show], with the extras [params] adds. */
    @JvmStatic
    fun showDialog(context: Context, gravityMode: String, vipType: String? = null, params: Params.() -> Unit) {
        val request = Router.parseRoute(gravityMode)
        if (vipType != null) request.putExtra(KEY_TYPE, vipType)
        // The LinkedHashMap keeps the order of the addParam calls, and a repeated key keeps only
        // its last value. For example, addParam("a","1") then addParam("a","2") puts only "2".
        Params().apply(params).values.forEach { (key, value) -> request.putExtra(key, value) }
        request.start(context)
    }

    /**
     * Opens the result page at [gravityMode] like [show], with [specialColor] when given and the
     * page arguments [arguments] puts.
     */
    @JvmStatic
    fun show(
        context: Context,
        gravityMode: String,
        vipType: String? = null,
        specialColor: Int? = null,
        arguments: DialogIntent.() -> Unit
    ) = launch(context, gravityMode, vipType, specialColor, null, arguments)

    /** Opens the page at [gravityMode] with [vipType], [specialColor], the [extras] bundle and the arguments [arguments] puts. */
    @JvmStatic
    fun launch(
        context: Context,
        gravityMode: String,
        vipType: String?,
        specialColor: Int?,
        extras: Bundle?,
        arguments: (DialogIntent) -> Unit
    ) {
        val request = Router.parseRoute(gravityMode)
        if (vipType != null) request.putExtra(KEY_TYPE, vipType)
        if (specialColor != null) request.putExtra(KEY_COLOR, specialColor)
        if (extras != null) request.putExtras(extras)
        // The argument block runs after the other extras and before start, so whatever it puts is
        // part of the request that opens the page.
        arguments(DialogIntent(request))
        request.start(context)
    }

    /** Extras for [showDialog]. */
    class Params {
        internal val values = LinkedHashMap<String, String>()

        fun addParam(key: String, value: String) {
            values[key] = value
        }
    }

    /** Back to the app's launch screen (the flow's own screens are finished by the caller). */
    @JvmStatic
    fun startLauncherActivity(context: Context) {
        // If the package has no launch intent, the method returns without doing anything.
        val intent = context.packageManager.getLaunchIntentForPackage(context.packageName) ?: return
        // NEW_TASK lets a non-activity context, such as the application, start the activity.
        // CLEAR_TOP finishes the activities above an existing launch activity in the task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
        context.startActivity(intent)
    }
}
