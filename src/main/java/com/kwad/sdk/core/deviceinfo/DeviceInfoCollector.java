/*
 * Collects device facts into an insertion-ordered map and joins them into one string: CPU ABI,
 * total memory, status bar height, network type, dark mode, low battery, language, screen size and
 * density, and low-memory state. getInfoString fills the map on its first call that finds it
 * empty, so later calls reuse those first values. The enabled flag adds a leading segment to that
 * string and chooses which prefix getPrefix returns. The user agent is looked up once and cached
 * in a field.
 */
package com.kwad.sdk.core.deviceinfo;

import android.app.ActivityManager;
import android.content.Context;
import android.content.res.Configuration;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Debug;
import android.os.LocaleList;
import android.text.TextUtils;
import android.webkit.WebSettings;

import com.kwad.sdk.core.log.LogManager;
import com.kwad.sdk.utils.AbiUtil;
import com.kwad.sdk.utils.AppUtils2;
import com.kwad.sdk.utils.DeviceInfoUtils;
import com.kwad.sdk.utils.NetUtils;
import com.kwad.sdk.view.util.ViewUtils;
import com.stringguard.runtime.TextDecoder;

import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

import obfuscation.strings.runtime.codec.impl.StringDecoder;

public final class DeviceInfoCollector implements InfoProvider {
    private static final long KB = 1024;
    /**
     * Divisor for computeMemoryCeil; Debug.getPss reports kilobytes, so the input is in kB.
     */
    private static final long MAX_HALF_HEAP = 512000;
    /**
     * Static and overwritten on every getLanguageCode call.
     */
    private static Locale locale;
    private boolean enabled = true;
    /**
     * LinkedHashMap keeps keys in the order fillInfoMap puts them, which fixes the field order of
     * the built string.
     */
    private Map<String, String> infoMap = new LinkedHashMap();
    private String userAgent;

