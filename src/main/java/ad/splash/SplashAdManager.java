/*
 * Shows full-screen splash ads through SplashAD in two flows. In the direct flow, show builds the
 * splash layout and fetchAd loads and displays the ad in one step. Each SDK callback goes to the
 * current listener, or to AdBidInfo.report when no listener is set. In the bidding flow, loadBid
 * preloads each ad into splashAds by ad id; showBidAd then renders a winner through renderAd, and
 * losers go to reportLoss with the same map. Both flows share the singleton's layout, container,
 * countdown view and flags, and both dismiss and closeBid end in destroy.
 */
package ad.splash;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Handler;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dkj.wfmrmfl.R;
import com.qq.e.ads.splash.SplashAD;
import com.qq.e.ads.splash.SplashADListener;
import com.qq.e.comm.util.AdError;
import com.secure.strings.StringDecoder;

import ads.base.text.codec.strings.TextDecoder;
import ads.slot.AdBidInfo;
import ads.slot.AdContainer;
import ads.core.bid.slot.AdManager;
import ads.core.util.common.log.AdLog;
import ads.core.util.common.view.ViewUtils;
import ads.core.util.widget.factory.AdViewFactory;

/**
 * 开屏广告
 */
public class SplashAdManager extends BidNotifier {

    /**
     * Filled by the constructor, so getInstance returns whichever instance was constructed last.
     */
    private static SplashAdManager INSTANCE;

    /**
     * Null until renderAd assigns a winning bid; while it is null, direct-flow callbacks fall back
     * to AdBidInfo.report with placementId.
     */
    private AdBidInfo listener = null;
    private String placementId = "";

    /**
     * Set by show and renderAd and cleared only by destroy; hideRunnable and dismiss check it so a
     * late timer or second close does less after teardown.
     */
    public boolean adActive = false;
    private RelativeLayout adLayout;
    private ViewGroup adContainer;

    private TextView countdownView;
    /**
     * Set when the direct flow's onADPresent fires; together with adActive it gates the CLOSE
     * report in dismiss.
     */
    private boolean reported =false;

    /**
     * Ads preloaded by loadBid, keyed by the bid's ad id; showBidAd removes an entry once it is
     * rendered.
     */
    private final SparseArray<SplashAD> splashAds = new SparseArray<>();

    /**
     * The constructor assigns INSTANCE itself, so the unassigned new expression still fills the
     * slot.
     */
    public static SplashAdManager getInstance(){
        if (INSTANCE == null) {
            new SplashAdManager();
        }
        return SplashAdManager.INSTANCE;
    }

    public SplashAdManager() {
        INSTANCE = this;
    }
    /**
     * Set by the bidding flow's onADPresent and consumed in its onADDismissed, which forwards
     * onPresent to the listener once and then clears the flag.
     */
    private boolean presented = false;
    /**
     * Auto-hide posted by renderAd 6000 ms after showAd; the adActive check stops it from
     * dismissing again after destroy has already run.
     */
    private final Runnable hideRunnable = new Runnable() {
        @Override
        public void run() {
            if (adActive) {
                dismiss();
            }
        }
    };

    /**
     * A no-argument Handler binds to the looper of the thread that constructs the manager; it is
     * used only for the auto-hide post.
     */
    private final Handler handler = new Handler();

