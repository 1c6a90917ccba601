package app.ads.loader

import androidx.lifecycle.MutableLiveData
import app.binding.callback.ItemConsumer
import app.binding.callback.ItemTransformer
import app.binding.callback.Resource
import app.net.model.ConnectionInfo
import app.net.model.Tagged
import app.net.model.request.LoadRequest
import app.net.model.request.Rule
import app.net.model.request.RuleSet
import app.support.text.codec.core.StringDecoder

/**
 * Mutable registry and policy state for the ad-loading pipeline, held as a lazily created
 * process-wide singleton.
 *
 * <p>{@link #getInstance()} may be called from any thread.
 */
class Settings2 private constructor() {

    // --- CONSTANTS ---

    companion object {
        @JvmField
        val DECODED_VALUE: String = StringDecoder.decode(ByteArray(0), 203)
        /**
         * Timeout used when no per-ID override exists.
         */
        const val FALLBACK_TIMEOUT_MS: Long = 5000L
        /**
         * Timeout returned for every rule by {@link #getRuleTimeout}.
         */
        const val DEFAULT_TIMEOUT_MS: Long = 60000L

        /**
         * Lazy holder for singleton instance.
         *
         * <p>The instance is created lazily on first access and guarantees thread safety.
         */
        private val lazyHolder: Lazy<Settings2> = lazy { Settings2() }

        /**
         * Returns the process-wide instance.
         */
        @JvmStatic
        val instance: Settings2
            get() = lazyHolder.value
    }

    // --- LIVEDATA STATE ---

    /**
     * Latest rule set resource.
     */
    val ruleSetLiveData: MutableLiveData<Resource<RuleSet>> = MutableLiveData()
    /**
     * Latest connection info resource.
     */
    val connectionLiveData: MutableLiveData<Resource<ConnectionInfo>> = MutableLiveData()

    // --- IDENTIFIER LISTS ---

    val strictNames: MutableList<String> = ArrayList()
    val plainNames: MutableList<String> = ArrayList()
    val otherNames: MutableList<String> = ArrayList()

    // --- TIMEOUT REGISTRY ---

    /**
     * Per-identifier timeout overrides.
     */
    private val timeouts: MutableMap<String, Long> = LinkedHashMap()
    /**
     * Registered consumers of tagged load requests.
     */
    val consumers: MutableList<ItemConsumer<Tagged<LoadRequest>>> = ArrayList()
    /**
     * Registered rule-to-boolean transformers.
     */
    val transformers: MutableList<ItemTransformer<Rule, Boolean>> = ArrayList()

    // --- STATE FLAGS ---

    private var debug: Boolean = false
    private var ready: Boolean = false
    private var preload: Boolean = false

    // --- ACCESSORS ---

    /**
     * Registers a rule transformer.
     *
     * @param transformer transformer to add
     * @return current settings instance
     */
    fun addTransformer(transformer: ItemTransformer<Rule, Boolean>): Settings2 {
        transformers.add(transformer)
        return this
    }

    /**
     * Adds an identifier to {@link #strictNames}.
     *
     * @param name identifier
     * @return current settings instance
     */
    fun addStrictName(name: String): Settings2 {
        strictNames.add(name)
        return this
    }

    /**
     * Adds an identifier to {@link #plainNames}.
     *
     * @param name identifier
     * @return current settings instance
     */
    fun addPlainName(name: String): Settings2 {
        plainNames.add(name)
        return this
    }

    /**
     * Adds an identifier to {@link #otherNames}.
     *
     * @param name identifier
     * @return current settings instance
     */
    fun addOtherName(name: String): Settings2 {
        otherNames.add(name)
        return this
    }

    /**
     * Registers a consumer of tagged load requests.
     *
     * @param consumer request consumer
     * @return current settings instance
     */
    fun addConsumer(consumer: ItemConsumer<Tagged<LoadRequest>>): Settings2 {
        consumers.add(consumer)
        return this
    }

    /**
     * Removes a previously registered consumer.
     *
     * @param consumer consumer to remove
     */
    fun removeConsumer(consumer: ItemConsumer<Tagged<LoadRequest>>) {
        consumers.remove(consumer)
    }

    /**
     * Removes a registered transformer.
     *
     * @param transformer transformer to remove
     */
    fun removeTransformer(transformer: ItemTransformer<Rule, Boolean>) {
        transformers.remove(transformer)
    }

    /**
     * @return parsed rule set or null if missing
     */
    fun getCurrentRuleSet(): RuleSet? {
        val resource = ruleSetLiveData.value
        if (resource == null) return null
        return resource.data
    }

