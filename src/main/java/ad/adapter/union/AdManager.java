/*
 * Adapts one ad SDK's loaders to the app's AdItem lifecycle, with load and open methods for
 * interstitial, icon (native), message, rewarded video, banner and video-interstitial slots. Each
 * load method builds an SDK loader from the ad's ad id. Most loaders, and the icon and banner
 * views, are kept in SparseArrays keyed by the AdItem's own id, so the matching open or close call
 * can find them. Open methods take the stored object out or attach it to the AdContext. They then
 * turn SDK callbacks into AdItem state calls (markLoaded, onShowStarted, onShown, onClicked,
 * markOpenFailed, release). Static accessors at the end expose the same live maps and the reward
 * flag.
 */
package ad.adapter.union;

import android.content.DialogInterface;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.velraria.DeviceInfo;
import com.dkj.wfmrmfl.R;
import com.qapp.appunion.sdk.newapi.MediaView;
import com.util.text.TextDecoder;

import app.databinding.LogBackend;
import ad.core.slot.AdContext;
import ad.core.slot.AdController;
import ad.core.slot.AdItem;
import app.common.util.AppContextHolder;
import ad.banner.NativeLoadCallback;
import analytics.report.net.config.AdSdkManager;
import app.toast.ActivityChecker;
import ad.text.codec.impl.strings.StringDecoder;
import ad.union.sdk.api.ads.ApkInfo;
import ad.union.sdk.api.ads.DownloadManager2;
import ad.union.sdk.api.ads.LikeAdLoader;
import ad.union.sdk.api.ads.banner.BannerAdLoader;
import app.minivideo.apkdialog.ApkDownloadDialog;
import ad.union.sdk.api.ads.interstitial.FullScreenAdLoader;
import ad.union.sdk.api.ads.interstitial.InterstitialLoader;
import ad.union.sdk.api.ads.nativead.NativeAdLoader;
import ad.union.sdk.api.ads.video.VideoAdLoader;

public class AdManager {
    /**
     * Set only through the static setMediaView; openIcon uses a local variable of the same name,
     * so that method never reads this field.
     */
    private MediaView mediaView;

    /**
     * Loaded interstitial loaders keyed by AdItem id; an entry is added by loadInterstitial and
     * taken out by openInterstitial or a failed load.
     */
    private SparseArray<InterstitialLoader> interstitialAds = new SparseArray<InterstitialLoader>();
    private SparseArray<FullScreenAdLoader> videoInterstitialAds = new SparseArray<FullScreenAdLoader>();
    /**
     * Holds the SDK's native view after an icon loads, and after openIcon the FrameLayout that
     * wraps it, so closeIcon detaches whatever is currently attached.
     */
    private SparseArray<View> iconViews = new SparseArray<>();
    private SparseArray<NativeAdLoader> iconAds = new SparseArray<>();
    private SparseArray<View> bannerViews = new SparseArray<>();
    private SparseArray<VideoAdLoader> videoAds = new SparseArray<>();

    /**
     * One flag shared by every rewarded video: cleared in openVideo, set when a video finishes,
     * and read on close to choose between shown and failed.
     */
    private boolean videoRewarded = false;

    /**
     * The loader is stored before the load result is known, so it sits in the map while the
     * request is pending. Ready and loaded are reported only from the success callback.
     */
    public void loadInterstitial(AdItem ad) {
        InterstitialLoader interstitialLoader = new InterstitialLoader(AppContextHolder.getInstance().getApplication(), ad.getAdId());
        interstitialLoader.loadAd(new InterstitialLoader.InterstitialListener() {
            @Override
            public void onAdLoaded() {
                //广告数据请求成功
                LogBackend.LogHelper.logWarning(TextDecoder.decode(new byte[]{}, 113), TextDecoder.decode(new byte[]{}, 54));
                ad.markReady();
                ad.markLoaded();
            }

            @Override
            public void onAdLoadFail(String error) {
                //广告数据请求失败
                LogBackend.LogHelper.logWarning(StringDecoder.decode(new byte[]{}, 170), StringDecoder.decode(new byte[]{}, 8) + error);
                ad.markLoadFailed("", error);
                // Dropping the entry makes a later openInterstitial for this id find no loader and
                // report an open failure.
                interstitialAds.remove(ad.getId());
            }
        });
        // The key is getId(), not the getAdId() passed to the SDK, so openInterstitial must look
        // it up with the same AdItem id.
        interstitialAds.put(ad.getId(), interstitialLoader);
    }

