/*
 * Turns a native ad load result into a NativeAd attached to the AdItem. On success the first
 * ApkInfo's icon, logo, title, description, button text and images are copied into a new NativeAd.
 * Video and download events from the ApkInfo are forwarded to whatever listeners the NativeAd
 * holds at that moment. A NativeViewRegistrar is installed so registering views later wires click
 * handling back to this object's fields. A close callback destroys the ad. Failure only logs.
 */
package ad.banner;

import android.text.TextUtils;

import java.util.List;

import app.ads.view.NativeAd;
import app.databinding.LogBackend;
import ad.core.slot.AdItem;
import app.common.util.AppContextHolder;
import ad.union.sdk.api.ads.ApkInfo;
import ad.union.sdk.api.ads.DownloadManager2;
import ad.union.sdk.api.ads.LikeAdLoader;
import ad.adapter.union.AdManager;
import ad.text.codec.core.impl.TextDecoder;
import com.guard.strings.StringCipher;

public class NativeLoadCallback implements DownloadManager2.LoadCallback {

    /**
     * Marked loaded on success and given the finished NativeAd; NativeClickListener also records
     * clicks and shows on it.
     */
    public final AdItem adItem;
    /**
     * Read by NativeClickListener, together with callback, to show the like dialog and set the
     * media view.
     */
    public final AdManager manager;
    public final LikeAdLoader callback;

    public NativeLoadCallback(AdManager manager, AdItem adItem, LikeAdLoader callback) {
        this.manager = manager;
        this.adItem = adItem;
        this.callback = callback;
    }

    @Override
    public void loadFailed(String errorCode) {
        // Only logs a decoded prefix plus the code, so the item is neither marked loaded nor given
        // a NativeAd.
        String msg = TextDecoder.decode(new byte[]{}, 9) + errorCode;
        LogBackend.LogHelper.logTrace(StringCipher.decode(new byte[]{}, 52), msg);

    }

