/*
 * Prepares a banner ad's creative and attaches the view to its placement. The constructor calls
 * setAdResources when isValid() holds. That method takes the media view if there is one, else a
 * bitmap adConfig already holds, else downloads the image from getImageUrl(), and each successful
 * path sets ready. After a download succeeds, the callback registers the binder and calls loadAd
 * itself; on the other paths bindAd does this once ready is true. loadAd records and reports the
 * show, then attaches the view to the given context or to the shared AdManager. Helper methods
 * build image views, download-status text and the ad label and logo row.
 */
package app.ads.banner.callback;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dkj.wfmrmfl.R;
import com.common.util.StringDecoder;

import java.util.List;

import ad.core.slot.AdContext;
import ad.core.slot.AdItem;
import ad.core.slot.AdManager;
import app.ads.view.AdAssets;
import app.ads.view.NativeAd;
import app.ads.view.NativeViewBinder;
import app.core.text.StringCipher;
import app.image.ImageCache;
import app.storage.LogUtils;
import app.toast.DensityUtils;

/**
 * 广告视图基类
 */
public abstract class BaseBannerAdView extends BaseAdView {

    public BaseBannerAdView(@NonNull Context context, NativeAd nativeAd) {
        this(context, null, nativeAd);
    }

    public BaseBannerAdView(@NonNull Context context, @Nullable AttributeSet attrs, NativeAd nativeAd) {
        this(context, attrs, 0, nativeAd);
    }

