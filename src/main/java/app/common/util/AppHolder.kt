package app.common.util

import android.app.Application
import android.content.Context

object AppHolder {
    private lateinit var application: Application

    fun getContext(): Context = application

    fun init(context: Context) {
        application = context.toApplication()
    }

    fun getApplication(): Application = application

    fun Context.toApplication(): Application {
        return when (this) {
            is Application -> this
            else -> this.applicationContext as Application
        }
    }
}
