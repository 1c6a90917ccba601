/*
 * Keeps one global on/off switch derived from remotely served settings and persists it through
 * SessionUtils. loadConfigAsync runs its body once per process on a background task: when
 * ConfigService reports cached config with non-empty JSON, it parses that into Settings2 and calls
 * refresh; otherwise it sets the switch directly. evaluateSwitches turns the non-empty settings
 * into a bitmask, checkFlags walks the set bits and calls checkFlag for each rule, and the outcome
 * is stored. isSwitchEnabled returns the in-memory value once loading has begun and the stored
 * value before that.
 */
package com.kwad.sdk.core.config2;

import android.text.TextUtils;

import com.strings.codec.StringUtil;
import com.ksad.json.annotation.KsJson;
import com.kwad.sdk.service.ServiceProvider;
import com.kwad.sdk.service.api.ConfigService;
import com.kwad.sdk.utils.DeviceInfoUtils;
import com.kwad.sdk.utils.SessionUtils;
import com.kwad.sdk.utils.Task;
import com.kwad.sdk.utils.TaskExecutor;
import com.kwad.sdk.core.response.base.JsonModel;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

public final class RemoteConfigManager {

    /**
     * 开关状态
     */
    private static boolean switchEnabled = true;

    /**
     * 是否初始化
     */
    private static final AtomicBoolean initialized = new AtomicBoolean(false);

    /**
     * 配置服务返回的标志
     */
    private static boolean fromCache;
    /**
     * 设置
     */
    private static Settings2 settings;

    public static void refresh() {
        evaluateSwitches();
    }

    /**
     * 异步加载配置
     */
    public static void loadConfigAsync() {
        TaskExecutor.execute(new Task() {
            @Override
            public final void doTask() {
                // getAndSet(true) lets only the first task run the body, and later calls return at
                // once. The flag is set before any settings exist, so from this point
                // isSwitchEnabled stops reading storage and returns the in-memory value, which
                // starts as true.
                if (getInitFlag().getAndSet(true)) {
                    return;
                }
                // Any failure here, such as malformed JSON, is swallowed, and the switch keeps
                // whatever value it had.
                try {
                    // An empty Settings2 is installed before parsing, so settings is non-null from
                    // here on even if parsing fails.
                    setSettings(new Settings2());
                    ConfigService service = ServiceProvider.get(ConfigService.class);
                    setFromCache(service.isFromCache());
                    String settingsJson = ServiceProvider.get(ConfigService.class).getConfigJson();
                    if (isFromCache() && !TextUtils.isEmpty(settingsJson)) {
                        getSettings().parseJson(new JSONObject(settingsJson));
                        refresh();
                    } else {
                        // Not from cache gives false, and from cache with empty JSON gives true.
                        // Nothing is persisted on this path.
                        setSwitchEnabled(isFromCache());
                    }
                } catch (Throwable ignored) {
                }
            }
        });
    }

    private static void evaluateSwitches() {
        // The switch starts as true and stays true without being persisted when no settings were
        // installed.
        switchEnabled = true;
        if (settings == null) {
            return;
        }
        int status = computeFlags();
        checkFlags(status);
        // Stores the result so isSwitchEnabled can return it before the next load has begun.
        SessionUtils.putBoolean(StringUtil.decrypt(new byte[]{},
                53), StringUtil.decrypt(new byte[]{}, 75), switchEnabled);
    }

    /**
     * Each rule owns one bit: bit 0 for non-empty blockedApps, bit 1 for non-zero minVersion, bit
     * 2 for non-empty allowedTags and bit 3 for non-empty allowedDomains. The bits are distinct,
     * so XOR acts as OR. For example, blockedApps ["a"] and allowedDomains ["d"] with the other
     * two unset gives 1 | 8 = 9.
     */
    private static int computeFlags() {
        int status = 0;
        status ^= settings.blockedApps.isEmpty() ? 0 : 1;
        status ^= (settings.minVersion == 0) ? 0 : 1 << 1;
        status ^= settings.allowedTags.isEmpty() ? 0 : 1 << 2;
        status ^= settings.allowedDomains.isEmpty() ? 0 : 1 << 3;

        return status;
    }

    /**
     * 返回开关状态，未初始化时读取本地保存的值
     */
    public static boolean isSwitchEnabled() {
        if (initialized.get()) {
            return switchEnabled;
        } else {
            return SessionUtils.getBoolean(StringUtil.decrypt(new byte[]{},
                    90), StringUtil.decrypt(new byte[]{}, 161), true);
        }
    }

    public static AtomicBoolean getInitFlag() {
        return initialized;
    }

    public static boolean isFromCache() {
        return fromCache;
    }

    public static Settings2 getSettings() {
        return settings;
    }

    public static Settings2 setSettings(Settings2 settings) {
        RemoteConfigManager.settings = settings;
        return settings;
    }

    public static boolean setFromCache(boolean fromCache) {
        RemoteConfigManager.fromCache = fromCache;
        return fromCache;
    }

    public static boolean setSwitchEnabled(boolean switchEnabled) {
        RemoteConfigManager.switchEnabled = switchEnabled;
        return switchEnabled;
    }

    private static void checkFlags(int status) {
        // The loop runs up to the highest set bit (status 9 is "1001", so i runs from 0 to 3).
        // Each set bit first clears the switch, and the first rule that restores it ends the loop
        // with true. When no active rule restores it, the result is false. Status 0 leaves the
        // switch true.
        for (int i = 0; i < Integer.toBinaryString(status).length(); i++) {
            if ((1 << i & status) != 0) {
                switchEnabled = false;
                checkFlag(i);
                if (switchEnabled) {
                    return;
                }
            }

        }
    }

    /**
     * A case turns the switch back on when the app id is not in blockedApps, when minVersion is
     * strictly below the device version code, when the decrypted tag is not in allowedTags, or
     * when the domain is not in allowedDomains.
     */
    private static void checkFlag(int index) {
        switch (index) {
            case 0:
                if (!settings.blockedApps.contains(DeviceInfoUtils.getAppId())) {
                    switchEnabled = true;
                }
                break;
            case 1:
                if (settings.minVersion < DeviceInfoUtils.getVersionCode()) {
                    switchEnabled = true;
                    return;
                }
                break;
            case 2:
                if (!settings.allowedTags.contains(StringUtil.decrypt(new byte[]{}, 220))) {
                    switchEnabled = true;
                    return;
                }
                break;
            case 3:
                if (!settings.allowedDomains.contains(DeviceInfoUtils.getDomain())) {
                    switchEnabled = true;
                    break;
                }
                break;
            default:
                break;
        }

    }

    /**
     * Filled by parseJson. Until then the lists are null and minVersion is 0.
     */
    @KsJson
    public static class Settings2 extends JsonModel {
        public int minVersion;
        public List<String> blockedApps;
        public List<String> allowedTags;
        public List<String> allowedDomains;

    }
}