    @Override
    public void loadSuccess(List<ApkInfo> list) {
        // Runs before the list check, so an empty list or a null first entry still marks the item
        // loaded, yet no NativeAd is set.
        adItem.markLoaded();
        // Only the first entry is used; with three entries, the second and third are ignored.
        if (list.size() > 0 && list.get(0) != null) {
            LogBackend.LogHelper.logWarning(StringCipher.decode(new byte[]{}, 8), StringCipher.decode(new byte[]{}, 1));

            ApkInfo apkInfo = list.get(0);
            NativeAd nativeAd = new NativeAd(AppContextHolder.getInstance().getApplication(), adItem);
            nativeAd.setData(apkInfo);
            nativeAd.setIconUrl(apkInfo.getIconUrl());
            nativeAd.setLogoBitmap(apkInfo.getLogo());
            nativeAd.setTitle(apkInfo.getTittle());
            nativeAd.setDesc(apkInfo.getDesc());
            nativeAd.setButtonText(apkInfo.getButtonDesc());
            // Default render type, replaced at the media-view branch when the ApkInfo carries a
            // media view.
            nativeAd.setRenderType(StringCipher.decode(new byte[]{}, 190));

            if (apkInfo.getMediaView() != null) {
                LogBackend.LogHelper.logWarning(StringCipher.decode(new byte[]{}, 200), StringCipher.decode(new byte[]{}, 111));
                nativeAd.setRenderType(StringCipher.decode(new byte[]{}, 84));
                // Each handler looks up the media listener when the event fires, so a listener set
                // on the NativeAd later receives the events after that, and earlier ones are
                // dropped.
                apkInfo.setVideoListener(new DownloadManager2.VideoListener() {

                    @Override
                    public void onVideoLoaded() {
                        LogBackend.LogHelper.logWarning(TextDecoder.decode(new byte[]{}, 48), TextDecoder.decode(new byte[]{}, 134));
                        if (nativeAd.getMediaListener() != null) {
                            nativeAd.getMediaListener().onVideoLoad();
                        }
                    }

                    @Override
                    public void onVideoLoadFailed(String msg) {
                        String errorMsg = StringCipher.decode(new byte[]{}, 226) + msg;
                        LogBackend.LogHelper.logWarning(TextDecoder.decode(new byte[]{}, 4), errorMsg);
                        if (nativeAd.getMediaListener() != null) {
                            // The listener receives code 0 and the raw message; the prefixed text
                            // goes only to the log.
                            nativeAd.getMediaListener().onError(0, msg);
                        }
                    }

                    @Override
                    public void onVideoPlayStart() {
                        LogBackend.LogHelper.logWarning(StringCipher.decode(new byte[]{}, 98), TextDecoder.decode(new byte[]{}, 14));
                        if (nativeAd.getMediaListener() != null) {
                            nativeAd.getMediaListener().onVideoAdStartPlay();
                        }
                    }

                    @Override
                    public void onVideoPause() {
                        if (nativeAd.getMediaListener() != null) {
                            nativeAd.getMediaListener().onVideoAdPaused();
                        }
                    }

                    @Override
                    public void onVideoPlayFinish() {
                        LogBackend.LogHelper.logWarning(TextDecoder.decode(new byte[]{}, 153), TextDecoder.decode(new byte[]{}, 126));
                        if (nativeAd.getMediaListener() != null) {
                            nativeAd.getMediaListener().onVideoAdComplete();
                        }
                    }

                    @Override
                    public void onVideoPlayError(String msg) {
                        String errorMsg = StringCipher.decode(new byte[]{}, 153) + msg;
                        LogBackend.LogHelper.logWarning(StringCipher.decode(new byte[]{}, 131), errorMsg);
                        if (nativeAd.getMediaListener() != null) {
                            nativeAd.getMediaListener().onError(0, msg);
                        }
                    }
                });
                // The same view that NativeClickListener later passes to the manager, prepares and
                // mutes on show.
                nativeAd.setMediaView(apkInfo.getMediaView());
            }
            // Images are added whether or not a media view exists.
            nativeAd.addImages(apkInfo.getImgList());
            apkInfo.setDownLoadListener(new DownloadManager2.DownloadListener2() {
                @Override
                public void onDownloadStart(String s) {
                    LogBackend.LogHelper.logWarning(StringCipher.decode(new byte[]{}, 63), StringCipher.decode(new byte[]{}, 232));
                }

                @Override
                public void onDownloading(int currentByte, String s) {
                    // Forwards currentByte as the progress value; the string argument is ignored.
                    if (nativeAd.getDownloadListener() != null) {
                        nativeAd.getDownloadListener().onProgress(currentByte);
                    }
                }

                @Override
                public void onDownloadFinish(String s) {
                    LogBackend.LogHelper.logWarning(StringCipher.decode(new byte[]{}, 92), TextDecoder.decode(new byte[]{}, 24));
                    if (nativeAd.getDownloadListener() != null) {
                        nativeAd.getDownloadListener().onFinish();
                    }
                }

                // Install events are not forwarded to the NativeAd.
                @Override
                public void onInstalled(String s, String s1) {
                }

                @Override
                public void onDownloadFailed(String s, String s1) {
                    String errorMsg = StringCipher.decode(new byte[]{}, 117) + s;
                    LogBackend.LogHelper.logWarning(StringCipher.decode(new byte[]{}, 60), errorMsg);
                    if (nativeAd.getDownloadListener() != null) {
                        // Code 0 and the first string are forwarded; the second string is unused.
                        nativeAd.getDownloadListener().onError(0, s);
                    }
                }
            });
            // Keeps this callback and the ApkInfo so the click listener created at registration
            // can reach adItem, manager and callback.
            nativeAd.setViewRegisterCallback(new NativeViewRegistrar(this, apkInfo));

            adItem.setCloseCallback(new AdItem.AdCloseCallback() {
                @Override
                public void nativeClose() {
                    String destroy = TextDecoder.decode(new byte[]{}, 116) + apkInfo.getTittle();
                    LogBackend.LogHelper.logWarning(TextDecoder.decode(new byte[]{}, 40), destroy);
                    // TextUtils.isEmpty is true for null or zero length, so an untitled ad is only
                    // logged and not destroyed.
                    if (!TextUtils.isEmpty(apkInfo.getTittle())) {
                        apkInfo.destroyAd(false);
                    }
                }
            });
            // Attached last, after every listener and callback is set, so the item only ever
            // receives a fully configured ad.
            adItem.setNativeAd(nativeAd);
            LogBackend.LogHelper.logWarning(StringCipher.decode(new byte[]{}, 114), StringCipher.decode(new byte[]{}, 15));
        }
    }
}
