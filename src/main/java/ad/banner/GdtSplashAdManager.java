/*
 * Manages splash ads along two paths that share one layout, one listener and one auto-dismiss
 * timer. show(posId, secure, price) starts the SDK, inflates the splash layout into a placement
 * layout, and fetches and shows a SplashAD at once through showSplash. On the other path,
 * fetchSplash preloads a SplashAD into splashAds keyed by ad id. show(AdItem, AdContext) takes
 * that ad, shows it through presentSplash and sends the win notice. close reports CLOSE when
 * appropriate and calls dismiss, which removes the layout, cancels the timer and clears
 * isAdShowing. Only one splash is on screen at a time.
 */
package ad.banner;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Handler;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dkj.wfmrmfl.R;
import util.StringDecryptor;
import util.codec.StringCodec;
import com.qq.e.ads.splash.SplashAD;
import com.qq.e.ads.splash.SplashADListener;
import com.qq.e.comm.util.AdError;

import ad.core.slot.AdContext;
import ad.core.slot.AdItem;
import ad.core.slot.AdItem.AdBidCallback;
import ad.core.slot.AdItem.AdEventType;
import ad.core.slot.AdManager;
import app.config2.PromoConfig;
import app.res.Layout;
import app.storage.LogUtils;
import app.message.DensityUtils;

public class GdtSplashAdManager extends GdtAdAgent {
    /**
     * Set by every constructor call, so getInstance returns the most recently built manager, or
     * builds one if none exists yet.
     */
    private static GdtSplashAdManager instance;

    public GdtSplashAdManager() {
        instance = this;
    }

    public static GdtSplashAdManager getInstance() {
        return instance == null ? new GdtSplashAdManager() : instance;
    }

    /**
     * The AdItem of the splash last passed to presentSplash. It is released and replaced when the
     * next one is presented. close releases it but does not clear the field, so it may be released
     * more than once.
     */
    private AdItem listener = null;
    private RelativeLayout splashLayout;
    private ViewGroup container;
    private TextView countdownView;
    private String posId = "";
    /**
     * Set true by both show paths and by presentSplash, and set false only by dismiss.
     * dismissRunnable and close's CLOSE report both check it.
     */
    public boolean isAdShowing = false;
    /**
     * Set by fetchSplash's onADPresent and consumed by its onADDismissed, which then calls
     * notifyPresented once on the current listener.
     */
    private boolean presentedRecently;
    /**
     * Set by showSplash's onADPresent. close reports a CLOSE event only when this flag and
     * isAdShowing are both true.
     */
    private boolean adPresented = false;
    /**
     * Preloaded splash ads keyed by AdItem ad id, from fetchSplash until show(AdItem, AdContext)
     * takes them.
     */
    private final SparseArray<SplashAD> splashAds = new SparseArray<>();
    /**
     * Posted 6000 ms after presentSplash shows an ad, and closes the splash if it is still up.
     * dismiss removes it, so a pending run cannot close a later splash.
     */
    private final Runnable dismissRunnable = new Runnable() {

        @Override
        public void run() {
            if (isAdShowing) {
                close();
            }
        }
    };
    /**
     * The no-argument Handler binds to the looper of the creating thread, so the manager must be
     * built on a thread that has one, normally the main thread.
     */
    private final Handler handler = new Handler();

