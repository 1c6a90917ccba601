/*
 * Shows short toasts from a Context or a Fragment, with plain text or a string resource. Each
 * entry point looks for the nearest AppCompatActivity through findActivity and shows the toast on
 * it, or on the application context when none is found.
 */
package app.router.context

import android.app.Application
import android.app.Service
import android.content.Context
import android.content.ContextWrapper
import android.widget.Toast
import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import app.sdk.core.common.base.logbackend.LogHelper
import com.k.y.lerq

object ToastUtils {

    fun showToastText(context: Context, message: CharSequence) {
        val activity = findActivity(context)
        val tContext = activity ?: context.applicationContext
        Toast.makeText(tContext, message, Toast.LENGTH_SHORT).show()
    }

    fun showToastFromFragment(fragment: Fragment, message: CharSequence) {
        // Shows nothing when the fragment has no activity. The activity is passed as both
        // arguments, so the walk starts from it.
        val context = fragment.activity ?: return
        val activity = findActivity(context, context)
        val tContext = activity ?: context.applicationContext
        Toast.makeText(tContext, message, Toast.LENGTH_SHORT).show()
    }

    fun showToastRes(context: Context, @StringRes message: Int) {
        val activity = findActivity(context)
        val tContext = activity ?: context.applicationContext
        Toast.makeText(tContext, message, Toast.LENGTH_SHORT).show()
    }

    fun showResToastFromFragment(fragment: Fragment, @StringRes message: Int) {
        val context = fragment.activity ?: return
        val activity = findActivity(context, context)
        val tContext = activity ?: context.applicationContext
        Toast.makeText(tContext, message, Toast.LENGTH_SHORT).show()
    }

    // Walks the ContextWrapper chain up to the hosting AppCompatActivity, if any.
    fun findActivity(context: Context, fallback: Context? = null): AppCompatActivity? {
        // A non-null fallback replaces context as the starting point, and context itself is then
        // never inspected.
        var ctx = fallback ?: context
        while (true) {
            // An Activity that is not an AppCompatActivity is still a ContextWrapper, so the walk
            // continues into its base context. Application and Service end the walk with null.
            when (ctx) {
                is AppCompatActivity -> return ctx
                is Application,
                is Service -> return null
                is ContextWrapper -> ctx = ctx.baseContext ?: return null
                else -> {
                    // Reached only for a Context that is not a ContextWrapper. It logs the
                    // context's class name and returns null.
                    LogHelper.logDefault(lerq.oOOOoOOO(byteArrayOf(), 243) + ctx.javaClass.simpleName)
                    return null
                }
            }
        }
    }

}
