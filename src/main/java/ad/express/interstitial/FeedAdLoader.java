/*
 * Loads one native feed ad through BaiduNativeManager for an AdItem and turns the first
 * NativeResponse into a NativeAd with text, icon, logo, images, an optional video player and an
 * optional shake view. Each loaded response is cached in `responses` under the item's ad id, and
 * stays there until the ad registers its view for display or the cache is updated. Bidding items
 * go through reportBiddingFailure and buildParams from the parent class. Their display waits for
 * the bid callback, while other items are shown straight away. Click and exposure events from the
 * SDK are posted back to the AdItem on the bound view's thread.
 */
package ad.express.interstitial;

import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.baidu.mobads.sdk.api.BaiduNativeManager;
import com.baidu.mobads.sdk.api.INativeVideoListener;
import com.baidu.mobads.sdk.api.NativeResponse;
import com.baidu.mobads.sdk.api.RequestParameters;
import com.baidu.mobads.sdk.api.XNativeView;
import com.baidu.mobads.sdk.internal.Inspent;
import com.dkj.wfmrmfl.R;
import com.ads.baidu.BaiduAdapter;
import util.ArrayDecoder;

import app.ads.view.AdAssets;
import app.ads.view.NativeAd;
import app.ads.view.NativeViewBinder;
import ad.core.slot.AdItem;
import ad.core.slot.AdManager;
import ad.image.RemoteConfigManager;
import app.storage.BitmapUtils;
import app.storage.LogUtils;
import analytics.report.net.config.AdSdkManager;
import app.text.StringDecoder;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * Bidding failure reporting and bidding parameters come from BiddingFailReporter; this class adds
 * the loading and binding steps.
 */
public class FeedAdLoader extends BiddingFailReporter {


    /**
     * Keyed by AdItem.getAdId(). An entry is added in onNativeLoad, and a second load for the same
     * id replaces it. It is removed when the ad registers its view, or by updateCache for a
     * non-bidding item.
     */
    public SparseArray<NativeResponse> responses = new SparseArray<>();

    /**
     * A bidding item's cached response is passed, together with the whole map, to
     * reportBiddingFailure. A non-bidding item's entry is simply dropped.
     */
    @Override
    public void updateCache(AdItem adItem) {
        if (adItem.isBidding()) {
            reportBiddingFailure(responses, adItem);
        } else {
            responses.remove(adItem.getAdId());
        }
    }

    /**
     * Only logs and releases the item; any response still cached for it in `responses` is left in
     * place.
     */
    @Override
    public void closeAd(AdItem adItem) {
        LogUtils.logDebug(BaiduAdapter.TAG,ArrayDecoder.decode(new byte[]{},134));
        adItem.release();
    }

