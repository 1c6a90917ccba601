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

public class AdReporter {
    private static int enabledLimit;
    private static String label;
    private static int quota;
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
    private static String message;
    private static int version;
    private static int weight;
    private static int maxSize;
    private static int threshold;
    private static int rank;
    private static String storeName;
    private static String serverHost;
    private static int timeout;
    private static String logTag;
    private static int delay;
    static {
        retryLimit = localeId = sessionId = version = -1;
        apiKey = endpoint = label = region = storeName = token = userAgent = serverHost = message = prefix = "";
        logTag = "XFounConfig";
    }
    
    public static int getSampleRate() {
        return AdReporter.sampleRate;
    }
    
    public static int setSessionId(final int sessionId) {
        return AdReporter.sessionId = sessionId;
    }
    
    public static int getPollIntervalRaw() {
        return AdReporter.version;
    }
    
    public static int getThreshold() {
        return AdReporter.threshold;
    }
    
    public static int getWeight() {
        return AdReporter.weight;
    }
    
    public static int setEnabledLimitRaw(final int localeId) {
        return AdReporter.localeId = localeId;
    }
    
    public static boolean isEnabled() {
        return AdReporter.enabled;
    }
    
    public static boolean isVerbose() {
        return AdReporter.verbose;
    }
    
    public static String passThrough(final String s) {
        return s;
    }
    
    public static int getMaxSize() {
        return AdReporter.maxSize;
    }
    
    public static int getPriority() {
        return AdReporter.priority;
    }
    
    public static String setStoreName(final String storeName) {
        return AdReporter.storeName = storeName;
    }
    
    public static int getTimeout() {
        return AdReporter.cacheTtl;
    }
    
    public static String getApiKey() {
        return AdReporter.apiKey;
    }
    
    public static int getSampleRateValue() {
        return AdReporter.sampleRate;
    }
    
    public static String getApiKeyValue() {
        return AdReporter.apiKey;
    }
    
    public static int getSessionId() {
        return AdReporter.sessionId;
    }
    
    public static int setRetryLimit(final int retryLimit) {
        return AdReporter.retryLimit = retryLimit;
    }
    
    public static int getBufferSize() {
        return AdReporter.bufferSize;
    }
    
    public static int setThreshold(final int threshold) {
        return AdReporter.threshold = threshold;
    }
    
    public static boolean setDebugMode(final boolean debugMode) {
        return AdReporter.debugMode = debugMode;
    }
    
    public static String loadMessage() {
        LogUtils.debugTagged(AdReporter.logTag, TextDecoder.decode(new byte[]{}, 151) + AdReporter.message);
        return AdReporter.message;
    }
    
    public static int getLevel() {
        return AdReporter.level;
    }
    
    public static int setPollInterval(final int pollInterval) {
        return AdReporter.pollInterval = pollInterval;
    }
    
    public static String getRawMessage() {
        return AdReporter.message;
    }
    
    public static String setServerHost(final String serverHost) {
        return AdReporter.serverHost = serverHost;
    }
    
    public static int setCursor(final int cursor) {
        return AdReporter.cursor = cursor;
    }
    
    public static int getThresholdValue() {
        return AdReporter.threshold;
    }
    
    public static boolean isStrictMode() {
        return AdReporter.strictMode;
    }
    
    public static boolean logVerbose() {
        LogUtils.debugTagged(AdReporter.logTag, TextDecoder.decode(new byte[]{}, 255) + AdReporter.verbose);
        return AdReporter.verbose;
    }
    
    public static boolean setUseSecure(final boolean useSecure) {
        return AdReporter.useSecure = useSecure;
    }
    
    public static boolean setAutoUpdate(final boolean autoUpdate) {
        return AdReporter.autoUpdate = autoUpdate;
    }
    
    public static int getMaxAgeValue() {
        return AdReporter.maxAge;
    }
    
    public static int getVersionValue() {
        return AdReporter.version;
    }
    
    public static boolean setCompressed(final boolean compressed) {
        return AdReporter.compressed = compressed;
    }
    
    public static String setMessage(final String message) {
        return AdReporter.message = message;
    }
    
    public static int getQuota() {
        return AdReporter.delay;
    }
    
    public static boolean isEnableSync() {
        return AdReporter.enableSync;
    }
    
