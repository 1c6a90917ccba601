/*
 * Holds the content a loader fills in for one native ad, and the hooks the view layer calls back
 * through. Subclasses or same-package code write the protected fields: texts, image URLs, bitmaps,
 * media view and listeners. Views read these through alias getters. Once the views are laid out,
 * they call registerViews or registerBinder, which forward to whichever register listener was set
 * and do nothing if none was. Every click entry point ends in clicked, which reports to the AdItem
 * when there is one.
 */
package app.ads.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import ad.core.slot.AdItem;

/**
 * What a network gave for one native ad: texts, images, media view, and the listeners the
 * loaders set to register the views the app lays out and to hear download/refresh events.
 * The views read it through several names for the same text (title/headline, body/description,
 * button/call-to-action); each leads to one field.
 */
public class AdAssets {

    /** Where a click on the ad landed. */
    public static final class Click {
        /**
         * Passed to performClick, which does not read it, so every area counts as the same single
         * click.
         */
        public enum Area { ACTION, INFO, DETAIL }
    }

    /** Which information page a tap opens. */
    public static final class InfoAction {
        /**
         * Passed to openInfoPage, which records one click whatever the target.
         */
        public enum Target { DETAIL, SHARE, INFO }
    }

    /** The parts of a native layout whose clicks are tracked. */
    public static final class ClickArea {
        public static final class Ids {
            /**
             * Values for trackClick's areaId; trackClick does not read the id, so any value counts
             * the same.
             */
            public static final int layoutId = 1;
            public static final int titleId = 2;
            public static final int iconId = 3;
        }
    }

    /** Events of the ad: ready/failed/refreshed, and of its app download. Each listener takes those it needs. */
    public interface AdEventCallback {
        default void onAdReady() { }

        default void onAdFailed(int classify, String cause) { }

        default void onAdRefreshed() { }

        default void onStart() { }

        default void onProgress(int percent, String status) { }

        /**
         * The defaults do not forward between this and the two-argument form, so a listener must
         * override the form its caller uses.
         */
        default void onProgress(int percent) { }

        default void onDownloadProgress(int position) { }

        default void onFinish() { }

        default void onDownloadFinished() { }

        default void onDownloadFailed(int code, String message) { }

        default void onError(int error) { }

        /**
         * Separate from onError(int); neither default calls the other.
         */
        default void onError(int code, String message) { }

        default void onInstalled() { }

        /**
         * A listener that overrides only onInstalled therefore hears both install events.
         */
        default void onInstallDone() { onInstalled(); }
    }

    /** Registers the views laid out from a binder with the network. */
    public interface AdRegisterListener {
        /**
         * Called only through registerBinder, which passes its three arguments unchanged.
         */
        void registerAd(NativeViewBinder binder, List<View> clickViews, FrameLayout.LayoutParams params);
    }

    /** Registers a laid-out container with the network. */
    public interface ViewRegisterCallback {
        /**
         * Called only through registerViews; setRegisterCallback and setViewRegisterCallback both
         * store it in the same field.
         */
        void registerAd(ViewGroup container, List<View> clickViews, FrameLayout.LayoutParams params);
    }

    /** Hears the media (video) of the ad. */
    public interface AdMediaListener {
        /**
         * onVideoAdContinuePlay and onProgressUpdate default to doing nothing; the other five
         * methods must be implemented.
         */
        void onVideoLoad();

        void onVideoAdStartPlay();

        void onVideoAdPaused();

        void onVideoAdComplete();

        default void onVideoAdContinuePlay() { }

        default void onProgressUpdate(long current, long duration) { }

        void onError(int code, String message);
    }

    /** Hears clicks on registered views. */
    public interface ViewClickListener { }

    protected Context mContext;
    /**
     * May be null: getAdLabel and clicked both check it before use.
     */
    protected AdItem mADParam;
    /**
     * Starts as an empty list; getImageUrl and its aliases take the first entry as the main image.
     */
    protected List<String> mImageList = new ArrayList<>();
    protected String mPackageName;
    protected HashMap extInfo;
    /**
     * Both setEventCallback and setDownloadListener write this field, so the later call replaces
     * the earlier one.
     */
    protected AdEventCallback mDownloadListener;
    protected String renderType;
    protected Object data;
    protected String mIconUrl;
    protected AdMediaListener mMediaListener;
    protected Bitmap mLogoBitmap;
    /**
     * The only asset with a public setter; five getters read it directly.
     */
    protected Bitmap mImageBitmap;
    protected String mTitle;
    protected String mDesc;
    protected String mButtonText;
    protected View mediaView;
    protected ViewClickListener mRegisterViewClickListener;
    /**
     * Serves registerViews; setRegisterCallback and setViewRegisterCallback both fill it.
     */
    protected ViewRegisterCallback mRegisterListener;
    /**
     * Serves registerBinder; only setAdRegisterListener fills it.
     */
    protected AdRegisterListener mRegisterViewListener;

