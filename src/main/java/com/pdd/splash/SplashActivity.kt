package com.pdd.splash

import android.content.Context
import app.ads.loader.AdLoader

/** Warms the ad slots of the given keys ahead of their screens (the preload entry of the loaders). */
object SplashActivity {
    @JvmStatic
    fun startActivity(context: Context, keys: Array<out String>) {
        for (key in keys) {
            AdLoader.getInstance().requestAdSimple(key)
        }
    }
}
