/*
 * Supplies the shared half of AnalyticsApi from the application that AppContext returns. App id,
 * channel, region and SDK name each come from MetaDataCache.readMetaData, with a decoded fallback
 * when that returns null. Name, version and package come from PackageUtils or the Application, and
 * mode parses the AppStrings version code. Session, identity, lifecycle, login and status members
 * stay abstract, and no method here calls them, so a subclass must supply each one.
 */
package app.deviceinfo

import android.app.Activity
import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.base.ui.AppContext
import app.config.store.PermissionConfig
import app.data.api.response.wrapper.result.ApiResponse
import app.net.connectivity.MetaDataCache
import app.net.connectivity.PackageUtils
import app.session.AnalyticsApi
import app.build.config.values.info.AppStrings
import app.security.text.crypt.codec.StringDecoder
import com.strings.cipher.Decoder

abstract class AbstractAppInfo : AnalyticsApi {

    /**
     * The Elvis fallback applies only when readMetaData returns null, so an empty meta-data value
     * is returned as it is.
     */
    override fun getAppId(): String? =
        MetaDataCache.readMetaData(
            AppContext.getApplication(),
            StringDecoder.decode(byteArrayOf(), 144),
            StringDecoder.decode(byteArrayOf(), 137)
        ) ?:
        Decoder.decode(byteArrayOf(), 134)

    override fun getAppName(): String? =
        PackageUtils.getAppName(AppContext.getApplication()).toString()

    override fun getAppVersion(): String? =
        PackageUtils.getCurrentVersionName(AppContext.getApplication())

    override fun getChannel(): String? =
        MetaDataCache.readMetaData(
            AppContext.getApplication(),
            StringDecoder.decode(byteArrayOf(), 187),
            Decoder.decode(byteArrayOf(), 181)
        ) ?:
        Decoder.decode(byteArrayOf(), 183)

    abstract override fun getErrorCode(): Int

    override fun getPackageName(): String? =
        AppContext.getApplication().packageName

    abstract override fun init(
        context: Context
    )

    /**
     * Parses AppStrings.versionCode as an Int: "42" gives 42, while "4.2", an empty string or a
     * number past Int range gives 0.
     */
    override fun getMode(): Int =
        AppStrings.versionCode.toIntOrNull() ?: 0

    abstract override fun getDeviceId(): String

    abstract override fun getUserId(): String

    override fun getRegion(): String? =
        MetaDataCache.readMetaData(
            AppContext.getApplication(),
            StringDecoder.decode(byteArrayOf(), 182),
            StringDecoder.decode(byteArrayOf(), 221)
        ) ?: StringDecoder.decode(byteArrayOf(), 56)

    abstract override fun getSessionId(): String

    override fun getSdkName(): String? =
        MetaDataCache.readMetaData(
            AppContext.getApplication(),
            StringDecoder.decode(byteArrayOf(), 27),
            Decoder.decode(byteArrayOf(), 72)
        ) ?:
        StringDecoder.decode(byteArrayOf(), 35)

    // Builds the key with the build suffix appended when one is configured
    override fun getConfig(
        key: String
    ): String {
        val suffix = AppStrings.suffix
        // isNullOrEmpty treats null and "" alike, so both take the first form, which wraps key
        // between two decoded pieces. Otherwise key "timeout" with suffix "beta" becomes a decoded
        // prefix followed by "timeout.beta".
        return if (suffix.isNullOrEmpty()){
            "${Decoder.decode(byteArrayOf(), 158)}$key${StringDecoder.decode(byteArrayOf(), 208)}"
        }else{
            "${Decoder.decode(byteArrayOf(), 84)}$key.$suffix"
        }
    }

    abstract override fun setMode(mode: Int)

    abstract override fun getDescription(): String?

    abstract override fun getOaid(): String?

    abstract override fun start()

    abstract override fun setUserName(userName: String?)

    abstract override fun onResume(activity: Activity)

    abstract override fun onPause(activity: Activity)

    /**
     * Observers of these LiveData values see each change. getStatusLiveData may return null, and
     * its Boolean values may be null too.
     */
    abstract override fun getLoginState(): LiveData<Boolean>

    abstract override fun getToken(): String?

    abstract fun getStatusLiveData2(): LiveData<ApiResponse<PermissionConfig>>

    abstract override fun stop()

    abstract override fun getStatusLiveData(): MutableLiveData<Boolean?>?

    abstract override fun onDestroy(
        activity: Activity
    )
}