    public static boolean checkAutoUpdate() {
        LogUtils.debugTagged(AdReporter.logTag, TextDecoder.decode(new byte[]{}, 210) + AdReporter.autoUpdate);
        return AdReporter.autoUpdate;
    }
    
    public static String setToken(final String token) {
        return AdReporter.token = token;
    }
    
    public static int getRank() {
        return AdReporter.rank;
    }
    
    public static int setEnabledLimit(final int interval) {
        return AdReporter.interval = interval;
    }
    
    // Reads the remote config JSON after a delay and stores its values
    public static void loadRemoteConfig() {
        MainThreadUtils.postDelayed2(new Runnable() {
            @Override
            public void run() {
                final RemoteConfig adData = AdSdkManager.getSdkInstance().getAdData();
                if (adData != null) {
                    final String rawJson = adData.getRawJson();
                    LogUtils.debugTagged(AdReporter.getTag(), StringDecoder.decode(new byte[]{}, 127) + rawJson);
                    if (!TextUtils.isEmpty(rawJson)) {
                        try {
                            final JSONObject json = new JSONObject(rawJson);
                            setMaxAge(json.optInt(TextDecoder.decode(new byte[]{}, 74)));
                            setThreshold(json.optInt(StringDecoder.decode(new byte[]{}, 205)));
                            setLimit(json.optInt(TextDecoder.decode(new byte[]{}, 97)));
                            setLevel(json.optInt(StringDecoder.decode(new byte[]{}, 105)));
                            setBatchSize(json.optInt(TextDecoder.decode(new byte[]{}, 106)));
                            setVerbose(json.optInt(StringDecoder.decode(new byte[]{}, 73), 0) != 0);
                            setAutoUpdate(json.optInt(TextDecoder.decode(new byte[]{}, 34), 0) != 0);
                            setStrictMode(json.optInt(StringDecoder.decode(new byte[]{}, 162), 0) != 0);
                            setCompressed(json.optInt(TextDecoder.decode(new byte[]{}, 207), 0) != 0);
                            LogUtils.debugTagged(AdReporter.getTag(), StringDecoder.decode(new byte[]{}, 130) + AdReporter.isVerbose() + StringDecoder.decode(new byte[]{}, 239) + AdReporter.isAutoUpdate() + StringDecoder.decode(new byte[]{}, 248) + AdReporter.isStrictMode() + TextDecoder.decode(new byte[]{}, 74) + AdReporter.isCompressed());
                            setConfigUrl(json.optString(StringDecoder.decode(new byte[]{}, 122), ""));
                            passThrough(json.optString(StringDecoder.decode(new byte[]{}, 66)));
                            setServerHost(json.optString(StringDecoder.decode(new byte[]{}, 246), ""));
                            setStoreName(json.optString(StringDecoder.decode(new byte[]{}, 183), ""));
                            setBufferSize(json.optInt(StringDecoder.decode(new byte[]{}, 43)));
                            setToken(json.optString(TextDecoder.decode(new byte[]{}, 146)));
                            setMessage(json.optString(StringDecoder.decode(new byte[]{}, 219)));
                            setPrefix(json.optString(StringDecoder.decode(new byte[]{}, 114)));
                            setMaxSize(json.optInt(StringDecoder.decode(new byte[]{}, 85)));
                            LogUtils.debugTagged(AdReporter.getTag(), TextDecoder.decode(new byte[]{}, 108) + AdReporter.getQuota());
                            LogUtils.debugTagged(AdReporter.getTag(), (AdReporter.getMaxSizeValue() == 1) ? TextDecoder.decode(new byte[]{}, 131) : StringDecoder.decode(new byte[]{}, 59));
                            LogUtils.debugTagged(AdReporter.getTag(), (AdReporter.getLevel() == 1) ? StringDecoder.decode(new byte[]{}, 42) : TextDecoder.decode(new byte[]{}, 178));
                            LogUtils.debugTagged(AdReporter.getTag(), StringDecoder.decode(new byte[]{}, 186) + AdReporter.getServerHostName());
                            LogUtils.debugTagged(AdReporter.getTag(), StringDecoder.decode(new byte[]{}, 63) + AdReporter.getStoreName());
                            LogUtils.debugTagged(AdReporter.getTag(), StringDecoder.decode(new byte[]{}, 237) + AdReporter.getLimitValue());
                            LogUtils.debugTagged(AdReporter.getTag(), TextDecoder.decode(new byte[]{}, 178) + AdReporter.getBatchSize());
                            LogUtils.debugTagged(AdReporter.getTag(), StringDecoder.decode(new byte[]{}, 215) + AdReporter.isVerbose());
                            LogUtils.debugTagged(AdReporter.getTag(), TextDecoder.decode(new byte[]{}, 110) + AdReporter.isAutoUpdate());
                            LogUtils.debugTagged(AdReporter.getTag(), TextDecoder.decode(new byte[]{}, 58) + AdReporter.getMaxAge() + StringDecoder.decode(new byte[]{}, 175) + AdReporter.getThresholdValue());
                            if (!TextUtils.isEmpty(AdReporter.getConfigUrl())) {
                                final JSONObject json2 = new JSONObject(AdReporter.getConfigUrl());
                                setRetryLimit(json2.optInt(StringDecoder.decode(new byte[]{}, 78), -1));
                                setEnabledLimitRaw(json2.optInt(StringDecoder.decode(new byte[]{}, 217), -1));
                                setVersion(json2.optInt(TextDecoder.decode(new byte[]{}, 123), -1));
                                setSessionId(json2.optInt(StringDecoder.decode(new byte[]{}, 80), -1));
                                LogUtils.debugTagged(AdReporter.getTag(), TextDecoder.decode(new byte[]{}, 103) + AdReporter.getRetryLimit());
                                LogUtils.debugTagged(AdReporter.getTag(), TextDecoder.decode(new byte[]{}, 31) + AdReporter.getLocaleIdValue());
                                LogUtils.debugTagged(AdReporter.getTag(), StringDecoder.decode(new byte[]{}, 54) + AdReporter.getVersionValue());
                                LogUtils.debugTagged(AdReporter.getTag(), StringDecoder.decode(new byte[]{}, 183) + AdReporter.getSessionIdValue());
                            }
                            if (!TextUtils.isEmpty(AdReporter.getPrefix())) {
                                final JSONObject json3 = new JSONObject(AdReporter.getPrefix());
                                setApiKey(json3.optString(TextDecoder.decode(new byte[]{}, 210)));
                                setLabel(json3.optString(StringDecoder.decode(new byte[]{}, 59)));
                                setEndpoint(json3.optString(TextDecoder.decode(new byte[]{}, 69)));
                                setUserAgent(json3.optString(StringDecoder.decode(new byte[]{}, 231)));
                                LogUtils.debugTagged(AdReporter.getTag(), StringDecoder.decode(new byte[]{}, 118) + AdReporter.getApiKey());
                                LogUtils.debugTagged(AdReporter.getTag(), TextDecoder.decode(new byte[]{}, 93) + AdReporter.getLabelValue());
                                LogUtils.debugTagged(AdReporter.getTag(), StringDecoder.decode(new byte[]{}, 191) + AdReporter.getEndpointValue());
                                LogUtils.debugTagged(AdReporter.getTag(), StringDecoder.decode(new byte[]{}, 75) + AdReporter.getUserAgent());
                            }
                            if (!TextUtils.isEmpty(AdReporter.getToken())) {
                                final JSONObject json4 = new JSONObject(AdReporter.getToken());
                                setOffset(json4.optInt(TextDecoder.decode(new byte[]{}, 204), -1));
                                setCacheTtl(json4.optInt(TextDecoder.decode(new byte[]{}, 196), -1));
                                setCursor(json4.optInt(StringDecoder.decode(new byte[]{}, 137), -1));
                                setBufferCount(json4.optInt(TextDecoder.decode(new byte[]{}, 31), -1));
                                LogUtils.debugTagged(AdReporter.getTag(), StringDecoder.decode(new byte[]{}, 128) + AdReporter.getOffset());
                                LogUtils.debugTagged(AdReporter.getTag(), StringDecoder.decode(new byte[]{}, 111) + AdReporter.getCacheTtl());
                                LogUtils.debugTagged(AdReporter.getTag(), TextDecoder.decode(new byte[]{}, 79) + AdReporter.getCursorValue());
                                LogUtils.debugTagged(AdReporter.getTag(), TextDecoder.decode(new byte[]{}, 107) + AdReporter.getBufferSizeValue());
                            }
                            if (!TextUtils.isEmpty(AdReporter.getRawMessage())) {
                                final JSONObject json5 = new JSONObject(AdReporter.getRawMessage());
                                setPollInterval(json5.optInt(StringDecoder.decode(new byte[]{}, 7), -1));
                                setStatus(json5.optInt(StringDecoder.decode(new byte[]{}, 164), -1));
                                setPriority(json5.optInt(TextDecoder.decode(new byte[]{}, 214), -1));
                                setChunkSize(json5.optInt(TextDecoder.decode(new byte[]{}, 207), -1));
                                LogUtils.debugTagged(AdReporter.getTag(), StringDecoder.decode(new byte[]{}, 138) + AdReporter.getPollInterval());
                                LogUtils.debugTagged(AdReporter.getTag(), StringDecoder.decode(new byte[]{}, 164) + AdReporter.getStatusCode());
                                LogUtils.debugTagged(AdReporter.getTag(), TextDecoder.decode(new byte[]{}, 16) + AdReporter.getPriorityValue());
                                LogUtils.debugTagged(AdReporter.getTag(), TextDecoder.decode(new byte[]{}, 9) + AdReporter.getChunkSize());
                            }
                            setEnabledLimit(json.optInt(StringDecoder.decode(new byte[]{}, 161), -1));
                            setRegion(json.optString(TextDecoder.decode(new byte[]{}, 232)));
                            setQuota(json.optInt(TextDecoder.decode(new byte[]{}, 249), -1));
                            setEnabledLimitValue(json.optInt(TextDecoder.decode(new byte[]{}, 230), -1));
                            setSampleRate(json.optInt(TextDecoder.decode(new byte[]{}, 216)));
                            LogUtils.debugTagged(AdReporter.getTag(), TextDecoder.decode(new byte[]{}, 59) + AdReporter.getInterval());
                            LogUtils.debugTagged(AdReporter.getTag(), TextDecoder.decode(new byte[]{}, 188) + AdReporter.getRegionValue());
                            LogUtils.debugTagged(AdReporter.getTag(), StringDecoder.decode(new byte[]{}, 48) + AdReporter.getQuotaValue());
                            LogUtils.debugTagged(AdReporter.getTag(), StringDecoder.decode(new byte[]{}, 97) + AdReporter.getEnabledLimitValue());
                            LogUtils.debugTagged(AdReporter.getTag(), StringDecoder.decode(new byte[]{}, 194) + AdReporter.getSampleRateValue());
                        }
                        catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }
                }
            }
        }, 7000L);
    }
    
