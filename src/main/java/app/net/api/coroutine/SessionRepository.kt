/*
 * Keeps the four answers the app works from: app config, active status, advance config and timed
 * flag. Each one is fetched through a single ApiService that is built lazily, and it is stored
 * only when the answer reports success and carries data. sync fetches whatever is not held yet,
 * always in a fixed order, or fetches everything when forced, and then signals on sessionData. The
 * first three answers are also posted to LiveData; all four can be read at once from volatile
 * fields, so any thread sees the latest saved answer.
 */
package app.net.api.coroutine

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.autosize.adapt.MediaController
import app.config.store.AppConfig
import app.config.store.DelayRuleConfig
import app.config.store.PermissionConfig
import app.config.store.ReportEvent
import app.data.api.response.wrapper.ApiService
import app.data.api.response.wrapper.RequestSigner
import app.data.api.response.wrapper.result.ApiResponse
import app.net.decryption.ResponseDecryptInterceptor
import app.network.okhttp.NetworkClient
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * Holds what the server hands the app: the app config (appCfg), the active status (atActive),
 * the advance/permission config (advanceCfg) and the timed flag (dsrCtr). Each is fetched
 * through [ApiService], kept once the server answered with success, and offered as LiveData.
 */
class SessionRepository private constructor() {

    // The Retrofit service (made from [serverUrl] when not set) and the "value" argument of its calls: the device parameters, signed.
    @Volatile
    var api: ApiService? = null

    /**
     * Evaluated again on every fetch, so each request carries freshly built and signed parameters.
     * It is a var, so a caller can replace how the value is produced.
     */
    @Volatile
    var requestValue: () -> String = { RequestSigner.signParams(RequestSigner.buildDeviceParams().toMutableList()) }

    /** The server's address, a setting: empty (no server) until set; tests point it at a local server. */
    @Volatile
    var serverUrl: String = ""

    // The service on NetworkClient's client with the response decryption, made once an address is set.
    private fun service(): ApiService? {
        // An api that has already been set wins over serverUrl. Once built here, the service is
        // cached in api, so changing serverUrl afterwards has no effect while api is non-null.
        api?.let { return it }
        // Returning null makes request answer with ApiResponse.error() without touching the
        // network.
        if (serverUrl.isEmpty()) return null
        // The decrypting interceptor is added to the client builder, so responses are decrypted
        // before Retrofit parses them.
        return NetworkClient.createService(serverUrl, ApiService::class.java, MediaController.ItemConsumer { builder ->
            builder.addInterceptor(ResponseDecryptInterceptor())
        }).also { api = it }
    }

    /**
     * Null until a successful answer is saved. These null checks are what sync uses to decide what
     * still needs fetching.
     */
    @Volatile
    private var config: ApiResponse<AppConfig>? = null

    @Volatile
    private var user: ApiResponse<ReportEvent>? = null

    @Volatile
    private var preferences: ApiResponse<PermissionConfig>? = null

    @Volatile
    private var timedFlag: ApiResponse<DelayRuleConfig>? = null

    /**
     * Saves may run on IO threads, so values are delivered with postValue. LiveData hands them to
     * observers on the main thread, and only the last of several quick posts is delivered.
     */
    private val configData = MutableLiveData<ApiResponse<AppConfig>?>()
    private val userData = MutableLiveData<ApiResponse<ReportEvent>?>()
    private val preferencesData = MutableLiveData<ApiResponse<PermissionConfig>?>()
    private val sessionData = MutableLiveData<Boolean>()

    fun getConfigResource(): ApiResponse<AppConfig>? = config

    fun getConfigData(): LiveData<ApiResponse<AppConfig>?> = configData

    fun getUserResource(): ApiResponse<ReportEvent>? = user

    fun getUserData(): LiveData<ApiResponse<ReportEvent>?> = userData

    /**
     * Null both before any successful advance-config answer and when the held answer has no data.
     */
    fun getPreferences(): PermissionConfig? = preferences?.data

    fun getPreferencesData(): LiveData<ApiResponse<PermissionConfig>?> = preferencesData

    /**
     * Same value as getPreferences(), offered as a property.
     */
    val permission: PermissionConfig?
        get() = getPreferences()

