/*
 * Hooks ad and lifecycle setup into application startup at the default module priority. Both
 * attachBaseContext and onAppCreate return at once unless the variant flag is true. When it is
 * true, AdLoader receives a TransferServiceImpl, and onAppCreate registers the activity lifecycle
 * tracker, then sets up the ad parameter callback and a status listener. The listener turns ad SDK
 * config status changes into SyncCoordinator refresh calls. The terminate, low-memory and
 * trim-memory hooks are empty.
 */
package com.zalnevan.startup

import android.app.Application
import android.content.Context
import ad.core.slot.AdController
import analytics.report.net.config.AdSdkManager
import analytics.report.net.config.ConfigSource
import app.sdk.common.net.config.AdStatus as SdkStatus
import app.autosize.adapt.AppLifecycleTracker
import app.ads.loader.AdLoader
import app.log.MessageLogger
import app.log.debug
import app.plugin.loader.ModuleInitializer
import app.plugin.loader.ModulePriorityConstants
import app.lifecycle3.ActivityLifecycleTracker
import app.lifecycle3.TransferServiceImpl
import app.binding.model.HttpLogger
import app.binding.component.SyncCoordinator
import app.strings.codec.base.impl.StringDecoder
import com.text.codec.BytesDecoder

class StartupModule : ModuleInitializer {

    companion object {
        @JvmField
        val moduleTag: String = StringDecoder.decode(byteArrayOf(),240)
    }
    override fun getPriority(): Int = ModulePriorityConstants.DEFAULT.value

    override fun onTerminate(application: Application) {
    }

    override fun onLowMemory(application: Application) {
    }

    override fun attachBaseContext(application: Application, context: Context, variant: Boolean) {
        if (!variant)
            return
        AdLoader.shared.getInstance().setTransferService(TransferServiceImpl())
    }

    override fun onAppCreate(application: Application, variant: Boolean) {
        if (!variant)
            return
        // Nothing here checks for an existing entry, so each call with variant true adds the
        // tracker again.
        AppLifecycleTracker.instance.callbacks.add(ActivityLifecycleTracker.getInstance())
        setupAds(application)
    }

    override fun onTrimMemory(application: Application, status: Int) {
    }

    private fun setupAds(application: Application) {
        MessageLogger.debug(BytesDecoder.decode(byteArrayOf(),186), StringDecoder.decode(
            byteArrayOf(),234))
        AdController.getInstance().setADParamCallback(HttpLogger())
        // Each setupAds call registers a new StatusListener instance.
        AdSdkManager.getSdkInstance().addStatusListener(StatusListener())
    }

    /**
     * As an inner class, each listener keeps a reference to the StartupModule that created it.
     */
    inner class StatusListener: AdSdkManager.StatusCallback {
        override fun onStatusChanged(source: ConfigSource?, status: SdkStatus?) {
            MessageLogger.debug(StringDecoder.decode(byteArrayOf(),128), BytesDecoder.decode(
                byteArrayOf(),213)+source+StringDecoder.decode(
                byteArrayOf(),42)+status)
            // A null source, or any source other than the two listed, reaches the empty else
            // branch and triggers no refresh.
            when(source) {
                ConfigSource.SECONDARY -> {
                    // The flag is true only for SUCCESS. A null status or any other value passes
                    // false, for example refreshOnce(false).
                    SyncCoordinator.refreshOnce(status == SdkStatus.SUCCESS)
                }
                ConfigSource.PRIMARY -> {
                    SyncCoordinator.requestRefresh(status == SdkStatus.SUCCESS)
                }
                else -> {

                }
            }

        }

    }

}