    public static int getRetries() {
        return AdReporter.retries;
    }
    
    public static int setBatchSize(final int batchSize) {
        return AdReporter.batchSize = batchSize;
    }
    
    public static int getCursor() {
        return AdReporter.cursor;
    }
    
    public static int getPollInterval() {
        return AdReporter.pollInterval;
    }
    
    public static String setConfigUrl(final String configUrl) {
        return AdReporter.configUrl = configUrl;
    }
    
    public static int getChunkSize() {
        return AdReporter.chunkSize;
    }
    
    public static boolean isEnabledState() {
        return AdReporter.enabled;
    }
    
    public static int setQuota(final int quota) {
        return AdReporter.quota = quota;
    }
    
    public static int getRetriesValue() {
        return AdReporter.enabledLimit;
    }
    
    public static int getLevelValue() {
        return AdReporter.level;
    }
    
    public static boolean isUseSecure() {
        return AdReporter.useSecure;
    }
    
    public static int getSessionIdValue() {
        return AdReporter.sessionId;
    }
    
    public static int getOffsetValue() {
        return AdReporter.offset;
    }
    
    public static String setRegion(final String region) {
        return AdReporter.region = region;
    }
    
    public static int getLimit() {
        return AdReporter.limit;
    }
    
    public static String getPrefix() {
        return AdReporter.prefix;
    }
    
