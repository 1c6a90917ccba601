/*
 * Provides the base class a network adapter extends. It holds six optional agent fields and routes
 * every AdItem to one agent method by comparing getType() against fixed strings. loadAD gates
 * routing on two things: the init handler having finished, and an optional per-adapter delay.
 * While either is pending it reschedules work on the main thread, and then hands the ad to
 * dispatchEvent. openAD, closeAD and clearTimeOutAd route the same way for their own steps. A null
 * agent turns its calls into silent no-ops, while a type that no branch matches is reported
 * through ad.notifyError. The remaining methods are empty defaults for subclasses.
 */
package ad.core.slot;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.view.MotionEvent;

import ad.callback.AdActionHandler;
import ad.callback.BaseSplashAgent;
import ad.callback.BaseBannerAgent;
import ad.callback.BaseInterstitialAgent;
import ad.callback.BaseAgent;
import ad.callback.BaseRewardVideoAgent;
import ad.callback.BaseMsgAgent;
import app.ads.view.NativeAd;
import app.storage.LogUtils;
import app.storage.MainThreadUtils;
import com.k.y.lerq;

public abstract class BaseAdAdapter {

    /**
     * Set by calling the overridable getLogTag() during field initialization. A subclass override
     * therefore runs before that subclass's own fields are assigned and must not read them. By
     * default every adapter logs under the base class's simple name.
     */
    public String TAG = getLogTag();

    /**
     * When non-null, its handled flag decides whether loadAD defers and whether loadAdSource
     * starts it. openSplash also hands it to the splash agent.
     */
    public AdActionHandler baseInitAgent = null;

    /**
     * Each agent below may stay null. Every routing method null-checks before calling, so an unset
     * agent just drops the calls for its types.
     */
    public BaseBannerAgent baseBannerAgent = null;

    public BaseMsgAgent baseMsgAgent = null;

    public BaseRewardVideoAgent baseRewardVideoAgent = null;

    public BaseSplashAgent baseSplashAgent = null;

    public BaseInterstitialAgent baseIntersitialAgent = null;

    /**
     * 加载广告前的延时（秒）
     */
    private int delayLoadAdTime = 0;


    /**
     * 获取当前的日志TAG
     */
    public String getLogTag() {
        return BaseAdAdapter.class.getSimpleName();
    }

    public abstract String getName();

    /**
     * 初始化，默认返回 true
     */
    public boolean init(Activity activity) {
        // By default reports success without doing any setup.
        return true;
    }

    public void applicationAttachBaseContext(Application application, Context context) {

    }

    public void applicationOnCreate(Application application) {

    }

    /**
     * 预加载数据源
     */
    public void loadAdSource(ParamStore adPosition) {
        // Starts the init handler only if one exists and has not handled yet, so calls after it
        // has finished do nothing. loadAD learns of completion only by re-reading the handled
        // flag.
        if (baseInitAgent != null) {
            if (!baseInitAgent.handled) {
                baseInitAgent.handle(adPosition, new AdActionHandler.ResultCallback() {
                    @Override
                    public void onSuccess() {

                    }

                    @Override
                    public void onFailure() {

                    }
                });
            }

        }
    }

    /**
     * 校验 广告实体
     */
    public abstract void checkAD(AdItem ad);

    /**
     * 加载广告，初始化未完成时延后重试，设置了延时则延后加载
     */
    public void loadAD(final AdItem ad) {
        LogUtils.logDebug(TAG, lerq.oOOOoOOO(new byte[]{}, 164) + ad.getType());
        // The type is read once and captured here, so the delayed dispatch uses the type the ad
        // had at this call.
        String adType = ad.getType();
        // Defers for either of two reasons: the init handler is unfinished, or a load delay is
        // set. With neither, the ad is dispatched at once on the calling thread.
        if ((baseInitAgent != null && !baseInitAgent.handled) || delayLoadAdTime != 0) {
            LogUtils.logDebug(TAG, ad.getPosition() + lerq.oOOOoOOO(new byte[]{}, 97) + ad.getType());
            // A pending init takes priority: loadAD itself is re-run after 2000 ms, so the check
            // repeats until handled turns true, and only then is the delay applied. Example with
            // init pending and delay 3: wait 2000 ms, re-check, then wait 3000 ms before
            // dispatchEvent, at least 5000 ms in all. With init done and delay 3, dispatch follows
            // after 3000 ms.
            MainThreadUtils.postDelayed2(baseInitAgent != null && !baseInitAgent.handled ? new Runnable() {
                @Override
                public void run() {
                    loadAD(ad);
                }
            } : new Runnable() {
                @Override
                public void run() {
                    dispatchEvent(adType, ad);
                }
            }, baseInitAgent != null && !baseInitAgent.handled ? 2000 : delayLoadAdTime * 1000);
        } else {
            dispatchEvent(adType, ad);
        }
    }

    public void loadAndShowAD(AdItem ad) {
    }

    public NativeAd getNativeAd(AdItem ad) {
        return null;
    }

