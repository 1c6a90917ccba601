/*
 * Singleton that decides whether a reported page event matches a configured rule and, if so, hands
 * it to ActionCache. init parses the strategy JSON and stores the device provider and callback;
 * events reported before it are queued and replayed by init, and later events go straight to
 * submitEvent, which matches them on a single worker thread. A rule fires when its device checks,
 * its page filters and a sampling test all pass. The sampling value is drawn once per process, so
 * a rule's sampling outcome is the same for every event in that process.
 */
package com.kwad.sdk.report;

import android.text.TextUtils;

import java.util.List;
import java.util.Random;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

import shield.strings.codec.runtime.core.StringDecoder;

import org.json.JSONObject;

public final class StrategyManager {

    /**
     * Drawn once when the class loads, in [0, 1): a rule with probability 0.2 matches every time
     * in a process whose value is 0.15 and never in one whose value is 0.5.
     */
    private static final float randomValue = new Random().nextFloat();
    private final AtomicBoolean initialized = new AtomicBoolean(false);
    private final AtomicBoolean paused = new AtomicBoolean(false);
    /**
     * Events reported before init; created lazily and set back to null once init replays them.
     */
    private List<StrategyEvent> pendingEvents;
    private StrategyConfig config;
    private DeviceInfoProvider deviceInfoProvider;
    private StrategyCallback callback;

    /**
     * Set when init throws; from then on, events reported before a successful init are dropped
     * instead of queued.
     */
    private static final AtomicBoolean initFailed = new AtomicBoolean(false);


    public static final class SingletonHolder {
        private static final StrategyManager INSTANCE = new StrategyManager();

        public static StrategyManager getInstance() {
            return INSTANCE;
        }
    }

    private StrategyManager() {
    }

    public static StrategyManager getInstance() {
        return SingletonHolder.getInstance();
    }


    public final void init(String strategyJson, DeviceInfoProvider provider, StrategyCallback cb) {
        // A second call after success is ignored; a call that throws before the flag is set leaves
        // initialized false, so init can be called again.
        if (initialized.get()) {
            return;
        }
        try {

            final StringBuilder builder = new StringBuilder(StringDecoder.decode(new byte[]{}, 177));
            builder.append(randomValue);
            StrategyUtils.logDebug();

            this.deviceInfoProvider = provider;
            this.callback = cb;
            // parseConfig returns null for empty or unparsable JSON, yet init still marks itself
            // initialized, and submitEvent then drops every event because config is null.
            this.config = parseConfig(strategyJson);
            // Set before the replay, so report sends any newer event directly instead of adding it
            // to the list being flushed.
            initialized.set(true);

            flushPendingEvents();
        } catch (Throwable throwable) {
            // Any throw here, from the provider, parsing or the replay, marks init as failed,
            // which stops report from queuing pre-init events.
            initFailed.set(true);

            StrategyUtils.onError();
        }
    }


    /**
     * Returns null for a null or empty string and for JSON that fails to parse, passing the error
     * to StrategyUtils.onError.
     */
    private static StrategyConfig parseConfig(String strategyJson) {
        try {
            if (!TextUtils.isEmpty(strategyJson)) {
                final JSONObject jsonObject = new JSONObject(strategyJson);
                final StrategyConfig config = new StrategyConfig();
                config.parseJson(jsonObject);
                return config;
            }
        } catch (Throwable throwable) {
            StrategyUtils.onError();
        }
        return null;
    }


    public final void reportReady() {
        // Does nothing until init has run with a parsed config; only then does it call
        // ActionCache.flushIfDue.
        if (!initialized.get() || config == null) {
            return;
        }
        StrategyUtils.logDebug();

        ActionCache.flushIfDue();
    }


    public final synchronized void pause() {
        // While paused, report discards events rather than queuing them, so nothing is replayed on
        // resume.
        paused.set(true);
    }


    public final synchronized void resume() {
        paused.set(false);
    }


    public final void report(String page, String screenId, String type) {
        try {
            // All three strings must be non-empty; an event missing any of them is dropped
            // silently.
            if (TextUtils.isEmpty(page) || TextUtils.isEmpty(screenId) || TextUtils.isEmpty(type)) {
                return;
            }

            if (paused.get()) {
                StrategyUtils.logDebug();
                return;
            }

            // The event is stamped here, at report time, whether it is submitted now or queued.
            StrategyEvent event = StrategyEvent.create().setPageType(page).setSceneType(screenId).setUrl(type);
            if (initialized.get()) {
                submitEvent(event);
            } else {

                // Events that arrive before init are queued unless init already failed.
                if (!initFailed.get()) {
                    StrategyUtils.logDebug();
                    cacheEvent(event);
                }
            }
        } catch (Throwable throwable) {

            // Every exception is swallowed and passed to onError, so report never throws to its
            // caller.
            StrategyUtils.onError();
        }
    }


    private void cacheEvent(StrategyEvent event) {
        // Created lazily as a copy-on-write list; flushPendingEvents sets it back to null.
        if (pendingEvents == null) {
            pendingEvents = new CopyOnWriteArrayList<StrategyEvent>();
        }
        pendingEvents.add(event);
    }


    private void flushPendingEvents() {
        if (pendingEvents == null) {
            return;
        }
        // Replays queued events in arrival order, then clears and drops the list.
        for (StrategyEvent event : pendingEvents) {
            submitEvent(event);
        }
        pendingEvents.clear();
        pendingEvents = null;
    }


