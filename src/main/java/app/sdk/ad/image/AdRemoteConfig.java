/*
 * Keeps ad settings in static fields that are filled from two independent sources.
 * loadRemoteConfig waits 7000 ms and then parses the ad SDK's raw JSON: it reads top-level ints,
 * 0/1 flags and strings, and four of those strings are parsed again as nested JSON objects that
 * supply more values. registerListener sets five booleans from ConfigValues whenever the SDK
 * reports a remote LOADED status. Every other member reads or writes one field, and every setter
 * returns the value it stored. Match accessors by the field they touch, not by their name: for
 * example, setBufferSize writes delay, which getQuota and getPriorityLevel read back.
 */
package app.sdk.ad.image;

import android.text.TextUtils;

import com.kit.text.TextDecoder;
import com.remote.ConfigValues;

import app.codec.common.text.cipher.StringDecoder;
import app.storage.LogUtils;
import app.storage.MainThreadUtils;
import analytics.report.net.config.AdSdkManager;
import app.sdk.common.net.config.AdStatus;
import analytics.report.net.config.ConfigSource;
import app.config2.RemoteConfig;

import org.json.JSONObject;

/**
 * All members are static, so every caller shares one set of values, and each later load overwrites
 * what an earlier one stored.
 */
public class AdRemoteConfig {
    /**
     * Written by setEnabledLimitValue from the top-level JSON, or -1 when the key is missing; read
     * by getEnabledLimitValue and getRetriesValue.
     */
    private static int enabledLimit;
    private static String label;
    private static int quota;
    /**
     * Holds raw JSON text, not parsed values; loadRemoteConfig parses it for apiKey, label,
     * endpoint and userAgent.
     */
    private static String prefix;
    private static int limit;
    private static int chunkSize;
    private static int pollInterval;
    private static String region;
    private static int retries;
    private static boolean debugMode;
    private static int cacheTtl;
    private static boolean featureToggle;
    private static boolean autoUpdate;
    private static boolean compressed;
    /**
     * Holds raw JSON text that loadRemoteConfig parses for offset, cacheTtl, cursor and
     * bufferSize.
     */
    private static String token;
    private static int level;
    private static String endpoint;
    private static int sampleRate;
    private static boolean verbose;
    private static int localeId;
    private static String userAgent;
    private static int offset;
    private static int status;
    private static boolean enabled;
    /**
     * Holds text that loadRemoteConfig parses as a JSON object for retryLimit, localeId, version
     * and sessionId. The static initializer does not set it, so it stays null until the first
     * load.
     */
    private static String configUrl;
    private static int bufferSize;
    private static int retryLimit;
    private static int cursor;
    private static boolean useSecure;
    private static boolean strictMode;
    private static int sessionId;
    private static String apiKey;
    private static int maxAge;
    private static boolean enableSync;
    private static int interval;
    private static int batchSize;
    private static int priority;
    /**
     * Holds raw JSON text parsed for pollInterval, status, priority and chunkSize; loadMessage and
     * getRawMessage return this text unparsed.
     */
    private static String message;
    private static int version;
    private static int weight;
    private static int maxSize;
    private static int threshold;
    private static int rank;
    private static String storeName;
    private static String serverHost;
    private static int timeout;
    /**
     * Every log line in this class is written under this tag, which getTag returns.
     */
    private static String logTag;
    /**
     * Written only by setBufferSize; read by getQuota and getPriorityLevel.
     */
    private static int delay;
    static {
        // -1 marks these four fields as not yet loaded. The nested configUrl parse uses the same
        // -1 when a key is missing, so a config that lacks the key looks the same as one never
        // loaded.
        retryLimit = localeId = sessionId = version = -1;
        // Strings start empty rather than null, so logs and the TextUtils.isEmpty checks see an
        // empty value before any load; configUrl is not listed here and stays null.
        apiKey = endpoint = label = region = storeName = token = userAgent = serverHost = message = prefix = "";
        logTag = "XFounConfig";
    }
    
    public static int getSampleRate() {
        return AdRemoteConfig.sampleRate;
    }
    
    /**
     * Like every setter here, this returns the value just assigned, because the assignment
     * expression is the return value.
     */
    public static int setSessionId(final int sessionId) {
        return AdRemoteConfig.sessionId = sessionId;
    }
    
    /**
     * Reads version, the field that setVersion writes and getVersionValue also returns; it is -1
     * until the configUrl object supplies it.
     */
    public static int getPollIntervalRaw() {
        return AdRemoteConfig.version;
    }
    
    public static int getThreshold() {
        return AdRemoteConfig.threshold;
    }
    
