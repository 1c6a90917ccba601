/*
 * Forwards each Application lifecycle callback it overrides to a launcher that the subclass builds
 * in createDelegate, creating it lazily on first use.
 */
package app.base.ui

import android.app.Application
import android.content.Context
import androidx.multidex.MultiDex

/**
 * 应用启动器
 */
abstract class BaseApplication : Application() {

    /**
     * createDelegate runs on the first read of delegate, which happens in attachBaseContext,
     * before onCreate.
     */
    private val delegateLazy = lazy { createDelegate() }

    val delegate: BaseAppLauncher
        get() = delegateLazy.value

    public override fun attachBaseContext(base: Context?) {
        super.attachBaseContext(base)
        // MultiDex is installed before the delegate is touched, so classes loaded during start-up
        // can come from secondary dex files.
        MultiDex.install(this)
        delegate.attachContext(base)
    }

    override fun onCreate() {
        super.onCreate()
        delegate.onAppCreate()
    }

    override fun onLowMemory() {
        super.onLowMemory()
        delegate.onLowMemoryEvent()
    }

    override fun onTerminate() {
        super.onTerminate()
        delegate.onAppTerminate()
    }

    override fun onTrimMemory(level: Int) {
        super.onTrimMemory(level)
        delegate.onTrimMemoryLevel(level)
    }

    /**
     * 创建启动器实例。
     */
    abstract fun createDelegate(): BaseAppLauncher
}
