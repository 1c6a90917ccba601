package ad.core.slot;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;

import app.ads.view.AdAssets;
import app.config.ConfigManager;
import app.config.remote.ConfigHolder;
import app.config2.PromoConfig;
import app.core.singleton.Singleton;
import app.lifecycle.ActivityTracker;
import app.plugin.PluginRegistry;
import app.plugin.api.AdController;
import app.plugin.api.AdFetcher;
import app.plugin.api.TransitionPlayer;
import app.storage.AssetLoader;
import app.storage.LogUtils;
import app.storage.MainThreadUtils;
import app.storage.ThreadUtils;
import ad.image.RemoteConfigLoader;
import ad.image.RemoteConfigManager;
import com.app.host.bridge.AdBridge;
import com.velraria.DeviceInfo;
import com.qq.e.base.IInApp;
import text.codec.StringCodec;
import util.StringDecoder;

import java.io.ByteArrayInputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import javax.xml.parsers.DocumentBuilderFactory;

import org.json.JSONObject;
import org.w3c.dom.Element;

public final class AdManager extends Singleton {
    private boolean enabled;
    private int refreshState;
    private int layoutMode;
    private int adHeight;
    private int savedWidth;
    private List<BaseAdAdapter> adapters = new ArrayList<>();
    private ConcurrentHashMap<Integer, AdItem> adCache = new ConcurrentHashMap<>();
    private static final List<String> adSourceNames = new ArrayList<>();
    public ConcurrentHashMap<String, HashMap<String, FrameLayout>> activityLayouts = new ConcurrentHashMap<>();
    private Application application = null;

    public static AdManager getInstance() {
        return getManager();
    }

    public static AdManager getManager() {
        return Singleton.getInstance(AdManager.class);
    }

    public AdManager() {
        new Handler(Looper.getMainLooper());
        adHeight = -1;
        enabled = true;
        refreshState = 1;
        layoutMode = 0;
        savedWidth = -3;
    }

