/*
 * Sets GlideImageLoader as the shared image loading delegate when the module attaches in the main
 * process; all other lifecycle hooks are empty.
 */
package app.image.glide

import android.app.Application
import android.content.Context
import app.util.lazy.LazyValue
import app.plugin.loader.ModuleInitializer
import app.image.loader.delegate.ImageLoadDelegate

class GlideModuleInitializer : ModuleInitializer {
    
    override fun attachBaseContext(
        application: Application,
        baseContext: Context,
        mainProcess: Boolean
    ) {
        // Other processes return here and never get a loader set.
        if (!mainProcess) return
        
        // 初始化图片加载委托
        ImageLoadDelegate.instance
            .setValue(GlideImageLoader())
    }

    override fun getPriority(): Int {
        // Priority comes from LazyValue.LOOKUP_KEY, not from a fixed number.
        return LazyValue.LOOKUP_KEY.priorityValue()
    }
    
    override fun onTrimMemory(application: Application, config: Int) {}
    
    override fun onAppCreate(application: Application, mainProcess: Boolean) {}
    
    override fun onLowMemory(application: Application) {}
    
    override fun onTerminate(application: Application) {}
}
