/*
 * Contract for the app and device identity: ids, version, channel and build data as getters,
 * string fields read for request signing, an enabled flag as LiveData, and activity lifecycle
 * hooks. ReadyHolder and ConfigStore keep the instance, and ReadyHolder persists the value of
 * getAppId.
 */
package app.session.core.config

import android.app.Activity
import android.app.Application
import androidx.lifecycle.LiveData

/** What SdkManager asks of the device/app identity it is started with. */
interface DeviceInfo {
    /**
     * Supplies the id that getAppId reports; DefaultDeviceInfo returns it unchanged.
     */
    fun setCachedAppId(appId: String)
    fun init(application: Application)
    fun getAppName(): String
    fun getAppVersion(): String
    fun getVersionCode(): Int
    fun getPackageName(): String
    fun getAppId(): String
    fun getAppKey(): String
    fun getChannel(): String
    fun getSource(): String
    fun getDistributor(): String
    fun getBuildTag(): String
    fun getDeviceId(): String
    fun getOaid(): String
    fun getIdentifier(): String
    fun getPlatformCode(): Int
    fun getExtra(key: String): String
    // What the request signer reads besides the ids above
    val region: String
    val sdkName: String
    val sessionId: String
    val token: String
    val description: String
    val userId: String
    /**
     * Observable flag; DefaultDeviceInfo starts it false and posts true from init.
     */
    fun enabledState(): LiveData<Boolean>
    fun onActivityCreated(activity: Activity)
    fun onActivityResumed(activity: Activity)
    fun onActivityPaused(activity: Activity)
}