    public void openInterstitial(final AdItem ad, AdContext context) {
        LogBackend.LogHelper.logWarning(TextDecoder.decode(new byte[]{}, 209), TextDecoder.decode(new byte[]{}, 31));
        // The loader is removed before the context is checked, so each loaded interstitial can be
        // opened at most once, even when this attempt fails for lack of an activity.
        InterstitialLoader interstitialLoader = interstitialAds.get(ad.getId());
        interstitialAds.remove(ad.getId());
        if (context != null && context.getActivity() != null) {
            if (interstitialLoader != null) {
                interstitialLoader.setPostionName(ad.getPosition());
                interstitialLoader.showAd(context.getActivity(), new InterstitialLoader.InterstitialShowCallback() {
                    @Override
                    public void onAdShow() {
                        //广告对外展示的时候回调，主要进行上报等操
                        ad.onShowStarted();
                        LogBackend.LogHelper.logWarning(StringDecoder.decode(new byte[]{}, 6), TextDecoder.decode(new byte[]{}, 117));
                    }

                    @Override
                    public void onAdClicked() {
                        //广告被点击的时候回调，主要进行上报等操作
                        ad.onClicked();
                        LogBackend.LogHelper.logWarning(TextDecoder.decode(new byte[]{}, 40), StringDecoder.decode(new byte[]{}, 202));
                    }

                    // Closing is the point at which the interstitial counts as shown, and the
                    // AdItem is released right after.
                    @Override
                    public void onAdClose() {
                        //广告对外展示被关闭的时候回调
                        ad.onShown();
                        ad.release();
                        LogBackend.LogHelper.logWarning(StringDecoder.decode(new byte[]{}, 194), TextDecoder.decode(new byte[]{}, 197));
                    }

                    // A display error marks the open as failed but does not call release, unlike
                    // the close path.
                    @Override
                    public void onAdError() {
                        //广告对外展示异常
                        ad.markOpenFailed("", "");
                        LogBackend.LogHelper.logWarning(StringDecoder.decode(new byte[]{}, 230), StringDecoder.decode(new byte[]{}, 254));
                    }
                });
            } else {
                // The activity is present but nothing was loaded under this id, either because the
                // load failed or because the ad was already opened.
                ad.markOpenFailed("", StringDecoder.decode(new byte[]{}, 235));
            }
        } else {
            LogBackend.LogHelper.logWarning(StringDecoder.decode(new byte[]{}, 217), StringDecoder.decode(new byte[]{}, 191));
            ad.markOpenFailed("", TextDecoder.decode(new byte[]{}, 219));
        }
    }

