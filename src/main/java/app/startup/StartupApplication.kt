/*
 * Drives application startup on top of ComponentAppLauncher, with subclasses supplying the content
 * module and the preference provider. onAppCreate chooses how configuration is loaded based on the
 * privacy check and an optional StartupPlugin, sets up WorkManager, then runs the superclass
 * startup and logs how long it took. checkDataSuffix resolves dataSuffix and resets one
 * preferences file when the stored suffix differs. onProcessCheck passes dataSuffix to
 * AppEnvironment for non-main processes and also sets up MMKV, AppContextHolder and launch
 * bookkeeping. initComponents copies the provider's initialized state into AppConfig and analytics
 * and installs the error listener.
 */
package app.startup

import android.app.Application
import android.content.Context
import android.os.Build
import android.webkit.WebView
import androidx.work.Configuration
import androidx.work.WorkManager
import androidx.work.impl.utils.SynchronousExecutor
import app.base.lib.android.util.coroutine.launchBackground
import app.base.lib.android.util.device.AppContextHolder
import app.base.lib.android.util.log.Logger
import app.base.lib.android.util.privacy.PrivacyPolicy
import app.core.framework.common.AppConfig
import app.core.framework.common.AppEnvironment
import app.cache.marker.SessionTracker
import app.core.framework.component.ServiceLocator
import app.core.framework.component.plugin.StartupPlugin
import app.core.framework.component.preference.LocalPreferenceDataProvider
import app.core.framework.component.preference.PreferenceRegistry
import app.core.framework.component.registry.ComponentDescriptor
import app.feature.launch.ComponentHolder
import app.core.framework.component.registry.DataSourceDescriptor
import app.core.framework.component.registry.impl.DefaultDataSource
import app.core.framework.content.ContentModule
import app.feature.analytics.AnalyticsManager
import app.feature.analytics.tracking.config.TrackerConfig
import app.feature.analytics.tracking.event.AppFeatureProvider
import app.feature.analytics.tracking.storage.FlagStore
import app.sdk.integration.bootstrap.setup.ContextInitializer
import app.text.codec.runtime.strings.StringDecoder
import com.dkj.wfmrmfl.R
import com.guard.text.StringCipher
import com.tencent.mmkv.MMKV
import errors.reporting.api.ErrorListener
import errors.reporting.api.ErrorReporter