    public static int getWeight() {
        return AdRemoteConfig.weight;
    }
    
    /**
     * Writes localeId, which getLocaleId and getLocaleIdValue read; loadRemoteConfig feeds it from
     * the configUrl object, passing -1 when the key is missing.
     */
    public static int setEnabledLimitRaw(final int localeId) {
        return AdRemoteConfig.localeId = localeId;
    }
    
    public static boolean isEnabled() {
        return AdRemoteConfig.enabled;
    }
    
    public static boolean isVerbose() {
        return AdRemoteConfig.verbose;
    }
    
    /**
     * Returns its argument unchanged and stores nothing.
     */
    public static String passThrough(final String s) {
        return s;
    }
    
    public static int getMaxSize() {
        return AdRemoteConfig.maxSize;
    }
    
    public static int getPriority() {
        return AdRemoteConfig.priority;
    }
    
    public static String setStoreName(final String storeName) {
        return AdRemoteConfig.storeName = storeName;
    }
    
    /**
     * Reads cacheTtl, which is set from the token object, or -1 when its key is missing there.
     */
    public static int getTimeout() {
        return AdRemoteConfig.cacheTtl;
    }
    
    public static String getApiKey() {
        return AdRemoteConfig.apiKey;
    }
    
    public static int getSampleRateValue() {
        return AdRemoteConfig.sampleRate;
    }
    
    public static String getApiKeyValue() {
        return AdRemoteConfig.apiKey;
    }
    
    /**
     * Stays -1 unless the configUrl object carries the session key.
     */
    public static int getSessionId() {
        return AdRemoteConfig.sessionId;
    }
    
    public static int setRetryLimit(final int retryLimit) {
        return AdRemoteConfig.retryLimit = retryLimit;
    }
    
    public static int getBufferSize() {
        return AdRemoteConfig.bufferSize;
    }
    
    public static int setThreshold(final int threshold) {
        return AdRemoteConfig.threshold = threshold;
    }
    
    public static boolean setDebugMode(final boolean debugMode) {
        return AdRemoteConfig.debugMode = debugMode;
    }
    
    /**
     * Logs a decoded label followed by the current message text, then returns message unchanged;
     * it loads nothing itself.
     */
    public static String loadMessage() {
        LogUtils.debugTagged(AdRemoteConfig.logTag, TextDecoder.decode(new byte[]{}, 151) + AdRemoteConfig.message);
        return AdRemoteConfig.message;
    }
    
    public static int getLevel() {
        return AdRemoteConfig.level;
    }
    
    public static int setPollInterval(final int pollInterval) {
        return AdRemoteConfig.pollInterval = pollInterval;
    }
    
    /**
     * Returns the same message text as loadMessage, without writing a log line.
     */
    public static String getRawMessage() {
        return AdRemoteConfig.message;
    }
    
    public static String setServerHost(final String serverHost) {
        return AdRemoteConfig.serverHost = serverHost;
    }
    
    public static int setCursor(final int cursor) {
        return AdRemoteConfig.cursor = cursor;
    }
    
    public static int getThresholdValue() {
        return AdRemoteConfig.threshold;
    }
    
    public static boolean isStrictMode() {
        return AdRemoteConfig.strictMode;
    }
    
    /**
     * Logs verbose after a decoded label and returns it; the value is the same one isVerbose
     * returns.
     */
    public static boolean logVerbose() {
        LogUtils.debugTagged(AdRemoteConfig.logTag, TextDecoder.decode(new byte[]{}, 255) + AdRemoteConfig.verbose);
        return AdRemoteConfig.verbose;
    }
    
    public static boolean setUseSecure(final boolean useSecure) {
        return AdRemoteConfig.useSecure = useSecure;
    }
    
    public static boolean setAutoUpdate(final boolean autoUpdate) {
        return AdRemoteConfig.autoUpdate = autoUpdate;
    }
    
    public static int getMaxAgeValue() {
        return AdRemoteConfig.maxAge;
    }
    
    public static int getVersionValue() {
        return AdRemoteConfig.version;
    }
    
    public static boolean setCompressed(final boolean compressed) {
        return AdRemoteConfig.compressed = compressed;
    }
    
    public static String setMessage(final String message) {
        return AdRemoteConfig.message = message;
    }
    
    /**
     * Reads delay, which setBufferSize writes from the top-level JSON; it is 0 when that key was
     * absent, because that read has no fallback.
     */
    public static int getQuota() {
        return AdRemoteConfig.delay;
    }
    
    public static boolean isEnableSync() {
        return AdRemoteConfig.enableSync;
    }
    
