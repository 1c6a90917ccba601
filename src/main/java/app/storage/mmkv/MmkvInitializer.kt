package app.storage.mmkv

import android.app.Application
import android.content.Context
import app.common.util.AppContextHolder
import app.plugin.loader.ModuleInitializer
import app.prefs2.PrefsStore
import com.tencent.mmkv.MMKV

/**
 * Entry-point initializer for the MMKV storage backend.
 *
 * Initializes MMKV if it has no root directory yet, then installs a
 * [MmkvStore] into the [PrefsStore] singleton.
 */
class MmkvInitializer : ModuleInitializer {
    override fun getPriority(): Int = app.plugin.loader.ModulePriorityConstants.STORAGE_MMKV.value

    override fun onTerminate(application: Application) {}
    override fun attachBaseContext(application: Application, context: Context, enabled: Boolean) {
        if (!enabled) return
        if (MMKV.getRootDir().isNullOrEmpty()) {
            MMKV.initialize(AppContextHolder.getContext())
        }
        PrefsStore.instance.setValue(MmkvStore())
    }
    override fun onLowMemory(application: Application) {}
    override fun onAppCreate(application: Application, foreground: Boolean) {}
    override fun onTrimMemory(application: Application, level: Int) {}
}