    private void submitEvent(final StrategyEvent event) {
        final StrategyConfig cfg = config;
        // Events are dropped, not queued, when the config is missing or has no rules, or when init
        // received a null provider or callback.
        if (cfg == null || StrategyUtils.isEmptyList(cfg.rules) || deviceInfoProvider == null || callback == null) {
            return;
        }
        // Matching runs on StrategyUtils' single worker thread, so events are matched one at a
        // time in submission order and device-rule state is only read and written there.
        StrategyUtils.execute(new Task() {
            @Override
            public final void doTask() {
                final StrategyRule rule = matchRule(config, event);
                if (rule == null) {
                    return;
                }

                // The matched rule's probability travels with the event; actionType 2 is passed to
                // ActionCache as true, any other value as false.
                event.setProbability(rule.probability);
                ActionCache.addAction(event, rule.actionType == 2);
            }
        });
    }


    private StrategyRule matchRule(StrategyConfig strategyConfig, StrategyEvent event) {

        // Returns the first rule in list order whose device check, page filters and sampling test
        // all pass. A rule with probability 0 or below never matches; with probability 1 it always
        // passes sampling, since randomValue is below 1.
        final List<StrategyRule> rules = strategyConfig.rules;
        if (StrategyUtils.isEmptyList(rules)) {
            return null;
        }
        for (StrategyRule rule : rules) {
            if (matchDeviceRule(rule.deviceRule)) {
                if (matchPageRule(rule.pageRule, event)) {
                    if (rule.probability > 0 && randomValue <= rule.probability) {
                        return rule;
                    }
                }
            }
        }
        return null;
    }


    // The device checks run once; the outcome is cached in the rule's state.
    private boolean matchDeviceRule(StrategyRule.DeviceRule deviceRule) {
        // After the first evaluation the state is OK or denied, so the provider is not queried
        // again for this rule.
        if (deviceRule.state != StrategyRule.DeviceRule.STATE_UNKNOWN) {
            return deviceRule.isAllowed();
        }
        // A missing or empty list means no restriction; all three checks must pass, and evaluation
        // stops at the first that fails.
        boolean isAllowed = isAppIdAllowed(deviceRule) && checkSdkVersion(deviceRule) && checkDeviceIds(deviceRule);
        deviceRule.setAllowed(isAllowed);
        return deviceRule.isAllowed();
    }


    private boolean matchPageRule(StrategyRule.PageRule rule, StrategyEvent event) {
        // Each filter passes when its list is empty; otherwise page and scene types need an exact
        // match, and the URL must contain one keyword as a substring, e.g. keyword "detail"
        // matches "/app/detail?id=1".
        return matchPageType(rule, event.pageType) && matchSceneType(rule, event.sceneType) && containsKeyword(rule, event.url);
    }


    private static boolean containsKeyword(StrategyRule.PageRule rule, String url) {
        final List<String> keywords = rule.urlKeywords;
        if (StrategyUtils.isEmptyList(keywords)) {
            return true;
        }
        for (String keyword : keywords) {
            if (url.contains(keyword)) {
                return true;
            }
        }
        return false;
    }


    private static boolean matchSceneType(StrategyRule.PageRule rule, String sceneType) {
        final List<String> sceneTypes = rule.sceneTypes;
        if (StrategyUtils.isEmptyList(sceneTypes)) {
            return true;
        }
        for (String t : sceneTypes) {
            if (TextUtils.equals(sceneType, t)) {
                return true;
            }
        }
        return false;
    }


    private static boolean matchPageType(StrategyRule.PageRule rule, String pageType) {
        final List<String> pageTypes = rule.pageTypes;
        if (StrategyUtils.isEmptyList(pageTypes)) {
            return true;
        }
        for (String t : pageTypes) {
            if (TextUtils.equals(pageType, t)) {
                return true;
            }
        }
        return false;
    }


    private boolean checkSdkVersion(StrategyRule.DeviceRule rule) {
        final List<String> versions = rule.sdkVersions;
        if (StrategyUtils.isEmptyList(versions)) {
            return true;
        }
        for (String version : versions) {
            if (TextUtils.equals(deviceInfoProvider.getSdkVersion(), version)) {
                return true;
            }
        }
        return false;
    }


    private boolean isAppIdAllowed(StrategyRule.DeviceRule rule) {
        final List<String> appIds = rule.appIds;
        if (StrategyUtils.isEmptyList(appIds)) {
            return true;
        }
        for (String appId : appIds) {
            if (TextUtils.equals(deviceInfoProvider.getAppId(), appId)) {
                return true;
            }
        }
        return false;
    }


    private boolean checkDeviceIds(StrategyRule.DeviceRule rule) {
        // All four ids are read before the empty check, so the provider is queried even when the
        // rule lists no ids.
        String androidId = deviceInfoProvider.getAndroidId();
        String deviceId = deviceInfoProvider.getDeviceId();
        String imei = deviceInfoProvider.getImei();
        String oaid = deviceInfoProvider.getOaid();
        final List<String> ids = rule.deviceIds;
        if (StrategyUtils.isEmptyList(ids)) {
            return true;
        }
        // The rule passes if any listed id equals any one of the four device ids.
        for (String id : ids) {
            if (TextUtils.equals(id, androidId)) {
                return true;
            }
            if (TextUtils.equals(id, deviceId)) {
                return true;
            }
            if (TextUtils.equals(id, imei)) {
                return true;
            }
            if (TextUtils.equals(id, oaid)) {
                return true;
            }
        }
        return false;
    }

    public final DeviceInfoProvider getDeviceInfoProvider() {
        return deviceInfoProvider;
    }

    public final StrategyCallback getCallback() {
        return callback;
    }

    public final long getIntervalTime() {
        // Needs a parsed config; config stays null before init and after unparsable JSON.
        return config.getIntervalTime();
    }
}