    /**
     * setAdResources gets a null AdContext here, so an image download that finishes later calls
     * loadAd with null and attaches through AdManager instead of a context.
     */
    public BaseBannerAdView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr,
                            NativeAd nativeAd) {
        super(context, attrs, defStyleAttr, nativeAd);
        if (isValid()) {
            setAdResources(null);
        }
    }

    /**
     * Returns the first non-null, non-empty entry of the image list, so ["", "b"] yields "b". With
     * no such entry it falls back to getMainImageUrl(), which may itself be null or empty. Returns
     * null when adConfig is null.
     */
    public String getImageUrl() {
        String imageUrl = null;
        if (adConfig != null) {
            List<String> img_list = adConfig.getImageList();
            if (img_list != null && img_list.size() > 0) {
                for (String imgUrl : img_list) {
                    if (!TextUtils.isEmpty(imgUrl)) {
                        imageUrl = imgUrl;
                        break;
                    }
                }
            }
            // 图片列表中没有有效地址时使用主图地址
            if (imageUrl == null) {
                imageUrl = adConfig.getMainImageUrl();
            }
        }
        return imageUrl;
    }

    /**
     * Marks the ad shown and counted as an impression. Then it reports the show: a slot index
     * other than -1 goes through notifyShown, and an index of -1 sends a SHOWN event through the
     * static AdItem.reportEvent. A failure while attaching is logged and not rethrown.
     */
    @Override
    public void loadAd(AdContext adContext, String avoidRepeatKey) {
        if (adObject != null) {
            adObject.markShown();
            adObject.markImpression();
            if (adObject.getSlotIndex() != -1) {
                // Each clause compares one ad param with a fixed value, ignoring case. If any
                // single clause matches, notifyShown is skipped.
                if (!StringDecoder.decode(new byte[]{}, 136).equalsIgnoreCase(adObject.getParam(StringDecoder.decode(new byte[]{}, 191))) && !StringDecoder.decode(new byte[]{}, 46).equalsIgnoreCase(adObject.getParam(StringCipher.decode(new byte[]{}, 60))) &&
                        !StringCipher.decode(new byte[]{}, 97).equalsIgnoreCase(adObject.getParam(StringDecoder.decode(new byte[]{}, 9))) && !StringDecoder.decode(new byte[]{}, 114).equalsIgnoreCase(adObject.getParam(StringDecoder.decode(new byte[]{}, 136))) &&
                        !StringCipher.decode(new byte[]{}, 37).equalsIgnoreCase(adObject.getParam(StringCipher.decode(new byte[]{}, 20)))) {
                    adObject.notifyShown();
                }
            } else {
                AdItem.reportEvent(adObject.getParam(StringDecoder.decode(new byte[]{}, 11)), AdItem.EventType.SHOWN, adObject.getReportData());
            }
        }
        try {
            // A non-null context attaches this view itself; otherwise the shared AdManager
            // attaches it to a placement. Both are keyed by avoidRepeatKey, which bindAd and the
            // image callback pass as getAdUnitId().
            if (adContext != null) {
                adContext.attachView(this, avoidRepeatKey);
            } else {
                AdManager.getManager().attachToPlacement(this, avoidRepeatKey);
            }
        } catch (Exception e) {
            LogUtils.debugError(StringCipher.decode(new byte[]{}, 254), StringCipher.decode(new byte[]{}, 183), e);
        }
    }

    /**
     * Center-crops the bitmap. With a null bitmap it shows a fixed background color instead, and
     * the tag is set in both cases.
     */
    public ImageView createImageView(Context context, Bitmap bitmap) {
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView.setTag(StringCipher.decode(new byte[]{}, 230));
        if (bitmap != null) {
            imageView.setImageBitmap(bitmap);
        } else {
            imageView.setBackgroundColor(Color.parseColor(StringDecoder.decode(new byte[]{}, 57)));
        }
        return imageView;
    }

    /**
     * A negative param value falls back to 1000, while zero and positive values pass through
     * unchanged: -1 gives 1000 and 0 gives 0.
     */
    public int getRefreshInterval(AdItem adItem) {
        int refreshInterval = adItem.getIntParam(StringCipher.decode(new byte[]{}, 94));
        if (refreshInterval < 0) {
            return 1000;
        }

        return refreshInterval;
    }

    /**
     * Loads the image through the shared ImageCache using this view's context; the result arrives
     * only through the callback.
     */
    public void loadImage(String iconUrl, ImageCache.LoadCallback callback) {
        ImageCache.shared().fetch(getContext(), iconUrl, callback);
    }

    /**
     * Does nothing until setAdResources has set ready. The binder from registry, when present, is
     * registered before loadAd runs.
     */
    @Override
    public void bindAd(AdContext adContext) {
        if (ready) {
            if (registry != null) {
                registerView(registry.build());
            }
            loadAd(adContext, getAdUnitId());
        }
    }

    /**
     * Makes two separate registration calls with childViews and the binder view's layout params
     * cast to FrameLayout.LayoutParams. Each call has its own try, so if one fails, for example
     * with a ClassCastException from other params or a view that is not a ViewGroup, it is logged
     * and the other still runs.
     */
    @Override
    public void registerView(NativeViewBinder binder) {
        try {
            adConfig.registerBinder(binder, childViews, (FrameLayout.LayoutParams) binder.getView().getLayoutParams());

        } catch (Exception e) {
            LogUtils.debugError(StringDecoder.decode(new byte[]{}, 165), StringDecoder.decode(new byte[]{}, 119), e);
        }
        try {
            adConfig.registerViews((ViewGroup) binder.getView(), childViews, (FrameLayout.LayoutParams) binder.getView().getLayoutParams());

        } catch (Exception e) {
            LogUtils.debugError(StringDecoder.decode(new byte[]{}, 207), StringDecoder.decode(new byte[]{}, 60), e);
        }
    }

    /**
     * Picks the creative in priority order: media view, then a stored bitmap, then a download.
     * Only the first two set ready at once; the download sets it in onLoadSuccess.
     */
    @Override
    public void setAdResources(AdContext adContext) {
        final View adView = adConfig.getMediaView();
        if (adView != null) {
            // Android throws IllegalStateException when a view that still has a parent is added to
            // another group, so the media view is detached first.
            if (adView.getParent() != null) {
                ((ViewGroup) adView.getParent()).removeView(adView);
            }
            ready = true;
            setMediaViewParams(adView);
        } else {
            final String imageUrl = getImageUrl();
            if (adConfig.getImageBitmap() != null) {
                ready = true;
                setImageViewParams(adConfig.getImageBitmap());
            } else {
                // With no usable URL the load fails at once. Slot-backed ads (index not -1) get
                // notifyError and the others report a FAILED event. ready stays false, so bindAd
                // does nothing.
                if (TextUtils.isEmpty(imageUrl)) {
                    if (adObject.getSlotIndex() != -1) {
                        adObject.notifyError(StringCipher.decode(new byte[]{}, 61), StringCipher.decode(new byte[]{}, 131), "", "");
                    } else {
                        AdItem.reportEvent(adObject.getParam(StringCipher.decode(new byte[]{}, 73)), AdItem.EventType.FAILED, adObject.getReportData());
                    }
                    return;
                }
                loadImage(imageUrl, new ImageCache.LoadCallback() {
                            @Override
                            public void onLoadFail(String url, String errMsg) {
                                // The callback runs later, so adObject is read again here; if it
                                // is null, only a warning is logged.
                                if (adObject == null) {
                                    LogUtils.warnMessage(StringCipher.decode(new byte[]{}, 69), StringDecoder.decode(new byte[]{}, 133));
                                    return;
                                }
                                if (adObject.getSlotIndex() != -1) {
                                    adObject.notifyError(StringCipher.decode(new byte[]{}, 40), errMsg, "", "");
                                } else {
                                    AdItem.reportEvent(adObject.getParam(StringDecoder.decode(new byte[]{}, 134)), AdItem.EventType.FAILED, adObject.getReportData());
                                }
                            }

                            @Override
                            public void onLoadSuccess(String url, Bitmap bitmap) {
                                if (adObject == null) {
                                    LogUtils.warnMessage(StringCipher.decode(new byte[]{}, 151), StringDecoder.decode(new byte[]{}, 62));
                                    return;
                                }
                                // Null and recycled bitmaps go to notifyError whatever the slot
                                // index, and ready stays false.
                                if (bitmap == null) {
                                    adObject.notifyError(StringDecoder.decode(new byte[]{}, 73), StringDecoder.decode(new byte[]{}, 38), "", "");
                                    return;
                                }
                                if (bitmap.isRecycled()) {
                                    adObject.notifyError(StringCipher.decode(new byte[]{}, 183), StringDecoder.decode(new byte[]{}, 229), "", "");
                                    return;
                                }
                                // Storing the bitmap lets a later setAdResources call find it
                                // through getImageBitmap and skip the download.
                                adConfig.setImageBitmap(bitmap);

                                ready = true;
                                setImageViewParams(bitmap);
                                // This path does not depend on bindAd: it registers the binder and
                                // calls loadAd itself, using the adContext passed to the outer
                                // call.
                                if (registry != null) {
                                    registerView(registry.build());
                                }

                                loadAd(adContext, getAdUnitId());
                            }
                        }
                );

            }
        }
    }


    /**
     * Mirrors download state on the text view: fixed text on finish and on install, and the
     * progress value between a fixed prefix and suffix. On failure it restores the ad's action
     * text when that text is non-empty. Each callback does nothing when textView is null.
     */
    public void setDownloadListener(TextView textView) {
        adConfig.setDownloadListener(new AdAssets.AdEventCallback() {
            @Override
            public void onDownloadFinished() {
                if (textView != null) {
                    textView.setText(StringDecoder.decode(new byte[]{}, 110));
                }
            }

            @Override
            public void onDownloadFailed(int code, String msg) {
                if (textView != null && !TextUtils.isEmpty(adConfig.getActionText())) {
                    textView.setText(adConfig.getActionText());
                }
            }

            @Override
            public void onInstalled() {
                if (textView != null) {
                    textView.setText(StringCipher.decode(new byte[]{}, 39));
                }
            }

            @Override
            public void onDownloadProgress(int downloadPosition) {
                if (textView != null) {
                    textView.setText(StringDecoder.decode(new byte[]{}, 177) + downloadPosition + StringDecoder.decode(new byte[]{}, 58));
                }
            }
        });
    }

    /**
     * Appends up to two views to the row: a label badge when getAdLabel() is non-empty, then a
     * logo image. Nothing is added when adConfig is null or the lowercased source contains a fixed
     * marker.
     */
    public void setGGLogo(LinearLayout linearLayout) {
        if (adObject != null && adObject.getSource().toLowerCase().contains(StringCipher.decode(new byte[]{}, 159))) {
            return;
        }
        if (adConfig == null) {
            return;
        }
        if (!TextUtils.isEmpty(adConfig.getAdLabel())) {
            TextView adWord = new TextView(getContext());
            adWord.setId(R.id.nh_);
            adWord.setBackgroundColor(Color.parseColor(StringDecoder.decode(new byte[]{}, 170)));
            adWord.setText(adConfig.getAdLabel());
            adWord.setPadding(DensityUtils.dp2px(getContext(), 5), 0, DensityUtils.dp2px(getContext(), 5), 0);
            adWord.setGravity(Gravity.CENTER);
            adWord.setTextColor(Color.WHITE);
            adWord.setTextSize(10f);
            adWord.setText(adConfig.getAdLabel());
            linearLayout.addView(adWord, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }

        ImageView adLogo = new ImageView(getContext());
        int logoWidth;
        // Height is fixed at 15dp. With a logo bitmap of 60x20 px and a 15dp height of 45 px, the
        // width is 60*45/20 = 135 px, truncated by integer division. Without a bitmap, a 30dp
        // width and a bundled drawable are used.
        int logoHeight = DensityUtils.dp2px(getContext(), 15);
        if (adConfig.getLogoBitmap() != null) {
            // 按 logo 原图宽高比计算宽度
            logoWidth = adConfig.getLogoBitmap().getWidth() * logoHeight / adConfig.getLogoBitmap().getHeight();
            adLogo.setImageBitmap(adConfig.getLogoBitmap());
        } else {
            logoWidth = DensityUtils.dp2px(getContext(), 30);
            adLogo.setImageResource(R.drawable.pga);
        }
        adLogo.setId(R.id.rux);
        // The height here is the same 15dp value. The 10dp left margin spaces the logo from
        // whatever precedes it in the row.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(logoWidth, DensityUtils.dp2px(getContext(), 15));
        layoutParams.leftMargin = DensityUtils.dp2px(getContext(), 10);
        linearLayout.addView(adLogo, layoutParams);
    }
}