    /**
     * Unlike the interstitial path, the loader and its view are stored only inside onAdLoaded, so
     * a pending or failed icon load leaves no map entry behind.
     */
    public void loadIcon(AdItem ad) {
        LogBackend.LogHelper.logWarning(TextDecoder.decode(new byte[]{}, 83), TextDecoder.decode(new byte[]{}, 45)  + ad.getType() + TextDecoder.decode(new byte[]{}, 178) + ad.getId() + StringDecoder.decode(new byte[]{}, 160) + ad.getPosition());

        NativeAdLoader iconLoader = new NativeAdLoader(AppContextHolder.getInstance().getApplication(), ad.getAdId());
        iconLoader.loadAd(
                new NativeAdLoader.NativeAdListener() {
                    @Override
                    public void onAdLoaded(View nativeAdView) {
                        //广告数据请求成功
                        ad.markLoaded();
                        // The loader is kept so that openIcon can set its position name, and so
                        // that the click handler can reach its like data.
                        iconAds.put(ad.getId(), iconLoader);
                        iconViews.put(ad.getId(), nativeAdView);
                        LogBackend.LogHelper.logWarning(StringDecoder.decode(new byte[]{}, 109), ad.getType() + StringDecoder.decode(new byte[]{}, 164) + ad.getId());
                    }

                    @Override
                    public void onAdShow() {
                        //广告对外展示的时候回调，主要进行上报等操作
                        ad.onShown();
                        LogBackend.LogHelper.logWarning(StringDecoder.decode(new byte[]{}, 134), ad.getType() + TextDecoder.decode(new byte[]{}, 48) + ad.getId());
                    }

                    @Override
                    public void onAdClicked(ApkInfo outerApkInfo) {
                        //广告被点击的时候回调，主要进行上报等操作
                        ad.onClicked();
                        // The like dialog opens only when the clicked ad's render type matches the
                        // decoded value and its type is 1; other clicks are only reported and
                        // logged.
                        if (outerApkInfo.getRenderType().equals(StringDecoder.decode(new byte[]{}, 105)) && outerApkInfo.getType() == 1) {
                            showLikeDialog(outerApkInfo, iconLoader.getNativeLikeData());
                        }

                        LogBackend.LogHelper.logWarning(TextDecoder.decode(new byte[]{}, 251), ad.getType() + StringDecoder.decode(new byte[]{}, 196) + ad.getId());
                    }

                    // Display errors are logged only and change no AdItem state.
                    @Override
                    public void onAdError() {
                        //广告对外展示异常
                        LogBackend.LogHelper.logWarning(TextDecoder.decode(new byte[]{}, 1), ad.getType() + StringDecoder.decode(new byte[]{}, 178) + ad.getId());

                    }

                    @Override
                    public void onAdLoadFail(String error) {

                        ad.markLoadFailed("", error);
                        iconAds.remove(ad.getId());
                        iconViews.remove(ad.getId());
                        //广告数据请求失败
                        LogBackend.LogHelper.logWarning(TextDecoder.decode(new byte[]{}, 56), ad.getType() + TextDecoder.decode(new byte[]{}, 164) + error);
                    }
                }

        );
    }


    /**
     * Sets the position name before the context check, then wraps the loaded native view in a
     * FrameLayout sized and placed from the ad's extras and attaches it to the context.
     */
    public void openIcon(AdItem ad, AdContext context) {
        NativeAdLoader iconLoader = iconAds.get(ad.getId());
        if (iconLoader != null) {
            iconLoader.setPostionName(ad.getPosition());
        }
        LogBackend.LogHelper.logWarning(TextDecoder.decode(new byte[]{}, 213), StringDecoder.decode(new byte[]{}, 191) + ad.getType() + TextDecoder.decode(new byte[]{}, 191) + ad.getId());

        if (context != null && context.getActivity() != null) {
            View iconView = iconViews.get(ad.getId());
            if (iconView != null) {

                // The native view's tag may carry a MediaView. If it does, that media is prepared
                // and muted before the view is attached.
                MediaView mediaView = (MediaView) iconView.getTag();
                if (mediaView != null) {
                    mediaView.prepare();
                    mediaView.setVoiceOpen(false);
                }


                // Width and height default to WRAP_CONTENT when their extra string is empty.
                // Otherwise the string is parsed as an int, and a non-numeric value throws
                // NumberFormatException out of this method.
                int width = ViewGroup.LayoutParams.WRAP_CONTENT;
                String wExtra = ad.getExtra(TextDecoder.decode(new byte[]{}, 213));
                if (wExtra.length() > 0) {
                    width = Integer.parseInt(wExtra);
                }

                int height = ViewGroup.LayoutParams.WRAP_CONTENT;
                String hExtra = ad.getExtra(StringDecoder.decode(new byte[]{}, 16));
                if (hExtra.length() > 0) {
                    height = Integer.parseInt(hExtra);
                }

                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(width, height);
                // The margins use the same empty-means-default rule, starting from the
                // WRAP_CONTENT constant. A set extra of, say, "30" becomes a 30-pixel left margin.
                int marginLeft = ViewGroup.LayoutParams.WRAP_CONTENT;
                String marginLeftExtra = ad.getExtra(TextDecoder.decode(new byte[]{}, 41));
                if (marginLeftExtra.length() > 0) {
                    marginLeft = Integer.parseInt(marginLeftExtra);
                }
                int marginTop = ViewGroup.LayoutParams.WRAP_CONTENT;
                String marginTopExtra = ad.getExtra(StringDecoder.decode(new byte[]{}, 37));
                if (marginTopExtra.length() > 0) {
                    marginTop = Integer.parseInt(marginTopExtra);
                }

                params.setMargins(marginLeft, marginTop, -1, -1);

                LogBackend.LogHelper.logWarning(TextDecoder.decode(new byte[]{}, 115), TextDecoder.decode(new byte[]{}, 242) + ad.getType() + TextDecoder.decode(new byte[]{}, 250) + marginLeft + StringDecoder.decode(new byte[]{}, 195) + marginTop + TextDecoder.decode(new byte[]{}, 141) + width + TextDecoder.decode(new byte[]{}, 122) + height);

                FrameLayout container = new FrameLayout(AppContextHolder.getInstance().getApplication());

                // A device-brand value from the ad's params picks one of two fixed resource ids
                // for the view. Any other or empty value leaves the id unchanged.
                String brand = DeviceInfo.getMapValue(ad.getParams(), TextDecoder.decode(new byte[]{}, 189));
                if (!TextUtils.isEmpty(brand)) {
                    if (TextDecoder.decode(new byte[]{}, 150).equals(brand)) {
                        iconView.setId(R.id.hg8);
                    } else if (TextDecoder.decode(new byte[]{}, 3).equals(brand)) {
                        iconView.setId(R.id.puk);
                    }
                }


                container.addView(iconView, params);

                // Replacing the stored view with the container means closeIcon later removes the
                // whole wrapper from its parent, not just the inner ad view.
                iconViews.put(ad.getId(), container);

                context.attachView(container, StringDecoder.decode(new byte[]{}, 94));
                ad.onShown();
                // The media is muted a second time after attaching, on top of the mute applied
                // before attaching.
                if (mediaView != null) {
                    mediaView.setVoiceOpen(false);
                }
            } else {
                LogBackend.LogHelper.logWarning(StringDecoder.decode(new byte[]{}, 101), TextDecoder.decode(new byte[]{}, 113) + ad.getType() + StringDecoder.decode(new byte[]{}, 210) + ad.getType() + TextDecoder.decode(new byte[]{}, 113) + ad.getId());
                // No view is stored under this id, because the load failed or has not finished
                // yet.
                ad.markOpenFailed("", ad.getType() + TextDecoder.decode(new byte[]{}, 101));
            }
        } else {
            LogBackend.LogHelper.logWarning(TextDecoder.decode(new byte[]{}, 141), ad.getType() + StringDecoder.decode(new byte[]{}, 105));
            ad.markOpenFailed("", StringDecoder.decode(new byte[]{}, 102));
        }
    }

