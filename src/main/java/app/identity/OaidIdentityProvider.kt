/*
 * Supplies an identity implementation whose values are fixed and whose lifecycle methods do
 * nothing. Callers read ids and state from it. init posts a state item to the app lifecycle hub
 * and installs a new DeviceIdentity in SessionState.
 */
package app.identity

import android.app.Activity
import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.ads.loader.Settings2
import app.autosize.adapt.SessionState
import app.config.store.PermissionConfig
import app.core.util.text.codec.StringDecoder
import app.data.api.response.wrapper.result.ApiResponse
import app.deviceinfo.AbstractAppInfo
import app.deviceinfo.DeviceIdentity
import app.system.ResourceFactory
import util.StringCodec

/**
 * Identity provider with fixed values and no-op lifecycle callbacks.
 */
class OaidIdentityProvider : AbstractAppInfo() {

    override fun start() {
    }

    override val sessionId: String
        get() = ""

    override val token: String
        get() = ""

    override val deviceId: String
        get() = StringCodec.decode(byteArrayOf(), 184)

    override val userId: String
        get() = StringCodec.decode(byteArrayOf(), 184)

    override val oaid: String
        get() = StringDecoder.decode(byteArrayOf(), 247)

    override val description: String
        get() = StringCodec.decode(byteArrayOf(), 7)

    override val loginState: LiveData<Boolean>
        get() {
            // Each read creates a new LiveData that already holds true, so observers of earlier
            // instances see no later change.
            val liveData = MutableLiveData<Boolean>(true)
            return liveData
        }

    /**
     * Reads always return -1, and writes are discarded.
     */
    override var mode: Int
        get() = -1
        set(value) {}

    override fun setUserName(userName: String) {}

    /**
     * Unlike the getters around it, this is a single instance stored in a field, so every caller
     * observes the same object.
     */
    override val statusLiveData: MutableLiveData<Boolean> = MutableLiveData()

    override val statusLiveData2: LiveData<ApiResponse<PermissionConfig>>
        get() {
            // Each read creates a new LiveData that already holds a success response wrapping a
            // default PermissionConfig.
            val liveData = MutableLiveData<ApiResponse<PermissionConfig>>()
            val userConfig = PermissionConfig()
            liveData.value = ApiResponse.success(userConfig)
            return liveData
        }

    override fun init(context: Context) {
        val observer = Settings2.AppLifecycleHub.getInstance()
        val observable = observer.stateLiveData()
        // Assigning value calls LiveData.setValue, which must run on the main thread.
        observable.value = ResourceFactory.StateItem.create(
            message = StringCodec.decode(byteArrayOf(), 41)
        )
        SessionState.getInstance().setDeviceIdentity(DeviceIdentity())
    }

    override fun stop() {}

    override fun onDestroy(activity: Activity) {}

    override fun onResume(activity: Activity) {}

    override fun onPause(activity: Activity) {}
}
