/*
 * Runs the app's start-up through the hooks that StartupApplication calls. attachContext fills the
 * shared SdkModules slots and then lets the base attach and the SDK attach run. onInitTasks starts
 * routing, preferences, plugins, push and the wallpaper config. onAppCreate hands the create to
 * the SDK, prepares its deferred init and registers the network receiver. contentModule and
 * preferenceProvider return fixed do-nothing objects.
 */
package com.dkj.wfmrmfl

import android.app.Application
import android.content.Context
import android.content.pm.ApplicationInfo
import ad.core.common.base.manager.SdkModules
import analytics.report.net.config.RequestConfig
import analytics.report.net.config.SdkBootstrap
import app.ad.lifecycle.AdLifecycleService
import app.analytics.events.AppInitializer
import app.binding.mapper.WallpaperController
import app.image.glide.GlideModuleInitializer
import app.wallpaper.loader.WallpaperConfig
import app.autosize.adapt.TrackerInitializer
import app.cache.loader.CacheManager
import app.databinding3.AdLoaderBridge
import app.base.lib.android.util.privacy.PrivacyPolicy
import app.core.framework.component.preference.LocalPreferenceDataProvider
import app.core.framework.content.ContentModule
import app.feature.launch.LaunchHandler
import app.fragment.support.AppContext
import app.init.InitTask
import app.lifecycle2.AppManager
import app.net.connectivity.NetworkStateReceiver
import app.plugin.loader.PluginManager2
import app.route.core.Router
import app.sdk.analytics.AnalyticsServiceImpl
import app.sdk.module.PluginManagerLifecycleAdapter
import app.sdk.platform.PlatformLifecycleAdapter
import app.session.core.state.defaults.impl.DefaultDeviceInfo
import app.session.state.SdkManager
import app.storage.PreferencesHelper
import app.storage.mmkv.MmkvInitializer
import com.zalnevan.startup.StartupModule
import app.startup.StartupApplication
import com.alibaba.android.arouter.launcher.ARouter
import app.bootstrap.StartupConsent

/** The app's launcher: start-up of this app on [StartupApplication]. */
class WifiAppLauncher(application: Application) : StartupApplication(application) {

    /**
     * The instance is an app.main.launch.handler.LaunchHandler, which must be a subtype of the
     * imported app.feature.launch.LaunchHandler declared here; it is created once, when the
     * launcher is constructed.
     */
    override val secondComponent: LaunchHandler? = app.main.launch.handler.LaunchHandler()

    /**
     * The app name is the application's package name, not a display label.
     */
    override fun getAppName(): String = getApplication().packageName

    /** The SDK modules (@ServiceImpl) go in their slots, one each; the SDK start-up is then handed the application's attach. */
    override fun attachContext(context: Context?) {
        // All four slots are set before super.attachContext and SdkBootstrap.attachApplication, so
        // both of those calls run with the slots already filled.
        SdkModules.hostModule = AdLifecycleService()
        SdkModules.sdkListener = PluginManagerLifecycleAdapter()
        SdkModules.lifecycleCallbacks = PlatformLifecycleAdapter()
        SdkModules.actionModule = AnalyticsServiceImpl()
        super.attachContext(context)
        // SdkBootstrap receives both the application and the nullable context passed in, and it
        // runs only after the base attach has finished.
        SdkBootstrap.attachApplication(getApplication(), context)
    }

    /** The routes and the app context (the shared-preferences store; modules: app context and activity tracker, then the MMKV store; icon variants; the ads start) start first; push (JPush) data collection runs only once the user has agreed to the privacy policy. */
    override fun onInitTasks() {
        val app = getApplication()
        // Two routers are started, the app's Router and ARouter, and both are given the same
        // application.
        Router.init(app)
        ARouter.init(app)
        AppContext.init(app)
        PreferencesHelper.init(app)
        // The plugins are registered in this order: tracker, MMKV, InitTask and StartupModule; the
        // Glide initializer is added after push and cache setup.
        PluginManager2.instance.register(TrackerInitializer())
        PluginManager2.instance.register(MmkvInitializer())
        PluginManager2.instance.register(InitTask())
        PluginManager2.instance.register(StartupModule())
        // Kotlin binds the infix and before !=, so the test is (flags and FLAG_DEBUGGABLE) != 0;
        // with FLAG_DEBUGGABLE being 0x2, flags 0x3 gives true and flags 0x1 gives false.
        AppManager.init(app.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0, app)
        val push = AppInitializer.getInstance()
        // The check is made once, against PrivacyPolicy.currentVersion(); a false result takes
        // push.setup in place of push.init, and this call does not revisit the choice.
        if (PrivacyPolicy.check(app, PrivacyPolicy.currentVersion())) push.init(app) else push.setup(app)
        CacheManager.instance.setDelegate(AdLoaderBridge())
        // the image module (Glide loader) and the live wallpaper's config
        PluginManager2.instance.register(GlideModuleInitializer())
        // The wallpaper config is built from the application using only the Builder's defaults.
        WallpaperController.init(WallpaperConfig.Builder(app).build())
    }

    /** Once the application is created: the SDK modules are handed the create; the start-up's consent step reads the stored agreement; the SDK start is prepared for the loading screen's step, which also inits the SDK modules; the charging-state watcher is registered. */
    override fun onAppCreate() {
        // The base create runs first, ahead of all the SDK hand-offs below.
        super.onAppCreate()
        val app = getApplication()
        SdkBootstrap.onApplicationCreate(app)
        StartupConsent.instance.onContextReady(app)
        SdkManager.initAsync(app, DefaultDeviceInfo(), "")
        // The initializer is set after initAsync; it defers SdkBootstrap.init with a default
        // RequestConfig until SdkManager calls its init().
        SdkManager.setInitializer(object : SdkManager.Initializer {
            override fun init() = SdkBootstrap.init(app, RequestConfig.RequestConfigBuilder().withDefaults().build())
        })
        NetworkStateReceiver.registerReceiver(app)
    }

    /**
     * Each call builds a new ContentModule whose warmUp does nothing.
     */
    override fun contentModule(): ContentModule = object : ContentModule {
        override fun warmUp(context: Context) {}
    }

    /**
     * Each call builds a new provider that always reports false from isInitialized.
     */
    override fun preferenceProvider(): LocalPreferenceDataProvider = object : LocalPreferenceDataProvider {
        override fun isInitialized(): Boolean = false
    }
}