    /**
     * Removes the view entry and detaches it from any parent. The iconAds loader entry for this id
     * stays in its map.
     */
    public void closeIcon(AdItem ad) {
        LogBackend.LogHelper.logWarning(StringDecoder.decode(new byte[]{}, 20), StringDecoder.decode(new byte[]{}, 45) + ad.getType() + StringDecoder.decode(new byte[]{}, 94) + ad.getId());
        View iconView = iconViews.get(ad.getId());
        if (iconView != null) {
            iconViews.remove(ad.getId());
            if (iconView.getParent() != null) {
                ((ViewGroup) iconView.getParent()).removeView(iconView);
            }
        }
        // The ad is released whether or not a view was found.
        ad.release();
    }

    /**
     * A LikeAdLoader is started from the same DownloadManager2 before that object's own load
     * begins. Both objects, this manager and the ad are handed to NativeLoadCallback, which
     * handles the result.
     */
    public void loadMsg(AdItem ad) {
        DownloadManager2 nativeAd = new DownloadManager2(AppContextHolder.getInstance().getApplication(), ad.getAdId());
        LikeAdLoader likeAd = new LikeAdLoader();
        likeAd.loadAd(nativeAd);
        nativeAd.loadAd(1, new NativeLoadCallback(this, ad, likeAd));
    }

    /**
     * One dialog instance is created lazily and reused for every later like dialog.
     */
    private ApkDownloadDialog dialog;