    public static int getEnabledLimitValue() {
        return AdReporter.enabledLimit;
    }
    
    public static int setLevel(final int level) {
        return AdReporter.level = level;
    }
    
    public static int getLocaleId() {
        return AdReporter.localeId;
    }
    
    public static String getConfigUrl() {
        return AdReporter.configUrl;
    }
    
    public static int getTimeoutValue() {
        return AdReporter.timeout;
    }
    
    public static String getUserAgent() {
        return AdReporter.userAgent;
    }
    
    public static int getBatchSize() {
        return AdReporter.batchSize;
    }
    
    public static String getEndpoint() {
        return AdReporter.endpoint;
    }
    
    public static boolean setStrictMode(final boolean strictMode) {
        return AdReporter.strictMode = strictMode;
    }
    
    public static int getStatus() {
        return AdReporter.status;
    }
    
    public static int setBufferSize(final int delay) {
        return AdReporter.delay = delay;
    }
    
    public static int setPriority(final int priority) {
        return AdReporter.priority = priority;
    }
    
    public static String getPrefixValue() {
        return AdReporter.prefix;
    }
    
    public static boolean setEnableSyncFlag(final boolean enableSync) {
        return AdReporter.enableSync = enableSync;
    }
    
    public static int setStatus(final int status) {
        return AdReporter.status = status;
    }
    
