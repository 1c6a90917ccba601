/*
 * Lazily created single instance that wraps one AdManager and forwards each ad operation to it.
 * Each forwarding method does nothing when the manager is null and catches any Throwable from it,
 * so callers see only default results such as false or null. showAd differs from the others: it
 * defers the work through MainThreadUtils.post2 and looks up the manager again through getProxy
 * when the task runs.
 */
package ad.core.slot;

import com.ads.AdManager;
import com.text.codec.StringCipher;

import app.ads.view.AdAssets;
import app.storage.LogUtils;
import app.storage.MainThreadUtils;

/**
 * 广告分发代理 — 单例，将调用转交给内部的 {@link AdManager}。
 *
 * <p>内部实例为空时不做任何事，调用中抛出的异常均被捕获。
 *
 * @see AdManager 广告管理器
 */
public class NativeDispatchProxy {

    private static String TAG = "NativeDispachProxy";
    private static NativeDispatchProxy instance;

    /** 广告管理器 */
    private AdManager proxy = null;

    /** 私有构造 — 初始化 AdManager */
    private NativeDispatchProxy() {
        try {
            // If construction throws, proxy stays null for the whole life of the singleton, and
            // every method below becomes a no-op.
            this.proxy = new AdManager();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** 获取单例实例 */
    public static NativeDispatchProxy getInstance() {
        // Created on the first call and reused afterwards.
        if (instance == null) {
            instance = new NativeDispatchProxy();
        }

        return instance;
    }

    /** 获取内部 AdManager 实例 */
    public static AdManager getProxy(NativeDispatchProxy dispatchProxy) {
        // Static accessor used by the Runnable posted in showAd. It returns null if construction
        // failed.
        return dispatchProxy.proxy;
    }

    public void releaseAd(int viewId) {
        // The log is written before the manager is checked, so it appears even when nothing is
        // released.
        LogUtils.logDebug(TAG, StringCipher.decode(new byte[]{}, 235));
        AdManager managerRef = this.proxy;
        if(managerRef != null) {
            try {
                // Failures here are dropped silently, with no log or stack trace.
                managerRef.removeAd(viewId);
            } catch (Throwable t) {
            }
        }
    }

    public void releaseByKey(String adPlatformId) {
        AdManager managerRef = this.proxy;
        if(managerRef != null) {
            try {
                managerRef.removeAdByKey(adPlatformId);
            } catch (Throwable t) {
            }
        }
    }

    /**
     * 将对象交给 AdManager 缓存。
     *
     * @param slot  slot 标识
     * @param value 要缓存的对象
     *
     * @see AdManager#cacheAd(int, Object)
     */
    public void putAssets(int slot, Object value) {
        AdManager managerRef = this.proxy;
        if(managerRef != null) {
            try {
                managerRef.cacheAd(slot, value);
            } catch (Throwable t) {
            }
        }
    }

    /**
     * 通过 {@link MainThreadUtils} 投递，执行时再取内部 AdManager 调用 startAd。
     *
     * @return 始终为 false
     */
    public boolean showAd(AdItem adRequest, AdContext log) {
        if(this.proxy != null) {
            try {
                // Only a failure to post is caught and logged here. Exceptions thrown by startAd
                // inside run() are not caught by this block.
                MainThreadUtils.post2(new Runnable() {
                    @Override
                    public void run() {
                        // The manager is read again when the task runs, not captured when it is
                        // posted. adRequest and log are captured as effectively final parameters.
                        NativeDispatchProxy.getProxy(NativeDispatchProxy.this).startAd(adRequest, log);
                    }
                });
            } catch (Throwable t) {
                LogUtils.logDebug(NativeDispatchProxy.TAG, StringCipher.decode(new byte[]{}, 94) + t.getMessage());
                t.printStackTrace();
            }
        }
        return false;
    }

    /**
     * 将素材交给广告管理器。
     *
     * @param adAssets 素材
     *
     * @see AdManager#loadAd(AdAssets)
     */
    public void addListener(AdAssets adAssets) {
        AdManager managerRef = this.proxy;
        if(managerRef != null) {
            try {
                managerRef.loadAd(adAssets);
            } catch (Throwable t) {
            }
        }
    }

    /**
     * 获取缓存的对象。
     *
     * @param slot slot 标识
     * @return 缓存的对象，不可用或出错时返回 null
     *
     * @see AdManager#getCachedAd(int)
     */
    public Object getExtra(int slot) {
        AdManager managerRef = this.proxy;
        if(managerRef != null) {
            try {
                // A null from the manager and a caught failure both come back as null, so callers
                // cannot tell them apart.
                return managerRef.getCachedAd(slot);
            } catch (Throwable t) {
                t.printStackTrace();
            }
        }
        return null;
    }

    public void closeAd(int param1) {
        AdManager managerRef = this.proxy;
        if(managerRef != null) {
            try {
                managerRef.closeAd(param1);
            } catch (Throwable t) {
                t.printStackTrace();
            }
        }
    }

    public void setPriority(int viewId) {
        AdManager managerRef = this.proxy;
        if(managerRef != null) {
            try {
                // Forwarded as onClickAd, with viewId unchanged and the fixed arguments 1 and
                // null.
                managerRef.onClickAd(viewId, 1, null);
            } catch (Throwable t) {
            }
        }
    }

    public boolean showAssets(AdAssets adAssets, AdContext log) {
        AdManager managerRef = this.proxy;
        if(managerRef != null) {
            try {
                // Returns the manager's own answer. A throw maps to false, the same as a missing
                // manager.
                return managerRef.tryShowAd(adAssets, log);
            } catch (Throwable t) {
                return false;
            }
        } else {
            return false;
        }
    }

    public boolean isLoaded(AdItem adRequest) {
        AdManager managerRef = this.proxy;
        if(managerRef != null) {
            try {
                // The result of updateAd is returned as the loaded flag. A failure prints a stack
                // trace and yields false.
                return managerRef.updateAd(adRequest);
            } catch (Throwable t) {
                t.printStackTrace();
            }
        }
        return false;
    }
}