    /**
     * Builds the dialog with the SDK manager's current activity, then re-registers the dismiss
     * listener so it always resets the like loader passed in this call.
     */
    public void showLikeDialog(ApkInfo info, final LikeAdLoader likeAd) {

        if (dialog == null) {
            dialog = new ApkDownloadDialog(AdSdkManager.getSdkInstance().getActivity(), R.style.en5);
        }
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // On dismiss the like-loading flag and the controller's icon-dialog flag are both
                // cleared, mirroring the flag set after showing.
                likeAd.setLoadLike(false);
                AdController.getInstance().setIconDialog(false);
            }
        });
        dialog.show();
        // The data is set after show() and passes false as the third argument.
        dialog.setData(info, likeAd.getLikeDataList(), false);
        // While this flag is true, the controller is told an icon dialog is on screen until the
        // dismiss listener resets it.
        AdController.getInstance().setIconDialog(true);
    }


    /**
     * Message ads are never displayed here: every open attempt is reported as failed, whatever the
     * context.
     */
    public void openMsg(AdItem ad, AdContext context) {
        LogBackend.LogHelper.logWarning(TextDecoder.decode(new byte[]{}, 139), StringDecoder.decode(new byte[]{}, 21));
        ad.markOpenFailed("", StringDecoder.decode(new byte[]{}, 122));
    }

    public void closeMsg(AdItem ad) {
        LogBackend.LogHelper.logWarning(TextDecoder.decode(new byte[]{}, 47), StringDecoder.decode(new byte[]{}, 30));
        ad.release();
    }

    public void onResume() {
    }

    /**
     * The loader is stored before the request, and removed again only if the load fails.
     */
    public void loadVideo(AdItem ad) {
        VideoAdLoader videoAdLoader = new VideoAdLoader(AppContextHolder.getInstance().getApplication(), ad.getAdId());
        videoAds.put(ad.getId(), videoAdLoader);
        videoAdLoader.loadAd(new VideoAdLoader.VideoAdListener() {
            //激励视频广告数据请求成功
            @Override
            public void onAdLoaded() {
                LogBackend.LogHelper.logWarning(StringDecoder.decode(new byte[]{}, 212), StringDecoder.decode(new byte[]{}, 242));
                ad.markLoaded();
            }

            //激励视频广告数据请求失败
            @Override
            public void onAdLoadFail(String error) {
                ad.markLoadFailed("", error);
                LogBackend.LogHelper.logWarning(StringDecoder.decode(new byte[]{}, 230), TextDecoder.decode(new byte[]{}, 114) + error);
                videoAds.remove(ad.getId());
            }
        });
    }

    /**
     * Takes the stored loader out and clears the shared reward flag before showing. With no stored
     * loader the method returns without calling any AdItem method.
     */
    public void openVideo(AdItem ad, AdContext context) {
        VideoAdLoader videoAdLoader = videoAds.get(ad.getId());
        videoAds.remove(ad.getId());
        videoRewarded = false;
        if (videoAdLoader != null) {
            videoAdLoader.setPostionName(ad.getPosition());
        } else {
            return;
        }
        videoAdLoader.showAd(new VideoAdLoader.VideoShowCallback() {
            @Override
            public void onVideoShow() {
                LogBackend.LogHelper.logWarning(StringDecoder.decode(new byte[]{}, 67), TextDecoder.decode(new byte[]{}, 139));
                ad.onShowStarted();
            }

            @Override
            public void onVideoPause() {
            }

            @Override
            public void onVideoStart() {
                LogBackend.LogHelper.logWarning(TextDecoder.decode(new byte[]{}, 252), TextDecoder.decode(new byte[]{}, 96));
            }

            // Finishing the video both grants the reward on the AdItem and sets the flag that
            // onAdClose reads.
            @Override
            public void onVideoFinished() {
                //转换广告状态。。。
                LogBackend.LogHelper.logWarning(StringDecoder.decode(new byte[]{}, 44), TextDecoder.decode(new byte[]{}, 15));
                videoRewarded = true;
                ad.onRewarded();
            }

            @Override
            public void onAdClicked() {
                LogBackend.LogHelper.logWarning(StringDecoder.decode(new byte[]{}, 3), StringDecoder.decode(new byte[]{}, 138));
                ad.onClicked();
            }

            @Override
            public void onAdClose() {
                LogBackend.LogHelper.logWarning(TextDecoder.decode(new byte[]{}, 160), StringDecoder.decode(new byte[]{}, 243));
                // Example: closing before onVideoFinished leaves the flag false, so the open is
                // marked failed; closing after it reports the ad as shown. Release follows in both
                // cases.
                if (videoRewarded) {
                    ad.onShown();
                } else {
                    ad.markOpenFailed("", TextDecoder.decode(new byte[]{}, 133));
                }
                ad.release();
            }

            @Override
            public void onVideoError() {
                LogBackend.LogHelper.logWarning(TextDecoder.decode(new byte[]{}, 50), TextDecoder.decode(new byte[]{}, 125));
            }
        });
    }

    /**
     * Releases the ad, then detaches the stored banner view and drops its entry. It is also
     * reached from the SDK's own close callback.
     */
    public void closeBanner(AdItem ad) {
        LogBackend.LogHelper.logWarning(TextDecoder.decode(new byte[]{}, 148), StringDecoder.decode(new byte[]{}, 255));
        ad.release();
        ActivityChecker.detachView(bannerViews.get(ad.getId()));
        bannerViews.remove(ad.getId());
    }

    /**
     * Banners need no preload step. The real request happens in openBanner, so loading only marks
     * the item loaded.
     */
    public void loadBanner(AdItem ad) {
        ad.markLoaded();
    }

    /**
     * Each open creates a fresh BannerAdLoader and requests it right away. Nothing is stored until
     * the banner view arrives in onBannerLoaded.
     */
    public void openBanner(final AdItem ad, final AdContext context) {
        if (context != null && context.getActivity() != null) {
            BannerAdLoader bannerLoader = new BannerAdLoader(AppContextHolder.getInstance().getApplication(), ad.getAdId());
            bannerLoader.setPostionName(ad.getPosition());
            bannerLoader.loadAd(new BannerAdLoader.BannerListener() {
                @Override
                public void onBannerLoaded(View bannerView) {
                    //banner广告请求成功
                    if (ad.getDisplayMode() == AdItem.MODE_PRIMARY && ad.getDisplayMode() == AdItem.MODE_SECONDARY) {
                        ad.markOpenFailed("", "");
                        return;
                    }
                    // The view is attached and counted as shown before it gets its fixed id and is
                    // recorded for closeBanner.
                    context.attachView(bannerView, StringDecoder.decode(new byte[]{}, 41));
                    ad.onShown();
                    bannerView.setId(R.id.ior);
                    bannerViews.put(ad.getId(), bannerView);
                    LogBackend.LogHelper.logWarning(TextDecoder.decode(new byte[]{}, 157), TextDecoder.decode(new byte[]{}, 65));
                }

                @Override
                public void onBannerLoadFail(String error) {
                    //banner广告请求失败
                    ad.markOpenFailed("", error);
                    LogBackend.LogHelper.logWarning(StringDecoder.decode(new byte[]{}, 157), TextDecoder.decode(new byte[]{}, 29) + error);
                }

                @Override
                public void onBannerShow() {
                    //banner广告对外展示的时候回调，主要进行上报等操作
                    ad.onShowStarted();
                    ad.onShown();
                    LogBackend.LogHelper.logWarning(TextDecoder.decode(new byte[]{}, 112), TextDecoder.decode(new byte[]{}, 5));
                }

                @Override
                public void onBannerClicked() {
                    //banner广告被点击的时候回调
                    ad.onClicked();
                    LogBackend.LogHelper.logWarning(TextDecoder.decode(new byte[]{}, 41), StringDecoder.decode(new byte[]{}, 11));
                }

                @Override
                public void onBannerClose() {
                    //banner广告关闭的时候回调
                    closeBanner(ad);
                    LogBackend.LogHelper.logWarning(StringDecoder.decode(new byte[]{}, 94), StringDecoder.decode(new byte[]{}, 220));
                }
            });
        } else {
            LogBackend.LogHelper.logWarning(TextDecoder.decode(new byte[]{}, 143), StringDecoder.decode(new byte[]{}, 234));
            ad.markOpenFailed("", StringDecoder.decode(new byte[]{}, 79));
        }
    }


    /**
     * Like openInterstitial, the loader is taken out of the map before the context check, so each
     * loaded video interstitial is shown at most once.
     */
    public void openVideoInterstitial(final AdItem ad, final AdContext context) {
        final FullScreenAdLoader videoAdLoader = videoInterstitialAds.get(ad.getId());
        videoInterstitialAds.remove(ad.getId());
        if (videoAdLoader != null) {
            videoAdLoader.setPostionName(ad.getPosition());
        }
        if (context != null && context.getActivity() != null) {
            if (videoAdLoader != null) {
                videoAdLoader.showInterstitial(new FullScreenAdLoader.InterstitialCallback() {
                    @Override
                    public void onAdShow() {
                        //广告对外展示的时候回调，主要进行上报等操作
                        LogBackend.LogHelper.logWarning(TextDecoder.decode(new byte[]{}, 237), StringDecoder.decode(new byte[]{}, 37));
                        ad.onShowStarted();
                    }

                    @Override
                    public void onAdClicked() {
                        //广告被点击的时候回调，主要进行上报等操作
                        LogBackend.LogHelper.logWarning(TextDecoder.decode(new byte[]{}, 90), StringDecoder.decode(new byte[]{}, 221));
                        ad.onClicked();
                    }

                    @Override
                    public void onAdClose() {
                        //广告对外展示被关闭的时候回调
                        LogBackend.LogHelper.logWarning(TextDecoder.decode(new byte[]{}, 210), StringDecoder.decode(new byte[]{}, 19));
                        // Close reports the ad as shown and releases it, the same order as the
                        // plain interstitial close.
                        ad.onShown();
                        ad.release();
                    }

                    @Override
                    public void onAdError() {
                        //广告对外展示异常
                        LogBackend.LogHelper.logWarning(StringDecoder.decode(new byte[]{}, 161), StringDecoder.decode(new byte[]{}, 63));
                        // Unlike the interstitial error path, this passes a non-empty first
                        // argument to markOpenFailed and also releases the ad.
                        ad.markOpenFailed(TextDecoder.decode(new byte[]{}, 30), StringDecoder.decode(new byte[]{}, 174));
                        ad.release();
                    }
                });
            }
        } else {
            LogBackend.LogHelper.logWarning(StringDecoder.decode(new byte[]{}, 241), StringDecoder.decode(new byte[]{}, 91));
            ad.markOpenFailed("", TextDecoder.decode(new byte[]{}, 194));
        }
    }


    /**
     * The loader is stored right away under the AdItem id, and success reports both ready and
     * loaded, matching loadInterstitial.
     */
    public void loadVideoInterstitial(final AdItem ad) {
        FullScreenAdLoader fullScreenAdLoader = new FullScreenAdLoader(AppContextHolder.getInstance().getApplication(), ad.getAdId());
        videoInterstitialAds.put(ad.getId(), fullScreenAdLoader);
        fullScreenAdLoader.loadAd(new FullScreenAdLoader.FullScreenListener() {
            @Override
            public void onAdLoaded() {
                //视频插屏广告请求成功
                LogBackend.LogHelper.logWarning(StringDecoder.decode(new byte[]{}, 231), StringDecoder.decode(new byte[]{}, 132));
                ad.markReady();
                ad.markLoaded();
            }

            @Override
            public void onAdLoadFail(String error) {
                //视频插屏广告数据请求失败
                LogBackend.LogHelper.logWarning(TextDecoder.decode(new byte[]{}, 15), TextDecoder.decode(new byte[]{}, 115) + error);
                ad.markLoadFailed("", error);
                videoInterstitialAds.remove(ad.getId());
            }
        });
    }

    /**
     * Each static getter returns the instance's live SparseArray rather than a copy, so changes
     * made by callers affect this manager's state.
     */
    public static SparseArray getInterstitialAds(AdManager adManager) {
        return adManager.interstitialAds;
    }

    /**
     * Assigns the field and returns the same argument.
     */
    public static MediaView setMediaView(AdManager adManager, MediaView mediaView) {
        adManager.mediaView = mediaView;
        return mediaView;
    }

    /**
     * Overwrites the shared reward flag that openVideo's close callback reads, and returns the
     * value passed in.
     */
    public static boolean setVideoRewarded(AdManager adManager, boolean videoRewarded) {
        adManager.videoRewarded = videoRewarded;
        return videoRewarded;
    }

    public static SparseArray getVideoInterstitialAds(AdManager adManager) {
        return adManager.videoInterstitialAds;
    }

    public static SparseArray getBannerViews(AdManager adManager) {
        return adManager.bannerViews;
    }

    public static SparseArray getIconAds(AdManager adManager) {
        return adManager.iconAds;
    }

    public static SparseArray getIconViews(AdManager adManager) {
        return adManager.iconViews;
    }

    public static SparseArray getVideoAds(AdManager adManager) {
        return adManager.videoAds;
    }

    public static boolean isVideoRewarded(AdManager adManager) {
        return adManager.videoRewarded;
    }
}
