package app.image.glide

import android.app.Application
import android.content.Context
import app.util.lazy.LazyValue
import app.plugin.loader.ModuleInitializer
import app.image.loader.delegate.ImageLoadDelegate

class AppInitializer : ModuleInitializer {
    
    override fun initialize(
        application: Application,
        baseContext: Context,
        mainProcess: Boolean
    ) {
        if (!mainProcess) return
        
        // 初始化图片加载委托
        ImageLoadDelegate.getInstance()
            .setValue(GlideImageLoader())
    }

    override fun getPriority(): Int {
        return LazyValue.LOOKUP_KEY.priorityValue()
    }
    
    override fun onConfigChanged(application: Application, config: Int) {}
    
    override fun onTrimMemory(application: Application, mainProcess: Boolean) {}
    
    override fun onCreate(application: Application) {}
    
    override fun onTerminate(application: Application) {}
}