    /**
     * Writes a separator, the key, a second separator and the value for each entry; an empty map
     * gives an empty builder.
     */
    private StringBuilder buildInfoString() {
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> entry : this.infoMap.entrySet()) {
            sb.append(TextDecoder.decode(new byte[]{}, 75));
            sb.append(entry.getKey());
            sb.append(TextDecoder.decode(new byte[]{}, 159));
            sb.append(entry.getValue());
        }
        return sb;
    }

    /**
     * On API 24 and later reads the first entry of the default LocaleList, otherwise
     * Locale.getDefault; a null falls back to Locale.CHINESE, giving "zh".
     */
    private static String getLanguageCode() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            locale = LocaleList.getDefault().get(0);
        } else {
            locale = Locale.getDefault();
        }
        if (locale == null) {
            locale = Locale.CHINESE;
        }
        return locale.getLanguage();
    }

    /**
     * Maps a PSS size in kB to a byte allowance: below 512000 kB it is a fixed 524288000 (500 MB),
     * between 512000 and 1023999 it is half the size, and above that a third, each times 1024.
     * Example: 600000 gives quotient 1, so 300000 * 1024 = 307200000.
     */
    private static long computeMemoryCeil(long size) {
        long quotient = size / MAX_HALF_HEAP;
        if (quotient == 0) {
            return 524288000L;
        }
        return (quotient == 1 ? size / 2 : size / 3) * KB;
    }

    private void fillInfoMap(Context context) {
        this.infoMap.put(StringDecoder.decode(new byte[]{}, 162), StringDecoder.decode(new byte[]{}, 75));
        this.infoMap.put(TextDecoder.decode(new byte[]{}, 178), TextDecoder.decode(new byte[]{}, 153));
        // 1 for arm64, 0 otherwise.
        int i = AbiUtil.isArm64(context) ? 1 : 0;
        this.infoMap.put(StringDecoder.decode(new byte[]{}, 109), String.valueOf(i));
        // bytes to megabytes
        long memoryMb = DeviceInfoUtils.getTotalMemory(context) >> 20;
        this.infoMap.put(TextDecoder.decode(new byte[]{}, 93), String.valueOf(memoryMb));
        this.infoMap.put(TextDecoder.decode(new byte[]{}, 37), StringDecoder.decode(new byte[]{}, 45));
        this.infoMap.put(TextDecoder.decode(new byte[]{}, 222), TextDecoder.decode(new byte[]{}, 119));
        this.infoMap.put(TextDecoder.decode(new byte[]{}, 190), TextDecoder.decode(new byte[]{}, 158));
        // Status bar height in dip, not pixels.
        this.infoMap.put(StringDecoder.decode(new byte[]{}, 129), String.valueOf(ViewUtils.getStatusBarHeightDip(context)));
        this.infoMap.put(StringDecoder.decode(new byte[]{}, 38), TextDecoder.decode(new byte[]{}, 6));
        this.infoMap.put(TextDecoder.decode(new byte[]{}, 128), getNetworkType(context));
        this.infoMap.put(StringDecoder.decode(new byte[]{}, 240), String.valueOf(getArchFlag(context)));
        this.infoMap.put(StringDecoder.decode(new byte[]{}, 227), String.valueOf(isDarkMode(context)));
        int batteryLevel = DeviceInfoUtils.getBatteryLevel(context);
        // 1 only for a level from 1 to 14; 0 or a negative level (unknown) and 15 or more give 0.
        // Example: 10 gives 1, 15 gives 0.
        this.infoMap.put(StringDecoder.decode(new byte[]{}, 161), String.valueOf((batteryLevel <= 0 || batteryLevel >= 15) ? 0 : 1));
        this.infoMap.put(StringDecoder.decode(new byte[]{}, 123), getLanguageCode());
        this.infoMap.put(StringDecoder.decode(new byte[]{}, 66), String.valueOf(AppUtils2.getScreenHeight(context)));
        this.infoMap.put(StringDecoder.decode(new byte[]{}, 46), String.valueOf(AppUtils2.getScreenWidth(context)));
        this.infoMap.put(TextDecoder.decode(new byte[]{}, 90), String.valueOf(AppUtils2.getScreenDensity(context)));
        this.infoMap.put(StringDecoder.decode(new byte[]{}, 82), StringDecoder.decode(new byte[]{}, 103));
        this.infoMap.put(StringDecoder.decode(new byte[]{}, 48), String.valueOf(isLowMemory(context)));
    }

    // 1 unless the device is arm64 with more than 4 GB of memory
    private static int getArchFlag(Context context) {
        // Shift by 20 turns bytes into MB; exactly 4096 MB still counts as not above 4 GB and
        // gives 1.
        long memoryMb = DeviceInfoUtils.getTotalMemory(context) >> 20;
        return (!AbiUtil.isArm64(context) || memoryMb <= 4096) ? 1 : 0;
    }

    /**
     * A null context and a missing active network each return their own fixed string. Type 0 is
     * mobile, where the subtype name such as "LTE" is used, falling back to the type name if
     * empty; type 1 is Wi-Fi; every other type shares one fixed string.
     */
    private static String getNetworkType(Context context) {
        String networkType;
        if (context == null) {
            return TextDecoder.decode(new byte[]{}, 15);
        }
        NetworkInfo networkInfo = NetUtils.getActiveNetworkInfo(context);
        if (networkInfo != null) {
            int type = networkInfo.getType();
            if (type == 0) {
                String subtypeName = networkInfo.getSubtypeName();
                if (TextUtils.isEmpty(subtypeName)) {
                    subtypeName = networkInfo.getTypeName();
                }
                networkType = subtypeName;
            } else if (type != 1) {
                networkType = TextDecoder.decode(new byte[]{}, 7);
            } else {
                networkType = TextDecoder.decode(new byte[]{}, 167);
            }
        } else {
            networkType = TextDecoder.decode(new byte[]{}, 186);
        }
        return networkType;
    }

    /**
     * 1 when the night-mode bits of uiMode say night; any Throwable, including from a null
     * context, is logged and gives 0.
     */
    private static int isDarkMode(Context context) {
        int i = 0;
        try {
            if ((context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES) {
                i = 1;
            }
            return i;
        } catch (Throwable th) {
            LogManager.printStackTraceOnly(th);
            return 0;
        }
    }

    /**
     * 1 when the system reports low memory, or when available memory is at most the capped
     * threshold plus this process's PSS allowance. Example: threshold 300 MB and PSS 200000 kB
     * give 300 MB + 524288000 bytes, so about 800 MB or less is flagged. Exceptions are not caught
     * here and reach the catch in getInfoString.
     */
    private static int isLowMemory(Context context) {
        ActivityManager activityManager = context.getSystemService(ActivityManager.class);
        ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
        activityManager.getMemoryInfo(memoryInfo);
        int i = 0;
        if (memoryInfo.lowMemory || memoryInfo.availMem <= clampMemory(memoryInfo.threshold) + computeMemoryCeil(Debug.getPss())) {
            i = 1;
        }
        return i;
    }

    /**
     * Caps a byte count at 524288000 (500 MB).
     */
    private static long clampMemory(long size) {
        return size > 524288000 ? 524288000L : size;
    }

    /**
     * Returns the cached value when non-empty; a null context returns "" without caching. On API
     * 17 and later the WebView default user agent is used, otherwise a system property. An
     * exception is logged and the cached field, possibly still null, is returned.
     */
    private String resolveUserAgent(Context context) {
        if (!TextUtils.isEmpty(this.userAgent)) {
            return this.userAgent;
        }
        if (context == null) {
            return "";
        }
        try {
            if (!TextUtils.isEmpty(this.userAgent)) {
                return this.userAgent;
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                this.userAgent = WebSettings.getDefaultUserAgent(context);
            } else {
                this.userAgent = System.getProperty(StringDecoder.decode(new byte[]{}, 224));
            }
        } catch (Exception e) {
            LogManager.printStackTraceOnly(e);
        }
        return this.userAgent;
    }

    /**
     * Only changes what getInfoString and getPrefix produce.
     */
    @Override // com.kwad.sdk.core.deviceinfo.InfoProvider
    public final void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    @Override // com.kwad.sdk.core.deviceinfo.InfoProvider
    public final String getUserAgent(Context context) {
        return resolveUserAgent(context);
    }

    /**
     * Any Throwable while filling or building is logged and turned into "".
     */
    @Override // com.kwad.sdk.core.deviceinfo.InfoProvider
    public final String getInfoString(Context context) {
        try {
            if (this.infoMap.isEmpty()) {
                fillInfoMap(context);
            }
            StringBuilder buildInfoString = buildInfoString();
            if (this.enabled) {
                // Inserted at index 0, so it precedes the first separator.
                buildInfoString.insert(0, StringDecoder.decode(new byte[]{}, 132));
            }
            return buildInfoString.toString();
        } catch (Throwable th) {
            LogManager.w(TextDecoder.decode(new byte[]{}, 50), TextDecoder.decode(new byte[]{}, 0) + th.getMessage());
            return "";
        }
    }

    /**
     * Returns one of two fixed strings chosen by the enabled flag.
     */
    @Override // com.kwad.sdk.core.deviceinfo.InfoProvider
    public final String getPrefix() {
        String prefix = StringDecoder.decode(new byte[]{}, 74);
        if (this.enabled) {
            prefix = StringDecoder.decode(new byte[]{}, 142);
        }
        return prefix;
    }
}