abstract class StartupApplication(
    application: Application,
) : ComponentAppLauncher(application), ComponentHolder {

    /**
     * Called on each onProcessCheck for a non-main process and handed to whichever AppEnvironment
     * initializer runs, so it should return the same module every time.
     */
    abstract fun contentModule(): ContentModule

    /**
     * Called in both registerPreferences and initComponents; the second call's isInitialized()
     * result becomes the app-wide initialized flag.
     */
    abstract fun preferenceProvider(): LocalPreferenceDataProvider

    /**
     * Set from the preference provider in initComponents and mirrored into AppConfig there.
     */
    open var initialized = false
    /**
     * Passed to TrackerConfig in initComponents; it is separate from the processName parameter of
     * onProcessCheck.
     */
    open val processName: String = StringCipher.decode(byteArrayOf(), 221)
    /**
     * Empty until checkDataSuffix fills it. If that method returns early on the privacy check, it
     * stays as it was when AppEnvironment receives it.
     */
    open var dataSuffix: String = ""

    open override val firstComponent: ComponentDescriptor
        get() = ComponentDescriptor.getInstance()

    open override val settings: String
        get() = AppEnvironment.currentSettings()

    override fun createDataSource(): DataSourceDescriptor = DefaultDataSource()

    /**
     * Measures only the superclass attach and logs a bracketed message that contains the elapsed
     * milliseconds.
     */
    override fun attachContext(context: Context?) {
        val methodName = StringCipher.decode(byteArrayOf(), 65)
        val startTime = System.currentTimeMillis()
        super.attachContext(context)
        val duration = System.currentTimeMillis() - startTime
        Logger.log(
            StringDecoder.decode(byteArrayOf(), 204),
            "[" + methodName + StringDecoder.decode(byteArrayOf(), 195) + duration + StringCipher.decode(byteArrayOf(), 194),
        )
    }

    open override fun onAppCreate() {
        // When the privacy check fails, a registered StartupPlugin replaces config loading: it
        // installs itself and onConfigLoaded(null) is called. With no plugin, or when the check
        // passes, initConfig(configLoader) runs instead.
        if (!PrivacyPolicy.check(runtimeContext(), PrivacyPolicy.currentVersion())) {
            val plugin = ServiceLocator.lookup(StringDecoder.decode(byteArrayOf(), 80)) as StartupPlugin?
            if (plugin == null) {
                initConfig(configLoader)
            } else {
                plugin.install(this)
                onConfigLoaded(null)
            }
        } else initConfig(configLoader)

        try {
            // WorkManager throws if it is initialized a second time, which the catch absorbs.
            // SynchronousExecutor runs WorkManager's internal tasks on the calling thread.
            WorkManager.initialize(
                runtimeContext(),
                Configuration.Builder().setTaskExecutor(SynchronousExecutor()).build(),
            )
        } catch (e: Exception) {
            // Initialization failures are ignored.
        }

        val methodName = StringCipher.decode(byteArrayOf(), 83)
        val startTime = System.currentTimeMillis()
        // Runs after config loading and WorkManager setup, so the superclass startup sees both.
        super.onAppCreate()
        val duration = System.currentTimeMillis() - startTime
        Logger.log(
            StringDecoder.decode(byteArrayOf(), 251),
            "[" + methodName + StringCipher.decode(byteArrayOf(), 146) + duration + StringCipher.decode(byteArrayOf(), 68),
        )
    }

    override fun onProcessCheck(processName: String, mainProcess: Boolean) {
        // Applies only on API 28 and above. Android requires the suffix to be set before any
        // WebView is created in the process, so this comes first. It is skipped when
        // AppEnvironment.lastCheckTime equals this process name.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P && AppEnvironment.lastCheckTime != processName) {
            WebView.setDataDirectorySuffix(processName)
        }
        // The main process stops here, so everything below runs only in other processes.
        if (mainProcess) return
        val methodName = StringDecoder.decode(byteArrayOf(), 5)

        val startTime = System.currentTimeMillis()
        // The session snapshot's verbose flag picks the verbose initializer; both variants take
        // the same context, module and suffix.
        if (SessionTracker.currentSnapshot().isVerboseFlag()) AppEnvironment.initializeVerbose(runtimeContext(), contentModule(), dataSuffix)
        else AppEnvironment.initialize(runtimeContext(), contentModule(), dataSuffix)
        val duration = System.currentTimeMillis() - startTime
        Logger.log(
            StringDecoder.decode(byteArrayOf(), 214),
            "[" + methodName + StringDecoder.decode(byteArrayOf(), 48) + duration + StringDecoder.decode(byteArrayOf(), 89),
        )

        // MMKV is initialized only when it has no root directory yet, so a second pass does not
        // initialize it again.
        if (MMKV.getRootDir().isNullOrEmpty()) {
            MMKV.initialize(runtimeContext())
            Logger.info(StringCipher.decode(byteArrayOf(), 203))
        } else {
            Logger.info(StringDecoder.decode(byteArrayOf(), 161))
        }

        AppContextHolder.init(runtimeContext())
        // Captures AppConfig's state at this moment; a later AppConfig.setInitialized does not
        // update it.
        AppContextHolder.initialized = AppConfig.isInitialized()

        if (!mainProcess) {
            // Values below 1000 ms count as unset. For example, 0 is replaced with the current
            // time, while a stored epoch time such as 1.7e12 is kept.
            if (LaunchTimeStore.getInstance().firstLaunchTime < 1000L) {
                LaunchTimeStore.getInstance().firstLaunchTime = System.currentTimeMillis()
            }
            ServiceLocator.lookup(StringDecoder.decode(byteArrayOf(), 71))
            val warmUpName = StringDecoder.decode(byteArrayOf(), 13)
            val warmUpStart = System.currentTimeMillis()
            AppEnvironment.warmUp()
            val warmUpDuration = System.currentTimeMillis() - warmUpStart
            Logger.log(
                StringDecoder.decode(byteArrayOf(), 166),
                "[" + warmUpName + StringCipher.decode(byteArrayOf(), 24) + warmUpDuration + StringCipher.decode(byteArrayOf(), 130),
            )
        }
        SessionRecorder.getInstance().recordSession(runtimeContext())
        // Runs off the startup thread. The event is sent only when the checked FlagStore boolean
        // is false (its default), and afterwards a true value is written.
        launchBackground {
            if (!FlagStore.getBoolean(StringDecoder.decode(byteArrayOf(), 214), false)) {
                AppFeatureProvider.getInstance().send(StringCipher.decode(byteArrayOf(), 34))
                FlagStore.putBoolean(StringDecoder.decode(byteArrayOf(), 117), true)
            }
        }
    }

    override fun registerPreferences() {
        val provider = preferenceProvider()
        PreferenceRegistry.getInstance().register(provider)
    }

    override fun checkDataSuffix() {
        // The suffix resolution, the preference reset and ContextInitializer all run only when the
        // privacy check fails.
        if (PrivacyPolicy.check(runtimeContext(), PrivacyPolicy.currentVersion())) {
            return
        }
        // Fallback order is the current value, then the y17 string resource, then a built-in
        // default.
        if (dataSuffix.isNullOrEmpty()) {
            val string = runtimeContext().getString(R.string.y17)
            dataSuffix = string
        }
        if (dataSuffix.isNullOrEmpty()) {
            dataSuffix = StringDecoder.decode(byteArrayOf(), 51)
        }
        val methodName = StringCipher.decode(byteArrayOf(), 167)
        val startTime = System.currentTimeMillis()
        val storedSuffix = AppEnvironment.storedDataSuffix()
        // Stored data belongs to another suffix, so it is reset.
        if (storedSuffix != dataSuffix) {
            Logger.info(StringCipher.decode(byteArrayOf(), 13) + storedSuffix + StringCipher.decode(byteArrayOf(), 143) + dataSuffix)
            // Editor.clear() is applied before the puts when the edit commits, regardless of call
            // order. So the file ends up holding only the empty string and the 0, and apply()
            // writes it asynchronously.
            runtimeContext()
                .getSharedPreferences(StringDecoder.decode(byteArrayOf(), 146), Context.MODE_PRIVATE).edit()
                .putString(StringDecoder.decode(byteArrayOf(), 63), "")
                .putInt(StringDecoder.decode(byteArrayOf(), 68), 0)
                .clear().apply()
        }
        val duration = System.currentTimeMillis() - startTime
        Logger.log(
            StringDecoder.decode(byteArrayOf(), 179),
            "[" + methodName + StringDecoder.decode(byteArrayOf(), 126) + duration + StringDecoder.decode(byteArrayOf(), 87),
        )
        val initName = StringCipher.decode(byteArrayOf(), 188)
        val initStart = System.currentTimeMillis()
        // Runs whether or not a reset happened.
        ContextInitializer.init(runtimeContext())
        val initDuration = System.currentTimeMillis() - initStart
        Logger.log(
            StringCipher.decode(byteArrayOf(), 137),
            "[" + initName + StringCipher.decode(byteArrayOf(), 111) + initDuration + StringDecoder.decode(byteArrayOf(), 183),
        )
    }

    override fun initComponents() {
        // The superclass setup runs before the initialized flag is read and published.
        super.initComponents()
        initialized = preferenceProvider().isInitialized()
        // Passed as a lambda, so AppConfig gets the context when it asks for it rather than a copy
        // taken now.
        AppConfig.setContextProvider { runtimeContext() }
        AppConfig.setInitialized(initialized)
        // Analytics is switched on or off to match the flag that was just stored.
        AnalyticsManager.getInstance().setEnabled(AppConfig.isInitialized())
        TrackerConfig.getInstance().setProcessName(processName)
        Logger.debug(StringCipher.decode(byteArrayOf(), 10))
        // Sends reported errors to Logger: a null message is replaced by a default text, and the
        // exception is logged as a separate entry.
        ErrorReporter.setListener(object : ErrorListener {
            override fun e(message: String?, exception: Exception?) {
                Logger.error(message ?: StringCipher.decode(byteArrayOf(), 132))
                Logger.exception(exception, StringCipher.decode(byteArrayOf(), 106))
            }
        })
    }

    companion object {
        @JvmField
        val TAG: String = StringCipher.decode(byteArrayOf(), 107)
    }
}