    /**
     * 清除超时的广告
     *
     * @param ad 广告实体
     */
    public void clearTimeOutAd(AdItem ad) {
        LogUtils.logDebug(TAG, ooO0Oo0o.o0oo0o0.oooOo000.oOOOoOOO.oOOOoOOO.oOOOoOOO.oOOOoOOO(new byte[]{}, 94) + ad.getType());
        String adType = ad.getType();
        BaseAgent agent;
        // Several type strings share the msg agent and two share the interstitial agent. A matched
        // type whose agent is null clears nothing. An unmatched type reports an error and returns
        // before any clearing.
        if (adType.equals(ooO0Oo0o.o0oo0o0.oooOo000.oOOOoOOO.oOOOoOOO.oOOOoOOO.oOOOoOOO(new byte[]{}, 112))
                || adType.equals(lerq.oOOOoOOO(new byte[]{}, 139))
                || adType.equals(lerq.oOOOoOOO(new byte[]{}, 118))
                || adType.equals(ooO0Oo0o.o0oo0o0.oooOo000.oOOOoOOO.oOOOoOOO.oOOOoOOO.oOOOoOOO(new byte[]{}, 220))
                || adType.equals(lerq.oOOOoOOO(new byte[]{}, 212))
                || adType.equals(ooO0Oo0o.o0oo0o0.oooOo000.oOOOoOOO.oOOOoOOO.oOOOoOOO.oOOOoOOO(new byte[]{}, 80))
                || adType.equals(ooO0Oo0o.o0oo0o0.oooOo000.oOOOoOOO.oOOOoOOO.oOOOoOOO.oOOOoOOO(new byte[]{}, 84))
                || adType.equals(lerq.oOOOoOOO(new byte[]{}, 252))) {
            agent = baseMsgAgent;
        } else if (adType.equals(ooO0Oo0o.o0oo0o0.oooOo000.oOOOoOOO.oOOOoOOO.oOOOoOOO.oOOOoOOO(new byte[]{}, 63))) {
            agent = baseBannerAgent;
        } else if (adType.equals(lerq.oOOOoOOO(new byte[]{}, 23))
                || adType.equals(lerq.oOOOoOOO(new byte[]{}, 88))) {
            agent = baseIntersitialAgent;
        } else if (adType.equals(lerq.oOOOoOOO(new byte[]{}, 78))) {
            agent = baseSplashAgent;
        } else if (adType.equals(ooO0Oo0o.o0oo0o0.oooOo000.oOOOoOOO.oOOOoOOO.oOOOoOOO.oOOOoOOO(new byte[]{}, 206))) {
            agent = baseRewardVideoAgent;
        } else {
            ad.notifyError("",
                    lerq.oOOOoOOO(new byte[]{}, 172));
            return;
        }
        if (agent != null) {
            // The timeout is cleared by the ad's id, not by the ad object.
            agent.clearTimeOut(ad.getAdId());
        }
    }

    public boolean onBackPressed() {
        return false;
    }

    public void onDestroy() {
    }

    ;

    public void onResume() {

    }

    ;

    public void onPause() {

    }

    ;

    /**
     * 展示广告
     *
     * @param ad 广告实体
     */
    public void openAD(AdItem ad, final AdContext adContext) {
        LogUtils.logDebug(TAG, ooO0Oo0o.o0oo0o0.oooOo000.oOOOoOOO.oOOOoOOO.oOOOoOOO.oOOOoOOO(new byte[]{}, 16) + ad.getType());
        String adType = ad.getType();
        // Banner and splash agents also receive the AdContext, while the others get only the ad.
        // Two different types both reach the interstitial agent, each through its own method.
        if (adType.equals(ooO0Oo0o.o0oo0o0.oooOo000.oOOOoOOO.oOOOoOOO.oOOOoOOO.oOOOoOOO(new byte[]{}, 39))) {
            // 该类型无需处理
        } else if (adType.equals(lerq.oOOOoOOO(new byte[]{}, 114))) {
            if (baseBannerAgent != null) {
                baseBannerAgent.onBannerShow(ad, adContext);
            }
        } else if (adType.equals(lerq.oOOOoOOO(new byte[]{}, 250))) {
            if (baseIntersitialAgent != null) {
                baseIntersitialAgent.onAdShown(ad);
            }
        } else if (adType.equals(lerq.oOOOoOOO(new byte[]{}, 60))) {
            if (baseSplashAgent != null) {
                baseSplashAgent.onLoaded(ad, adContext);
            }
        } else if (adType.equals(lerq.oOOOoOOO(new byte[]{}, 53))) {
            if (baseRewardVideoAgent != null) {
                baseRewardVideoAgent.onRewardVideoShow(ad);
            }
        } else if (adType.equals(lerq.oOOOoOOO(new byte[]{}, 244))) {
            if (baseIntersitialAgent != null) {
                baseIntersitialAgent.onExtraAdShown(ad);
            }
        } else {
            ad.notifyError("",
                    lerq.oOOOoOOO(new byte[]{}, 66));
        }
    }