    /**
     * @return connection info or null if missing
     */
    fun getCurrentConnection(): ConnectionInfo? {
        val resource = connectionLiveData.value
        if (resource == null) return null
        return resource.data
    }

    // --- RULE OPS ---

    /**
     * Asks the current rule set whether an identifier is blocked.
     *
     * @param id ad identifier to inspect
     * @return false when no rule set is loaded
     */
    fun isBlocked(id: String): Boolean {
        val ruleSet: RuleSet? = getCurrentRuleSet()
        if (ruleSet == null) return false
        return ruleSet.isStrictAt(id, 0)
    }

    /**
     * Returns the rule for an identifier from the current rule set.
     *
     * @param id ad identifier to inspect
     */
    fun getRule(id: String): Rule? {
        val ruleSet: RuleSet? = getCurrentRuleSet()
        if (ruleSet == null) return null
        return ruleSet.findRule(id, 0)
    }

    /**
     * Returns the timeout configured for the identifier, or {@link #FALLBACK_TIMEOUT_MS}
     * when missing.
     *
     * @param id identifier
     * @return timeout in milliseconds
     */
    fun getTimeout(id: String): Long {
        val configured = timeouts.get(id)
        if (configured != null) return configured
        return FALLBACK_TIMEOUT_MS
    }

    /**
     * Returns the timeout for a rule; always {@link #DEFAULT_TIMEOUT_MS}.
     */
    fun getRuleTimeout(rule: Rule): Long {
        return DEFAULT_TIMEOUT_MS
    }

    /**
     * Registers a fixed timeout for an identifier.
     *
     * @param id identifier
     * @param value timeout in milliseconds
     * @return current settings instance
     */
    fun setTimeout(id: String, value: Long): Settings2 {
        timeouts.put(id, value)
        return this
    }

    // --- GLOBAL FLAGS ---

    /**
     * Legacy debug flag retained for compatibility.
     *
     * @deprecated use OpeManager.getInstance().debug
     */
    @Deprecated("use [OpeManager.getInstance().debug]")
    fun isDebug(): Boolean {
        return debug
    }

    /**
     * Updates the legacy debug flag.
     *
     * @param debug flag value
     * @return current settings instance
     * @deprecated use OpeManager.getInstance().debug
     */
    @Deprecated("use [OpeManager.getInstance().debug]")
    fun setDebug(debug: Boolean): Settings2 {
        this.debug = debug
        return this
    }

    /**
     * @return readiness flag
     */
    fun isReady(): Boolean {
        return ready
    }

    /**
     * Updates the readiness flag.
     *
     * @param ready new readiness state
     * @return current settings instance
     */
    fun setReady(ready: Boolean): Settings2 {
        this.ready = ready
        return this
    }

    /**
     * @return preload toggle
     */
    fun isPreload(): Boolean {
        return preload
    }

    /**
     * @param preload preload toggle
     * @return current settings instance
     */
    fun setPreload(preload: Boolean): Settings2 {
        this.preload = preload
        return this
    }

    /**
     * The ad layer's view of the running app: the rule set the loaders read, whether the ads
     * environment is ready, the session, and the task the app's own activities run in.
     */
    class AppLifecycleHub private constructor() {
        /** Readiness of the ads environment; the overlay waits for it before it shows a banner. */
        val state: MutableLiveData<Resource<*>> = MutableLiveData()
        val sessionLiveData: MutableLiveData<Resource<*>> = MutableLiveData()

        fun stateLiveData(): MutableLiveData<Resource<*>> = state

        fun findRule(id: String): Rule? = instance.getRule(id)

        fun currentRuleSet(): RuleSet? = instance.getCurrentRuleSet()

        fun getConfig(): RuleSet? = currentRuleSet()

        companion object {
            private val hub: AppLifecycleHub by lazy { AppLifecycleHub() }
            private var currentTaskId: Int = 0
            private var splashCount: Int = 0

            @JvmStatic
            fun getInstance(): AppLifecycleHub = hub

            @JvmStatic
            fun instance(): AppLifecycleHub = hub

            @JvmStatic
            val environment: AppLifecycleHub get() = hub

            @JvmStatic
            fun getCurrentTaskId(): Int = currentTaskId

            @JvmStatic
            fun setCurrentTaskId(id: Int) {
                currentTaskId = id
            }

            /** Counts the splash screens created in this process. */
            @JvmStatic
            fun onSplashCreated() {
                splashCount++
            }
        }
    }
}