    public static String setUserAgent(final String userAgent) {
        return AdReporter.userAgent = userAgent;
    }
    
    public static int getCursorValue() {
        return AdReporter.cursor;
    }
    
    public static int getChunkSizeValue() {
        return AdReporter.chunkSize;
    }
    
    public static int getPriorityValue() {
        return AdReporter.priority;
    }
    
    public static int setBufferCount(final int bufferSize) {
        return AdReporter.bufferSize = bufferSize;
    }
    
    public static boolean isFeatureToggle() {
        return AdReporter.featureToggle;
    }
    
    public static int getBatchCount() {
        return AdReporter.batchSize;
    }
    
    public static String getServerHost() {
        return AdReporter.serverHost;
    }
    
    public static String setEndpoint(final String endpoint) {
        return AdReporter.endpoint = endpoint;
    }
    
    public static int setMaxSize(final int maxSize) {
        return AdReporter.maxSize = maxSize;
    }
    
    public static int setCacheTtl(final int cacheTtl) {
        return AdReporter.cacheTtl = cacheTtl;
    }
    
    public static int setSampleRate(final int sampleRate) {
        return AdReporter.sampleRate = sampleRate;
    }
    
    public static boolean isDebugMode() {
        return AdReporter.debugMode;
    }
    
    public static String getRegionName() {
        return AdReporter.region;
    }
    
    public static int getLimitValue() {
        return AdReporter.limit;
    }
    
    public static String getEndpointValue() {
        return AdReporter.endpoint;
    }
    
    public static String getUserAgentName() {
        return AdReporter.userAgent;
    }
    
    public static int setChunkSize(final int chunkSize) {
        return AdReporter.chunkSize = chunkSize;
    }
    
    public static int setOffset(final int offset) {
        return AdReporter.offset = offset;
    }
    
    public static String getLabel() {
        return AdReporter.label;
    }
    
    public static String getLabelValue() {
        return AdReporter.label;
    }
    
    public static String setPrefix(final String prefix) {
        return AdReporter.prefix = prefix;
    }
    
    public static boolean isAutoUpdate() {
        return AdReporter.autoUpdate;
    }
    
    public static String getStoreName() {
        return AdReporter.storeName;
    }
    
    public static boolean isDebugModeFlag() {
        return AdReporter.debugMode;
    }
    
    public static boolean checkCompressed() {
        LogUtils.debugTagged(AdReporter.logTag, StringDecoder.decode(new byte[]{}, 123) + AdReporter.compressed);
        return AdReporter.compressed;
    }
    
    public static boolean isFeatureToggleValue() {
        return AdReporter.featureToggle;
    }
    
    public static boolean isCompressed() {
        return AdReporter.compressed;
    }
    
    public static String getTag() {
        return AdReporter.logTag;
    }
    
    public static int getRetryLimit() {
        return AdReporter.retryLimit;
    }
    
    public static int getInterval() {
        return AdReporter.interval;
    }
    
    public static String setLabel(final String label) {
        return AdReporter.label = label;
    }
    
    public static boolean setFeatureToggle(final boolean featureToggle) {
        return AdReporter.featureToggle = featureToggle;
    }
    
    public static int getMaxAge() {
        return AdReporter.maxAge;
    }
    
    public static int getStatusCode() {
        return AdReporter.status;
    }
    
    public static boolean setEnabled(final boolean enabled) {
        return AdReporter.enabled = enabled;
    }
    
