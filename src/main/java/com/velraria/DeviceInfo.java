package com.velraria;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.media.AudioManager;
import android.net.Uri;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.BatteryManager;
import android.os.Build;
import android.os.SystemClock;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import java.io.File;
import java.lang.reflect.Method;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

import org.json.JSONObject;

/**
 * Device facts the ad layer and its reports read: ids (Android id, a stored UUID, serial),
 * build facts, battery, volume, Wi-Fi, operator, channel, and small stored values.
 * {@link #init(Context)} hands it the app context; without one the context-bound facts are empty.
 */
public final class DeviceInfo {

    private static final String PREFS = "device_info";
    private static Context appContext;
    private static final JSONObject EXTRA = new JSONObject();

    private DeviceInfo() {
    }

    public static void init(Context context) {
        if (context != null) {
            appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        }
    }

    private static SharedPreferences prefs() {
        return appContext == null ? null : appContext.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    private static String stored(String key) {
        SharedPreferences p = prefs();
        return p == null ? "" : p.getString(key, "");
    }

    private static int storedInt(String key) {
        SharedPreferences p = prefs();
        return p == null ? 0 : p.getInt(key, 0);
    }

    // ---- ids

    @SuppressLint("HardwareIds")
    public static String getAndroidId() {
        if (appContext == null) {
            return "";
        }
        String id = Settings.Secure.getString(appContext.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }

    public static String getIdFromContext(Context context) {
        init(context);
        return getAndroidId();
    }

    public static String generateRandomId() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    /** A UUID made once and kept. */
    public static String getStoredUuid() {
        String uuid = stored("uuid");
        SharedPreferences p = prefs();
        if (uuid.isEmpty() && p != null) {
            uuid = generateRandomId();
            p.edit().putString("uuid", uuid).apply();
        }
        return uuid;
    }

    /** The Android id, or the stored UUID where the device gives none. */
    public static String getStableId() {
        String id = getAndroidId();
        return TextUtils.isEmpty(id) ? getStoredUuid() : id;
    }

    public static String getFallbackId() { return getStoredUuid(); }

    /** The id the analytics SDKs are started with: the stable device id. */
    public static String getDeviceId2() { return getStableId(); }

    public static String getOrFetchId() { return getStableId(); }

    public static String getDeviceIdentity() { return getStableId(); }

    public static String getStoredDeviceId() { return stored("deviceId"); }

    public static String readStringPref() { return getStoredDeviceId(); }

    public static String getStoredImsi() { return stored("imsi"); }

    public static String getStoredSessionId() { return stored("session"); }

    public static int getStoredInt() { return storedInt("flag"); }

    /** The app's version code. */
    public static int getStoredVersionCode() {
        PackageInfo info = packageInfo();
        return info == null ? 0 : info.versionCode;
    }

    public static String getVersionName() {
        PackageInfo info = packageInfo();
        return info == null || info.versionName == null ? "" : info.versionName;
    }

    private static PackageInfo packageInfo() {
        try {
            return appContext == null ? null
                    : appContext.getPackageManager().getPackageInfo(appContext.getPackageName(), 0);
        } catch (Exception e) {
            return null;
        }
    }

    @SuppressLint("HardwareIds")
    public static String getSerialNumber() {
        try {
            return Build.getSerial();
        } catch (Exception e) {
            return Build.UNKNOWN;
        }
    }

    public static String getCachedSerial() { return getSerialNumber(); }

    // ---- build facts

    public static String getBrand() { return Build.BRAND == null ? "" : Build.BRAND; }

    public static String getHardware() { return Build.HARDWARE == null ? "" : Build.HARDWARE; }

    public static String getDeviceTag() { return Build.TAGS == null ? "" : Build.TAGS; }

    public static String getInfo() { return getBrand() + " " + Build.MODEL + " " + Build.VERSION.SDK_INT; }

    public static long getElapsedRealtime() { return SystemClock.elapsedRealtime(); }

    public static long getBootTimeMillis() { return System.currentTimeMillis() - SystemClock.elapsedRealtime(); }

    public static String formatTime(long millis, String pattern) {
        try {
            return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(millis));
        } catch (IllegalArgumentException e) {
            return String.valueOf(millis);
        }
    }

    /** A system property, "" when unknown. */
    public static String getSystemProperty(String name) {
        try {
            Class<?> c = Class.forName("android.os.SystemProperties");
            Method get = c.getMethod("get", String.class, String.class);
            Object v = get.invoke(null, name, "");
            return v == null ? "" : v.toString();
        } catch (Exception e) {
            return "";
        }
    }

    public static String queryProperty(String name, String fallback) {
        String v = getSystemProperty(name);
        return TextUtils.isEmpty(v) ? fallback : v;
    }

    /** 1 when an su binary stands in a usual place, else 0. */
    public static int getRootState() {
        for (String dir : new String[]{"/system/bin/", "/system/xbin/", "/sbin/"}) {
            if (new File(dir + "su").exists()) {
                return 1;
            }
        }
        return 0;
    }

    /** 0 on a plain device; 1 in an emulator, 2 when rooted. */
    public static int checkEnvironment() {
        String fp = Build.FINGERPRINT == null ? "" : Build.FINGERPRINT;
        if (fp.startsWith("generic") || fp.contains("emulator")) {
            return 1;
        }
        return getRootState() == 1 ? 2 : 0;
    }

    public static int getState() { return checkEnvironment(); }

    // ---- device state

    private static Intent batteryIntent() {
        return appContext == null ? null
                : appContext.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
    }

    public static int getBatteryLevel() {
        Intent i = batteryIntent();
        if (i == null) {
            return -1;
        }
        int level = i.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
        int scale = i.getIntExtra(BatteryManager.EXTRA_SCALE, 100);
        return level < 0 || scale <= 0 ? -1 : level * 100 / scale;
    }

    /** 1 when plugged in, else 0. */
    public static int getChargingStatus() {
        Intent i = batteryIntent();
        return i != null && i.getIntExtra(BatteryManager.EXTRA_PLUGGED, 0) != 0 ? 1 : 0;
    }

    public static int getVolume() {
        if (appContext == null) {
            return 0;
        }
        AudioManager am = (AudioManager) appContext.getSystemService(Context.AUDIO_SERVICE);
        return am == null ? 0 : am.getStreamVolume(AudioManager.STREAM_MUSIC);
    }

    public static String getWifiSsid() {
        try {
            WifiManager wm = appContext == null ? null
                    : (WifiManager) appContext.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            WifiInfo info = wm == null ? null : wm.getConnectionInfo();
            return info == null || info.getSSID() == null ? "" : info.getSSID();
        } catch (Exception e) {
            return "";
        }
    }

    public static String getOperatorInfo() {
        if (appContext == null) {
            return "";
        }
        TelephonyManager tm = (TelephonyManager) appContext.getSystemService(Context.TELEPHONY_SERVICE);
        String op = tm == null ? null : tm.getNetworkOperator();
        return op == null ? "" : op;
    }

    // ---- channel

    /** The app's channel: the package's installer, "" when none. */
    public static String getChannel() {
        try {
            String installer = appContext == null ? null
                    : appContext.getPackageManager().getInstallerPackageName(appContext.getPackageName());
            return installer == null ? "" : installer;
        } catch (Exception e) {
            return "";
        }
    }

    public static String getChannelId() { return getChannel(); }

    public static String getEffectiveValue() { return getChannel(); }

    // ---- small helpers of the reports

    /** The map's value as text, "" when absent. */
    public static String getMapValue(Map<?, ?> map, String key) {
        Object v = map == null ? null : map.get(key);
        return v == null ? "" : v.toString();
    }

    public static void putJsonValue(String key, String value) {
        try {
            EXTRA.put(key, value);
        } catch (Exception ignored) {
            // a null key is left out
        }
    }

    public static boolean openUri(String uri) {
        if (appContext == null || TextUtils.isEmpty(uri)) {
            return false;
        }
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            appContext.startActivity(intent);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /** Opens the app store page of the package to share it. */
    public static boolean launchShareIntent(String packageName) {
        return openUri(TextUtils.isEmpty(packageName) ? null : "market://details?id=" + packageName);
    }
}
