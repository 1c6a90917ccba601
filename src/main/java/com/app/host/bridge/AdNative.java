/*
 * Declares JNI entry points into a native ad library. Every method is static and native, so a call
 * throws UnsatisfiedLinkError unless that library has been loaded and provides a matching
 * implementation.
 */
package com.app.host.bridge;

/**
 * Entry into the app's native ad library (not in this build): it keeps the ad slots, decides which
 * ad a key gets and answers with the ad's request string. The ad controller calls it by these names.
 */
public final class AdNative {

    private AdNative() {
    }

    public static native void initAd();

    public static native void loadAllAds();

    public static native boolean hasAd(String adKey);

    public static native int requestAd(String adKey);

    /**
     * requestAd has two overloads that Java chooses between by argument count, so the native side
     * must implement both signatures separately.
     */
    public static native int requestAd(String adKey, int width, int height);

    public static native String fetchAdId(String adKey, int arg1, int arg2, int arg3, int arg4, int arg5);

    public static native String getFallbackAd(String adKey);

    public static native boolean isAdLimited(String adKey);

    public static native boolean isAdReady(String adKey);

    public static native boolean isAdOpenable(String adKey, int level);

    public static native boolean isReadyToOpen();

    public static native void closeAd(String adKey);

    public static native void closeBanner(int force);

    public static native void onAdClicked(int itemId);

    public static native void reportStatus(int itemId, int status);

    public static native void openSpecial(String adKey);

    public static native void clearSpecial();

    public static native String getAdPayload(String adKey);

    public static native boolean checkAdPayload(String adKey, String payload);

    public static native String encryptPayload(String payload);
}
