/*
 * Shows a full-screen native ad over the current activity and reports its lifecycle to an optional
 * AdItem, or to the static AdItem.reportEvent with the placement id when none is set. load marks
 * the overlay as showing, attaches the view, starts the countdown and requests one ad. The ad
 * callback picks an image URL, loads the bitmap and hands it to showAd, which fills the image for
 * the current orientation and binds the views for click tracking. Countdown end, countdown tap, no
 * ad, a missing image and an image failure all go through onLoadResult, which notifies adItem and
 * then calls dismiss to detach the view.
 */
package ad.banner;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.dkj.wfmrmfl.R;
import com.strings.util.StringUtil;
import com.qq.e.ads.nativ.NativeADEventListener;
import com.qq.e.ads.nativ.NativeADUnifiedListener;
import com.qq.e.ads.nativ.NativeUnifiedAD;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.ads.nativ.widget.NativeAdContainer;
import com.qq.e.comm.util.AdError;
import com.payment.channel.CircleCountdownView;

import java.util.ArrayList;
import java.util.List;

import ad.core.slot.AdItem;
import ad.core.slot.AdManager;
import app.image.ImageLoader;
import app.storage.LogUtils;
import app.toast.ActivityChecker;
import lib.text.StringDecoder;

public class NativeAdOverlay {
    /**
     * Optional receiver of lifecycle callbacks; while it is null, exposure, click, image-loaded
     * and no-ad events go to AdItem.reportEvent with the placement id instead.
     */
    private AdItem adItem = null;
    /**
     * Set when the SDK reports the ad exposed; a tap on the countdown reports completion when it
     * is true and failure when it is false. It is cleared after a completed result.
     */
    private boolean exposed;
    private String adPlacementId;
    private CircleCountdownView countdownView;
    private RelativeLayout loadingLayout;
    private ImageView portraitImageView;
    private ImageView landscapeImageView;
    private LinearLayout rootLayout;
    private boolean isLandscape;
    /**
     * True from load until dismiss, so callers can check whether an overlay is active.
     */
    public boolean isShowing = false;
    /**
     * Holds the most recently constructed overlay, because the constructor assigns it; getInstance
     * creates one only when none exists yet.
     */
    private static NativeAdOverlay instance;

    public NativeAdOverlay() {
        instance = this;
    }

