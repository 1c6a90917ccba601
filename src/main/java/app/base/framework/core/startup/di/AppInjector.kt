/*
 * Reads the application and Gson from the AppModule on every access, and isInitialized is always
 * true once built. Callers go through builder(), set appModule and call build, which throws
 * IllegalStateException when no module was set.
 */
package app.base.framework.core.startup.di

import android.app.Application
import app.base.di.AppDelegate
import com.google.gson.Gson
import ooO0Oo0o.o00oo0O.ooO0Oo0o.oOOOoOOO.oOOOoOOO.di.AppModule

/** Builds the app component from its [AppModule]. */
class AppInjector private constructor(private val module: AppModule) : AppDelegate {

    override val application: Application
        get() = module.getApplication()

    override val isInitialized: Boolean
        get() = true

    override fun getGson(): Gson = module.getGson()

    class Builder {
        private var appModule: AppModule? = null

        fun appModule(module: AppModule): Builder = apply { appModule = module }

        fun build(): AppDelegate =
            AppInjector(checkNotNull(appModule) { "AppModule must be set" })
    }

    companion object {
        @JvmStatic
        fun builder(): Builder = Builder()
    }
}