    /**
     * Direct flow: fetchAndShowIn both loads the ad and displays it inside adContainer, so show
     * must have built the layout first.
     */
    private void fetchAd(Activity activity, ViewGroup adContainer,String placementId){

        new SplashAD(activity, placementId, new SplashADListener() {
            @Override
            public void onADDismissed() {
                AdLog.debug(StringDecoder.decode(new byte[]{}, 133), TextDecoder.decode(new byte[]{}, 127));
                dismiss();
            }

            @Override
            public void onNoAD(AdError error) {
                String nextLine = TextDecoder.decode(new byte[]{}, 3) + error.getErrorCode() + TextDecoder.decode(new byte[]{}, 126) + error.getErrorMsg();
                AdLog.debug(TextDecoder.decode(new byte[]{}, 108), nextLine);
                // On no fill the splash is torn down before the failure is reported, so an empty
                // layout does not stay on screen.
                dismiss();
                if (listener != null) {
                    listener.onNoAd(String.valueOf(error.getErrorCode()), error.getErrorMsg());
                } else {
                    AdBidInfo.report(StringDecoder.decode(new byte[]{}, 19), AdBidInfo.AdEventType.TYPE_5G, placementId);
                }
            }

            @Override
            public void onADPresent() {
                AdLog.debug(TextDecoder.decode(new byte[]{}, 101), TextDecoder.decode(new byte[]{}, 51));
                if (listener != null) {
                    listener.onPresent();
                } else {
                    AdBidInfo.report(StringDecoder.decode(new byte[]{}, 238), AdBidInfo.AdEventType.PRESENT, placementId);
                }
                // Records that an impression happened, which lets dismiss later report CLOSE.
                reported = true;
            }

            @Override
            public void onADClicked() {
                AdLog.debug(TextDecoder.decode(new byte[]{}, 37), TextDecoder.decode(new byte[]{}, 1));
                if (listener != null) {
                    listener.onClick();
                } else {
                    AdBidInfo.report(StringDecoder.decode(new byte[]{}, 14), AdBidInfo.AdEventType.CLICK, placementId);
                }
            }

            @Override
            public void onADTick(long l) {
                String s = TextDecoder.decode(new byte[]{}, 245) + (l) + TextDecoder.decode(new byte[]{}, 104);
                AdLog.debug(TextDecoder.decode(new byte[]{}, 108), s);
                // The countdown text is formatted from the remaining milliseconds rounded to whole
                // seconds, for example 4600 ms gives 5 and 400 ms gives 0.
                countdownView.setText(String.format(StringDecoder.decode(new byte[]{}, 250), Math.round((l) / 1000f)));

                // Closes early when the shown text contains a 0 and the sub-second remainder is
                // under 500 ms; for l = 400, round(0.4) = 0 and 400 % 1000 = 400, so dismiss runs.
                if (countdownView.getText().toString().contains(String.valueOf(0))&&(l)%1000<500){
                    AdLog.info(TextDecoder.decode(new byte[]{}, 164), StringDecoder.decode(new byte[]{}, 249));
                    dismiss();
                }
            }

            @Override
            public void onADLoaded(long l) {
                String nextLine0;
                nextLine0 = StringDecoder.decode(new byte[]{}, 137) + (l);
                AdLog.debug(TextDecoder.decode(new byte[]{}, 75), nextLine0);
                if (listener != null) {
                    listener.onLoaded();
                } else {
                    // With no listener, one load emits two reports for the same placement: LOADED
                    // and TYPE_WIFI.
                    AdBidInfo.report(TextDecoder.decode(new byte[]{}, 100), AdBidInfo.AdEventType.LOADED, placementId);
                    AdBidInfo.report(StringDecoder.decode(new byte[]{}, 126), AdBidInfo.AdEventType.TYPE_WIFI, placementId);
                }
            }

            @Override
            public void onADExposure() {
                AdLog.debug(TextDecoder.decode(new byte[]{}, 108), TextDecoder.decode(new byte[]{}, 40));
            }
        },0).fetchAndShowIn(adContainer);
    }