    /**
     * Inflates the overlay, adds it full-screen on top of the activity content and caches its
     * child views; showAd and the countdown callbacks depend on these fields being set here first.
     */
    private void initView(Activity activity) {
        // Orientation is read once here, so showAd fills only the image view for the orientation
        // at load time.
        isLandscape = ActivityChecker.isLandscape(activity);

        rootLayout = (LinearLayout) activity.getLayoutInflater().inflate(R.layout.native_ad_overlay, null);
        activity.addContentView(rootLayout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        loadingLayout = (RelativeLayout) rootLayout.findViewById(R.id.loading_layout);
        countdownView = (CircleCountdownView) rootLayout.findViewById(R.id.g5s);
        portraitImageView = (ImageView) rootLayout.findViewById(R.id.q63);
        landscapeImageView = (ImageView) rootLayout.findViewById(R.id.gw8);
        // When the countdown runs out, the ad counts as completed whatever the exposure state; a
        // tap instead uses the exposed flag.
        countdownView.setCountDownTimerListener(new CircleCountdownView.CountdownListener() { // These are the listeners for the progress countdown.
            @Override
            public void onFinished() {
                LogUtils.debugTagged(StringUtil.decode(new byte[]{}, 170), StringUtil.decode(new byte[]{}, 232));
                onLoadResult(true);
            }

            @Override
            public void onReset() {
                LogUtils.debugTagged(StringUtil.decode(new byte[]{}, 53), StringUtil.decode(new byte[]{}, 26));
            }
        });

        setupClickListener();
    }

    private void showAd(NativeUnifiedADData data, final Bitmap bitmap) {
        // rootLayout is null after dismiss, so an image that arrives after the overlay closed is
        // dropped here rather than bound to removed views.
        if (rootLayout == null) {
            return;
        }

        // The countdown is started again once the image is shown; load already started it when the
        // request went out.
        countdownView.startCountdown();
        countdownView.bringToFront();

        LogUtils.logDebug(StringDecoder.decode(new byte[]{}, 231), StringDecoder.decode(new byte[]{}, 179) + isLandscape);

        if (isLandscape) {
            landscapeImageView.setImageBitmap(bitmap);
        } else {
            portraitImageView.setImageBitmap(bitmap);
        }

        // INVISIBLE hides the loading layer but keeps its space in the layout.
        loadingLayout.setVisibility(View.INVISIBLE);

        /**
         * 将自定义的控件Bind成广告组件，注册到AdContainer 里面
         */
        ArrayList<View> views = new ArrayList<>();
        // The container, both image views and the content layout are registered with the ad data,
        // so the SDK treats taps on any of them as ad clicks.
        NativeAdContainer container = (NativeAdContainer) rootLayout.findViewById(R.id.lkv);
        views.add(container);

        views.add(landscapeImageView);
        views.add(portraitImageView);

        RelativeLayout contentLayout = (RelativeLayout) rootLayout.findViewById(R.id.qb1);
        views.add(contentLayout);

        if (adItem != null) {
            adItem.onRender();
        }

        data.bindAdToView(AdManager.getManager().getCurrentActivity(), container, null, views);

        data.setNativeAdEventListener(new NativeADEventListener() {
            @Override
            public void onADExposed() {
                exposed = true;
                if (adItem != null) {
                    adItem.onExposed();
                } else {
                    AdItem.reportEvent(StringDecoder.decode(new byte[]{}, 66), AdItem.EventType.EXPOSED, adPlacementId);
                }
            }

            @Override
            public void onADStatusChanged() { /* unused */ }

            @Override
            public void onADError(AdError adError) {
                if (adItem != null) {
                    adItem.onLoadFail(String.valueOf(adError.getErrorCode()), adError.getErrorMsg());
                }
            }

            @Override
            public void onADClicked() {
                if (adItem != null) {
                    adItem.onClick();
                } else {
                    AdItem.reportEvent(StringUtil.decode(new byte[]{}, 247), AdItem.EventType.CLICKED, adPlacementId);
                }
            }
        });
    }

    /**
     * A true argument reports completion to adItem and clears exposed; false reports a failure
     * with an empty code and message. Both then send onDismiss, and the overlay is removed either
     * way. Example: a countdown tap before onADExposed fires passes false, so adItem gets
     * onLoadFail("", ""), then onDismiss.
     */
    private void onLoadResult(boolean isLoaded) {
        AdItem item = adItem;
        if (item != null) {
            if (isLoaded) {
                item.onComplete();
                exposed = false;
            } else {
                item.onLoadFail("", "");
            }

            adItem.onDismiss();
        }

        dismiss();
    }

    private void setupClickListener() {
        // A tap after exposure ends as a completion, and a tap before it ends as a failure.
        countdownView.setOnClickListener(v -> onLoadResult(exposed));
    }

    /**
     * Creates the shared overlay on the first call and returns that same object afterwards, unless
     * a later constructor call replaces it.
     */
    public static NativeAdOverlay getInstance() {
        if (instance == null) {
            instance = new NativeAdOverlay();
        }
        return instance;
    }

    public void load(final String placementId, String appId, String sspName) {
        isShowing = true;

        LogUtils.logDebug(StringDecoder.decode(new byte[]{}, 160), StringUtil.decode(new byte[]{}, 22));

        // The SDK is initialized with appId before the view is built and the ad is requested.
        GdtSdkInitializer.initialize(appId);

        // The overlay is attached and the countdown started before any ad arrives, so the loading
        // layout shows while the request runs.
        initView(AdManager.getManager().getCurrentActivity());
        adPlacementId = placementId;
        NativeUnifiedAD mAdManager = new NativeUnifiedAD(AdManager.getManager().getApplication(), placementId, new NativeADUnifiedListener() {
            @Override
            public void onADLoaded(List<NativeUnifiedADData> list) {
                LogUtils.debugTagged(StringDecoder.decode(new byte[]{}, 39), StringDecoder.decode(new byte[]{}, 43));

                // Only the first ad in the list is used; a null or empty list, or a null first
                // entry, ends in a failure result.
                if (list != null && list.size() > 0 && list.get(0) != null) {
                    AdItem.reportEvent(StringUtil.decode(new byte[]{}, 40), AdItem.EventType.LOADED, placementId);

                    final NativeUnifiedADData data = list.get(0);
                    String imageUrl = null;

                    // The main image URL is used if present, otherwise the first entry of the
                    // image list; with neither, the load fails before any bitmap is fetched.
                    // Example: a null getImgUrl and the list ["a"] picks "a".
                    if (data.getImgUrl() != null) {
                        imageUrl = data.getImgUrl();
                    } else if (data.getImgList().size() > 0 && data.getImgList().get(0) != null) {
                        imageUrl = data.getImgList().get(0); // The first image.
                    } else {
                        LogUtils.logDebug(StringDecoder.decode(new byte[]{}, 222), StringUtil.decode(new byte[]{}, 176));
                        onLoadResult(false);

                        return;
                    }

                    ImageLoader.getLoader()
                            .loadImage(AdManager.getManager().getApplication(), imageUrl, new ImageLoader.ImageCallback() {
                                        @Override
                                        public void onLoadFail(String imageUrl, String error) {
                                            LogUtils.debugMessage(StringUtil.decode(new byte[]{}, 172), StringUtil.decode(new byte[]{}, 38));

                                            onLoadResult(false);
                                        }

                                        @Override
                                        public void onLoadSuccess(String imageUrl, Bitmap imageBitmap) {
                                            LogUtils.logDebug(StringDecoder.decode(new byte[]{}, 181), StringDecoder.decode(new byte[]{}, 152));

                                            // The bitmap arriving counts as the ad being loaded,
                                            // and it is reported before the views are bound in
                                            // showAd.
                                            if (adItem != null) {
                                                adItem.onLoaded();
                                            } else {
                                                AdItem.reportEvent(StringDecoder.decode(new byte[]{}, 221), AdItem.EventType.IMAGE_LOADED, placementId);
                                            }

                                            showAd(data, imageBitmap);
                                        }
                                    }
                            );

                } else { // No ad responses.
                    onLoadResult(false);
                }
            }

            @Override
            public void onNoAD(AdError adError) {
                LogUtils.debugMessage(StringUtil.decode(new byte[]{}, 210), StringDecoder.decode(new byte[]{}, 141) + adError.getErrorCode() + StringUtil.decode(new byte[]{}, 108) + adError.getErrorMsg());

                if (adItem != null) {
                    adItem.onNoAdError(adError.getErrorCode() + "", adError.getErrorMsg());
                } else {
                    AdItem.reportEvent(StringDecoder.decode(new byte[]{}, 54), AdItem.EventType.NO_AD, placementId);
                }

                onLoadResult(false);
            }
        });

        // Requests a single ad, matching onADLoaded's use of only the first list entry.
        mAdManager.loadData(1);

        // The countdown starts with the request, so if no ad answers before it ends, onFinished
        // still closes the overlay as completed.
        countdownView.startCountdown();
        countdownView.bringToFront();
    }

    /**
     * Removes the overlay from its parent and clears rootLayout. Clearing it is what makes a late
     * showAd return early; the other view fields stay set until the next initView.
     */
    public void dismiss() {
        isShowing = false;
        ActivityChecker.removeView(rootLayout);

        rootLayout = null;
    }
}