    /**
     * Logs autoUpdate after a decoded label and returns it, the same value isAutoUpdate gives.
     */
    public static boolean checkAutoUpdate() {
        LogUtils.debugTagged(AdRemoteConfig.logTag, TextDecoder.decode(new byte[]{}, 210) + AdRemoteConfig.autoUpdate);
        return AdRemoteConfig.autoUpdate;
    }
    
    public static String setToken(final String token) {
        return AdRemoteConfig.token = token;
    }
    
    public static int getRank() {
        return AdRemoteConfig.rank;
    }
    
    /**
     * Writes interval, which getInterval and getIntervalValue read back; loadRemoteConfig passes
     * -1 when the key is absent.
     */
    public static int setEnabledLimit(final int interval) {
        return AdRemoteConfig.interval = interval;
    }
    
    // Reads the remote config JSON after a delay and stores its values
    public static void loadRemoteConfig() {
        // The work runs once, 7000 ms after this call. If getAdData is null at that moment,
        // nothing is loaded and nothing here schedules another attempt.
        MainThreadUtils.postDelayed2(new Runnable() {
            @Override
            public void run() {
                final RemoteConfig adData = AdSdkManager.getSdkInstance().getAdData();
                if (adData != null) {
                    final String rawJson = adData.getRawJson();
                    LogUtils.debugTagged(AdRemoteConfig.getTag(), StringDecoder.decode(new byte[]{}, 127) + rawJson);
                    // A null or empty raw string ends the run with every field unchanged.
                    if (!TextUtils.isEmpty(rawJson)) {
                        try {
                            // Text that is not a JSON object throws here, the catch below takes
                            // it, and no field changes.
                            final JSONObject json = new JSONObject(rawJson);
                            // optInt without a fallback yields 0 for a missing or non-numeric key,
                            // so absent top-level settings become 0, not -1.
                            setMaxAge(json.optInt(TextDecoder.decode(new byte[]{}, 74)));
                            setThreshold(json.optInt(StringDecoder.decode(new byte[]{}, 205)));
                            setLimit(json.optInt(TextDecoder.decode(new byte[]{}, 97)));
                            setLevel(json.optInt(StringDecoder.decode(new byte[]{}, 105)));
                            setBatchSize(json.optInt(TextDecoder.decode(new byte[]{}, 106)));
                            // Flags arrive as numbers: any nonzero value is true. For example, 1
                            // or 2 gives true, while 0 or a missing key gives false.
                            setVerbose(json.optInt(StringDecoder.decode(new byte[]{}, 73), 0) != 0);
                            setAutoUpdate(json.optInt(TextDecoder.decode(new byte[]{}, 34), 0) != 0);
                            setStrictMode(json.optInt(StringDecoder.decode(new byte[]{}, 162), 0) != 0);
                            setCompressed(json.optInt(TextDecoder.decode(new byte[]{}, 207), 0) != 0);
                            // This line logs the four flags just stored, so it reflects this run's
                            // JSON.
                            LogUtils.debugTagged(AdRemoteConfig.getTag(), StringDecoder.decode(new byte[]{}, 130) + AdRemoteConfig.isVerbose() + StringDecoder.decode(new byte[]{}, 239) + AdRemoteConfig.isAutoUpdate() + StringDecoder.decode(new byte[]{}, 248) + AdRemoteConfig.isStrictMode() + TextDecoder.decode(new byte[]{}, 74) + AdRemoteConfig.isCompressed());
                            // configUrl, prefix, token and message receive text that is parsed
                            // again below; a missing key gives an empty string, which skips that
                            // nested block.
                            setConfigUrl(json.optString(StringDecoder.decode(new byte[]{}, 122), ""));
                            passThrough(json.optString(StringDecoder.decode(new byte[]{}, 66)));
                            setServerHost(json.optString(StringDecoder.decode(new byte[]{}, 246), ""));
                            setStoreName(json.optString(StringDecoder.decode(new byte[]{}, 183), ""));
                            // setBufferSize stores into delay, which the getQuota log below
                            // prints.
                            setBufferSize(json.optInt(StringDecoder.decode(new byte[]{}, 43)));
                            setToken(json.optString(TextDecoder.decode(new byte[]{}, 146)));
                            setMessage(json.optString(StringDecoder.decode(new byte[]{}, 219)));
                            setPrefix(json.optString(StringDecoder.decode(new byte[]{}, 114)));
                            setMaxSize(json.optInt(StringDecoder.decode(new byte[]{}, 85)));
                            LogUtils.debugTagged(AdRemoteConfig.getTag(), TextDecoder.decode(new byte[]{}, 108) + AdRemoteConfig.getQuota());
                            // getMaxSizeValue reads the maxSize just set; only the exact value 1
                            // selects the first message, and 0 or a missing key selects the
                            // second.
                            LogUtils.debugTagged(AdRemoteConfig.getTag(), (AdRemoteConfig.getMaxSizeValue() == 1) ? TextDecoder.decode(new byte[]{}, 131) : StringDecoder.decode(new byte[]{}, 59));
                            // Only a level of exactly 1 selects the first message.
                            LogUtils.debugTagged(AdRemoteConfig.getTag(), (AdRemoteConfig.getLevel() == 1) ? StringDecoder.decode(new byte[]{}, 42) : TextDecoder.decode(new byte[]{}, 178));
                            LogUtils.debugTagged(AdRemoteConfig.getTag(), StringDecoder.decode(new byte[]{}, 186) + AdRemoteConfig.getServerHostName());
                            LogUtils.debugTagged(AdRemoteConfig.getTag(), StringDecoder.decode(new byte[]{}, 63) + AdRemoteConfig.getStoreName());
                            LogUtils.debugTagged(AdRemoteConfig.getTag(), StringDecoder.decode(new byte[]{}, 237) + AdRemoteConfig.getLimitValue());
                            LogUtils.debugTagged(AdRemoteConfig.getTag(), TextDecoder.decode(new byte[]{}, 178) + AdRemoteConfig.getBatchSize());
                            LogUtils.debugTagged(AdRemoteConfig.getTag(), StringDecoder.decode(new byte[]{}, 215) + AdRemoteConfig.isVerbose());
                            LogUtils.debugTagged(AdRemoteConfig.getTag(), TextDecoder.decode(new byte[]{}, 110) + AdRemoteConfig.isAutoUpdate());
                            LogUtils.debugTagged(AdRemoteConfig.getTag(), TextDecoder.decode(new byte[]{}, 58) + AdRemoteConfig.getMaxAge() + StringDecoder.decode(new byte[]{}, 175) + AdRemoteConfig.getThresholdValue());
                            // The nested blocks must run after the setters above, because they
                            // read the strings just stored. When a key present in an earlier load
                            // is missing now, the old nested values stay in place, since nothing
                            // resets them.
                            if (!TextUtils.isEmpty(AdRemoteConfig.getConfigUrl())) {
                                // Text here that is not valid JSON throws to the catch and skips
                                // this step and every later one. For example, a bad configUrl
                                // leaves the prefix, token and message blocks and the final
                                // top-level values as they were before this run.
                                final JSONObject json2 = new JSONObject(AdRemoteConfig.getConfigUrl());
                                // A missing nested key falls back to -1, the same not-loaded value
                                // the static initializer uses.
                                setRetryLimit(json2.optInt(StringDecoder.decode(new byte[]{}, 78), -1));
                                setEnabledLimitRaw(json2.optInt(StringDecoder.decode(new byte[]{}, 217), -1));
                                setVersion(json2.optInt(TextDecoder.decode(new byte[]{}, 123), -1));
                                setSessionId(json2.optInt(StringDecoder.decode(new byte[]{}, 80), -1));
                                LogUtils.debugTagged(AdRemoteConfig.getTag(), TextDecoder.decode(new byte[]{}, 103) + AdRemoteConfig.getRetryLimit());
                                LogUtils.debugTagged(AdRemoteConfig.getTag(), TextDecoder.decode(new byte[]{}, 31) + AdRemoteConfig.getLocaleIdValue());
                                LogUtils.debugTagged(AdRemoteConfig.getTag(), StringDecoder.decode(new byte[]{}, 54) + AdRemoteConfig.getVersionValue());
                                LogUtils.debugTagged(AdRemoteConfig.getTag(), StringDecoder.decode(new byte[]{}, 183) + AdRemoteConfig.getSessionIdValue());
                            }
                            if (!TextUtils.isEmpty(AdRemoteConfig.getPrefix())) {
                                // The prefix text must itself be a JSON object; otherwise the run
                                // stops here, with the fields already set above keeping their new
                                // values.
                                final JSONObject json3 = new JSONObject(AdRemoteConfig.getPrefix());
                                // optString without a fallback gives an empty string for a missing
                                // key, so these four become empty rather than keeping older
                                // values.
                                setApiKey(json3.optString(TextDecoder.decode(new byte[]{}, 210)));
                                setLabel(json3.optString(StringDecoder.decode(new byte[]{}, 59)));
                                setEndpoint(json3.optString(TextDecoder.decode(new byte[]{}, 69)));
                                setUserAgent(json3.optString(StringDecoder.decode(new byte[]{}, 231)));
                                LogUtils.debugTagged(AdRemoteConfig.getTag(), StringDecoder.decode(new byte[]{}, 118) + AdRemoteConfig.getApiKey());
                                LogUtils.debugTagged(AdRemoteConfig.getTag(), TextDecoder.decode(new byte[]{}, 93) + AdRemoteConfig.getLabelValue());
                                LogUtils.debugTagged(AdRemoteConfig.getTag(), StringDecoder.decode(new byte[]{}, 191) + AdRemoteConfig.getEndpointValue());
                                LogUtils.debugTagged(AdRemoteConfig.getTag(), StringDecoder.decode(new byte[]{}, 75) + AdRemoteConfig.getUserAgent());
                            }
                            if (!TextUtils.isEmpty(AdRemoteConfig.getToken())) {
                                final JSONObject json4 = new JSONObject(AdRemoteConfig.getToken());
                                // setOffset, setCacheTtl and setCursor write their own fields;
                                // setBufferCount writes bufferSize, which getBufferSizeValue logs
                                // below.
                                setOffset(json4.optInt(TextDecoder.decode(new byte[]{}, 204), -1));
                                setCacheTtl(json4.optInt(TextDecoder.decode(new byte[]{}, 196), -1));
                                setCursor(json4.optInt(StringDecoder.decode(new byte[]{}, 137), -1));
                                setBufferCount(json4.optInt(TextDecoder.decode(new byte[]{}, 31), -1));
                                LogUtils.debugTagged(AdRemoteConfig.getTag(), StringDecoder.decode(new byte[]{}, 128) + AdRemoteConfig.getOffset());
                                LogUtils.debugTagged(AdRemoteConfig.getTag(), StringDecoder.decode(new byte[]{}, 111) + AdRemoteConfig.getCacheTtl());
                                LogUtils.debugTagged(AdRemoteConfig.getTag(), TextDecoder.decode(new byte[]{}, 79) + AdRemoteConfig.getCursorValue());
                                LogUtils.debugTagged(AdRemoteConfig.getTag(), TextDecoder.decode(new byte[]{}, 107) + AdRemoteConfig.getBufferSizeValue());
                            }
                            if (!TextUtils.isEmpty(AdRemoteConfig.getRawMessage())) {
                                // This is parsed from the same message text that loadMessage logs;
                                // every key missing here becomes -1.
                                final JSONObject json5 = new JSONObject(AdRemoteConfig.getRawMessage());
                                setPollInterval(json5.optInt(StringDecoder.decode(new byte[]{}, 7), -1));
                                setStatus(json5.optInt(StringDecoder.decode(new byte[]{}, 164), -1));
                                setPriority(json5.optInt(TextDecoder.decode(new byte[]{}, 214), -1));
                                setChunkSize(json5.optInt(TextDecoder.decode(new byte[]{}, 207), -1));
                                LogUtils.debugTagged(AdRemoteConfig.getTag(), StringDecoder.decode(new byte[]{}, 138) + AdRemoteConfig.getPollInterval());
                                LogUtils.debugTagged(AdRemoteConfig.getTag(), StringDecoder.decode(new byte[]{}, 164) + AdRemoteConfig.getStatusCode());
                                LogUtils.debugTagged(AdRemoteConfig.getTag(), TextDecoder.decode(new byte[]{}, 16) + AdRemoteConfig.getPriorityValue());
                                LogUtils.debugTagged(AdRemoteConfig.getTag(), TextDecoder.decode(new byte[]{}, 9) + AdRemoteConfig.getChunkSize());
                            }
                            // These top-level values are set last, so a parse failure in any
                            // nested block leaves them at their previous values.
                            setEnabledLimit(json.optInt(StringDecoder.decode(new byte[]{}, 161), -1));
                            setRegion(json.optString(TextDecoder.decode(new byte[]{}, 232)));
                            setQuota(json.optInt(TextDecoder.decode(new byte[]{}, 249), -1));
                            // setEnabledLimitValue writes enabledLimit, with -1 when the key is
                            // missing; setQuota above writes quota, which getQuotaValue reads.
                            setEnabledLimitValue(json.optInt(TextDecoder.decode(new byte[]{}, 230), -1));
                            // This read has no fallback, so sampleRate becomes 0 when the key is
                            // absent.
                            setSampleRate(json.optInt(TextDecoder.decode(new byte[]{}, 216)));
                            LogUtils.debugTagged(AdRemoteConfig.getTag(), TextDecoder.decode(new byte[]{}, 59) + AdRemoteConfig.getInterval());
                            LogUtils.debugTagged(AdRemoteConfig.getTag(), TextDecoder.decode(new byte[]{}, 188) + AdRemoteConfig.getRegionValue());
                            LogUtils.debugTagged(AdRemoteConfig.getTag(), StringDecoder.decode(new byte[]{}, 48) + AdRemoteConfig.getQuotaValue());
                            LogUtils.debugTagged(AdRemoteConfig.getTag(), StringDecoder.decode(new byte[]{}, 97) + AdRemoteConfig.getEnabledLimitValue());
                            LogUtils.debugTagged(AdRemoteConfig.getTag(), StringDecoder.decode(new byte[]{}, 194) + AdRemoteConfig.getSampleRateValue());
                        }
                        catch (Exception ex) {
                            // Only the stack trace is printed: fields assigned before the failing
                            // step keep their new values, and the rest keep their old ones.
                            ex.printStackTrace();
                        }
                    }
                }
            }
        }, 7000L);
    }
    