    public static int getPollIntervalValue() {
        return AdReporter.pollInterval;
    }
    
    public static int getPriorityLevel() {
        return AdReporter.delay;
    }
    
    public static String getRegionValue() {
        return AdReporter.region;
    }
    
    public static String setApiKey(final String apiKey) {
        return AdReporter.apiKey = apiKey;
    }
    
    public static int setMaxAge(final int maxAge) {
        return AdReporter.maxAge = maxAge;
    }
    
    public static int getOffset() {
        return AdReporter.offset;
    }
    
    public static int getQuotaValue() {
        return AdReporter.quota;
    }
    
    public static boolean checkEnabledFlag() {
        LogUtils.debugTagged(AdReporter.logTag, StringDecoder.decode(new byte[]{}, 31) + AdReporter.strictMode);
        return AdReporter.strictMode;
    }
    
    public static int setVersion(final int version) {
        return AdReporter.version = version;
    }
    
    public static String getServerHostName() {
        return AdReporter.serverHost;
    }
    
    public static String getToken() {
        return AdReporter.token;
    }
    
    public static int getRetryLimitValue() {
        return AdReporter.retryLimit;
    }
    
    public static int setEnabledLimitValue(final int enabledLimit) {
        return AdReporter.enabledLimit = enabledLimit;
    }
    
    public static int setLimit(final int limit) {
        return AdReporter.limit = limit;
    }
    
    public static int getIntervalValue() {
        return AdReporter.interval;
    }
    
    public static int getQuotaRaw() {
        return AdReporter.quota;
    }
    
    public static int getBufferSizeValue() {
        return AdReporter.bufferSize;
    }
    
    public static void registerListener() {
        LogUtils.debugTagged(AdReporter.logTag, StringDecoder.decode(new byte[]{}, 177));
        AdSdkManager.getSdkInstance().addCallbackListener(new AdSdkManager.StatusCallback() {
            @Override
            public void onStatusChanged(final ConfigSource configSource, final AdStatus category) {
                if (configSource == ConfigSource.remote && category == AdStatus.LOADED) {
                    setEnabled(ConfigValues.getValue(TextDecoder.decode(new byte[]{}, 239)).equals(TextDecoder.decode(new byte[]{}, 57)));
                    setDebugMode(ConfigValues.getValue(StringDecoder.decode(new byte[]{}, 127)).equals(StringDecoder.decode(new byte[]{}, 109)));
                    setFeatureToggle(ConfigValues.getValue(TextDecoder.decode(new byte[]{}, 14)).equals(TextDecoder.decode(new byte[]{}, 2)));
                    setEnableSyncFlag(ConfigValues.getValue(TextDecoder.decode(new byte[]{}, 16)).equals(StringDecoder.decode(new byte[]{}, 200)));
                    setUseSecure(ConfigValues.getValue(StringDecoder.decode(new byte[]{}, 195)).equals(StringDecoder.decode(new byte[]{}, 186)));
                    LogUtils.debugTagged(AdReporter.getTag(), AdReporter.isEnabled() ? StringDecoder.decode(new byte[]{}, 69) : TextDecoder.decode(new byte[]{}, 95));
                    LogUtils.debugTagged(AdReporter.getTag(), AdReporter.isFeatureToggle() ? TextDecoder.decode(new byte[]{}, 214) : TextDecoder.decode(new byte[]{}, 185));
                    LogUtils.debugTagged(AdReporter.getTag(), AdReporter.isDebugModeFlag() ? StringDecoder.decode(new byte[]{}, 154) : TextDecoder.decode(new byte[]{}, 40));
                    LogUtils.debugTagged(AdReporter.getTag(), AdReporter.isDebugModeFlag() ? TextDecoder.decode(new byte[]{}, 23) : TextDecoder.decode(new byte[]{}, 153));
                }
            }
        });
    }
    
    public static boolean setVerbose(final boolean verbose) {
        return AdReporter.verbose = verbose;
    }
    
    public static int getCacheTtl() {
        return AdReporter.cacheTtl;
    }
    
    public static String getStoreNameValue() {
        return AdReporter.storeName;
    }
    
    public static int getLocaleIdValue() {
        return AdReporter.localeId;
    }
    
    public static int getMaxSizeValue() {
        return AdReporter.maxSize;
    }
}
