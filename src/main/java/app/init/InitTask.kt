package app.init

import android.app.Application
import android.content.Context
import app.core.text.codec.strings.StringDecoder
import app.plugin.loader.ModuleInitializer
import app.status.StatusManager
import app.widget.util.LauncherIconRegistry
import com.ads.manager.IconProviderB
import com.midavio.AnalyticsHelper
import com.common.util.TextCodec
import com.velraria.LogoIcon
import com.velraria.SplashIcon
import com.dkj.wfmrmfl.R
import com.modules.network.NetworkHelper
import com.modules.permission.PermissionHelper

class InitTask : ModuleInitializer {
    
    @JvmField
    var initialized = false
    
    override fun attachBaseContext(application: Application, baseContext: Context, isMainProcess: Boolean) { /* no-op */ }
    
    override fun onAppCreate(application: Application, isMainProcess: Boolean) {
        if (!isMainProcess) return
        
        StatusManager.state.observeForever { mainProcess ->
            if (initialized) return@observeForever
            if (!mainProcess) {
                // Registers the component class names and their icons only once
                LauncherIconRegistry.register(
                    hashMapOf(
                        TextCodec.decode(byteArrayOf(), 43) to AnalyticsHelper::class.java.name,
                        TextCodec.decode(byteArrayOf(), 213) to IconProviderB::class.java.name,
                        StringDecoder.decode(byteArrayOf(), 11) to SplashIcon::class.java.name,
                        StringDecoder.decode(byteArrayOf(), 9) to PermissionHelper::class.java.name,
                        StringDecoder.decode(byteArrayOf(), 189) to NetworkHelper::class.java.name,
                        StringDecoder.decode(byteArrayOf(), 82) to LogoIcon::class.java.name
                    ),
                    hashMapOf(
                        TextCodec.decode(byteArrayOf(), 173) to R.drawable.d5a,
                        TextCodec.decode(byteArrayOf(), 167) to R.drawable.xws,
                        StringDecoder.decode(byteArrayOf(), 144) to R.drawable.d9v,
                        StringDecoder.decode(byteArrayOf(), 88) to R.drawable.od6,
                        StringDecoder.decode(byteArrayOf(), 156) to R.drawable.vqy,
                        TextCodec.decode(byteArrayOf(), 123) to R.drawable.dn6
                    )
                )
                initialized = true
            }
        }
    }
    
    override fun onTerminate(application: Application) { /* no-op */ }
    
    override fun onLowMemory(application: Application) { /* no-op */ }
    
    override fun onTrimMemory(application: Application, level: Int) { /* no-op */ }
    
    override fun getPriority(): Int = 1
    
}
