/*
 * init must run before any getter. The application is a lateinit property, so reading it earlier
 * throws UninitializedPropertyAccessException. init keeps the given context if it is an
 * Application, and otherwise keeps its applicationContext cast to Application; for example, an
 * Activity yields its application.
 */
package app.common.util

import android.app.Application
import android.content.Context

object AppContextHolder {
    private lateinit var app: Application

    @JvmStatic
    var initialized: Boolean = false

    @JvmStatic
    val instance: AppContextHolder
        get() = this

    val application: Application
        @JvmName("application") get() = app

    @JvmStatic
    fun getContext(): Context = app

    @JvmStatic
    fun context(): Context = app

    @JvmStatic
    fun init(context: Context) {
        app = context.toApplication()
    }

    fun getApplication(): Application = app

    fun Context.toApplication(): Application {
        return when (this) {
            is Application -> this
            else -> this.applicationContext as Application
        }
    }
}
