/*
 * Exposes the application, an initialized flag and a Gson to code that holds the component.
 */
package app.base.di

import android.app.Application
import com.google.gson.Gson

/** The app component built by [app.base.framework.core.startup.di.AppInjector]. */
interface AppDelegate {
    val application: Application
    val isInitialized: Boolean
    fun getGson(): Gson
}
