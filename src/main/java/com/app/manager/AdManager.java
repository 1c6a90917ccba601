package com.app.manager;

import android.content.Intent;
import android.os.Looper;

import com.ads.manager.AdActivity;
import com.k.y.lerq;

import java.util.HashMap;
import java.util.List;

import ooO0Oo0o.o0oo0o0.oooOo000.oOOOoOOO.oOOOoOOO.oOOOoOOO;
import ad.core.slot.AdController;
import ad.core.slot.AdItem;
import ooO0Oo0o.sdk.ad.slot.AdSlotManager;
import ad.core.slot.ParamStore;
import ooO0Oo0o.sdk.core.common.plugin.PluginHost;
import app.storage.DeviceInfo;
import app.storage.EventReporter2;
import app.storage.IntPair;
import app.storage.LogUtils;
import app.storage.MainThreadUtils;
import app.storage.MmkvStore;
import ooO0Oo0o.sdk.core.runtime.app.AdSdkManager;

import org.json.JSONException;
import org.json.JSONObject;

public final class AdManager {


    public static void enableAutoLoad() {
        AdSlotManager.getManager().setAdsPaused(true);
    }

    public static int getAdStatus(int adId) {
        return AdSlotManager.getManager().getAdStatus(adId);
    }

    public static void preloadAd(String adUnit) {
        AdSlotManager.getManager().checkAd(adUnit);
    }

    public static void openAd(final String adUnit) {
        MainThreadUtils.post2(new Runnable() {
            @Override
            public void run() {
                AdController.getInstance().openAD(adUnit);
            }
        });
        LogUtils.debugTagged(lerq.oOOOoOOO(new byte[]{}, 16), lerq.oOOOoOOO(new byte[]{}, 136) + adUnit);
    }

    public static void launchDetailActivity(String url) {
        LogUtils.debugTagged(lerq.oOOOoOOO(new byte[]{}, 28), lerq.oOOOoOOO(new byte[]{}, 242) + url);
        Intent intent = new Intent(AdSdkManager.getSdkInstance().getContext(), AdActivity.class);
        intent.putExtra(oOOOoOOO.oOOOoOOO(new byte[]{}, 155), url);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        AdSdkManager.getSdkInstance().getActivityContext().startActivity(intent);
    }


    public static int getAdCount() {
        return AdSlotManager.getManager().getRefreshState();
    }

    public static void requestAd(String adUnit) {
        AdSlotManager.getManager().discardAd(adUnit);
    }

    public static void clearAdState(int adState) {
    }

    public static void closeAd(String pkgName) {
        AdSlotManager.getManager().closeAD(pkgName);
    }


    public static void cancelAd(String adUnit) {
        AdSlotManager.getManager().loadAd(adUnit);
    }

    public static void handleLoadResult(int adId, String json) {
        json = json.replaceAll(oOOOoOOO.oOOOoOOO(new byte[]{}, 64), "");
        json = json.replaceAll(oOOOoOOO.oOOOoOOO(new byte[]{}, 129), "");
        LogUtils.logDebug(lerq.oOOOoOOO(new byte[]{}, 222), oOOOoOOO.oOOOoOOO(new byte[]{}, 8) + adId + oOOOoOOO.oOOOoOOO(new byte[]{}, 184) + json);
        AdItem adItem = null;
        String payload = json;
        try {
            JSONObject jsonObject = new JSONObject(json);
            if(jsonObject.has(oOOOoOOO.oOOOoOOO(new byte[]{}, 108))){
                int itemId = Integer.valueOf(jsonObject.getString(lerq.oOOOoOOO(new byte[]{}, 229)));
                adItem = AdSlotManager.getManager().getAdById(itemId);
            }
        } catch (JSONException e){
            e.printStackTrace();
        }
        // A matching ad item replaces the raw text that is passed on.
        if(adItem != null){
            payload = adItem.getPayload();
        }
        AdController.getInstance().onLoadEnd(adId, payload, adItem);
    }

    public static void showAd(final String adUnit) {
        int delay = 0;
        if (adUnit.contains(oOOOoOOO.oOOOoOOO(new byte[]{}, 139))){
            delay = 100;
        }
        MainThreadUtils.postDelayed2(new Runnable() {
            @Override
            public void run() {
                List<AdItem> list = AdSlotManager.getManager().parseAdList(adUnit);
                if(list != null && list.size() > 0){
                    EventReporter2.trackEvent(AdSdkManager.getSdkInstance().getContext(), list.get(0).getTrackingData());
                }
                AdSlotManager.getManager().openAd(adUnit);
            }
        }, delay);
    }

    public static int getAdSwitch() {
        return MmkvStore.getInt3(oOOOoOOO.oOOOoOOO(new byte[]{}, 187), 0);
    }

    public static void clearAdCache() {
        AdSlotManager.getManager().restoreAds();
    }

    public static int getAdPriority(int adId) {
        return AdSlotManager.getManager().getAdById(adId).getPriority(adId);
    }

    public static void updateAdState(String adUnit, boolean enable, int extra) {
        AdSlotManager.getManager().updateAd(adUnit, enable, extra);
    }

    public static int checkAdPermission(String adUnit, String pkgName) {
        if (PluginHost.verifier != null) {
            boolean status = PluginHost.verifier.isAvailable(adUnit);
            boolean allowed = PluginHost.verifier.verify(status, adUnit, pkgName);
            return allowed ? 1 : 0;
        } else {
            return 0;
        }
    }

    public static void setAdEnabled(String adUnit, boolean enable) {
        AdSlotManager.getManager().updateAd(adUnit, enable, 0);
    }

    public static HashMap<String, String> getDeviceInfo() {
        IntPair wh = DeviceInfo.getDisplaySize(AdSdkManager.getSdkInstance().getContext());
        HashMap<String, String> result = new HashMap<>();
        result.put(lerq.oOOOoOOO(new byte[]{}, 198), String.valueOf(wh.getFirst()));
        result.put(lerq.oOOOoOOO(new byte[]{}, 195), String.valueOf(wh.getSecond()));
        return result;
    }

    public static void initAds() {
        AdController.getInstance().init();
    }

    public static int registerAd(String json) {
        ParamStore config = new ParamStore();
        boolean loaded = config.load(json);
        if (loaded) {
            boolean success = AdSlotManager.getManager().onAdSourceLoaded(config);
            return success ? 1 : 0;
        } else {
            return 0;
        }
    }

    public static boolean isMainThread() {
        return Looper.getMainLooper().getThread() == Thread.currentThread();
    }

    public static void ignoreEvent(String event, String pkg) {
    }

    public static void onColdSplashResult(int adId, int status) {
        AdController.getInstance().coldSplashOpenResult(adId, status);
    }

    public static void pauseAd(String adId) {
        AdSlotManager.getManager().pauseAd(adId);
    }

    public static void setAdLimit(String adId, int extra) {
        AdSlotManager.getManager().setAdLimit(adId, extra);
    }


}