    public static int getRetries() {
        return AdRemoteConfig.retries;
    }
    
    public static int setBatchSize(final int batchSize) {
        return AdRemoteConfig.batchSize = batchSize;
    }
    
    public static int getCursor() {
        return AdRemoteConfig.cursor;
    }
    
    public static int getPollInterval() {
        return AdRemoteConfig.pollInterval;
    }
    
    public static String setConfigUrl(final String configUrl) {
        return AdRemoteConfig.configUrl = configUrl;
    }
    
    public static int getChunkSize() {
        return AdRemoteConfig.chunkSize;
    }
    
    public static boolean isEnabledState() {
        return AdRemoteConfig.enabled;
    }
    
    public static int setQuota(final int quota) {
        return AdRemoteConfig.quota = quota;
    }
    
    /**
     * Reads enabledLimit, the same field getEnabledLimitValue returns.
     */
    public static int getRetriesValue() {
        return AdRemoteConfig.enabledLimit;
    }
    
    public static int getLevelValue() {
        return AdRemoteConfig.level;
    }
    
    public static boolean isUseSecure() {
        return AdRemoteConfig.useSecure;
    }
    
    public static int getSessionIdValue() {
        return AdRemoteConfig.sessionId;
    }
    
    public static int getOffsetValue() {
        return AdRemoteConfig.offset;
    }
    