    @SuppressLint("AllowAllHostnameVerifier")
    public void show(String placementId, String posId, String platform) {
        AdLog.debug(TextDecoder.decode(new byte[]{}, 89), TextDecoder.decode(new byte[]{}, 25));
        TYPE_DISCONNECTED.setPlacementId(posId);
        this.adActive = true;
        if (posId == null || posId.length() == 0 || placementId == null || placementId.length() == 0) {
            if (listener != null) {
                listener.onFail("", StringDecoder.decode(new byte[]{}, 196));
                listener.finish();
            }
            dismiss();
            return;
        }
        this.placementId = placementId;
        // Inflated without a parent and added full-size to the manager's container view; R.id.odg
        // receives the ad and R.id.seg is the countdown.
        this.adLayout = (RelativeLayout)AdManager.getInstance().getActivity().getLayoutInflater().inflate(ads.resources.splash.R.layout.ad_splash, null);
        AdManager.getInstance().getContainerView(StringDecoder.decode(new byte[]{}, 19)).addView(this.adLayout,
                new ViewGroup.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        this.adContainer = (ViewGroup)this.adLayout.findViewById(R.id.odg);
        // An optional view from AdViewFactory is placed in the ad container before the SDK fills
        // it.
        View adView = AdViewFactory.getInstance().createView(AdManager.getInstance().getActivity(), false);
        if (adView != null) {
            adContainer.addView(adView);
        }
        this.countdownView = (TextView)this.adLayout.findViewById(R.id.seg);
        this.countdownView.setVisibility(View.INVISIBLE);
        fetchAd(AdManager.getInstance().getActivity(), this.adContainer, placementId);
    }

    /**
     * Common close path: finishes the listener, reports CLOSE only after an impression while still
     * active, then tears down; destroy clears adActive, so a repeated dismiss sends no second
     * CLOSE.
     */
    public void dismiss() {
        if (listener != null) {
            listener.finish();
        }
        if (reported && adActive) {
            AdBidInfo.report(StringDecoder.decode(new byte[]{}, 52), AdBidInfo.AdEventType.CLOSE, placementId);
        }
        destroy();
    }

    /**
     * Bidding preload: the ad is built with the application context and only fetched, so nothing
     * appears until showBidAd renders it.
     */
    public void loadBid(AdBidInfo bid) {
        SplashAD splashAD = new SplashAD(AdManager.getInstance().getApplication(), bid.getPosId(), new SplashADListener() {
            @Override
            public void onADDismissed() {
                AdLog.debug(StringDecoder.decode(new byte[]{}, 208), TextDecoder.decode(new byte[]{}, 225));
                if (presented) {
                    listener.onPresent();
                    presented = false;
                }
                getInstance().dismiss();
            }

            @Override
            public void onNoAD(AdError error) {
                String nextLine = TextDecoder.decode(new byte[]{}, 107) + (error.getErrorCode()) + StringDecoder.decode(new byte[]{}, 216) + (error.getErrorMsg());
                AdLog.debug(StringDecoder.decode(new byte[]{}, 212), nextLine);
                // These four SDK codes are handled as hard failures that close the splash and call
                // bid.onFail; every other code is passed on as plain no-fill through onNoAd.
                if (error.getErrorCode() == 5012 || error.getErrorCode() == 4004
                        || error.getErrorCode() == 4005|| error.getErrorCode()==4015) {
                    getInstance().dismiss();
                    bid.onFail(String.valueOf(error.getErrorCode()), error.getErrorMsg());
                } else {
                    bid.onNoAd(String.valueOf(error.getErrorCode()), error.getErrorMsg());
                }
            }

            @Override
            public void onADLoaded(long expireTimestamp) {
                String laString = TextDecoder.decode(new byte[]{}, 13) + (expireTimestamp);
                AdLog.debug(TextDecoder.decode(new byte[]{}, 24), laString);
                // The listener cannot refer to the SplashAD being constructed, so it reads it back
                // from splashAds by ad id.
                SplashAD splashAD = splashAds.get(bid.getAdId());
                if (splashAD != null) {
                    String apkInfoUrl = splashAD.getApkInfoUrl();
                    String s = TextDecoder.decode(new byte[]{}, 47) + (apkInfoUrl);
                    AdLog.info(StringDecoder.decode(new byte[]{}, 171), s);
                    if (splashAD != null && splashAD.getExtraInfo() != null && !TextUtils.isEmpty((String) splashAD.getExtraInfo().get(TextDecoder.decode(new byte[]{}, 33)))) {
                        bid.putExtra(TextDecoder.decode(new byte[]{}, 222), (String) splashAD.getExtraInfo().get(StringDecoder.decode(new byte[]{}, 61)));

                    }
                    // The reported price is the SDK eCPM for bidding slots and the bid's own eCPM
                    // otherwise.
                    AdReporter.report(bid, apkInfoUrl, bid.isBidding() ? (splashAD.getECPM()) + "" : (bid.getEcpm()) + "");
                }
                bid.onLoaded();
                // In bidding, a missing stored ad means no-fill. Otherwise a win/loss callback is
                // attached, and the SDK eCPM is offered as the price; an eCPM of -1 is treated as
                // no-fill. Non-bidding bids win at once.
                if (bid.isBidding()) {
                    if (splashAD == null) {
                        bid.onNoAd("", StringDecoder.decode(new byte[]{}, 81));
                    } else {
                        bid.setBidCallback(new AdBidInfo.BidCallback() {
                            @Override
                            public void onWin() {
                                AdLog.info(StringDecoder.decode(new byte[]{}, 43), TextDecoder.decode(new byte[]{}, 137));
                                bid.notifyWin();
                            }

                            @Override
                            public void onFail() {
                                AdLog.info(TextDecoder.decode(new byte[]{}, 111), TextDecoder.decode(new byte[]{}, 111));
                                // A lost auction goes to the inherited reportLoss with the shared
                                // map, the same path notifyLoss uses.
                                SplashAdManager.this.reportLoss(splashAds, bid);
                            }
                        });
                        if (splashAD.getECPM() != -1) {
                            bid.setBidPrice(splashAD.getECPM());
                        } else {
                            bid.onNoAd("", TextDecoder.decode(new byte[]{}, 67));
                        }
                    }
                } else {
                    bid.notifyWin();
                }
            }

            @Override
            public void onADExposure() {
                AdLog.debug(TextDecoder.decode(new byte[]{}, 191), TextDecoder.decode(new byte[]{}, 141));
                bid.onExposure();
                AdReporter.report(bid);
            }

            @Override
            public void onADClicked() {
                AdLog.debug(TextDecoder.decode(new byte[]{}, 117), TextDecoder.decode(new byte[]{}, 53));
                bid.onClick();
            }

            @Override
            public void onADPresent() {
                AdLog.debug(StringDecoder.decode(new byte[]{}, 55), TextDecoder.decode(new byte[]{}, 80));
                // Only sets the flag; the listener hears onPresent later, when the ad is
                // dismissed.
                presented = true;

            }


            @Override
            public void onADTick(long millisUntilFinished) {
                String nextLine = StringDecoder.decode(new byte[]{}, 218) + (millisUntilFinished) + StringDecoder.decode(new byte[]{}, 116);
                AdLog.debug(TextDecoder.decode(new byte[]{}, 178), nextLine);
            }
        });
        // Stored before fetchAdOnly so that onADLoaded can find the instance by ad id.
        splashAds.put(bid.getAdId(), splashAD);
        splashAD.fetchAdOnly();
    }

    /**
     * Needs a container with an activity and a preloaded ad for this bid. It renders the ad,
     * reports the win, then removes the entry so the same ad cannot be shown twice. If either
     * piece is missing, the bid fails.
     */
    public void showBidAd(final AdBidInfo bid, final AdContainer container) {
        if (container != null && container.getActivity() != null) {
            SplashAD splashAD = splashAds.get(bid.getAdId());
            if (splashAD != null) {
                renderAd(container, splashAD, bid);
                reportWin(splashAds, bid);
                splashAds.remove(bid.getAdId());
            } else {
                bid.onFail("", TextDecoder.decode(new byte[]{}, 129));
            }
        } else {
            AdLog.debug(StringDecoder.decode(new byte[]{}, 203), TextDecoder.decode(new byte[]{}, 62));
            bid.onFail("", StringDecoder.decode(new byte[]{}, 122));
        }
    }


    /**
     * Replaces any current splash: it detaches the old layout, finishes the old listener, adopts
     * bid as the listener and attaches a fresh layout through container. showAd waits for the
     * first global layout so adContainer already has its size. The layout listener then removes
     * itself, so showAd and the 6000 ms timer run only once.
     */
    public void renderAd(final AdContainer container, final SplashAD splashAD, AdBidInfo bid) {
        this.adActive = true;
        AdLog.debug(StringDecoder.decode(new byte[]{}, 207), StringDecoder.decode(new byte[]{}, 28));
        if (adLayout != null) {
            ViewGroup adLayoutParent = (ViewGroup)adLayout.getParent();
            if (adLayoutParent != null) {
                adLayoutParent.removeView(adLayout);
            }
            if (listener != null) {
                listener.finish();
            }
        }
        this.listener = bid;
        this.adLayout = ((RelativeLayout)container.getActivity().getLayoutInflater().inflate(ads.resources.splash.R.layout.ad_splash, null));
        container.attach((View)this.adLayout, StringDecoder.decode(new byte[]{}, 234));
        this.adContainer = (ViewGroup)this.adLayout.findViewById(R.id.odg);
        this.countdownView = (TextView)this.adLayout.findViewById(R.id.seg);
        this.countdownView.setVisibility(View.INVISIBLE);
        this.adContainer.setVisibility(View.VISIBLE);
        this.adContainer.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                AdLog.debug(TextDecoder.decode(new byte[]{}, 26), TextDecoder.decode(new byte[]{}, 169) + (adContainer.getHeight()));
                splashAD.showAd(adContainer);
                handler.postDelayed(hideRunnable, 6000);
                adContainer.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
    }

    /**
     * External loss notice; it goes through the same reportLoss call as the bid callback's onFail.
     */
    public void notifyLoss(final AdBidInfo bid) {
        reportLoss(splashAds, bid);
    }

    /**
     * Finishes the bid directly and tears down without going through dismiss, so no CLOSE report
     * is sent.
     */
    public void closeBid(final AdBidInfo bid) {
        bid.finish();
        getInstance().destroy();
    }

    /**
     * Releases the layout and nulls it so a later renderAd skips detaching it, cancels the pending
     * auto-hide and clears adActive; listener and splashAds are left as they are.
     */
    public void destroy() {
        ViewUtils.release(this.adLayout);
        this.adLayout = null;
        this.handler.removeCallbacks(this.hideRunnable);
        this.adActive = false;
    }
}
