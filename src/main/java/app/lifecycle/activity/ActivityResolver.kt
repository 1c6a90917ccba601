/*
 * Resolves an Activity from any Context by walking the ContextWrapper chain, and offers that
 * Activity as a LifecycleOwner only when it is a FragmentActivity.
 */
package app.lifecycle.activity

import android.app.Activity
import android.app.Application
import android.app.Service
import android.content.Context
import android.content.ContextWrapper
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner

object ActivityResolver {
    // Unwraps context wrappers until an Activity is reached; Application and Service contexts give null
    fun findActivity(context: Context): Activity? {
        var ctx = context
        while (ctx is ContextWrapper) {
            if (ctx is Application || ctx is Service) return null
            if (ctx is Activity) return ctx
            ctx = ctx.baseContext
        }
        return null
    }

    fun getLifecycleOwner(context: Context): LifecycleOwner? {
        val activity = findActivity(context)
        // Activities that are not FragmentActivity give null here, even if they implement
        // LifecycleOwner themselves.
        return (activity as? FragmentActivity)
    }
}