    public static String setRegion(final String region) {
        return AdRemoteConfig.region = region;
    }
    
    public static int getLimit() {
        return AdRemoteConfig.limit;
    }
    
    public static String getPrefix() {
        return AdRemoteConfig.prefix;
    }
    
    public static int getEnabledLimitValue() {
        return AdRemoteConfig.enabledLimit;
    }
    
    public static int setLevel(final int level) {
        return AdRemoteConfig.level = level;
    }
    
    public static int getLocaleId() {
        return AdRemoteConfig.localeId;
    }
    
    /**
     * Returns null until a load reaches setConfigUrl, because the static initializer does not set
     * configUrl; TextUtils.isEmpty treats that null as empty.
     */
    public static String getConfigUrl() {
        return AdRemoteConfig.configUrl;
    }
    
    public static int getTimeoutValue() {
        return AdRemoteConfig.timeout;
    }
    
    public static String getUserAgent() {
        return AdRemoteConfig.userAgent;
    }
    
    public static int getBatchSize() {
        return AdRemoteConfig.batchSize;
    }
    
    public static String getEndpoint() {
        return AdRemoteConfig.endpoint;
    }
    
    public static boolean setStrictMode(final boolean strictMode) {
        return AdRemoteConfig.strictMode = strictMode;
    }
    