    /**
     * 打開廣告.
     */
    @SuppressLint("AllowAllHostnameVerifier")
    public void show(final String posId, String secure, String price) {
        LogUtils.logDebug(StringCodec.decode(new byte[]{}, 141), StringDecryptor.decode(new byte[]{}, 74));
        // The SDK is initialized and isAdShowing is set before the inputs are checked. On the
        // failure branch, close then calls dismiss, which sets isAdShowing back to false.
        GdtSdkInitializer.initialize(secure);
        isAdShowing = true;
        // With an empty secure or posId, this reports failure to the current listener and releases
        // it when one is set, then closes without fetching.
        if (TextUtils.isEmpty(secure) || TextUtils.isEmpty(posId)) {
            if (null != listener) {
                listener.reportFailure(String.valueOf(""), StringDecryptor.decode(new byte[]{}, 36));
                listener.release();
            }
            close();
            return;
        }
        this.posId = posId;
        final Activity activity = AdManager.getManager().getCurrentActivity();
        LayoutInflater inflater = activity.getLayoutInflater();
        splashLayout = (RelativeLayout) inflater.inflate(Layout.SPLASH, null);
        // The splash layout fills the named placement layout. R.id.q6i is the container the ad is
        // shown in, and R.id.jjl is the countdown text.
        ViewGroup group = AdManager.getManager().getPlacementLayout(StringDecryptor.decode(new byte[]{}, 61));
        group.addView(splashLayout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        container = (ViewGroup) splashLayout.findViewById(R.id.q6i);
        // The promo view goes into the same container, behind the ad that showSplash adds later.
        View contentView = PromoConfig.getInstance().createView(AdManager.getManager().getCurrentActivity(), false);
        if (contentView != null) {
            container.addView(contentView);
        }
        countdownView = (TextView) splashLayout.findViewById(R.id.jjl);
        // The countdown stays invisible even though onADTick keeps updating its text.
        countdownView.setVisibility(View.INVISIBLE);
        showSplash(AdManager.getManager().getCurrentActivity(), container, posId);
    }

    private void showSplash(Activity activity, ViewGroup parent, String posId) {
        // Each event goes to listener when one is set. Otherwise it is reported through the static
        // AdItem.reportEvent with the posId saved by show.
        SplashAD splash = new SplashAD(activity, posId, new SplashADListener() {
            @Override
            public void onADClicked() {
                LogUtils.logDebug(StringCodec.decode(new byte[]{}, 4), StringCodec.decode(new byte[]{}, 149));
                if (null != listener) {
                    listener.notifyClicked();
                } else {
                    AdItem.reportEvent(StringDecryptor.decode(new byte[]{}, 251), AdEventType.CLICK, GdtSplashAdManager.this.posId);
                }
            }

            @Override
            public void onADDismissed() {
                LogUtils.logDebug(StringDecryptor.decode(new byte[]{}, 252), StringCodec.decode(new byte[]{}, 19));
                close();
            }

            @Override
            public void onADExposure() {
                LogUtils.logDebug(StringCodec.decode(new byte[]{}, 149), StringDecryptor.decode(new byte[]{}, 79));
            }

            @Override
            public void onADLoaded(long arg0) {
                String msg = StringCodec.decode(new byte[]{}, 28) + arg0;
                LogUtils.logDebug(StringDecryptor.decode(new byte[]{}, 225), msg);
                // Without a listener, one load callback reports both a LOAD and a SHOW event.
                if (null != listener) {
                    listener.notifyLoaded();
                } else {
                    AdItem.reportEvent(StringDecryptor.decode(new byte[]{}, 22), AdEventType.LOAD, GdtSplashAdManager.this.posId);
                    AdItem.reportEvent(StringDecryptor.decode(new byte[]{}, 102), AdEventType.SHOW, GdtSplashAdManager.this.posId);
                }
            }

            @Override
            public void onADPresent() {
                LogUtils.logDebug(StringDecryptor.decode(new byte[]{}, 165),
                        StringCodec.decode(new byte[]{}, 14));
                if (null != listener) {
                    listener.notifyPresented();
                } else {
                    AdItem.reportEvent(StringDecryptor.decode(new byte[]{}, 157), AdEventType.PRESENT, GdtSplashAdManager.this.posId);
                }
                adPresented = true;
            }

            @Override
            public void onADTick(long arg0) {
                String msg = StringCodec.decode(new byte[]{}, 157) + arg0 + StringDecryptor.decode(new byte[]{}, 4);
                LogUtils.logDebug(StringCodec.decode(new byte[]{}, 153), msg);
                // Rounds the remaining milliseconds to whole seconds, so 2400 ms becomes 2 and 400
                // ms becomes 0. When the text contains the digit 0 and the remainder under a whole
                // second is below 500 ms, the splash closes early. For 400 ms, 400 % 1000 = 400,
                // so close runs.
                countdownView.setText(String.format(StringDecryptor.decode(new byte[]{}, 199), Math.round(arg0 / 1000f)));
                if (countdownView.getText().toString().contains(String.valueOf(0))) {
                    if (arg0 % 1000 < 500) {
                        LogUtils.debugTagged(StringCodec.decode(new byte[]{}, 49), StringDecryptor.decode(new byte[]{}, 82));
                        close();
                    }
                }

            }

            @Override
            public void onNoAD(AdError arg0) {
                String msg = StringDecryptor.decode(new byte[]{}, 30) + arg0.getErrorCode() + StringCodec.decode(new byte[]{}, 72) + arg0.getErrorMsg();
                LogUtils.logDebug(StringCodec.decode(new byte[]{}, 211),
                        msg);
                // Closes first, so the layout is gone before the error reaches the listener or the
                // event report.
                close();
                if (listener != null) {
                    listener.reportError(String.valueOf(arg0.getErrorCode()),
                            arg0.getErrorMsg());
                } else {
                    AdItem.reportEvent(StringDecryptor.decode(new byte[]{}, 45), AdEventType.NO_AD, GdtSplashAdManager.this.posId);
                }

            }
        }, 0);
        // fetchAdOnly and showAd are called on the same object, so the ad is shown in parent as
        // soon as it is fetched.
        splash.fetchAdOnly();
        splash.showAd(parent);
    }


    /**
     * Removes any previous splash layout and releases its listener before taking the new one. The
     * fresh layout is attached through the given context rather than a placement layout.
     */
    public void presentSplash(final AdContext context, final SplashAD splash, final AdItem listener) {
        isAdShowing = true;
        LogUtils.logDebug(StringCodec.decode(new byte[]{}, 57),
                StringDecryptor.decode(new byte[]{}, 113));
        if (null != splashLayout) {
            ViewGroup p = (ViewGroup) splashLayout.getParent();
            if (null != p) {
                p.removeView(splashLayout);
            }
            if (null != this.listener) {
                this.listener.release();
            }
        }
        this.listener = listener;
        Activity activity = context.getActivity();
        LayoutInflater inflater = activity.getLayoutInflater();
        splashLayout = (RelativeLayout) inflater.inflate(Layout.SPLASH, null);
        context.attachView(splashLayout, StringDecryptor.decode(new byte[]{}, 170));
        container = (ViewGroup) splashLayout.findViewById(R.id.q6i);
        countdownView = (TextView) splashLayout.findViewById(R.id.jjl);
        countdownView.setVisibility(View.INVISIBLE);
        container.setVisibility(View.VISIBLE);
        ViewTreeObserver vto = container.getViewTreeObserver();
        // The container has no size until its first layout pass, so showAd waits for it. The
        // listener then schedules the 6000 ms auto-dismiss and removes itself, so this block runs
        // once.
        vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                String msg = StringDecryptor.decode(new byte[]{}, 160) + container.getHeight();
                LogUtils.logDebug(StringCodec.decode(new byte[]{}, 16), msg);
                splash.showAd(container);
                handler.postDelayed(dismissRunnable, 6000);
                container.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });

    }

    /**
     * Sends the loss notice for this item's preloaded splash, looked up in splashAds.
     */
    public void reportLoss(AdItem item) {
        notifyLoss(splashAds, item);
    }

    public void show(final AdItem listener, AdContext context) {
        // A missing context or activity fails the item without touching the cache, so the
        // preloaded splash stays in splashAds.
        if (null == context || null == context.getActivity()) {
            LogUtils.logDebug(StringCodec.decode(new byte[]{}, 234), StringCodec.decode(new byte[]{}, 45));
            listener.reportFailure(String.valueOf(""), StringDecryptor.decode(new byte[]{}, 39));
            return;
        }
        SplashAD splash = splashAds.get(listener.getAdId());
        if (null != splash) {
            // Presents first and only then sends the win notice. Removing the entry afterwards
            // makes each preloaded splash show at most once.
            this.presentSplash(context, splash, listener);
            notifyWin(splashAds, listener);
            splashAds.remove(listener.getAdId());
        } else {
            listener.reportFailure(String.valueOf(""), StringCodec.decode(new byte[]{}, 165));
        }
    }

    /**
     * Releases the current listener and reports CLOSE only for a splash that was presented while
     * still showing. dismiss then tears down the layout.
     */
    public void close() {
        if (null != listener) {
            listener.release();
        }
        if (adPresented && isAdShowing) {
            AdItem.reportEvent(StringCodec.decode(new byte[]{}, 111), AdEventType.CLOSE, posId);
        }
        dismiss();
    }

    /**
     * Releases the given item and dismisses through getInstance(), which is the most recently
     * built manager and may not be this one.
     */
    public void releaseAd(AdItem listener) {
        listener.release();
        getInstance().dismiss();
    }

    /**
     * Clearing splashLayout means presentSplash will not try to detach it again. Removing the
     * pending runnable stops the 6000 ms timer from closing the next splash.
     */
    public void dismiss() {
        DensityUtils.ActivityChecker.removeFromParent(splashLayout);
        splashLayout = null;
        handler.removeCallbacks(dismissRunnable);
        isAdShowing = false;
    }

    public void fetchSplash(final AdItem item) {
        // Preloads with the application context rather than an activity. The ad is stored under
        // the item's ad id before fetchAdOnly, so onADLoaded can find it.
        final SplashAD splash = new SplashAD(AdManager.getManager().getApplication(), item.getPosId(), new SplashADListener() {
            @Override
            public void onADClicked() {
                LogUtils.logDebug(StringCodec.decode(new byte[]{}, 68), StringDecryptor.decode(new byte[]{}, 115));
                item.notifyClicked();
            }

            @Override
            public void onADDismissed() {
                LogUtils.logDebug(StringDecryptor.decode(new byte[]{}, 223), StringDecryptor.decode(new byte[]{}, 108));
                // Notifies the current listener field, which presentSplash set, rather than this
                // item. It does so only when onADPresent came first.
                if (presentedRecently) {
                    listener.notifyPresented();
                    presentedRecently = false;
                }
                GdtSplashAdManager.getInstance().close();
            }

            @Override
            public void onADExposure() {
                LogUtils.logDebug(StringCodec.decode(new byte[]{}, 168), StringDecryptor.decode(new byte[]{}, 242));
                item.notifyExposure();
                // Sends the records queued in onADLoaded once the splash has been exposed.
                ReportManager.flushRecords(item);
            }

            @Override
            public void onADLoaded(long arg0) {
                String msg = StringCodec.decode(new byte[]{}, 251) + arg0;
                LogUtils.logDebug(StringCodec.decode(new byte[]{}, 194), msg);
                // Records the apk info URL and a price: the SDK eCPM when bidding, otherwise the
                // item's configured price. notifyLoaded runs after this, whether or not the splash
                // was found.
                SplashAD splash = splashAds.get(item.getAdId());
                if (null != splash) {
                    String url = splash.getApkInfoUrl();
                    msg = StringCodec.decode(new byte[]{}, 203) + url;
                    LogUtils.debugTagged(StringDecryptor.decode(new byte[]{}, 175), msg);
                    if (splash != null && splash.getExtraInfo() != null &&
                            !TextUtils.isEmpty((String) splash.getExtraInfo().get(StringDecryptor.decode(new byte[]{}, 159)))) {
                        item.setExtra(StringDecryptor.decode(new byte[]{}, 240), (String) splash.getExtraInfo()
                                .get(StringDecryptor.decode(new byte[]{}, 11)));
                    }
                    ReportManager.addRecord(item, url,
                            item.isBidding() ? splash.getECPM() + "" : item.getPrice() + "");
                }
                item.notifyLoaded();
                if (item.isBidding()) {
                    if (splash == null) {
                        item.reportError(String.valueOf(""),
                                StringDecryptor.decode(new byte[]{}, 103));
                    } else {
                        // The bid callback is set before setEcpm, so it is in place when the bid
                        // is decided. onWin finishes the load, and onFail sends the loss notice
                        // for this splash.
                        item.setBidCallback(new AdBidCallback() {

                            @Override
                            public void onWin() {
                                LogUtils.debugTagged(StringCodec.decode(new byte[]{}, 217),
                                        StringDecryptor.decode(new byte[]{}, 146));
                                item.finishLoad();
                            }

                            @Override
                            public void onFail() {
                                LogUtils.debugTagged(StringCodec.decode(new byte[]{}, 251),
                                        StringDecryptor.decode(new byte[]{}, 150));
                                notifyLoss(splashAds,item);
                            }
                        });
                        // An eCPM of -1 counts as no price and reports an error instead of a bid.
                        if (splash.getECPM() != -1) {
                            item.setEcpm(splash.getECPM());
                        } else {
                            item.reportError(String.valueOf(""),
                                    StringDecryptor.decode(new byte[]{}, 104));
                        }
                    }
                } else {
                    item.finishLoad();
                }
            }

            @Override
            public void onADPresent() {
                LogUtils.logDebug(StringDecryptor.decode(new byte[]{}, 90),
                        StringDecryptor.decode(new byte[]{}, 209));
                presentedRecently = true;
            }

            @Override
            public void onADTick(long arg0) {
                String msg = StringCodec.decode(new byte[]{}, 173) + arg0
                        + StringDecryptor.decode(new byte[]{}, 69);
                LogUtils.logDebug(StringCodec.decode(new byte[]{}, 223), msg);
            }

            @Override
            public void onNoAD(AdError arg0) {
                String msg = StringDecryptor.decode(new byte[]{}, 222) + arg0.getErrorCode()
                        + StringCodec.decode(new byte[]{}, 58) + arg0.getErrorMsg();
                LogUtils.logDebug(StringCodec.decode(new byte[]{}, 231), msg);
                // Only error codes 5012, 4004, 4005 and 4015 close the current splash and report a
                // failure. Any other code reports an error and leaves the screen as it is.
                if (arg0.getErrorCode() == 5012 || arg0.getErrorCode() == 4004 || arg0.getErrorCode() == 4005 || arg0.getErrorCode() == 4015) {
                    GdtSplashAdManager.getInstance().close();
                    item.reportFailure(String.valueOf(arg0.getErrorCode()),
                            arg0.getErrorMsg());
                } else {
                    item.reportError(String.valueOf(arg0.getErrorCode()),
                            arg0.getErrorMsg());
                }
            }
        });
        splashAds.put(item.getAdId(), splash);
        splash.fetchAdOnly();

    }


}
