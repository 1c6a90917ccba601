package ad.core.slot;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.app.host.bridge.AdNative;
import com.dkj.wfmrmfl.R;
import com.velraria.DeviceInfo;
import com.k.y.Util;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import ad.image.BoxAdUtil;
import ad.image.ImageLoadHelper;
import ad.image.RemoteConfigManager;
import analytics.report.net.config.AdSdkManager;
import app.ads.view.AdAssets;
import app.config.ConfigManager;
import app.config.remote.ConfigHolder;
import app.core.singleton.Singleton;
import app.plugin.PluginHolder;
import app.plugin.api.PluginApi;
import app.storage.FileUtils;
import app.storage.LogUtils;
import app.storage.MainThreadUtils;
import app.storage.StringCodec;
import app.text.decode.StringDecoder;
import app.toast.ActivityChecker;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AdController extends Singleton {
   private static boolean sIsFromOut;
   private AdResultListener adInitListener;
   private View floatView;
   private boolean iconDialog;
   private HashMap<String, Boolean> initState = new HashMap<>();
   private final ArrayList<AdSlot2> renders = new ArrayList<>();
   private JSONArray filterArray = null;
   private List<AdController.ADParamCallback> paramCallbacks = new ArrayList<>();
   private List<AdController.ColdSplashCallback> coolSplashCallbacks = new ArrayList<>();
   private int activityCount = 0;
   private boolean timeoutReached = false;
   private long startTime = 0L;
   private boolean awakenPending = false;
   private int dialogAdCount = 0;

   // Reads the filter list from the encoded config file.
   private void loadConfig(Context context) {
      String path = ConfigManager.getDefault().getValue(Util.decode(new byte[0], 81))
         + Util.decode(new byte[0], 186);
      String content = FileUtils.readAssetText(
         path + ConfigManager.getDefault().getValue(StringDecoder.decode(new byte[0], 173)), context);
      String message = Util.decode(new byte[0], 174) + content;
      LogUtils.logDebug(StringDecoder.decode(new byte[0], 146), message);

      try {
         if (TextUtils.isEmpty(content)) {
            return;
         }

         String decoded = StringCodec.decodeString(content);
         String tag = Util.decode(new byte[0], 186);
         LogUtils.logDebug(tag, StringDecoder.decode(new byte[0], 87) + decoded);
         JSONObject config = new JSONObject(decoded);
         if (config.has(Util.decode(new byte[0], 59))) {
            this.filterArray = config.getJSONArray(StringDecoder.decode(new byte[0], 238));
         }
      } catch (JSONException e) {
         e.printStackTrace();
      }
   }

   public static AdController getInstance() {
      return Singleton.getInstance(AdController.class);
   }

   public static boolean isIconDialog(AdController controller) {
      return controller.iconDialog;
   }

   public static boolean isAwakenPending(AdController controller) {
      return controller.awakenPending;
   }

   // Returns false when the name matches an entry of the filter list.
   private boolean isAllowedAd(String name) {
      String message = Util.decode(new byte[0], 122) + name;
      LogUtils.logDebug(Util.decode(new byte[0], 135), message);
      if (!TextUtils.isEmpty(name) && this.filterArray != null) {
         for (int i = 0; i < this.filterArray.length(); i++) {
            try {
               name = name.toLowerCase();
               String entry = this.filterArray.getString(i).toLowerCase();
               if (!TextUtils.isEmpty(entry)) {
                  if (!name.contains(entry) && !entry.contains(name)) {
                     continue;
                  }

                  return false;
               }
            } catch (JSONException e) {
               e.printStackTrace();
            }
         }
      }

      return true;
   }

   public static int getDialogAdCount(AdController controller) {
      return controller.dialogAdCount;
   }

   private void addColdSplashCallback(AdController.ColdSplashCallback callback) {
      this.coolSplashCallbacks.add(callback);
   }

   public static boolean setAwakenPending(AdController controller, boolean pending) {
      controller.awakenPending = pending;
      return pending;
   }

   public static ArrayList getRenders(AdController controller) {
      return controller.renders;
   }

   public static int getActivityCount(AdController controller) {
      return controller.activityCount;
   }

   public static boolean isAllowedActivity(AdController controller, String name) {
      return controller.isAllowedAd(name);
   }

   public static int increaseActivityCount(AdController controller) {
      return controller.activityCount++;
   }

   public static int decreaseActivityCount(AdController controller) {
      return controller.activityCount--;
   }

   private void tryOpenAd(AdItem item) {
      if (TextUtils.equals(item.getSource(), StringDecoder.decode(new byte[0], 227))
         && !TextUtils.equals(item.getType(), StringDecoder.decode(new byte[0], 254))) {
         String content = item.getContent();
         LogUtils.logDebug(StringDecoder.decode(new byte[0], 72) + item.getRequestId(),
            Util.decode(new byte[0], 89) + content);
         StringBuilder builder = new StringBuilder(content);
         if (!TextUtils.isEmpty(content) && !content.contains(StringDecoder.decode(new byte[0], 156))) {
            builder.append(StringDecoder.decode(new byte[0], 130));
         }

         String adKey = builder.toString();
         LogUtils.logDebug(Util.decode(new byte[0], 139) + item.getRequestId(),
            Util.decode(new byte[0], 77) + adKey);
         if (this.isADReady(adKey)) {
            LogUtils.logDebug(StringDecoder.decode(new byte[0], 23) + item.getRequestId(),
               StringDecoder.decode(new byte[0], 71) + content + StringDecoder.decode(new byte[0], 12));
            this.closeAD(content);
            MainThreadUtils.postDelayed2(new Runnable() {
               @Override
               public void run() {
                  LogUtils.logDebug(Util.decode(new byte[0], 238) + item.getRequestId(),
                     Util.decode(new byte[0], 52) + adKey + Util.decode(new byte[0], 230));
                  AdController.this.openAD(adKey);
               }
            }, 1500L);
         } else {
            LogUtils.logDebug(StringDecoder.decode(new byte[0], 107) + item.getRequestId(),
               StringDecoder.decode(new byte[0], 247) + adKey + StringDecoder.decode(new byte[0], 154));
         }
      }
   }

   public void activityOnCreate(Activity activity) {
      AdManager.getManager().activityOnCreate(activity);
   }

   public void activityOnDestory(Activity activity) {
      AdManager.getManager().activityOnDestroy(activity);
   }

   public void activityOnPause(Activity activity) {
      AdManager.getManager().activityOnPause(activity);
   }

   public void activityOnResume(Activity activity) {
      AdManager.getManager().activityOnResume(activity);
   }

   public void activityOnStop(Activity activity) {
   }

   public void addADParamCallback(AdController.ADParamCallback callback) {
      this.paramCallbacks.add(callback);
   }

   public void addRender(AdSlot2 slot) {
      this.renders.add(slot);
   }

   public void applicationAttachBaseContext(Application application, Context context) {
      AdManager.getManager().applicationAttachBaseContext(application, context);
   }

   public void applicationOnCreate(Application application) {
      AdManager.getManager().applicationOnCreate(application);
      this.loadConfig(application);
      application.registerActivityLifecycleCallbacks(
         new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle bundle) {
               if (!AdController.isAllowedActivity(AdController.this, activity.getLocalClassName())
                  && AdController.isAwakenPending(AdController.this)) {
                  AdController.setAwakenPending(AdController.this, false);
               }
            }

            @Override
            public void onActivityDestroyed(@NonNull Activity activity) {
               if (AdController.getActivityCount(AdController.this) == 0) {
                  AdController.setAwakenPending(AdController.this, false);
               }
            }

            @Override
            public void onActivityPaused(@NonNull Activity activity) {
            }

            @Override
            public void onActivityResumed(@NonNull Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle bundle) {
            }

            @Override
            public void onActivityStarted(@NonNull Activity activity) {
               if (AdController.isAllowedActivity(AdController.this, activity.getLocalClassName())) {
                  AdController.increaseActivityCount(AdController.this);
               }
            }

            @Override
            public void onActivityStopped(@NonNull Activity activity) {
               if (AdController.getActivityCount(AdController.this) > 0
                  && AdController.isAllowedActivity(AdController.this, activity.getLocalClassName())) {
                  AdController.decreaseActivityCount(AdController.this);
                  if (AdController.getActivityCount(AdController.this) == 0
                     && AdController.getDialogAdCount(AdController.this) == 0
                     && !AdController.isIconDialog(AdController.this)) {
                     AdController.setAwakenPending(AdController.this, true);
                  }
               }
            }
         }
      );
   }

   public void changeStatus(AdItem item) {
      if (this.paramCallbacks.size() > 0) {
         for (AdController.ADParamCallback callback : this.paramCallbacks) {
            callback.onStatusChanged(item, item.getState());
         }
      }

      String message = Util.decode(new byte[0], 126) + item.getState();
      LogUtils.logDebug(Util.decode(new byte[0], 83), message);
      if (item.getState() == AdItem.STATE_CLOSED) {
         if (item.isDialog()) {
            int count = this.dialogAdCount;
            if (count > 0) {
               count--;
               this.dialogAdCount = count;
            }
         }

         AdLifecycleLogger.getInstance().onClosed(item);
         for (AdSlot2 slot : this.renders) {
            if (slot != null && item.isSameAd(slot.getLoadedAd())) {
               slot.close();
               return;
            }
         }
         return;
      }

      if (item.getState() == AdItem.STATE_LOADED) {
         AdLifecycleLogger.getInstance().onLoaded(item);
         for (AdSlot2 slot : this.renders) {
            if (slot != null && item.getSlotType() == slot.getLoadResult()) {
               slot.onAdLoaded(item);
               return;
            }
         }
      }
   }

   public void closeAD(String adKey) {
      AdNative.closeAd(adKey);
   }

   public void closeAD(AdSlot2 slot) {
      if (slot != null && slot.getLoadedAd() != null) {
         AdManager.getManager().doCloseAd(slot.getLoadedAd());
      }
   }

   public void closeBanner() {
      this.closeBanner(false);
   }

   public void closeBanner(boolean force) {
      AdNative.closeBanner(force ? 1 : 0);
   }

   public void closeMSGAD(AdItem item) {
      AdManager.getManager().isAdLoaded(item);
   }

   public void coldSplashOpenResult(int result, int code) {
      List<AdController.ColdSplashCallback> callbacks = this.coolSplashCallbacks;
      if (callbacks != null) {
         for (AdController.ColdSplashCallback callback : callbacks) {
            switch (result) {
               case 0:
                  callback.onLoaded();
                  break;
               case 1:
                  callback.onAdShow();
                  break;
               case 2:
                  callback.onClosed();
                  break;
               case 3:
                  callback.onFailed(code);
            }
         }
      }
   }

   public void dispatchTouchEvent(MotionEvent event) {
      AdManager.getManager().dispatchTouchEvent(event);
   }

   // Looks up, via reflection, the first tracked activity whose flag field is false.
   public Activity getActivity() {
      try {
         Class holderClass = Class.forName(StringDecoder.decode(new byte[0], 217));
         String methodName = StringDecoder.decode(new byte[0], 248);
         Object holder = holderClass.getMethod(methodName).invoke(null);
         Field mapField = holderClass.getDeclaredField(StringDecoder.decode(new byte[0], 247));
         mapField.setAccessible(true);
         for (Object entry : ((Map) mapField.get(holder)).values()) {
            Class entryClass = entry.getClass();
            Field flagField = entryClass.getDeclaredField(StringDecoder.decode(new byte[0], 241));
            flagField.setAccessible(true);
            if (!flagField.getBoolean(entry)) {
               Field activityField = entryClass.getDeclaredField(StringDecoder.decode(new byte[0], 253));
               activityField.setAccessible(true);
               return (Activity)activityField.get(entry);
            }
         }

         return null;
      } catch (ClassNotFoundException e) {
         e.printStackTrace();
         return null;
      } catch (NoSuchMethodException e) {
         e.printStackTrace();
         return null;
      } catch (IllegalAccessException e) {
         e.printStackTrace();
         return null;
      } catch (InvocationTargetException e) {
         e.printStackTrace();
         return null;
      } catch (NoSuchFieldException e) {
         e.printStackTrace();
         return null;
      }
   }

   public HashMap getInitState() {
      return this.initState;
   }

   public AdItem getReadyParam(String adKey) {
      String response = AdNative.fetchAdId(adKey, 0, 0, 0, 0, 0);
      if (response != null && response.length() > 0) {
         HashMap<String, String> params = RemoteConfigManager.parseMap(response);
         AdItem item = AdManager.getManager().getAdByKey(response);
         if (item != null) {
            item.setParams(params);
         }

         return item;
      }

      return null;
   }

   public void init() {
      this.startTime = System.currentTimeMillis();
      AdNative.initAd();
   }

   public boolean isADLimit(String adKey) {
      return AdNative.isAdLimited(adKey);
   }

   public boolean isADReady(String adKey) {
      if (DeviceInfo.checkEnvironment() == 0) {
         LogUtils.logDebug(Util.decode(new byte[0], 132), Util.decode(new byte[0], 76));
         return false;
      }

      return AdNative.isAdReady(adKey);
   }

   public boolean isAdBeOpenInLevel(String adKey, int level) {
      return AdNative.isAdOpenable(adKey, level);
   }

   public boolean isDialogADShowing() {
      return this.dialogAdCount > 0;
   }

   public int loadAD(String adKey) {
      if (AdNative.hasAd(adKey)) {
         return AdNative.requestAd(adKey);
      }

      LogUtils.logDebug(Util.decode(new byte[0], 138), StringDecoder.decode(new byte[0], 54));
      return -1;
   }

   public int loadAD(String adKey, int width, int height) {
      if (AdNative.hasAd(adKey)) {
         return AdNative.requestAd(adKey, width, height);
      }

      LogUtils.logDebug(StringDecoder.decode(new byte[0], 128), Util.decode(new byte[0], 244));
      return -1;
   }

   public void loadAllAD() {
      AdNative.loadAllAds();
   }

   public void onADReward(AdItem item) {
      String type = item.getType();
      if (type.equals(Util.decode(new byte[0], 39)) || type.equals(Util.decode(new byte[0], 113))) {
         ConfigHolder.setEnabled(true);
         ActivityChecker.removeView(this.floatView);
      }
   }

   public void onClicked(AdItem item) {
      if (item != null) {
         AdNative.onAdClicked(item.getItemId());
         if (this.paramCallbacks.size() > 0) {
            for (AdController.ADParamCallback callback : this.paramCallbacks) {
               callback.onClicked2(item);
            }
         }

         for (AdSlot2 slot : this.renders) {
            if (slot != null && item.isSameAd(slot.getLoadedAd())) {
               slot.notifyDestroy();
               break;
            }
         }

         AdLifecycleLogger.getInstance().onClicked(item);
         this.tryOpenAd(item);
      }
   }

   public void onDiscard(AdItem item) {
      for (AdController.ADParamCallback callback : this.paramCallbacks) {
         callback.onStatusChanged(item, AdItem.STATE_DISCARDED);
      }
   }

   public void onLoadEnd(int place, String adKey, AdItem adItem) {
      MainThreadUtils.postDelayed2(new Runnable() {
         @Override
         public void run() {
            synchronized (AdController.getRenders(AdController.this)) {
               for (AdSlot2 slot : (ArrayList<AdSlot2>)AdController.getRenders(AdController.this)) {
                  if (slot != null && slot.getLoadResult() == place) {
                     slot.handleAd(adItem);
                  }
               }
            }

            AdLifecycleLogger.getInstance().onLoadEnd(adKey);
         }
      }, 10L);
   }

   public void onLoadFail(AdItem item, AdInfo2 info) {
      for (AdSlot2 slot : this.renders) {
         if (slot != null && item.isSameAd(slot.getLoadedAd())) {
            slot.notifyError(info);
            break;
         }
      }

      AdLifecycleLogger.getInstance().onLoadFail(item, info);
   }

   public void onNativeLoaded(AdItem item) {
      if (this.paramCallbacks.size() > 0) {
         for (AdController.ADParamCallback callback : this.paramCallbacks) {
            callback.onNativeLoaded2(item);
            if (item != null && item != null) {
               ImageLoadHelper.loadImage(item);
            }
         }
      }
   }

   public void onRemoveFloatView(String type) {
      if (type.equals(StringDecoder.decode(new byte[0], 83)) || type.equals(Util.decode(new byte[0], 51))) {
         ActivityChecker.removeView(this.floatView);
      }
   }

   public void onShow(AdItem item) {
      AdLifecycleLogger.getInstance().onShow(item);
      for (AdSlot2 slot : this.renders) {
         if (slot != null && item.isSameAd(slot.getLoadedAd())) {
            slot.notifyShow();
            break;
         }
      }

      if (item != null && item.isDialog()) {
         ++this.dialogAdCount;
      }

      if (item != null && !TextUtils.isEmpty(item.getExtra(Util.decode(new byte[0], 160)))) {
         String type = item.getType();
         if (type.equals(StringDecoder.decode(new byte[0], 130))
            || type.equals(StringDecoder.decode(new byte[0], 117))) {
            Activity activity = this.getActivity();
            if (activity == null) {
               activity = AdSdkManager.getSdkInstance().getCurrentActivity();
            }

            String message = Util.decode(new byte[0], 156) + activity;
            LogUtils.logDebug(Util.decode(new byte[0], 8), message);
            if (activity == null) {
               return;
            }

            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
            this.floatView = activity.getLayoutInflater().inflate(R.layout.ad_float_view, null);
            TextView textView = (TextView)this.floatView.findViewById(R.id.float_text);
            activity.addContentView(this.floatView, params);
            textView.setText(item.getExtra(StringDecoder.decode(new byte[0], 55)));
         }
      }
   }

   public boolean openAD(String adKey) {
      return this.openAD(adKey, 0, 0, 0, 0);
   }

   public boolean openAD(String adKey, int x, int y, int z) {
      return this.openAD(adKey, x, 0, y, z);
   }

   public boolean openAD(String adKey, int arg1, int arg2, int arg3, int arg4) {
      String message = StringDecoder.decode(new byte[0], 106) + adKey;
      LogUtils.logDebug(Util.decode(new byte[0], 244), message);
      if (DeviceInfo.checkEnvironment() == 0) {
         LogUtils.logDebug(Util.decode(new byte[0], 128), Util.decode(new byte[0], 40));
         return false;
      }

      if (DeviceInfo.getStoredInt() != 0
         && (TextUtils.equals(adKey, StringDecoder.decode(new byte[0], 189))
         || TextUtils.equals(adKey, Util.decode(new byte[0], 112)))) {
         LogUtils.logDebug(StringDecoder.decode(new byte[0], 232), StringDecoder.decode(new byte[0], 79));
         return false;
      }

      if (adKey.contains(Util.decode(new byte[0], 116))) {
         AdNative.openSpecial(adKey);
         LogUtils.logDebug(Util.decode(new byte[0], 214), StringDecoder.decode(new byte[0], 96));
         return true;
      }

      JSONObject payload = null;
      PluginApi plugin = PluginHolder.plugin;
      boolean payloadValid;
      boolean useFlag;
      if (plugin != null) {
         boolean enabled = plugin.isEnabled(adKey);
         String adPayload = AdNative.getAdPayload(adKey);
         payload = PluginHolder.plugin.getConfig(adPayload, enabled);
         LogUtils.debugTagged(Util.decode(new byte[0], 172), payload != null ? payload.toString() : "");
         payloadValid = AdNative.checkAdPayload(adKey, payload != null ? payload.toString() : "");
         useFlag = PluginHolder.plugin.shouldUse(enabled, adKey, adPayload);
         String state = StringDecoder.decode(new byte[0], 48) + payloadValid
            + Util.decode(new byte[0], 102) + useFlag;
         LogUtils.debugTagged(StringDecoder.decode(new byte[0], 189), state);
      } else {
         useFlag = false;
         payloadValid = false;
      }

      String response;
      if (payload != null) {
         try {
            payload.put(StringDecoder.decode(new byte[]{71, 110, 85, 69, 89, 66, 120, 76, 78, 118, 79, 100, 107, 77, 56, 122, 10}, 237), adKey);
            payload.put(StringDecoder.decode(new byte[]{66, 119, 61, 61, 10}, 110), arg1);
            payload.put(Util.decode(new byte[]{-24}, 60), arg2);
            payload.put(StringDecoder.decode(new byte[]{43, 65, 61, 61, 10}, 132), arg3);
            payload.put(Util.decode(new byte[]{-25}, 111), arg4);
            if (adKey.equals(Util.decode(new byte[]{-13, -105, -2, -84, -55, -124, -15, 5, 93, 2, 111, -103, -92, -102}, 156))) {
               payload.put(StringDecoder.decode(new byte[]{68, 110, 99, 70, 98, 81, 61, 61, 10}, 69),
                  Util.decode(new byte[0], 230));
            } else {
               String key = StringDecoder.decode(new byte[0], 120);
               String value = payloadValid && useFlag
                  ? StringDecoder.decode(new byte[0], 135) : Util.decode(new byte[0], 32);
               payload.put(key, value);
            }

            response = AdNative.encryptPayload(payload.toString());
         } catch (Exception e) {
            response = "";
         }
      } else {
         try {
            response = AdNative.fetchAdId(adKey, arg1, arg2, arg3, arg4, 0);
         } catch (Exception e) {
            response = "";
         }
      }

      if (response != null && response.length() > 0) {
         List<AdItem> items = AdManager.getManager().parseAdList(response);
         AdItem item = null;
         if (items != null) {
            item = items.get(0);
            if (items.size() >= 1) {
               item.putExtra(StringDecoder.decode(new byte[0], 106), response);
            }
         }

         if (item != null) {
            String itemMessage = StringDecoder.decode(new byte[0], 237) + item.getItemId();
            LogUtils.logDebug(StringDecoder.decode(new byte[0], 61), itemMessage);
            String type = item.getType();
            if (StringDecoder.decode(new byte[0], 47).equals(type)
               || StringDecoder.decode(new byte[0], 43).equals(item.getType())
               || adKey.equals(StringDecoder.decode(new byte[0], 201))) {
               this.closeAD(adKey);
               Log.i(Util.decode(new byte[0], 60), StringDecoder.decode(new byte[0], 16));
               item.putExtra(Util.decode(new byte[0], 220), "" + arg1);
               item.putExtra(StringDecoder.decode(new byte[0], 233), "" + arg2);
               item.putExtra(Util.decode(new byte[0], 249), "" + arg3);
               item.putExtra(Util.decode(new byte[0], 8), "" + arg4);
            }

            item.markOpened();
            if (item.getSource().equalsIgnoreCase(Util.decode(new byte[0], 228))) {
               item.putExtra(StringDecoder.decode(new byte[0], 158), String.valueOf(arg1));
               item.putExtra(Util.decode(new byte[0], 34), String.valueOf(arg2));
               item.putExtra(Util.decode(new byte[0], 150), String.valueOf(arg3));
               item.putExtra(StringDecoder.decode(new byte[0], 231), String.valueOf(arg4));
            }

            AdManager.getManager().showAd(item, AdManager.getManager().createAdListener(item));
            return true;
         }
      }

      String fallback = AdNative.getFallbackAd(adKey);
      if (!TextUtils.isEmpty(fallback)) {
         String tag = Util.decode(new byte[0], 75);
         try {
            LogUtils.debugTagged(tag, Util.decode(new byte[0], 200) + fallback);
            BoxAdUtil.handleResponse(adKey, fallback);
         } catch (Exception e) {
            e.printStackTrace();
         }
      }

      String failMessage = Util.decode(new byte[0], 68) + adKey + StringDecoder.decode(new byte[0], 199);
      LogUtils.logDebug(StringDecoder.decode(new byte[0], 45), failMessage);
      return false;
   }

   public boolean openAD(String adKey, int arg1, int arg2, int arg3, int arg4, AdContext adContext) {
      String message = Util.decode(new byte[0], 56) + adKey;
      LogUtils.logDebug(Util.decode(new byte[0], 246), message);
      if (adKey.contains(Util.decode(new byte[0], 128))) {
         AdNative.clearSpecial();
         LogUtils.logDebug(StringDecoder.decode(new byte[0], 3), Util.decode(new byte[0], 29));
         return true;
      }

      String response = AdNative.fetchAdId(adKey, arg1, arg2, arg3, arg4, 0);
      if (response != null && response.length() > 0) {
         AdItem item = AdManager.getManager().getAdByKey(response);
         if (item != null) {
            String itemMessage = StringDecoder.decode(new byte[0], 152) + item;
            LogUtils.logDebug(Util.decode(new byte[0], 249), itemMessage);
            String type = item.getType();
            if (StringDecoder.decode(new byte[0], 55).equals(type)
               || Util.decode(new byte[0], 102).equals(item.getType())
               || adKey.equals(Util.decode(new byte[0], 255))) {
               this.closeAD(adKey);
               Log.i(StringDecoder.decode(new byte[0], 143), StringDecoder.decode(new byte[0], 189));
               item.putExtra(StringDecoder.decode(new byte[0], 197), "" + arg1);
               item.putExtra(Util.decode(new byte[0], 244), "" + arg2);
               item.putExtra(StringDecoder.decode(new byte[0], 4), "" + arg3);
               item.putExtra(Util.decode(new byte[0], 109), "" + arg4);
            }

            item.markOpened();
            item.setSlotKey(adKey);
            if (item.getSource().equalsIgnoreCase(Util.decode(new byte[0], 27))) {
               item.putExtra(StringDecoder.decode(new byte[0], 20), String.valueOf(arg1));
               item.putExtra(StringDecoder.decode(new byte[0], 203), String.valueOf(arg2));
               item.putExtra(Util.decode(new byte[0], 163), String.valueOf(arg3));
               item.putExtra(StringDecoder.decode(new byte[0], 53), String.valueOf(arg4));
            }

            AdManager.getManager().showAd(item, adContext);
            return true;
         }
      }

      String fallback = AdNative.getFallbackAd(adKey);
      if (!TextUtils.isEmpty(fallback)) {
         String tag = Util.decode(new byte[0], 6);
         try {
            LogUtils.debugTagged(tag, StringDecoder.decode(new byte[0], 25) + fallback);
            new JSONObject(fallback);
            BoxAdUtil.handleResponse(adKey, fallback);
         } catch (Exception e) {
            e.printStackTrace();
         }
      }

      String failMessage = Util.decode(new byte[0], 169) + adKey + Util.decode(new byte[0], 89);
      LogUtils.logDebug(StringDecoder.decode(new byte[0], 84), failMessage);
      return false;
   }

   public boolean openAD(String adKey, AdContext adContext) {
      return this.openAD(adKey, 0, 0, 0, 0, adContext);
   }

   public boolean openAD(AdItem item, int arg1, int arg2, int arg3, int arg4) {
      LogUtils.logDebug(Util.decode(new byte[0], 203), Util.decode(new byte[0], 218));
      if (item != null) {
         String message = StringDecoder.decode(new byte[0], 14) + item;
         LogUtils.logDebug(Util.decode(new byte[0], 105), message);
         item.putExtra(StringDecoder.decode(new byte[0], 127), String.valueOf(arg1));
         item.putExtra(StringDecoder.decode(new byte[0], 120), String.valueOf(arg2));
         item.putExtra(Util.decode(new byte[0], 100), String.valueOf(arg3));
         item.putExtra(StringDecoder.decode(new byte[0], 117), String.valueOf(arg4));
         AdManager.getManager().showAd(item, AdManager.getManager().createAdListener(item));
         return true;
      }

      LogUtils.logDebug(StringDecoder.decode(new byte[0], 237), StringDecoder.decode(new byte[0], 49));
      return false;
   }

   public void openFail(AdItem item, AdInfo2 info) {
      AdNative.reportStatus(item.getItemId(), OpenStatus.FAILED.ordinal());
      if (item != null && !TextUtils.isEmpty(item.getContent())) {
         AdLifecycleLogger.getInstance().onOpenFail(item, info);
         for (AdSlot2 slot : this.renders) {
            if (slot != null && item.isSameAd(slot.getLoadedAd())) {
               slot.notifyInfo(info);
               break;
            }
         }

         for (AdController.ADParamCallback callback : this.paramCallbacks) {
            callback.onOpenResult(item, OpenStatus.FAILED, info);
         }
      }
   }

   public void openGameAwaken() {
      String message = StringDecoder.decode(new byte[0], 94) + this.awakenPending;
      LogUtils.logDebug(StringDecoder.decode(new byte[0], 89), message);
      if (this.awakenPending) {
         this.awakenPending = false;
         if (!this.timeoutReached) {
            if (this.startTime == 0L) {
               this.startTime = System.currentTimeMillis();
            }

            long now = System.currentTimeMillis();
            long start = this.startTime;
            if (now - start >= 15000L || start > System.currentTimeMillis()) {
               this.timeoutReached = true;
            }
         }

         String timeoutMessage = StringDecoder.decode(new byte[0], 140) + this.timeoutReached;
         LogUtils.logDebug(Util.decode(new byte[0], 185), timeoutMessage);
         String fromOutMessage = Util.decode(new byte[0], 190) + sIsFromOut;
         LogUtils.logDebug(StringDecoder.decode(new byte[0], 203), fromOutMessage);
         String adKey = StringDecoder.decode(new byte[0], 230);
         if (sIsFromOut) {
            adKey = StringDecoder.decode(new byte[0], 22);
         }

         String keyMessage = StringDecoder.decode(new byte[0], 55) + adKey;
         LogUtils.debugTagged(Util.decode(new byte[0], 240), keyMessage);
         if (this.timeoutReached && this.isADReady(adKey) && AdNative.isReadyToOpen()) {
            this.openAD(adKey);
            this.loadAllAD();
         }

         sIsFromOut = false;
      }
   }

   public void openResultNative(AdItem item, int result) {
   }

   public void openSuccess(AdItem item) {
      AdNative.reportStatus(item.getItemId(), OpenStatus.SUCCESS.ordinal());
      AdLifecycleLogger.getInstance().onOpenSuccess(item);
      for (AdSlot2 slot : this.renders) {
         if (slot != null && item.isSameAd(slot.getLoadedAd())) {
            slot.notifyClick();
            break;
         }
      }

      for (AdController.ADParamCallback callback : this.paramCallbacks) {
         callback.onOpenResult(item, OpenStatus.SUCCESS, null);
      }

      String type = item.getType();
      if (type.equals(Util.decode(new byte[0], 18)) || type.equals(Util.decode(new byte[0], 133))) {
         ConfigHolder.disable();
      }
   }

   public void removeADParamCallback(AdController.ADParamCallback callback) {
      this.paramCallbacks.remove(callback);
   }

   public void removeRender(AdSlot2 slot) {
      this.renders.remove(slot);
   }

   public void setADInitListener(AdResultListener listener) {
      if (listener != null && this.initState.size() > 0) {
         for (Map.Entry<String, Boolean> entry : this.initState.entrySet()) {
            listener.onResult(entry.getValue().booleanValue(), entry.getKey());
         }
      }

      this.adInitListener = listener;
   }

   public void setADInitState(boolean success, String name) {
      initState.put(name, success);
      AdResultListener listener = adInitListener;
      if (listener != null) {
         listener.onResult(success, name);
      }
   }

   public void setADParamCallback(AdController.ADParamCallback callback) {
      this.addADParamCallback(callback);
   }

   public void setCoolSplashCallback(AdController.ColdSplashCallback callback) {
      this.addColdSplashCallback(callback);
   }

   public void setIconDialog(boolean iconDialog) {
      this.iconDialog = iconDialog;
   }

   public void setIsFromOut(boolean fromOut) {
      sIsFromOut = fromOut;
   }

   public void setSingleADParamCallback(AdController.ADParamCallback callback) {
      List<AdController.ADParamCallback> callbacks = this.paramCallbacks;
      if (callbacks != null) {
         callbacks.clear();
      }

      this.addADParamCallback(callback);
   }

   public void showMsgAD(AdAssets assets, String value) {
      LogUtils.logDebug(StringDecoder.decode(new byte[0], 126), StringDecoder.decode(new byte[0], 128));
      if (assets != null && assets.getItem() != null) {
         AdItem item = assets.getItem();
         String message = Util.decode(new byte[0], 132) + item;
         LogUtils.logDebug(StringDecoder.decode(new byte[0], 88), message);
         item.putExtra(StringDecoder.decode(new byte[0], 134), value);
         AdManager.getManager().showLoadedAd(assets, new ViewHost() {
            @Override
            public Activity getActivity() {
               return AdManager.getManager().getCurrentActivity();
            }

            @Override
            public ViewGroup getParent() {
               return AdManager.getManager()
                  .getPlacementLayout(StringDecoder.decode(new byte[0], 70));
            }

            @Override
            public void attachView(View view, String tag) {
               AdManager.getManager().attachToPlacement(view, tag);
            }
         });
         return;
      }

      LogUtils.logDebug(StringDecoder.decode(new byte[0], 81), Util.decode(new byte[0], 182));
   }

   public interface ADParamCallback {
      void onClicked2(AdItem item);

      void onNativeLoaded2(AdItem item);

      void onOpenResult(AdItem item, OpenStatus status, AdInfo2 info);

      void onStatusChanged(AdItem item, int state);
   }

   public interface ColdSplashCallback {
      void onAdShow();

      void onClosed();

      void onFailed(int code);

      void onLoaded();
   }
}