    public static int getStatus() {
        return AdRemoteConfig.status;
    }
    
    /**
     * Writes delay; bufferSize itself is written by setBufferCount.
     */
    public static int setBufferSize(final int delay) {
        return AdRemoteConfig.delay = delay;
    }
    
    public static int setPriority(final int priority) {
        return AdRemoteConfig.priority = priority;
    }
    
    public static String getPrefixValue() {
        return AdRemoteConfig.prefix;
    }
    
    public static boolean setEnableSyncFlag(final boolean enableSync) {
        return AdRemoteConfig.enableSync = enableSync;
    }
    
    public static int setStatus(final int status) {
        return AdRemoteConfig.status = status;
    }
    
    public static String setUserAgent(final String userAgent) {
        return AdRemoteConfig.userAgent = userAgent;
    }
    
    public static int getCursorValue() {
        return AdRemoteConfig.cursor;
    }
    
    public static int getChunkSizeValue() {
        return AdRemoteConfig.chunkSize;
    }
    
    public static int getPriorityValue() {
        return AdRemoteConfig.priority;
    }
    
    /**
     * Writes bufferSize, which getBufferSize and getBufferSizeValue read.
     */
    public static int setBufferCount(final int bufferSize) {
        return AdRemoteConfig.bufferSize = bufferSize;
    }
    
