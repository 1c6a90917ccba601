/*
 * Each getter asks the platform again on every call, through the Application from AppContext, so
 * results follow the live package manager and settings rather than a snapshot. Only the app id and
 * the enabled flag are held as state; the rest is computed or constant.
 */
package app.session.core.state.defaults.impl

import android.app.Activity
import android.app.Application
import android.content.pm.PackageManager
import android.os.Build
import android.provider.Settings
import androidx.core.content.pm.PackageInfoCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.base.ui.AppContext
import app.session.core.config.DeviceInfo

/**
 * The identity SdkManager starts with: app name, version and package from the package manager,
 * app id as cached (app key, channel, source, region, SDK name unknown: empty; no session, token or user yet), extras from the manifest's meta-data, the Android id
 * as device id. Enabled once init has run.
 */
class DefaultDeviceInfo : DeviceInfo {
    private var cachedAppId = ""
    /**
     * Starts false; init is the only place that sets it true.
     */
    private val enabled = MutableLiveData(false)

    /**
     * A getter, not a field, so AppContext is queried on every access and never while the object
     * is constructed.
     */
    private val app: Application get() = AppContext.getApplication()

    /**
     * Re-reads ApplicationInfo with GET_META_DATA on each call; a manifest without meta-data or a
     * missing key both yield an empty string.
     */
    private fun metaData(key: String): String {
        val info = app.packageManager.getApplicationInfo(app.packageName, PackageManager.GET_META_DATA)
        // Values of any type, such as ints or booleans, are turned into text by toString.
        return info.metaData?.get(key)?.toString() ?: ""
    }

    override fun setCachedAppId(appId: String) {
        cachedAppId = appId
    }

    override fun init(application: Application) {
        // postValue queues the change for the main thread, so observers and enabled.value show
        // true only after that task runs, not as soon as init returns.
        enabled.postValue(true)
    }

    override fun getAppName(): String = app.applicationInfo.loadLabel(app.packageManager).toString()

    /**
     * versionName can be null, which is reported as an empty string.
     */
    override fun getAppVersion(): String = app.packageManager.getPackageInfo(app.packageName, 0).versionName ?: ""

    /**
     * getLongVersionCode packs versionCodeMajor into the high 32 bits; toInt keeps the low 32
     * bits, e.g. major 1 and code 5 give 4294967301, which becomes 5.
     */
    override fun getVersionCode(): Int =
        PackageInfoCompat.getLongVersionCode(app.packageManager.getPackageInfo(app.packageName, 0)).toInt()

    override fun getPackageName(): String = app.packageName

    /**
     * Returns only what setCachedAppId stored; before that call it is empty.
     */
    override fun getAppId(): String = cachedAppId

    override fun getAppKey(): String = ""

    override fun getChannel(): String = ""

    override fun getSource(): String = ""

    /**
     * Distributor always equals the channel.
     */
    override fun getDistributor(): String = getChannel()

    /**
     * The build type of the running system image, such as "user" or "userdebug".
     */
    override fun getBuildTag(): String = Build.TYPE

    /**
     * ANDROID_ID may be null, which is reported as an empty string.
     */
    override fun getDeviceId(): String =
        Settings.Secure.getString(app.contentResolver, Settings.Secure.ANDROID_ID) ?: ""

    override fun getOaid(): String = ""

    /**
     * Identifier always equals the device id.
     */
    override fun getIdentifier(): String = getDeviceId()

    /**
     * The API level of the running OS, e.g. 33 on Android 13.
     */
    override fun getPlatformCode(): Int = Build.VERSION.SDK_INT

    override fun getExtra(key: String): String = metaData(key)

    // No account or session before the server answers; region, SDK name, description unknown: empty
    override val region: String = ""
    override val sdkName: String = ""
    override val sessionId: String = ""
    override val token: String = ""
    override val description: String = ""
    override val userId: String = ""

    override fun enabledState(): LiveData<Boolean> = enabled

    override fun onActivityCreated(activity: Activity) {}

    override fun onActivityResumed(activity: Activity) {}

    override fun onActivityPaused(activity: Activity) {}
}