    fun getTimedFlag(): DelayRuleConfig? = timedFlag?.data

    /** Becomes true once a sync has run to its end. */
    fun getSessionLiveData(): LiveData<Boolean> = sessionData

    // An answer is kept only when the server reports success and carries data.
    fun saveAppConfig(response: ApiResponse<AppConfig>): Boolean {
        // A failed or empty answer leaves the previously held config and its LiveData untouched,
        // so a failed refresh never erases good data.
        if (!response.isSuccess || response.data == null) return false
        config = response
        configData.postValue(response)
        return true
    }

    fun saveActiveInfo(response: ApiResponse<ReportEvent>): Boolean {
        if (!response.isSuccess || response.data == null) return false
        user = response
        userData.postValue(response)
        return true
    }

    fun saveAdvanceConfig(response: ApiResponse<PermissionConfig>): Boolean {
        if (!response.isSuccess || response.data == null) return false
        preferences = response
        preferencesData.postValue(response)
        return true
    }

    /**
     * Unlike the other three answers, the timed flag has no LiveData; it is read only through
     * getTimedFlag.
     */
    fun saveTimedFlag(response: ApiResponse<DelayRuleConfig>): Boolean {
        if (!response.isSuccess || response.data == null) return false
        timedFlag = response
        return true
    }

    suspend fun fetchAppConfig(): ApiResponse<AppConfig> = request { it.getAppConfig(requestValue()) }

    suspend fun fetchActiveStatus(): ApiResponse<ReportEvent> = request { it.getActiveStatus(requestValue()) }

    suspend fun fetchAdvanceConfig(): ApiResponse<PermissionConfig> = request { it.getAdvanceConfig(requestValue()) }

    suspend fun fetchTimedFlag(): ApiResponse<DelayRuleConfig> = request { it.getDsrControl(requestValue()) }

    // A failed call (no service yet, network or parse error) answers as an error response.
    private suspend fun <T> request(call: (ApiService) -> Deferred<ApiResponse<T>>): ApiResponse<T> {
        // The error response here carries no message, while the catch below passes along the
        // exception's message.
        val service = service() ?: return ApiResponse.error()
        return try {
            // Suspends until the Retrofit call completes.
            call(service).await()
        } catch (e: Exception) {
            ApiResponse.error(message = e.message)
        }
    }

    /** Starts a sync in the background. */
    fun refresh() {
        // GlobalScope is not tied to any lifecycle, so the sync runs to its end on an IO thread
        // even if the caller goes away.
        GlobalScope.launch(Dispatchers.IO) { sync(false) }
    }

    /** Fetches what is not held yet, or everything when [force] is set. */
    suspend fun sync(force: Boolean) {
        // Fetches run one after another: config, advance config, active status, then the timed
        // flag. On a first sync nothing is held, so all four are fetched. A failed fetch leaves
        // its field null, so the next sync tries it again.
        if (force || config == null) saveAppConfig(fetchAppConfig())
        if (force || preferences == null) saveAdvanceConfig(fetchAdvanceConfig())
        refreshUser(forceRefresh = force)
        refreshProfile(state = force)
        // Posted after every sync, even one whose fetches all failed.
        sessionData.postValue(true)
    }

    // Callers name the flag either way; either one forces a fetch.
    suspend fun refreshUser(forceRefresh: Boolean = false, state: Boolean = forceRefresh): Boolean {
        if (!forceRefresh && !state && user != null) return true
        return saveActiveInfo(fetchActiveStatus())
    }

    /**
     * Returns true without fetching when a flag is held and state is false; otherwise it returns
     * whether the new answer was saved.
     */
    suspend fun refreshProfile(state: Boolean = false): Boolean {
        if (!state && timedFlag != null) return true
        return saveTimedFlag(fetchTimedFlag())
    }

    /**
     * instanceHolder, instance, repository and getInstance() all refer to the one object created
     * when the companion loads, so there is a single repository per process.
     */
    companion object {
        @JvmField
        val instanceHolder = SessionRepository()

        @JvmField
        val instance = instanceHolder

        @JvmField
        val repository = instanceHolder

        @JvmStatic
        fun getInstance(): SessionRepository = instanceHolder
    }
}