    /**
     * 关闭广告
     */
    public void closeAD(AdItem ad) {
        LogUtils.logDebug(TAG, lerq.oOOOoOOO(new byte[]{}, 138) + ad.getType());
        String adType = ad.getType();
        // Each type maps to one agent method. The splash branch closes without passing the ad, and
        // unknown types go to notifyError rather than being ignored.
        if (adType.equals(ooO0Oo0o.o0oo0o0.oooOo000.oOOOoOOO.oOOOoOOO.oOOOoOOO.oOOOoOOO(new byte[]{}, 89))) {
            if (baseBannerAgent != null) {
                baseBannerAgent.onDismiss(ad);
            }
        } else if (adType.equals(lerq.oOOOoOOO(new byte[]{}, 225))) {
            if (baseIntersitialAgent != null) {
                baseIntersitialAgent.onAdClosed(ad);
            }
        } else if (adType.equals(lerq.oOOOoOOO(new byte[]{}, 19))) {
            if (baseSplashAgent != null) {
                baseSplashAgent.closeSplash();
            }
        } else if (adType.equals(lerq.oOOOoOOO(new byte[]{}, 182))) {
            if (baseRewardVideoAgent != null) {
                baseRewardVideoAgent.onRewardVideoClosed(ad);
            }
        } else if (adType.equals(ooO0Oo0o.o0oo0o0.oooOo000.oOOOoOOO.oOOOoOOO.oOOOoOOO.oOOOoOOO(new byte[]{}, 212))) {
            if (baseIntersitialAgent != null) {
                baseIntersitialAgent.onAdFailed(ad);
            }
        } else {
            ad.notifyError("",
                    lerq.oOOOoOOO(new byte[]{}, 218));
        }
    }

    public void dispatchTouchEvent(MotionEvent ev) {

    }

    ;

    /**
     * Zero means no delay. Nothing in this class clears the value, so once it is set, every later
     * loadAD waits that many seconds before dispatching.
     */
    public void setDelayLoadAdTime(int delayLoadAdTime) {
        this.delayLoadAdTime = delayLoadAdTime;
    }

    public void openSplash(String code, String msg, String model, String normal) {
        if (baseSplashAgent != null) {
            // The init handler is attached before onError runs so onError can read it. The four
            // strings are passed through unchanged.
            baseSplashAgent.adInfo = baseInitAgent;
            baseSplashAgent.onError(code, msg, model, normal);
        } else {
            LogUtils.debugTagged(TAG, ooO0Oo0o.o0oo0o0.oooOo000.oOOOoOOO.oOOOoOOO.oOOOoOOO.oOOOoOOO(new byte[]{}, 211));
        }
    }

    /**
     * 按广告类型分发加载
     *
     * @param adType 广告类型
     * @param ad     广告实体
     */
    private void dispatchEvent(String adType, AdItem ad) {
        // Branches are checked in order and the first match wins, so a type equal to more than one
        // compared string goes to the earliest branch. Five separate branches reach the msg agent,
        // each through a different method.
        if (adType.equals(lerq.oOOOoOOO(new byte[]{}, 226))) {
            if (baseMsgAgent != null) {
                baseMsgAgent.onRefresh(ad);
            }
        } else if (adType.equals(lerq.oOOOoOOO(new byte[]{}, 0))) {
            if (baseBannerAgent != null) {
                baseBannerAgent.onShowFailed(ad);
            }
        } else if (adType.equals(lerq.oOOOoOOO(new byte[]{}, 185))) {
            if (baseIntersitialAgent != null) {
                baseIntersitialAgent.onAdLoaded(ad);
            }
        } else if (adType.equals(lerq.oOOOoOOO(new byte[]{}, 25))) {
            if (baseSplashAgent != null) {
                baseSplashAgent.onClick(ad);
            }
        } else if (adType.equals(lerq.oOOOoOOO(new byte[]{}, 243))) {
            if (baseMsgAgent != null) {
                baseMsgAgent.onHide(ad);
            }
        } else if (adType.equals(lerq.oOOOoOOO(new byte[]{}, 51))) {
            if (baseMsgAgent != null) {
                baseMsgAgent.onDisplay(ad);
            }
        } else if (adType.equals(lerq.oOOOoOOO(new byte[]{}, 15))
                || adType.equals(lerq.oOOOoOOO(new byte[]{}, 224))) {
            if (baseMsgAgent != null) {
                baseMsgAgent.onClose(ad);
            }
        } else if (adType.equals(lerq.oOOOoOOO(new byte[]{}, 88))) {
            if (baseRewardVideoAgent != null) {
                baseRewardVideoAgent.onReady(ad);
            }
        } else if (adType.equals(ooO0Oo0o.o0oo0o0.oooOo000.oOOOoOOO.oOOOoOOO.oOOOoOOO.oOOOoOOO(new byte[]{}, 214))) {
            if (baseMsgAgent != null) {
                baseMsgAgent.onUpdate(ad);
            }
        } else if (adType.equals(lerq.oOOOoOOO(new byte[]{}, 203))) {
            if (baseIntersitialAgent != null) {
                baseIntersitialAgent.onExtraAdLoaded(ad);
            }
        } else {
            ad.notifyError("",
                    lerq.oOOOoOOO(new byte[]{}, 13));
        }
    }
}