    /**
     * Restores a previously hidden ad layout to visible state
     */
    public void restoreLayout(FrameLayout frameLayout) {
        if (frameLayout == null) {
            return;
        }
        if (layoutMode == 1) {
            android.view.ViewGroup.LayoutParams layoutParams_1 = frameLayout.getLayoutParams();
            FrameLayout.LayoutParams layoutParams_2 = (FrameLayout.LayoutParams) layoutParams_1;
            String msg = StringDecoder.decode(new byte[]{}, 73) + adHeight + StringCodec.decode(new byte[]{}, 177) + layoutParams_2.width + StringCodec.decode(new byte[]{}, 150) + savedWidth;
            LogUtils.logDebug(StringCodec.decode(new byte[]{}, 188), msg);
            layoutParams_2.height = FrameLayout.LayoutParams.WRAP_CONTENT;
            int widthToUse_1 = savedWidth == -3 ? adHeight : savedWidth;
            layoutParams_2.width = widthToUse_1;
            savedWidth = -3;
            frameLayout.setLayoutParams(layoutParams_2);
        } else {
            if (layoutMode == 2) {
                FrameLayout.LayoutParams layoutParams_3 = (FrameLayout.LayoutParams) frameLayout.getLayoutParams();
                layoutParams_3.height = FrameLayout.LayoutParams.WRAP_CONTENT;
                int widthToUse_2 = savedWidth == -3 ? adHeight : savedWidth;
                layoutParams_3.width = widthToUse_2;
                savedWidth = -3;
                frameLayout.setLayoutParams(layoutParams_3);
            }
            frameLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Loads the adapter configuration and forwards the attach call to every adapter
     */
    public void applicationAttachBaseContext(Application application, Context context) {
        this.application = application;
        loadAdConfig();
        loadAdapters();
        int adapterCount = adapters.size();
        if (adapterCount > 0) {
            for (int i = 0; i < adapterCount; i++) {
                adapters.get(i).applicationAttachBaseContext(application, context);
            }
        }
        AdFetcher plugin = PluginRegistry.adFetcher;
        if (plugin != null) {
            plugin.fetch(context, null);
        }
        RemoteConfigManager.init();
    }

    public boolean isAdDisabled() {
        return false;
    }

    /**
     * Attaches view to default ad container
     */
    public void attachToPlacement(View view, String placementName) {
        FrameLayout layout_1 = getPlacementLayout(placementName);
        attachView(view, placementName, layout_1);
    }

    /**
     * Fetches ad data for given activity and params
     */
    public AdAssets fetchAd(String activityName, int width, int height, int params, int format) {
        String query = AdBridge.buildQuery(activityName, width, height, params, format, 0);
        HashMap<String, String> result = RemoteConfigManager.parseParams(query);
        boolean hasAdId = result.containsKey(StringCodec.decode(new byte[]{}, 201));
        if (hasAdId) {
            AdItem adItem = new AdItem(result);
            return getAdInstance(adItem);
        }
        String msg = StringDecoder.decode(new byte[]{}, 98) + activityName;
        LogUtils.logDebug(StringDecoder.decode(new byte[]{}, 120), msg);
        return null;
    }

    /**
     * Instantiates an adapter for every configured source class
     */
    private void loadAdapters() {
        for (String adapterClass : adSourceNames) {
            loadAdapter(adapterClass);
        }
    }

    /**
     * Attempts to display loaded ad for given placement
     */
    public boolean showLoadedAd(AdAssets adAssets, AdContext context) {
        if (adAssets == null || adAssets.getAdItem() == null) {
            return false;
        }
        try {
            AdItem adItem = adAssets.getAdItem();
            AdItem cachedAdItem = getAdById(adItem.getId());
            HashMap<String, String> params = adItem.getParams();
            boolean isFallback = adItem.getPlacement().equals(StringDecoder.decode(new byte[]{}, 88));
            if (!isFallback) {
                ConfigHolder.init(params);
            }
            cachedAdItem.update(adItem);
            int cacheSize = adCache.size();
            if (cacheSize > 30) {
                removeExpiredAds();
            }
            String msg = StringCodec.decode(new byte[]{}, 14) + adItem;
            LogUtils.logDebug(StringDecoder.decode(new byte[]{}, 145), msg);
            scheduleInvoke(adItem);
            return NativeDispatchProxy.getInstance().showAssets(adAssets, context);
        } catch (Exception e) {
            // any failure is reported as "not shown"
        }
        return false;
    }

    /**
     * Collapses or hides the given layout unless the device check blocks it
     */
    public void hideLayout(FrameLayout layout, boolean isVisible) {
        String str = DeviceInfo.getInfo();
        String msg = StringCodec.decode(new byte[]{}, 156) + str;
        LogUtils.logDebug(StringDecoder.decode(new byte[]{}, 73), msg);
        if (!isVisible && DeviceInfo.getState() == 0
                && !str.contains(StringCodec.decode(new byte[]{}, 201))) {
            LogUtils.logDebug(StringCodec.decode(new byte[]{}, 146), StringDecoder.decode(new byte[]{}, 147));
            return;
        }
        if (layout != null) {
            if (layoutMode == 1) {
                android.view.ViewGroup.LayoutParams layoutParams_1 = layout.getLayoutParams();
                if (savedWidth == -3) {
                    savedWidth = layoutParams_1.width;
                }
                layoutParams_1.height = 1;
                layoutParams_1.width = 1;
                layout.setLayoutParams(layoutParams_1);
            } else {
                if (layoutMode == 2) {
                    android.view.ViewGroup.LayoutParams layoutParams_3 = layout.getLayoutParams();
                    if (savedWidth == -3) {
                        savedWidth = layoutParams_3.width;
                    }
                    layoutParams_3.height = 1;
                    layoutParams_3.width = 1;
                    layout.setLayoutParams(layoutParams_3);
                }
                layout.setVisibility(View.GONE);
            }
        }
    }

    public void activityOnCreate(Activity activity) {
    }

    /**
     * Forwards resume to all adapters
     */
    public void activityOnResume(Activity activity) {
        LogUtils.logDebug(StringCodec.decode(new byte[]{}, 138), StringCodec.decode(new byte[]{}, 199));
        for (BaseAdAdapter adapter : adapters) {
            if (adapter != null) {
                adapter.onResume();
            }
        }
    }

    /**
     * Forwards pause to all adapters
     */
    public void activityOnPause(Activity activity) {
        for (BaseAdAdapter adapter : adapters) {
            if (adapter != null) {
                adapter.onPause();
            }
        }
    }

    /**
     * Releases ad resources associated with the given key
     */
    public void releaseAdById(String adKey) {
        NativeDispatchProxy.getInstance().releaseByKey(adKey);
    }

    public void releaseAd(String adKey) {
        releaseAdById(adKey);
    }

    /**
     * Forwards application creation to all adapters
     */
    public void applicationOnCreate(Application application) {
        this.application = application;
        int adapterCount = adapters.size();
        if (adapterCount > 0) {
            for (int i = 0; i < adapterCount; i++) {
                adapters.get(i).applicationOnCreate(application);
            }
        }
    }

    /**
     * Closes the ad described by the encoded parameters on the UI thread
     */
    public void closeAD(String id) {
        final AdItem adItem = findAdForParams(RemoteConfigManager.parseParams(id));
        if (adItem == null) {
            return;
        }
        synchronized (this) {
            ThreadUtils.runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    doCloseAd(adItem);
                }
            });
        }
    }

    /**
     * Attaches view to the container for the given placement and ad
     */
    public void attachViewToAd(View view, String placementName, AdItem adItem) {
        FrameLayout layout_1 = getAdLayout(placementName, adItem);
        attachView(view, placementName, layout_1);
    }

    /**
     * Gets cached ad by its id
     */
    public AdItem getAdById(int id) {
        if (id < 0) {
            return null;
        }
        return adCache.get(id);
    }

    /**
     * Returns placement layout for given type, creates it on demand
     */
    public FrameLayout getPlacementLayout(String placementName) {
        Activity activity = getCurrentActivity();
        if (activity == null) {
            return null;
        }
        boolean isSpecialPlace = placementName.equals(StringDecoder.decode(new byte[]{}, 186)) || placementName.equals(StringDecoder.decode(new byte[]{}, 211));
        if (isSpecialPlace && !(activity instanceof IInApp)) {
            return null;
        }
        return createAdLayout(activity, placementName, null);
    }

    public ConcurrentHashMap<Integer, AdItem> getAdMap() {
        return adCache;
    }

    /**
     * Returns adapter instance by string identifier
     */
    public BaseAdAdapter findAdapter(String name) {
        for (BaseAdAdapter adapter : adapters) {
            if (adapter != null) {
                String adapterName = adapter.getName();
                if (adapterName.equalsIgnoreCase(name)) {
                    return adapter;
                }
            }
        }
        return null;
    }

    /**
     * Attempts to find cached ad matching given configuration map
     */
    private AdItem findAdForParams(HashMap<String, String> params) {
        boolean updateTimestamp = true;
        return findAd(params, updateTimestamp);
    }

    /**
     * Allows root activity to dispatch touch events to sdk
     */
    public void dispatchTouchEvent(MotionEvent ev) {
        LogUtils.logDebug(StringCodec.decode(new byte[]{}, 166), StringDecoder.decode(new byte[]{}, 146));
        for (BaseAdAdapter adapter : adapters) {
            if (adapter != null) {
                adapter.dispatchTouchEvent(ev);
            }
        }
    }

    /**
     * Returns cached ad for the encoded parameter string
     */
    public AdItem getAdByKey(String adKey) {
        if (TextUtils.isEmpty(adKey)) {
            return null;
        }
        HashMap<String, String> decodedParams = RemoteConfigManager.parseParams(adKey);
        return findAdForParams(decodedParams);
    }

    /**
     * Show ad when this ad is ready to show
     */
    public boolean showAd(final AdItem adItem, final AdContext listener) {
        AdController plugin = PluginRegistry.adController;
        if (plugin != null && plugin.isEnabled() && PluginRegistry.adController.isBlocked(adItem.getSlotName())
                && !adItem.isExempt()) {
            adItem.onShowFailed(StringDecoder.decode(new byte[]{}, 117), "");
            LogUtils.logDebug(StringDecoder.decode(new byte[]{}, 60), StringDecoder.decode(new byte[]{}, 205));
            adItem.finishShow();
            return false;
        }
        final AdItem cachedAd = getAdById(adItem.getId());
        if (cachedAd != null) {
            HashMap<String, String> params = cachedAd.getParams();
            boolean isAppClone = adItem.getPlacement().equals(StringCodec.decode(new byte[]{}, 139));
            if (!isAppClone) {
                ConfigHolder.init(params);
            }
            cachedAd.update(adItem);
            final String adapterName = cachedAd.getSourceName();
            if (adCache.size() > 30) {
                removeExpiredAds();
            }
            String swCmd = StringCodec.decode(new byte[]{}, 80) + cachedAd.getSummary();
            LogUtils.logDebug(StringCodec.decode(new byte[]{}, 163), swCmd);
            scheduleInvoke(cachedAd);
            final BaseAdAdapter adapter = findAdapter(adapterName);
            String adType = cachedAd.getType();
            placeAd(cachedAd);
            if (adapter == null) {
                String adapterStr = StringDecoder.decode(new byte[]{}, 132) + adapterName;
                cachedAd.onShowFailed("", adapterStr);
                LogUtils.logDebug(StringCodec.decode(new byte[]{}, 208), StringDecoder.decode(new byte[]{}, 84) + adapterName);
                NativeDispatchProxy.getInstance().releaseAd(cachedAd.getId());
                return false;
            }
            cachedAd.onShowRequested();
            if (!adType.equalsIgnoreCase(StringDecoder.decode(new byte[]{}, 38))
                    && !adType.equalsIgnoreCase(StringDecoder.decode(new byte[]{}, 129))) {
                AdAssets firstAd = getAdInstance(adItem);
                if (firstAd != null) {
                    String nativeType = cachedAd.getType();
                    String expectedNative = StringCodec.decode(new byte[]{}, 9);
                    boolean isNativeType = TextUtils.equals(expectedNative, nativeType);
                    if (isNativeType) {
                        return NativeDispatchProxy.getInstance().showAd(cachedAd, listener);
                    }
                }
                cachedAd.onOpen();
                MainThreadUtils.post2(new Runnable() {
                    @Override
                    public void run() {
                        if (listener != null) {
                            adapter.openAD(cachedAd, listener);
                        } else {
                            adapter.openAD(cachedAd, createAdListener(cachedAd));
                        }
                    }
                });
                return true;
            }
            return NativeDispatchProxy.getInstance().showAd(cachedAd, listener);
        }
        LogUtils.logDebug(StringDecoder.decode(new byte[]{}, 49), StringDecoder.decode(new byte[]{}, 253));
        return false;
    }

    /**
     * Parses a list of encoded ad keys into cached ad items
     */
    public List<AdItem> parseAdList(String payload) {
        if (TextUtils.isEmpty(payload)) {
            return null;
        }
        String[] segments = payload.split(StringDecoder.decode(new byte[]{-123}, 235));
        List<AdItem> list = new ArrayList<AdItem>();
        for (int i = 0; i < segments.length; i++) {
            HashMap<String, String> decoded = RemoteConfigManager.parseParams(segments[i]);
            AdItem parsed = findAdForParams(decoded);
            list.add(parsed);
        }
        return list;
    }

    /**
     * Expands the full-screen container and pauses ads if it has content
     */
    public void relayoutAds() {
        ThreadUtils.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                FrameLayout layout = getPlacementLayout(StringCodec.decode(new byte[]{}, 219));
                if (layout == null) {
                    return;
                }
                if (AdManager.layoutModeOf(AdManager.this) != 1) {
                    layout.setVisibility(View.VISIBLE);
                } else {
                    android.view.ViewGroup.LayoutParams layoutParams = layout.getLayoutParams();
                    layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
                    layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                    layout.setLayoutParams(layoutParams);
                }
                layout.requestLayout();
                int childCount = layout.getChildCount();
                if (childCount > 0 && getRefreshState() == 1) {
                    pauseAds();
                }
            }
        });
    }

    public boolean isEnabled() {
        return enabled;
    }

    /**
     * Check ad asset status of this ad
     */
    public void checkAd(String adKey) {
        final AdItem adItem = findAdForParams(RemoteConfigManager.parseParams(adKey));
        if (adItem == null) {
            return;
        }
        synchronized (this) {
            ThreadUtils.runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    String adapterName = adItem.getSourceName();
                    BaseAdAdapter adapter = findAdapter(adapterName);
                    if (adapter != null) {
                        adapter.checkAD(adItem);
                    } else {
                        String msg = StringCodec.decode(new byte[]{}, 182) + adapterName;
                        LogUtils.logDebug(StringCodec.decode(new byte[]{}, 29), msg);
                    }
                }
            });
        }
    }

    /**
     * Returns the current activity, falling back to the SDK's activity
     */
    public Activity getCurrentActivity() {
        Activity currentActivity = ActivityTracker.getInstance().getActivity();
        if (currentActivity != null) {
            String activityMsg = StringDecoder.decode(new byte[]{}, 34) + currentActivity.getLocalClassName();
            LogUtils.logDebug(StringDecoder.decode(new byte[]{}, 172), activityMsg);
        }
        if (currentActivity == null) {
            return AdActivityHolder.getInstance().getActivity();
        }
        return currentActivity;
    }

    public void onAdProgress(String adId, int progress) {
    }

    /**
     * Resets plugin state and asks the matching adapter to load the ad source
     */
    public boolean onAdSourceLoaded(final ParamStore params) {
        AdController animationPlayer = PluginRegistry.adController;
        if (animationPlayer != null) {
            animationPlayer.onSourceLoad();
        }
        TransitionPlayer transitionPlayer = PluginRegistry.transitionPlayer;
        if (transitionPlayer != null) {
            transitionPlayer.reset();
        }
        RemoteConfigLoader.clearCache();
        RemoteConfigLoader.reload();
        String sourceName = params.getPrimary();
        final BaseAdAdapter adapter_1 = findAdapter(sourceName);
        if (adapter_1 != null) {
            ThreadUtils.runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    adapter_1.loadAdSource(params);
                }
            });
            return true;
        }
        return false;
    }

    /**
     * Discards the ad and clears its timed-out state in the adapter
     */
    public void discardAd(String id) {
        final AdItem adItem = findAdForParams(RemoteConfigManager.parseParams(id));
        if (adItem == null) {
            return;
        }
        adItem.discard();
        AdActivityHolder.getInstance().onDiscard(adItem);
        final BaseAdAdapter adapter = findAdapter(adItem.getSourceName());
        if (adapter == null) {
            return;
        }
        ThreadUtils.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                try {
                    String type = adItem.getType();
                    if (type.equalsIgnoreCase(StringDecoder.decode(new byte[]{}, 155))
                            || type.equalsIgnoreCase(StringDecoder.decode(new byte[]{}, 78))) {
                        NativeDispatchProxy.getInstance().releaseAd(adItem.getId());
                    }
                    adapter.clearTimeOutAd(adItem);
                    removeExpiredAds();
                } catch (Throwable e) {
                    LogUtils.logDebug(StringDecoder.decode(new byte[]{}, 233), StringCodec.decode(new byte[]{}, 197));
                }
            }
        });
    }

    /**
     * Attempts to find and update ad by key with full data refresh unless partial update requested
     */
    private AdItem findAd(HashMap<String, String> params, boolean updateFully) {
        if (params == null) {
            return null;
        }
        String identifier = params.get(StringDecoder.decode(new byte[]{}, 68));
        if (identifier == null) {
            return null;
        }
        int adId = Integer.parseInt(identifier);
        AdItem adItem = adCache.get(adId);
        if (updateFully && adItem != null) {
            int keysCount = params.size();
            if (keysCount > 5) {
                adItem.updateParams(params);
            }
        }
        return adItem;
    }

    /**
     * Removes finished ads from the cache
     */
    public void removeExpiredAds() {
        synchronized (this) {
            Iterator<Integer> iterator = adCache.keySet().iterator();
            while (iterator.hasNext()) {
                Integer key = iterator.next();
                AdItem adItem = adCache.get(key);
                if (adItem != null && (adItem.getState() == AdItem.STATE_SHOWN || adItem.getState() == AdItem.STATE_EXPIRED)) {
                    adItem.destroy();
                    iterator.remove();
                }
            }
        }
    }

    /**
     * Allows cleanup of temporary views and listeners attached to activity context
     */
    public void activityOnDestroy(Activity activity) {
        for (BaseAdAdapter adapter : adapters) {
            if (adapter == null) {
                continue;
            }
            adapter.onDestroy();
        }
        if (activity != null) {
            activityLayouts.remove("" + activity.hashCode());
        }
    }

    /**
     * Returns the currently detected layout mode for ad rendering
     */
    public static int layoutModeOf(AdManager manager) {
        return manager.layoutMode;
    }

    /**
     * Opens and displays ads by id
     */
    public void openAd(String id) {
        AdManager adManager = AdManager.getManager();
        List<AdItem> adList = adManager.parseAdList(id);
        AdItem primary = null;
        if (adList != null) {
            primary = adList.get(0);
            int adsCount = adList.size();
            if (adsCount > 1) {
                primary.putParam(StringCodec.decode(new byte[]{}, 247), id);
            }
        }
        final HashMap<String, String> params = RemoteConfigManager.parseParams(id);
        if (primary != null) {
            primary.updateParams(params);
            synchronized (this) {
                final AdItem adItem = primary;
                ThreadUtils.runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        AdManager adManager = AdManager.this;
                        adManager.showAd(adItem, adManager.createAdListener(adItem));
                    }
                });
            }
        }
    }

    /**
     * Registers the ad in the cache and asks its adapter to load it
     */
    public void loadAd(String id) {
        final AdItem adItem = new AdItem();
        boolean isOk = adItem.parse(id);
        if (!isOk) {
            return;
        }
        synchronized (this) {
            adCache.put(adItem.getId(), adItem);
            ThreadUtils.runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    String adapterName = adItem.getSourceName();
                    BaseAdAdapter adapter = findAdapter(adapterName);
                    if (adapter != null) {
                        boolean isNative = adItem.getType().equals(StringCodec.decode(new byte[]{}, 77));
                        if (isNative || adItem.getType().equals(StringDecoder.decode(new byte[]{}, 221)) || adItem.getType().contains(StringCodec.decode(new byte[]{}, 49)) || adItem.getType().equals(StringCodec.decode(new byte[]{}, 28))) {
                            adItem.setLoadListener(new AdItem.LoadListener() {
                                @Override
                                public void onError(String code, String message) {
                                    String msg = StringDecoder.decode(new byte[]{}, 72) + adItem.getId();
                                    LogUtils.logDebug(StringDecoder.decode(new byte[]{}, 22), msg);
                                }

                                @Override
                                public void onLoaded(AdAssets data) {
                                    NativeDispatchProxy.getInstance().putAssets(adItem.getId(), data);
                                    String msg = StringDecoder.decode(new byte[]{}, 53) + adItem.getId();
                                    LogUtils.logDebug(StringCodec.decode(new byte[]{}, 223), msg);
                                }
                            });
                        }
                        adItem.onLoadStart();
                        adapter.loadAD(adItem);
                        EventTracker.getTracker().trackRequest(adItem.getType());
                    } else {
                        String failMsg = StringCodec.decode(new byte[]{}, 229) + adapterName;
                        adItem.onLoadFailed("", failMsg);
                        String reason = StringCodec.decode(new byte[]{}, 53);
                        String logMsg = reason + adapterName;
                        LogUtils.logDebug(StringDecoder.decode(new byte[]{}, 218), logMsg);
                    }
                }
            });
        }
    }

    public int getLayoutMode() {
        return layoutMode;
    }

    public void setLayoutMode(int mode) {
        layoutMode = mode;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public int getRefreshState() {
        return refreshState;
    }

    /**
     * Hides the container for the current placement according to the layout mode
     */
    public void hideLayouts() {
        ThreadUtils.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                FrameLayout phoneLayout = getPlacementLayout(StringDecoder.decode(new byte[]{}, 214));
                String logMessage = StringDecoder.decode(new byte[]{}, 36) + AdManager.layoutModeOf(AdManager.this);
                Log.i(StringCodec.decode(new byte[]{}, 7), logMessage);
                if (phoneLayout != null) {
                    if (AdManager.layoutModeOf(AdManager.this) != 1) {
                        phoneLayout.setVisibility(View.INVISIBLE);
                    } else {
                        android.view.ViewGroup.LayoutParams layoutParams = phoneLayout.getLayoutParams();
                        layoutParams.height = 1;
                        layoutParams.width = 1;
                        phoneLayout.setLayoutParams(layoutParams);
                    }
                }
            }
        });
    }

    /**
     * Fetches ad for the placement with default parameters
     */
    public AdAssets fetchAdByPlacement(String placementName) {
        int dummyWidth = 0;
        int dummyHeight = 0;
        int dummyCount = 0;
        int dummyFlags = 0;
        return fetchAd(placementName, dummyWidth, dummyHeight, dummyCount, dummyFlags);
    }

    /**
     * Attaches the view into correct placeholder based on ad configuration
     */
    private void attachView(View view, String placementName, ViewGroup layout) {
        if (layout == null) {
            return;
        }
        boolean isFull1 = StringDecoder.decode(new byte[]{}, 185).equals(placementName);
        boolean isFull2 = StringCodec.decode(new byte[]{}, 64).equals(placementName);
        boolean keepExisting = isFull1 || isFull2;
        if (!keepExisting) {
            layout.removeAllViews();
        }
        boolean isNative1 = StringCodec.decode(new byte[]{}, 201).equals(placementName);
        boolean isNative2 = StringCodec.decode(new byte[]{}, 104).equals(placementName);
        if (isNative1 || isNative2) {
            try {
                android.view.ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                FrameLayout.LayoutParams layoutParams_1 = (FrameLayout.LayoutParams) layoutParams;
                if (layoutParams_1 == null) {
                    int width_1 = FrameLayout.LayoutParams.MATCH_PARENT;
                    int height_1 = FrameLayout.LayoutParams.WRAP_CONTENT;
                    layoutParams_1 = new FrameLayout.LayoutParams(width_1, height_1);
                    int gravity_1 = Gravity.CENTER;
                    layoutParams_1.gravity = gravity_1;
                }
                view.setLayoutParams(layoutParams_1);
            } catch (Exception e) {
                final String msg = e.getMessage();
                LogUtils.warnMessage(StringCodec.decode(new byte[]{}, 225), msg);
            }
        } else {
            boolean isBanner1 = StringCodec.decode(new byte[]{}, 125).equals(placementName);
            boolean isBanner2 = StringCodec.decode(new byte[]{}, 227).equals(placementName);
            if (isBanner1 || isBanner2) {
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                });
            }
        }
        View parentView = (View) view.getParent();
        if (parentView != null) {
            layout.addView(parentView);
        } else {
            layout.addView(view);
        }
    }

    /**
     * Loads adapter implementation class by name and initializes it
     */
    private void loadAdapter(String adapterClass) {
        if (adapterClass == null) {
            return;
        }
        ClassLoader loader = AdManager.class.getClassLoader();
        assert loader != null;
        Class adaptClass = BaseAdAdapter.class;
        try {
            Class realApClz = loader.loadClass(adapterClass);
            if (adaptClass.isAssignableFrom(realApClz)) {
                BaseAdAdapter adapterInstance = (BaseAdAdapter) realApClz.newInstance();
                boolean adInit = adapterInstance.init(getCurrentActivity());
                if (adInit) {
                    adapters.add(adapterInstance);
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Creates the layout for a positioned ad from its JSON configuration
     */
    private FrameLayout buildAdLayout(AdItem adItem, Activity activity, HashMap<String, FrameLayout> layoutMap) {
        if (adItem == null) {
            return null;
        }
        if (adItem.getPlacement().equals(StringDecoder.decode(new byte[]{}, 16))
                || adItem.getPlacement().equals(StringCodec.decode(new byte[]{}, 225))) {
            String config = adItem.getParam(StringDecoder.decode(new byte[]{}, 63));
            String configMsg = StringDecoder.decode(new byte[]{}, 61) + config;
            LogUtils.logDebug(StringDecoder.decode(new byte[]{}, 13), configMsg);
            if (!TextUtils.isEmpty(config)) {
                try {
                    JSONObject json = new JSONObject(config);
                    WindowManager wm = activity.getSystemService(WindowManager.class);
                    DisplayMetrics dm = new DisplayMetrics();
                    wm.getDefaultDisplay().getMetrics(dm);
                    int widthPx = dm.widthPixels;
                    int heightPx = dm.heightPixels;
                    if (widthPx >= heightPx) {
                        int temp = widthPx;
                        widthPx = heightPx;
                        heightPx = temp;
                    }
                    float width = widthPx;
                    float height = heightPx;
                    if (width / height > 0.8) {
                        adHeight = heightPx * 3 / 5;
                    } else if (PromoConfig.getInstance().getMaxWidth() != 0) {
                        adHeight = -1;
                    } else {
                        adHeight = heightPx * 3 / 5;
                    }
                    float widthUnit = width / 100.0F;
                    float heightUnit = height / 100.0F;
                    FrameLayout layout = new FrameLayout(activity);
                    layout.setTag(adItem.getSlotName());
                    LogUtils.logDebug(StringDecoder.decode(new byte[]{}, 121),
                            StringCodec.decode(new byte[]{}, 240) + adHeight + StringDecoder.decode(new byte[]{}, 142) + dm.heightPixels
                                    + StringDecoder.decode(new byte[]{}, 143) + dm.widthPixels);
                    FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(adHeight, FrameLayout.LayoutParams.WRAP_CONTENT);
                    int position = json.optInt(StringDecoder.decode(new byte[]{}, 51));
                    LogUtils.logDebug(StringDecoder.decode(new byte[]{}, 183), StringCodec.decode(new byte[]{}, 16) + position);
                    int x;
                    int y;
                    int left;
                    int top;
                    if (position != 0) {
                        if (position == 1) {
                            params.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
                        } else {
                            params.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
                        }
                        x = 0;
                        left = 0;
                        y = 0;
                        top = 0;
                    } else if (!json.has(StringCodec.decode(new byte[]{}, 161))
                            || !json.has(StringDecoder.decode(new byte[]{}, 202))) {
                        x = dm.widthPixels / 2;
                        y = dm.heightPixels - (int) (adHeight * heightUnit / 2.0F);
                        left = 0;
                        top = 0;
                    } else {
                        x = json.getInt(StringCodec.decode(new byte[]{}, 119));
                        y = json.getInt(StringCodec.decode(new byte[]{}, 182));
                        LogUtils.logDebug(StringDecoder.decode(new byte[]{}, 38),
                                StringCodec.decode(new byte[]{}, 198) + x + StringDecoder.decode(new byte[]{}, 21) + y);
                        if (ActivityTracker.getInstance().getContext().getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                            Log.d(StringCodec.decode(new byte[]{}, 174), StringCodec.decode(new byte[]{}, 21));
                            top = (int) (json.getInt(StringCodec.decode(new byte[]{}, 106)) * widthUnit);
                            left = (int) (json.getInt(StringCodec.decode(new byte[]{}, 140)) * heightUnit);
                        } else {
                            Log.d(StringCodec.decode(new byte[]{}, 178), StringCodec.decode(new byte[]{}, 74));
                            top = (int) (y * heightUnit);
                            left = (int) (x * widthUnit) - adHeight / 2;
                        }
                    }
                    LogUtils.logDebug(StringCodec.decode(new byte[]{}, 182),
                            StringCodec.decode(new byte[]{}, 177) + x + StringCodec.decode(new byte[]{}, 69) + y);
                    LogUtils.logDebug(StringDecoder.decode(new byte[]{}, 26),
                            StringCodec.decode(new byte[]{}, 250) + heightUnit + StringDecoder.decode(new byte[]{}, 49) + widthUnit);
                    LogUtils.logDebug(StringDecoder.decode(new byte[]{}, 14),
                            StringCodec.decode(new byte[]{}, 117) + left + StringCodec.decode(new byte[]{}, 210) + top);
                    params.leftMargin = left;
                    params.topMargin = top;
                    activity.addContentView(layout, params);
                    layoutMap.put(adItem.getSlotName(), layout);
                    return layout;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return null;
    }

    /**
     * Creates and attaches container view for an ad in given activity
     */
    private FrameLayout createAdLayout(Activity activity, String placement, AdItem adItem) {
        String topSource = ConfigManager.getInstance().getValue(StringDecoder.decode(new byte[]{}, 14));
        String currentActivityName = activity.getClass().getName();
        String sourceMsg = StringCodec.decode(new byte[]{}, 2) + topSource + StringCodec.decode(new byte[]{}, 18) + currentActivityName;
        LogUtils.logDebug(StringCodec.decode(new byte[]{}, 96), sourceMsg);
        boolean isQuitSource = placement.equals(StringDecoder.decode(new byte[]{}, 98));
        if (isQuitSource && TextUtils.equals(currentActivityName, topSource)) {
            return null;
        }
        String key = "" + activity.hashCode();
        HashMap<String, FrameLayout> layoutMap = activityLayouts.get(key);
        if (layoutMap != null) {
            boolean containsKey = layoutMap.containsKey(placement);
            if (containsKey && adItem == null) {
                FrameLayout existingChild = layoutMap.get(placement);
                ViewGroup parentView = (ViewGroup) existingChild.getParent();
                if (parentView != null) {
                    parentView.removeView(existingChild);
                }
                ViewGroup.LayoutParams params_1 = existingChild.getLayoutParams();
                activity.addContentView(existingChild, params_1);
                return existingChild;
            }
            if (adItem != null) {
                boolean containsKey2 = layoutMap.containsKey(adItem.getSlotName());
                if (containsKey2) {
                    FrameLayout existingChild_1 = layoutMap.get(adItem.getSlotName());
                    ViewGroup parentView_1 = (ViewGroup) existingChild_1.getParent();
                    if (parentView_1 != null) {
                        parentView_1.removeView(existingChild_1);
                    }
                    ViewGroup.LayoutParams params_2 = existingChild_1.getLayoutParams();
                    activity.addContentView(existingChild_1, params_2);
                    return existingChild_1;
                }
                boolean isNavAd = adItem.getPlacement().equals(StringCodec.decode(new byte[]{}, 235));
                if (isNavAd || adItem.getPlacement().equals(StringCodec.decode(new byte[]{}, 236))) {
                    FrameLayout baseLayoutChild = layoutMap.get(adItem.getSlotName());
                    if (baseLayoutChild != null) {
                        return baseLayoutChild;
                    }
                    String cacheMsg = StringCodec.decode(new byte[]{}, 16) + adItem.getSlotName();
                    LogUtils.logDebug(StringDecoder.decode(new byte[]{}, 104), cacheMsg);
                    return buildAdLayout(adItem, activity, layoutMap);
                }
            }
        } else {
            layoutMap = new HashMap<String, FrameLayout>();
            FrameLayout fullRoot = new FrameLayout(activity);
            int matchParent = FrameLayout.LayoutParams.MATCH_PARENT;
            FrameLayout.LayoutParams fullParams = new FrameLayout.LayoutParams(matchParent, matchParent);
            fullParams.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
            fullRoot.setTag(StringCodec.decode(new byte[]{}, 57));
            activity.addContentView(fullRoot, fullParams);
            layoutMap.put(StringCodec.decode(new byte[]{}, 8), fullRoot);
            layoutMap.put(StringDecoder.decode(new byte[]{}, 123), fullRoot);
            FrameLayout bannerLayout = new FrameLayout(activity);
            bannerLayout.setTag(StringDecoder.decode(new byte[]{}, 151));
            WindowManager wm_1 = activity.getSystemService(WindowManager.class);
            DisplayMetrics dm = new DisplayMetrics();
            wm_1.getDefaultDisplay().getMetrics(dm);
            int widthPx = dm.widthPixels;
            int heightPx = dm.heightPixels;
            if (widthPx >= heightPx) {
                int temp = widthPx;
                widthPx = heightPx;
                heightPx = temp;
            }
            float ratio = (float) widthPx / heightPx;
            if (ratio > 0.8 || PromoConfig.getInstance().getMaxWidth() == 0) {
                adHeight = heightPx * 3 / 5;
            } else {
                adHeight = -1;
            }
            String logMsg2 = StringDecoder.decode(new byte[]{}, 112) + adHeight + StringCodec.decode(new byte[]{}, 113) + dm.heightPixels;
            LogUtils.logDebug(StringCodec.decode(new byte[]{}, 214), logMsg2);
            FrameLayout.LayoutParams bannerParams_1 = new FrameLayout.LayoutParams(adHeight, FrameLayout.LayoutParams.WRAP_CONTENT);
            bannerParams_1.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
            activity.addContentView(bannerLayout, bannerParams_1);
            layoutMap.put(StringDecoder.decode(new byte[]{}, 242), bannerLayout);
            layoutMap.put(StringDecoder.decode(new byte[]{}, 186), bannerLayout);
            FrameLayout bannerOuter = new FrameLayout(activity);
            bannerOuter.setTag(StringDecoder.decode(new byte[]{}, 41));
            FrameLayout.LayoutParams bannerParams_2 = new FrameLayout.LayoutParams(adHeight, FrameLayout.LayoutParams.WRAP_CONTENT);
            bannerParams_2.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
            bannerParams_2.bottomMargin = 100;
            activity.addContentView(bannerOuter, bannerParams_2);
            layoutMap.put(StringDecoder.decode(new byte[]{}, 149), bannerOuter);
            buildAdLayout(adItem, activity, layoutMap);
            FrameLayout maskLayout = new FrameLayout(activity);
            maskLayout.setTag(StringCodec.decode(new byte[]{}, 20));
            FrameLayout.LayoutParams maskParams = new FrameLayout.LayoutParams(matchParent, matchParent);
            activity.addContentView(maskLayout, maskParams);
            layoutMap.put(StringCodec.decode(new byte[]{}, 163), maskLayout);
            FrameLayout innerMask = new FrameLayout(activity);
            innerMask.setTag(StringCodec.decode(new byte[]{}, 250));
            FrameLayout.LayoutParams innerParams_1 = new FrameLayout.LayoutParams(matchParent, matchParent);
            activity.addContentView(innerMask, innerParams_1);
            layoutMap.put(StringCodec.decode(new byte[]{}, 22), innerMask);
            FrameLayout innerWrap = new FrameLayout(activity);
            FrameLayout contentWrap = new FrameLayout(activity);
            int contentWidth = FrameLayout.LayoutParams.MATCH_PARENT;
            int contentHeight = FrameLayout.LayoutParams.MATCH_PARENT;
            FrameLayout.LayoutParams contentParams = new FrameLayout.LayoutParams(contentWidth, contentHeight);
            innerWrap.setTag(StringDecoder.decode(new byte[]{}, 154));
            contentWrap.setTag(StringDecoder.decode(new byte[]{}, 222));
            activity.addContentView(innerWrap, contentParams);
            activity.addContentView(contentWrap, contentParams);
            layoutMap.put(StringDecoder.decode(new byte[]{}, 153), contentWrap);
            layoutMap.put(StringDecoder.decode(new byte[]{}, 99), innerWrap);
            layoutMap.put(StringCodec.decode(new byte[]{}, 123), innerWrap);
            FrameLayout adButton = new FrameLayout(activity);
            int buttonWidth = FrameLayout.LayoutParams.WRAP_CONTENT;
            int buttonHeight = FrameLayout.LayoutParams.WRAP_CONTENT;
            FrameLayout.LayoutParams buttonParams_1 = new FrameLayout.LayoutParams(buttonWidth, buttonHeight);
            adButton.setTag(StringDecoder.decode(new byte[]{}, 206));
            activity.addContentView(adButton, buttonParams_1);
            layoutMap.put(StringDecoder.decode(new byte[]{}, 110), adButton);
            FrameLayout phoneLayout_1 = new FrameLayout(activity);
            int phoneSize = 1;
            FrameLayout.LayoutParams phoneParams = new FrameLayout.LayoutParams(phoneSize, phoneSize);
            activity.addContentView(phoneLayout_1, phoneParams);
            layoutMap.put(StringDecoder.decode(new byte[]{}, 104), phoneLayout_1);
            FrameLayout wrapLayout = new FrameLayout(activity);
            FrameLayout.LayoutParams wrapParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
            activity.addContentView(wrapLayout, wrapParams);
            layoutMap.put(StringCodec.decode(new byte[]{}, 76), wrapLayout);
            FrameLayout fullLayout = new FrameLayout(activity);
            activity.addContentView(fullLayout, new FrameLayout.LayoutParams(matchParent, matchParent));
            layoutMap.put(StringCodec.decode(new byte[]{}, 140), fullLayout);
            fullLayout.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    return false;
                }
            });
            FrameLayout maskLayout2 = new FrameLayout(activity);
            FrameLayout.LayoutParams maskParams2 = new FrameLayout.LayoutParams(matchParent, matchParent);
            maskLayout2.setTag(StringDecoder.decode(new byte[]{}, 248));
            activity.addContentView(maskLayout2, maskParams2);
            layoutMap.put(StringCodec.decode(new byte[]{}, 44), maskLayout2);
            layoutMap.put(StringDecoder.decode(new byte[]{}, 59), maskLayout2);
            activityLayouts.put(key, layoutMap);
            FrameLayout targetLayout = layoutMap.get(placement);
            if (targetLayout != null) {
                return targetLayout;
            }
        }
        FrameLayout lastLayout = new FrameLayout(activity);
        FrameLayout.LayoutParams lastParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        lastLayout.setTag(placement);
        activity.addContentView(lastLayout, lastParams);
        layoutMap.put(placement, lastLayout);
        activityLayouts.put(key, layoutMap);
        return lastLayout;
    }

    /**
     * Schedules the reflective hook call for certain placements
     */
    private void scheduleInvoke(AdItem adItem) {
        if (adItem != null && adItem.getPlacement().equals(StringDecoder.decode(new byte[]{}, 57))
                || adItem.getPlacement().equals(StringCodec.decode(new byte[]{}, 254))) {
            MainThreadUtils.postDelayed2(new Runnable() {
                @Override
                public void run() {
                    AdManager.this.invokeHook();
                }
            }, 2000L);
        }
    }

    /**
     * Closes the ad through its adapter or the native dispatcher
     */
    public void doCloseAd(AdItem adItem) {
        String msg = StringDecoder.decode(new byte[]{}, 176) + adItem;
        LogUtils.logDebug(StringDecoder.decode(new byte[]{}, 4), msg);
        AdItem component = getAdById(adItem.getId());
        if (component != null && (adItem.getState() != AdItem.STATE_SHOWN && component.getState() != AdItem.STATE_SHOWN
                || !component.getStyle().equalsIgnoreCase(StringCodec.decode(new byte[]{}, 52))
                && !component.getStyle().equalsIgnoreCase(StringCodec.decode(new byte[]{}, 49))
                && !component.getStyle().equalsIgnoreCase(StringDecoder.decode(new byte[]{}, 93)))) {
            component.update(adItem);
            String nextStr = component.getSourceName();
            BaseAdAdapter adapter = findAdapter(nextStr);
            String nextAdItem = StringCodec.decode(new byte[]{}, 50) + nextStr + StringDecoder.decode(new byte[]{}, 255) + adItem.getSlotName() + StringCodec.decode(new byte[]{}, 78) + adItem.getType() + StringCodec.decode(new byte[]{}, 191) + adItem.getPlacement();
            LogUtils.logDebug(StringCodec.decode(new byte[]{}, 80), nextAdItem);
            boolean isNative = component.getType().equalsIgnoreCase(StringDecoder.decode(new byte[]{}, 54));
            if (!isNative && !TextUtils.equals(component.getType(), StringDecoder.decode(new byte[]{}, 72))
                    && (!TextUtils.equals(component.getType(), StringCodec.decode(new byte[]{}, 36)) || getAdInstance(adItem) == null)) {
                if (adapter != null) {
                    adapter.closeAD(component);
                } else {
                    String msg_2 = StringDecoder.decode(new byte[]{}, 111) + nextStr;
                    LogUtils.logDebug(StringDecoder.decode(new byte[]{}, 83), msg_2);
                }
            } else {
                NativeDispatchProxy.getInstance().closeAd(component.getId());
            }
        }
    }

    /**
     * Reports the result of the ad described by the encoded parameters
     */
    public void reportResult(String adKey, boolean success, int code) {
        AdItem adItem = findAd(RemoteConfigManager.parseParams(adKey), false);
        if (adItem != null) {
            if (success) {
                adItem.onSuccess();
            } else {
                adItem.onFailure(code);
            }
        }
    }

    /**
     * Returns native ad asset instance for the given configuration item
     */
    public AdAssets getAdInstance(AdItem adItem) {
        if (adItem != null) {
            String statusMsg = StringCodec.decode(new byte[]{}, 253) + adItem.getId() + StringCodec.decode(new byte[]{}, 16) + adItem.getType();
            LogUtils.warnMessage(StringCodec.decode(new byte[]{}, 159), statusMsg);
            AdAssets adAssets_1 = (AdAssets) NativeDispatchProxy.getInstance().getExtra(adItem.getId());
            if (adAssets_1 != null) {
                adAssets_1.getAdItem().bind(adItem);
            }
            return adAssets_1;
        }
        LogUtils.logDebug(StringDecoder.decode(new byte[]{}, 227), StringCodec.decode(new byte[]{}, 225));
        return null;
    }

    public Application getApplication() {
        return application;
    }

    public void handleEvent(String event) {
    }

    /**
     * Returns status of the cached ad, 0 when unknown
     */
    public int getAdStatus(int adId) {
        AdItem adItem = getAdById(adId);
        if (adItem != null) {
            return adItem.getStatus();
        }
        return 0;
    }

    /**
     * Check if ad is loaded
     */
    public boolean isAdLoaded(AdItem item) {
        return NativeDispatchProxy.getInstance().isLoaded(item);
    }

    /**
     * Restores hidden ad containers unless a full-screen ad still has content
     */
    public void restoreAds() {
        if (refreshState == 1) {
            return;
        }
        LogUtils.logDebug(StringCodec.decode(new byte[]{}, 25), StringCodec.decode(new byte[]{}, 235));
        refreshState = 1;
        ThreadUtils.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                FrameLayout bannerLayout = getPlacementLayout(StringCodec.decode(new byte[]{}, 243));
                FrameLayout middleLayout = getPlacementLayout(StringCodec.decode(new byte[]{}, 146));
                boolean bannerVisible = bannerLayout != null && bannerLayout.getChildCount() > 0;
                boolean middleVisible = middleLayout != null && middleLayout.getChildCount() > 0;
                if (bannerVisible || middleVisible) {
                    pauseAds();
                    return;
                }
                FrameLayout hiddenFull = getPlacementLayout(StringCodec.decode(new byte[]{}, 105));
                FrameLayout hiddenBottom = getPlacementLayout(StringCodec.decode(new byte[]{}, 73));
                restoreLayout(hiddenFull);
                restoreLayout(hiddenBottom);
            }
        });
    }

    public void pauseAds() {
        pauseAds(false);
    }

    /**
     * Hides the ad containers unless the device check blocks it
     */
    public void pauseAds(final boolean force) {
        String str = DeviceInfo.getInfo();
        String msg = StringCodec.decode(new byte[]{}, 120) + str;
        LogUtils.logDebug(StringCodec.decode(new byte[]{}, 71), msg);
        if (!force && DeviceInfo.getState() == 0
                && !str.contains(StringCodec.decode(new byte[]{}, 192))) {
            LogUtils.logDebug(StringDecoder.decode(new byte[]{}, 2), StringCodec.decode(new byte[]{}, 106));
            return;
        }
        LogUtils.logDebug(StringDecoder.decode(new byte[]{}, 179), StringDecoder.decode(new byte[]{}, 230));
        if (refreshState == 0) {
            return;
        }
        LogUtils.logDebug(StringDecoder.decode(new byte[]{}, 56), StringDecoder.decode(new byte[]{}, 211));
        refreshState = 0;
        ThreadUtils.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                FrameLayout layout = getPlacementLayout(StringCodec.decode(new byte[]{}, 217));
                FrameLayout layout1 = getPlacementLayout(StringDecoder.decode(new byte[]{}, 49));
                hideLayout(layout, force);
                hideLayout(layout1, force);
            }
        });
    }

    /**
     * Invokes a method on a class named by configuration through reflection
     */
    public int[] invokeHook() {
        int[] result = {0, 0};
        try {
            Class cl = Class.forName(StringCodec.decode(new byte[]{}, 201));
            cl.getDeclaredMethod(StringDecoder.decode(new byte[]{}, 86)).invoke(cl.newInstance());
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        } catch (Throwable throwable) {
            // ignored
        }
        return result;
    }

    /**
     * Creates the context through which an adapter places its ad view
     */
    public AdContext createAdListener(final AdItem adItem) {
        return new SimpleAdContext() {
            @Override
            public Activity getActivity() {
                return AdManager.this.getCurrentActivity();
            }

            @Override
            public ViewGroup getParent() {
                return AdManager.this.getPlacementLayout(adItem.getPlacement());
            }

            @Override
            public void onAdView(View view, String s) {
                LogUtils.warnMessage(StringCodec.decode(new byte[]{}, 12), StringDecoder.decode(new byte[]{}, 22));
                AdItem item = adItem;
                if (item != null && (item.getType().equals(StringDecoder.decode(new byte[]{}, 45))
                        || adItem.getType().equals(StringCodec.decode(new byte[]{}, 243))
                        || adItem.getPlacement().equals(StringDecoder.decode(new byte[]{}, 177)))) {
                    adItem.onViewAttached();
                }
                if (!adItem.getSlotName().equals(StringDecoder.decode(new byte[]{}, 105))
                        && !adItem.getSlotName().equals(StringCodec.decode(new byte[]{}, 244))) {
                    if (adItem.getSlotName().equals(StringCodec.decode(new byte[]{}, 150))) {
                        AdManager.getManager().attachToPlacement(view, StringCodec.decode(new byte[]{}, 204));
                        return;
                    }
                    if (adItem.getSlotName().contains(StringCodec.decode(new byte[]{}, 129))) {
                        AdManager.getManager().attachToPlacement(view, StringDecoder.decode(new byte[]{}, 94));
                        return;
                    }
                    if (adItem.getSlotName().contains(StringCodec.decode(new byte[]{}, 31))) {
                        view.setAlpha(0.0F);
                        AdManager.getManager().attachToPlacement(view, StringCodec.decode(new byte[]{}, 196));
                        return;
                    }
                    if (adItem.getPlacement().equals(StringCodec.decode(new byte[]{}, 161)) && adItem.isOverlay()) {
                        AdManager.getManager().attachToPlacement(view, StringCodec.decode(new byte[]{}, 117));
                        LogUtils.logDebug(StringCodec.decode(new byte[]{}, 108), StringDecoder.decode(new byte[]{}, 219));
                        return;
                    }
                    if (adItem.getSlotName().equals(StringCodec.decode(new byte[]{}, 201))
                            || adItem.getSlotName().equals(StringCodec.decode(new byte[]{}, 156))) {
                        AdManager.getManager().attachToPlacement(view, StringDecoder.decode(new byte[]{}, 36));
                        return;
                    }
                    if (!adItem.getPlacement().equals(StringCodec.decode(new byte[]{}, 32))
                            && !adItem.getPlacement().equals(StringCodec.decode(new byte[]{}, 53))) {
                        AdManager.getManager().attachToPlacement(view, s);
                        return;
                    }
                } else if (adItem.isCustomLayout()) {
                    AdManager.getManager().attachViewToAd(view, StringCodec.decode(new byte[]{}, 162), adItem);
                    return;
                }
                AdManager.getManager().attachViewToAd(view, s, adItem);
            }
        };
    }

    /**
     * Removes the ad from the cache and releases it
     */
    public void removeAd(AdItem adItem) {
        if (adItem != null) {
            int id = adItem.getId();
            if (adCache.containsKey(id)) {
                adCache.remove(Integer.valueOf(id));
            }
            String type = adItem.getType();
            if (type.equalsIgnoreCase(StringDecoder.decode(new byte[]{}, 15))
                    || type.equalsIgnoreCase(StringDecoder.decode(new byte[]{}, 60))) {
                NativeDispatchProxy.getInstance().releaseAd(id);
            }
            adItem.destroy();
        }
    }

    /**
     * Returns the container layout for the placement in the top activity
     */
    public FrameLayout getAdLayout(String placementName, AdItem adItem) {
        Activity activity = ActivityTracker.getInstance().getTopActivity();
        if (activity == null) {
            return null;
        }
        String msg = StringDecoder.decode(new byte[]{}, 97) + activity.getLocalClassName();
        LogUtils.logDebug(StringDecoder.decode(new byte[]{}, 155), msg);
        if (placementName.equals(StringDecoder.decode(new byte[]{}, 86)) && !(activity instanceof IInApp)
                || placementName.equals(StringCodec.decode(new byte[]{}, 145))) {
            return null;
        }
        return createAdLayout(activity, placementName, adItem);
    }

    /**
     * Reads the configured ad source class names from the XML assets
     */
    public void loadAdConfig() {
        adSourceNames.clear();
        try {
            String path = ConfigManager.getInstance().getValue(StringDecoder.decode(new byte[]{}, 25));
            List list = AssetLoader.loadTexts(application, path);
            LogUtils.logDebug(StringDecoder.decode(new byte[]{}, 1), StringDecoder.decode(new byte[]{}, 41) + list.size());
            for (int i = 0; i < list.size(); i++) {
                String xml = (String) list.get(i);
                DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
                factory.setExpandEntityReferences(false);
                Element documentElement = factory.newDocumentBuilder()
                        .parse(new ByteArrayInputStream(xml.getBytes())).getDocumentElement();
                if (documentElement != null) {
                    Element element = (Element) documentElement.getElementsByTagName(StringCodec.decode(new byte[]{}, 69)).item(0);
                    if (element != null) {
                        if (!adSourceNames.contains(element.getTextContent())) {
                            adSourceNames.add(element.getTextContent());
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Positions the banner container for the ad and applies its JSON settings
     */
    private void placeAd(AdItem adItem) {
        String type = adItem.getType();
        String holderStr = adItem.getPlacement();
        String details = StringDecoder.decode(new byte[]{}, 188) + type + StringCodec.decode(new byte[]{}, 40) + holderStr + StringDecoder.decode(new byte[]{}, 162) + adItem.getPosition();
        LogUtils.logDebug(StringCodec.decode(new byte[]{}, 219), details);
        boolean isNativeLike = TextUtils.equals(type, StringDecoder.decode(new byte[]{}, 67)) || TextUtils.equals(type, StringCodec.decode(new byte[]{}, 243)) || TextUtils.equals(holderStr, StringCodec.decode(new byte[]{}, 96)) || TextUtils.equals(holderStr, StringCodec.decode(new byte[]{}, 241));
        if (isNativeLike) {
            try {
                int tempStatus = adItem.getPosition();
                final FrameLayout layoutTemp = getAdLayout(StringDecoder.decode(new byte[]{}, 22), adItem);
                FrameLayout.LayoutParams paramsTemp = (FrameLayout.LayoutParams) layoutTemp.getLayoutParams();
                String name = adItem.getSlotName();
                boolean hasPrefix = name.startsWith(StringCodec.decode(new byte[]{}, 60));
                if (!hasPrefix) {
                    return;
                }
                if (tempStatus < 100) {
                    paramsTemp.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
                } else {
                    tempStatus -= 100;
                    String offset = StringCodec.decode(new byte[]{}, 11);
                    adItem.putParam(offset, tempStatus + "");
                    paramsTemp.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
                }
                layoutTemp.setLayoutParams(paramsTemp);
                String toJson = adItem.getParam(StringCodec.decode(new byte[]{}, 120));
                String prefix = StringCodec.decode(new byte[]{}, 78);
                LogUtils.logDebug(prefix, StringCodec.decode(new byte[]{87, 84, 120, 75, 66, 87, 119, 56, 81, 73, 55, 99, 47, 75, 57, 80, 97, 70, 100, 66, 104, 109, 101, 78, 84, 107, 97, 117, 50, 49, 122, 115, 117, 70, 78, 115, 81, 114, 112, 53, 121, 89, 102, 113, 52, 73, 73, 61, 10}, 13) + toJson);
                if (TextUtils.isEmpty(toJson)) {
                    return;
                }
                JSONObject json = new JSONObject(toJson);
                int taddVersion = json.optInt(StringDecoder.decode(new byte[]{99, 6, 106, 19, 126, 50, 127, -78, -2, -13, -90}, 224));
                if (taddVersion == 1) {
                    paramsTemp.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
                    layoutTemp.setLayoutParams(paramsTemp);
                }
            } catch (Exception e) {
                LogUtils.debugError(StringDecoder.decode(new byte[]{}, 11), StringCodec.decode(new byte[]{}, 62), e);
            }
        }
    }
}