    /**
     * A new manager is built on every call and bound to the item's placement id. Results arrive
     * later in the listener, so this method returns before any ad is loaded.
     */
    @Override
    public void requestAd(final AdItem adItem) {
        String ads = adItem.getPlacementId();
        BaiduNativeManager manager = new BaiduNativeManager(AdManager.getManager().getApplication(), ads);
        RequestParameters requestParameters = new RequestParameters.Builder()
                .downloadAppConfirmPolicy(3)
                .build();
        manager.loadFeedAd(requestParameters, new BaiduNativeManager.FeedAdListener() {

            @Override
            public void onNativeFail(int i, String arg1, NativeResponse response) {
                // The int code is turned into text by concatenation, so code 0 reaches
                // notifyFailure as "0".
                adItem.notifyFailure(i+"", arg1);
                LogUtils.logDebug(BaiduAdapter.TAG,ArrayDecoder.decode(new byte[]{},203)+arg1);
            }

            @Override
            public void onNativeLoad(List<NativeResponse> list) {
                // onLoaded fires before the list is checked. On a null list, an empty list or a
                // null first element, the method returns with no further callback to the item.
                adItem.onLoaded();
                if (null == list || list.size() <= 0 || null == list.get(0)) {

                    return;
                }
                // Only the first response is used; any others in the list are ignored.
                NativeResponse response = list.get(0);
                AdItem item = adItem;
                // Bidding items report the SDK's eCPM level string and other items report their
                // own configured eCPM. For a bidding item an empty level is only logged and not
                // reported.
                if (item.isBidding()) {
                    if (TextUtils.isEmpty(response.getECPMLevel())) {
                        LogUtils.debugMessage(BaiduAdapter.TAG,ArrayDecoder.decode(new byte[]{},196));
                    }else{
                    Inspent.tjEvent(item, response.getECPMLevel());}
                }else{
                    Inspent.tjEvent(item,adItem.getEcpm()+"");
                }
                // Cached before the NativeAd is built, so updateCache or a lost bid can reach this
                // response even if display never happens.
                responses.put(item.getAdId(), response);
                NativeAd nativeAd = new NativeAd(AdManager.getManager().getApplication(), adItem);
                nativeAd.setDesc(response.getDesc());
                nativeAd.setTitle(response.getTitle());
                nativeAd.setIconUrl(response.getIconUrl());
                // The shake view may come back null. That result is logged below and decides
                // whether the combined layout further down is built.
                View view = response.renderShakeView(80, 80, new NativeResponse.AdShakeViewListener() {

                    @Override
                    public void onDismiss() {

                        LogUtils.logDebug(BaiduAdapter.TAG,StringDecoder.decode(new byte[]{},40));
                    }
                });

                LogUtils.logDebug(BaiduAdapter.TAG,StringDecoder.decode(new byte[]{},244)+(view == null));

                // The logo is decoded from SplashResIds.SPLASH_RES_ID and scaled to 30 by 30.
                nativeAd.setLogoBitmap(BitmapUtils.scaleBitmap(BitmapFactory.decodeResource(AdManager.getManager().getApplication().getResources(), SplashResIds.SPLASH_RES_ID), 30, 30));
                List<String> images = new ArrayList<>();
                // A single image URL counts only when it is longer than five characters. It then
                // becomes the only image and sets the single-image render type.
                if (response.getImageUrl() != null && response.getImageUrl().length() > 5) {
                    LogUtils.logDebug(BaiduAdapter.TAG,StringDecoder.decode(new byte[]{},150));
                    images.add(response.getImageUrl());
                    nativeAd.setRenderType(ArrayDecoder.decode(new byte[]{},19));
                }
                // A non-empty multi-picture list replaces the single image entirely. For example,
                // one image URL plus three multi URLs leaves exactly those three. A list of one
                // URL picks a different render type than a list of two or more.
                if (response.getMultiPicUrls() != null && response.getMultiPicUrls().size() > 0) {
                    images.clear();
                    for (String url : response.getMultiPicUrls()) {
                        images.add(url);
                    }
                    LogUtils.logDebug(BaiduAdapter.TAG,StringDecoder.decode(new byte[]{},154));
                    nativeAd.setRenderType(response.getMultiPicUrls().size() == 1 ? StringDecoder.decode(new byte[]{},154) : ArrayDecoder.decode(new byte[]{},81));
                }
                nativeAd.addImages(images);
                // A video URL makes an XNativeView the media view and overrides any render type
                // set for images above.
                if (!TextUtils.isEmpty(response.getVideoUrl())) {
                    LogUtils.logDebug(BaiduAdapter.TAG,ArrayDecoder.decode(new byte[]{},175)+adItem.getVideoMode());
                    final XNativeView videoView = new XNativeView(AdManager.getManager().getApplication());
                    videoView.setNativeItem(response);
                    videoView.render();
                    // Only a video mode equal to the decoded value plays with sound; every other
                    // mode is muted.
                    if (adItem.getVideoMode().equals(ArrayDecoder.decode(new byte[]{},46))) {
                        videoView.setVideoMute(false);
                    } else {
                        videoView.setVideoMute(true);
                    }
                    videoView.setShowProgress(true);
                    videoView.setProgressBarColor(Color.GRAY);
                    videoView.setProgressBackgroundColor(Color.BLACK);
                    videoView.setProgressHeightInDp(1);
                    nativeAd.setMediaView(videoView);
                    nativeAd.setRenderType(StringDecoder.decode(new byte[]{},157));
                    // The video renders again each time it is attached to a window and pauses when
                    // detached. Playback therefore follows the view's presence on screen, for
                    // example when it is scrolled out of a list and back.
                    videoView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                        @Override
                        public void onViewAttachedToWindow(View v) {
                            videoView.render();

                        }

                        @Override
                        public void onViewDetachedFromWindow(View v) {
                            videoView.pause();
                        }
                    });
                    // The video listener only logs; playback events are not forwarded to the
                    // AdItem.
                    videoView.setNativeVideoListener(new INativeVideoListener() {
                        @Override
                        public void onPause() {
                            LogUtils.logDebug(BaiduAdapter.TAG,StringDecoder.decode(new byte[]{},23));
                        }

                        @Override
                        public void onRenderingStart() {
                            LogUtils.logDebug(BaiduAdapter.TAG,StringDecoder.decode(new byte[]{},243));
                        }

                        @Override
                        public void onCompletion() {
                            LogUtils.logDebug(BaiduAdapter.TAG,StringDecoder.decode(new byte[]{},145));
                        }

                        @Override
                        public void onError() {
                            LogUtils.logDebug(BaiduAdapter.TAG,StringDecoder.decode(new byte[]{},143));

                        }

                        @Override
                        public void onResume() {
                            LogUtils.logDebug(BaiduAdapter.TAG,StringDecoder.decode(new byte[]{},218));
                        }
                    });
                }

                // Combine the ad image and the shake view into one media layout
                if (view != null) {
                    // Inflated with the current activity rather than the application. osq holds
                    // the image or video, and jwz receives the shake view centred in 240 by 240
                    // pixel layout params. The cast assumes jwz is a RelativeLayout in that
                    // layout.
                    View root = LayoutInflater.from(AdManager.getManager().getCurrentActivity()).inflate(R.layout.fja, null);
                    RelativeLayout feed = root.findViewById(R.id.osq);
                    View target = root.findViewById(R.id.jwz);
                    RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(240, 240);
                    params.addRule(RelativeLayout.CENTER_IN_PARENT);
                    // createView runs while the media view is still the video player or null, so
                    // feed gets either the video player or a new image view. The next step then
                    // replaces the media view with the whole combined layout.
                    feed.addView(createView(nativeAd));
                    ((RelativeLayout) target).addView(view, params);
                    nativeAd.setMediaView(root);

                }
                // The button text is one of two strings, chosen by whether the response needs an
                // app download.
                nativeAd.setButtonText(response.isNeedDownloadApp() ? StringDecoder.decode(new byte[]{},33) : StringDecoder.decode(new byte[]{},122));
                // This listener runs later, when the NativeAd is bound to a view, not during
                // loading.
                nativeAd.setRegisterViewListener(new AdAssets.AdRegisterListener() {
                    @Override
                    public void registerAd(final NativeViewBinder binder, final List<View> list, FrameLayout.LayoutParams params) {
                        final View view = binder.getView();
                        // Once displayed, the response leaves the cache, so a later updateCache or
                        // lost bid no longer finds it.
                        responses.remove(adItem.getAdId());
                        LogUtils.logDebug(BaiduAdapter.TAG,ArrayDecoder.decode(new byte[]{},81)+adItem.getAdId());
                        Inspent.tjShowEvent(adItem);
                        // For a bidding item with a non-empty level, the level is parsed as an
                        // integer, mapped through RemoteConfigManager.toBidPrice and reported
                        // through biddingSuccess. Integer.parseInt throws NumberFormatException
                        // for a level that is not a plain integer.
                        if (adItem.isBidding()) {
                            if (response != null && !TextUtils.isEmpty(response.getECPMLevel())) {
                                int ecpm = RemoteConfigManager.toBidPrice(Integer.parseInt(response.getECPMLevel()));

                                response.biddingSuccess(BiddingFailReporter.buildParams(ArrayDecoder.decode(new byte[]{},10), true, ecpm), null);
                            }
                        }
                        // The same view list is passed both as the clickable views and as the
                        // creative views.
                        response.registerViewForInteraction(view, list, list, new NativeResponse.AdInteractionListener() {
                            @Override
                            public void onADExposureFailed(int reason) {}

                            // Union clicks and ordinary clicks both post onClicked to the view's
                            // message queue, so the AdItem hears them on the thread that owns the
                            // view.
                            @Override
                            public void onAdUnionClick() {
                                view.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        adItem.onClicked();
                                    }
                                });

                              LogUtils.logDebug(BaiduAdapter.TAG,StringDecoder.decode(new byte[]{},74));
                            }

                            @Override
                            public void onADExposed() {
                              LogUtils.logDebug(BaiduAdapter.TAG,ArrayDecoder.decode(new byte[]{},178));
                                // Exposure is forwarded the same way as clicks, by posting to the
                                // view.
                                view.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        adItem.onExposed();
                                    }
                                });

                            }

                            @Override
                            public void onAdClick() {
                                view.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        adItem.onClicked();
                                    }
                                });

                                LogUtils.logDebug(BaiduAdapter.TAG,StringDecoder.decode(new byte[]{},11));
                            }

                            @Override
                            public void onADStatusChanged() {

                                LogUtils.logDebug(BaiduAdapter.TAG,StringDecoder.decode(new byte[]{},124));
                            }


                        });

                        // The close callback only logs; no cleanup happens on close.
                        adItem.setCloseCallback(new AdItem.AdCloseCallback() {
                            @Override
                            public void nativeClose() {
                                LogUtils.logDebug(BaiduAdapter.TAG,StringDecoder.decode(new byte[]{},129));
                            }
                        });
                    }
                });

                // A null ad view from NativeAd ends in notifyFailure instead of any display.
                if (nativeAd.getAdView() != null) {

                    // For bidding items, display waits for onWin, and onFail reports the response
                    // that is still cached. An empty eCPM level causes notifyFailure even though
                    // the bid callback is already installed.
                    if(adItem.isBidding()){
                        adItem.setBidCallback(new AdItem.AdBidCallback() {
                            @Override
                            public void onWin() {
                                adItem.show(nativeAd);
                            }

                            @Override
                            public void onFail() {

                                reportBiddingFailure(responses,adItem);
                            }

                        });
                        if (response != null && !TextUtils.isEmpty(response.getECPMLevel())) {
                            int busPrice = Integer.parseInt(response.getECPMLevel());
                            adItem.setEcpm(busPrice);
                        }else {
                            adItem.notifyFailure("",StringDecoder.decode(new byte[]{},138));
                        }
                    }else {
                        // Non-bidding items are shown at once, without waiting for any bid
                        // outcome.
                        adItem.show(nativeAd);
                    }
                    LogUtils.logDebug(BaiduAdapter.TAG,StringDecoder.decode(new byte[]{},60));
                }else{
                    adItem.notifyFailure("",ArrayDecoder.decode(new byte[]{},149));
                    LogUtils.logDebug(BaiduAdapter.TAG,StringDecoder.decode(new byte[]{},123));
                }

            }

            // Treated the same as onNativeFail: the code and message go to notifyFailure.
            @Override
            public void onNoAd(int i, String arg1, NativeResponse response) {
                adItem.notifyFailure(i+"", arg1);
               LogUtils.logDebug(BaiduAdapter.TAG,StringDecoder.decode(new byte[]{},7)+arg1);
            }

            // Landing-page close and video download outcomes are only logged.
            @Override
            public void onLpClosed() {

                LogUtils.logDebug(BaiduAdapter.TAG,ArrayDecoder.decode(new byte[]{},174));
               }

            @Override
            public void onVideoDownloadSuccess() {
                LogUtils.logDebug(BaiduAdapter.TAG,ArrayDecoder.decode(new byte[]{},125));
            }

            @Override
            public void onVideoDownloadFailed() {
                    LogUtils.logDebug(BaiduAdapter.TAG,StringDecoder.decode(new byte[]{},255));
            }
        });

    }

    /**
     * Returns the existing media view when there is one. Otherwise it builds a stretched
     * UrlImageView with the application from AdSdkManager.
     */
    private static View createView(NativeAd nativeAd){
        View mediaView = nativeAd.getMediaView();
        if(mediaView == null){
            List<String> images = nativeAd.getImageUrls();
            String url ;
            if(images != null && !images.isEmpty()){
                // One image is picked at random. With three URLs, for example, the index is 0, 1
                // or 2. With none, the view falls back to getImageUrl().
                int index = new Random().nextInt(images.size());
                LogUtils.logDebug(BaiduAdapter.TAG,ArrayDecoder.decode(new byte[]{},196)+images.size()+StringDecoder.decode(new byte[]{},65)+index);
                url = images.get(index);
            }else{
                url = nativeAd.getImageUrl();
            }
            UrlImageView imageView = new UrlImageView(AdSdkManager.getSdkInstance().getApplication());
            mediaView = imageView;
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            imageView.setImageUrl(url);
        }
        return mediaView;
    }
}