    /**
     * Only the context and item are set here; every other asset stays null, and the image list
     * stays empty, until something fills it.
     */
    public AdAssets(Context context, AdItem adParam) {
        mContext = context;
        mADParam = adParam;
    }

    public AdItem getAdItem() { return mADParam; }

    /**
     * getAdItem, getTracker, getItem and getAdInfo all return the same item.
     */
    public AdItem getTracker() { return mADParam; }

    public AdItem getItem() { return mADParam; }

    public AdItem getAdInfo() { return mADParam; }

    // ---- texts
    public String getTitle() { return mTitle; }

    /**
     * Reads through getTitle rather than the field, so a subclass that overrides getTitle changes
     * every title alias.
     */
    public String getHeadline() { return getTitle(); }

    public String getInfoTitle() { return getTitle(); }

    public String getDesc() { return mDesc; }

    /**
     * Like the other description aliases, this calls getDesc, so an override of getDesc reaches
     * all of them.
     */
    public String getDescription() { return getDesc(); }

    public String getBody() { return getDesc(); }

    public String getSubtitle() { return getDesc(); }

    public String getSummary() { return getDesc(); }

    public String getButtonText() { return mButtonText; }

    /**
     * Goes through getButtonText, so an override there also changes both call-to-action aliases.
     */
    public String getCallToAction() { return getButtonText(); }

    public String getActionText() { return getButtonText(); }

    /** Name of the network that serves the ad. */
    public String getAdLabel() { return mADParam == null ? "" : mADParam.getSourceName(); }

    /**
     * Goes through getAdLabel, so it gives an empty string rather than null when there is no item.
     */
    public String getAdvertiser() { return getAdLabel(); }

    public String getBrand() { return getAdLabel(); }

    // ---- images and views
    public String getIconUrl() { return mIconUrl; }

    /**
     * Returns the live list, so changes a caller makes show up in every image getter.
     */
    public List<String> getImageList() { return mImageList; }

    public List<String> getImageUrls() { return mImageList; }

    /**
     * Gives an empty string, not null, when no URL was supplied; for [a, b] it gives a.
     */
    public String getImageUrl() { return mImageList.isEmpty() ? "" : mImageList.get(0); }

    /**
     * Goes through getImageUrl, so an override of that method reaches every main-image alias.
     */
    public String getDefaultImageUrl() { return getImageUrl(); }

    public String getMainImageUrl() { return getImageUrl(); }

    public String getCoverUrl() { return getImageUrl(); }

    public Bitmap getLogoBitmap() { return mLogoBitmap; }

    public void setImageBitmap(Bitmap bitmap) { mImageBitmap = bitmap; }

    public Bitmap getImageBitmap() { return mImageBitmap; }

    /**
     * Unlike the text aliases, the bitmap aliases read the field directly, so overriding
     * getImageBitmap does not change them.
     */
    public Bitmap getCoverBitmap() { return mImageBitmap; }

    public Bitmap getBannerBitmap() { return mImageBitmap; }

    public Bitmap getMediaBitmap() { return mImageBitmap; }

    public Bitmap getMainImage() { return mImageBitmap; }

    public View getMediaView() { return mediaView; }

    public View getAdView() { return mediaView; }

    public View getView() { return mediaView; }

    /** The network's own logo view; none without a network. */
    public View getAdLogoView() { return null; }

    // ---- listeners
    public void setEventCallback(AdEventCallback callback) { mDownloadListener = callback; }

    /**
     * Writes the same field as setEventCallback.
     */
    public void setDownloadListener(AdEventCallback callback) { mDownloadListener = callback; }

    public void setAdRegisterListener(AdRegisterListener listener) { mRegisterViewListener = listener; }

    public void setRegisterCallback(ViewRegisterCallback callback) { mRegisterListener = callback; }

    /**
     * Writes the same field as setRegisterCallback.
     */
    public void setViewRegisterCallback(ViewRegisterCallback callback) { mRegisterListener = callback; }

    /** Hands the laid-out container to the loader that registers it with its network. */
    public void registerViews(ViewGroup container, List<View> clickViews, FrameLayout.LayoutParams params) {
        // With no listener set, the call is dropped without notice, so views registered before a
        // loader sets its listener stay unregistered.
        if (mRegisterListener != null) {
            mRegisterListener.registerAd(container, clickViews, params);
        }
    }

    /** Hands the binder's views to the loader that registers them with its network. */
    public void registerBinder(NativeViewBinder binder, List<View> clickViews, FrameLayout.LayoutParams params) {
        // Does nothing if setAdRegisterListener was never called.
        if (mRegisterViewListener != null) {
            mRegisterViewListener.registerAd(binder, clickViews, params);
        }
    }

    // ---- clicks
    public void performClick(Click.Area area, View view) { clicked(); }

    /**
     * The target and view are not read; each of the three click entry points records exactly one
     * click.
     */
    public void openInfoPage(InfoAction.Target target, View view) { clicked(); }

    public void trackClick(int areaId, View view) { clicked(); }

    private void clicked() {
        // Without an item, a click is ignored.
        if (mADParam != null) {
            mADParam.onClicked();
        }
    }
}