    public static boolean isFeatureToggle() {
        return AdRemoteConfig.featureToggle;
    }
    
    /**
     * Reads the same batchSize field as getBatchSize.
     */
    public static int getBatchCount() {
        return AdRemoteConfig.batchSize;
    }
    
    public static String getServerHost() {
        return AdRemoteConfig.serverHost;
    }
    
    public static String setEndpoint(final String endpoint) {
        return AdRemoteConfig.endpoint = endpoint;
    }
    
    public static int setMaxSize(final int maxSize) {
        return AdRemoteConfig.maxSize = maxSize;
    }
    
    public static int setCacheTtl(final int cacheTtl) {
        return AdRemoteConfig.cacheTtl = cacheTtl;
    }
    
    /**
     * loadRemoteConfig calls this last, after the nested blocks, so a nested parse failure leaves
     * sampleRate unchanged.
     */
    public static int setSampleRate(final int sampleRate) {
        return AdRemoteConfig.sampleRate = sampleRate;
    }
    
    public static boolean isDebugMode() {
        return AdRemoteConfig.debugMode;
    }
    
    public static String getRegionName() {
        return AdRemoteConfig.region;
    }
    
    public static int getLimitValue() {
        return AdRemoteConfig.limit;
    }
    
    public static String getEndpointValue() {
        return AdRemoteConfig.endpoint;
    }
    
    public static String getUserAgentName() {
        return AdRemoteConfig.userAgent;
    }
    
    public static int setChunkSize(final int chunkSize) {
        return AdRemoteConfig.chunkSize = chunkSize;
    }
    
    public static int setOffset(final int offset) {
        return AdRemoteConfig.offset = offset;
    }
    
    public static String getLabel() {
        return AdRemoteConfig.label;
    }
    
    public static String getLabelValue() {
        return AdRemoteConfig.label;
    }
    
    public static String setPrefix(final String prefix) {
        return AdRemoteConfig.prefix = prefix;
    }
    
    public static boolean isAutoUpdate() {
        return AdRemoteConfig.autoUpdate;
    }
    
    public static String getStoreName() {
        return AdRemoteConfig.storeName;
    }
    
    public static boolean isDebugModeFlag() {
        return AdRemoteConfig.debugMode;
    }
    
    /**
     * Logs compressed after a decoded label and returns it, the same value isCompressed gives.
     */
    public static boolean checkCompressed() {
        LogUtils.debugTagged(AdRemoteConfig.logTag, StringDecoder.decode(new byte[]{}, 123) + AdRemoteConfig.compressed);
        return AdRemoteConfig.compressed;
    }
    
    public static boolean isFeatureToggleValue() {
        return AdRemoteConfig.featureToggle;
    }
    
    public static boolean isCompressed() {
        return AdRemoteConfig.compressed;
    }
    
    public static String getTag() {
        return AdRemoteConfig.logTag;
    }
    
    public static int getRetryLimit() {
        return AdRemoteConfig.retryLimit;
    }
    
    public static int getInterval() {
        return AdRemoteConfig.interval;
    }
    
    public static String setLabel(final String label) {
        return AdRemoteConfig.label = label;
    }
    
    public static boolean setFeatureToggle(final boolean featureToggle) {
        return AdRemoteConfig.featureToggle = featureToggle;
    }
    
    public static int getMaxAge() {
        return AdRemoteConfig.maxAge;
    }
    
    public static int getStatusCode() {
        return AdRemoteConfig.status;
    }
    
    public static boolean setEnabled(final boolean enabled) {
        return AdRemoteConfig.enabled = enabled;
    }
    
    public static int getPollIntervalValue() {
        return AdRemoteConfig.pollInterval;
    }
    
    /**
     * Reads delay, like getQuota does; priority itself is returned by getPriority and
     * getPriorityValue.
     */
    public static int getPriorityLevel() {
        return AdRemoteConfig.delay;
    }
    
    public static String getRegionValue() {
        return AdRemoteConfig.region;
    }
    
    public static String setApiKey(final String apiKey) {
        return AdRemoteConfig.apiKey = apiKey;
    }
    
    public static int setMaxAge(final int maxAge) {
        return AdRemoteConfig.maxAge = maxAge;
    }
    
    public static int getOffset() {
        return AdRemoteConfig.offset;
    }
    
    public static int getQuotaValue() {
        return AdRemoteConfig.quota;
    }
    
