/*
 * Supplies app-wide objects from the injected launcher and settings store: the Application and its
 * Context, a main-thread Handler, a Gson, a shared HandlerThread and Glide. Some getters build a
 * new object on each call, while others return the instance they hold.
 */
package ooO0Oo0o.o00oo0O.ooO0Oo0o.oOOOoOOO.oOOOoOOO.di

import android.app.Application
import android.content.Context
import android.os.Handler
import android.os.HandlerThread
import android.os.Looper
import com.bumptech.glide.Glide
import app.base.ui.BaseAppLauncher
import app.base.ui.SettingsStore
import app.net.connectivity.ThreadHolder
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import json.adapter.config.GsonConfig

class AppModule(
    private val appProvider: BaseAppLauncher,
    private val settings: SettingsStore
) {

    fun getApplication(): Application = appProvider.getApplication()

    fun getConfig(): SettingsStore = settings

    /**
     * Returns the same settings instance as getConfig, not a separate copy.
     */
    fun getConfigCopy(): SettingsStore = settings

    fun getContext(): Context = appProvider.getApplication()

    /**
     * Makes a new Handler bound to the main looper on each call.
     */
    fun getHandler(): Handler = Handler(Looper.getMainLooper())

    fun getGson(): Gson {
        // Each call builds a fresh Gson and hands it to GsonConfig.configure before returning it.
        val gson = GsonBuilder().create()
        GsonConfig.configure(gson)
        return gson
    }

    fun getProvider(): BaseAppLauncher = appProvider

    /**
     * Returns the same launcher instance as getProvider.
     */
    fun getProviderRef(): BaseAppLauncher = appProvider

    fun getHandlerThread(): HandlerThread = ThreadHolder.thread

    fun getHelper(application: Application): Glide = Glide.get(application)

}
