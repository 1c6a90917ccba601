/*
 * Declares the init, setup and provider-lookup contract, and its companion hands out one shared
 * DefaultAppInitializer.
 */
package app.analytics.events

import android.content.Context
import app.security.StringDecoder
import kotlin.jvm.JvmStatic

interface AppInitializer {

    fun init(context: Context)
    fun isInitialized(): Boolean
    fun setup(context: Context)
    fun getProviders(): Any

    companion object InitializerHolder {
        val TAG: String = StringDecoder.decode(byteArrayOf(), 53)
        /**
         * Kotlin's lazy is synchronized by default, so createAppInitializer runs once, on the
         * first getInstance call.
         */
        private val providerLazy = lazy { createAppInitializer() }

        @JvmStatic
        fun getInstance(): DefaultAppInitializer {
            return providerLazy.value
        }
    }
}