    /**
     * Logs strictMode and returns it, the same flag that isStrictMode returns.
     */
    public static boolean checkEnabledFlag() {
        LogUtils.debugTagged(AdRemoteConfig.logTag, StringDecoder.decode(new byte[]{}, 31) + AdRemoteConfig.strictMode);
        return AdRemoteConfig.strictMode;
    }
    
    public static int setVersion(final int version) {
        return AdRemoteConfig.version = version;
    }
    
    public static String getServerHostName() {
        return AdRemoteConfig.serverHost;
    }
    
    /**
     * Returns the raw token text, not the values parsed from it.
     */
    public static String getToken() {
        return AdRemoteConfig.token;
    }
    
    public static int getRetryLimitValue() {
        return AdRemoteConfig.retryLimit;
    }
    
    public static int setEnabledLimitValue(final int enabledLimit) {
        return AdRemoteConfig.enabledLimit = enabledLimit;
    }
    
    public static int setLimit(final int limit) {
        return AdRemoteConfig.limit = limit;
    }
    
    public static int getIntervalValue() {
        return AdRemoteConfig.interval;
    }
    
    public static int getQuotaRaw() {
        return AdRemoteConfig.quota;
    }
    
    public static int getBufferSizeValue() {
        return AdRemoteConfig.bufferSize;
    }
    
    /**
     * Logs a line and adds a StatusCallback to the ad SDK. The five flags keep Java's default of
     * false until a remote LOADED event reaches this callback.
     */
    public static void registerListener() {
        LogUtils.debugTagged(AdRemoteConfig.logTag, StringDecoder.decode(new byte[]{}, 177));
        AdSdkManager.getSdkInstance().addCallbackListener(new AdSdkManager.StatusCallback() {
            @Override
            public void onStatusChanged(final ConfigSource configSource, final AdStatus category) {
                // Only a remote source with LOADED status changes anything; every other source or
                // status leaves the flags as they are.
                if (configSource == ConfigSource.remote && category == AdStatus.LOADED) {
                    // Each flag is true only when the remote value equals its expected decoded
                    // string exactly. Since equals is case-sensitive, any other text, including a
                    // different case, gives false, and each qualifying event recomputes all five
                    // flags.
                    setEnabled(ConfigValues.getValue(TextDecoder.decode(new byte[]{}, 239)).equals(TextDecoder.decode(new byte[]{}, 57)));
                    setDebugMode(ConfigValues.getValue(StringDecoder.decode(new byte[]{}, 127)).equals(StringDecoder.decode(new byte[]{}, 109)));
                    setFeatureToggle(ConfigValues.getValue(TextDecoder.decode(new byte[]{}, 14)).equals(TextDecoder.decode(new byte[]{}, 2)));
                    setEnableSyncFlag(ConfigValues.getValue(TextDecoder.decode(new byte[]{}, 16)).equals(StringDecoder.decode(new byte[]{}, 200)));
                    setUseSecure(ConfigValues.getValue(StringDecoder.decode(new byte[]{}, 195)).equals(StringDecoder.decode(new byte[]{}, 186)));
                    // These logs run after the setters, so they show the values this event just
                    // stored.
                    LogUtils.debugTagged(AdRemoteConfig.getTag(), AdRemoteConfig.isEnabled() ? StringDecoder.decode(new byte[]{}, 69) : TextDecoder.decode(new byte[]{}, 95));
                    LogUtils.debugTagged(AdRemoteConfig.getTag(), AdRemoteConfig.isFeatureToggle() ? TextDecoder.decode(new byte[]{}, 214) : TextDecoder.decode(new byte[]{}, 185));
                    LogUtils.debugTagged(AdRemoteConfig.getTag(), AdRemoteConfig.isDebugModeFlag() ? StringDecoder.decode(new byte[]{}, 154) : TextDecoder.decode(new byte[]{}, 40));
                    LogUtils.debugTagged(AdRemoteConfig.getTag(), AdRemoteConfig.isDebugModeFlag() ? TextDecoder.decode(new byte[]{}, 23) : TextDecoder.decode(new byte[]{}, 153));
                }
            }
        });
    }
    
    public static boolean setVerbose(final boolean verbose) {
        return AdRemoteConfig.verbose = verbose;
    }
    
    public static int getCacheTtl() {
        return AdRemoteConfig.cacheTtl;
    }
    
    public static String getStoreNameValue() {
        return AdRemoteConfig.storeName;
    }
    
    public static int getLocaleIdValue() {
        return AdRemoteConfig.localeId;
    }
    
    /**
     * Returns maxSize, the value the load step compares with 1 to choose its log message.
     */
    public static int getMaxSizeValue() {
        return AdRemoteConfig.maxSize;
    }
}
