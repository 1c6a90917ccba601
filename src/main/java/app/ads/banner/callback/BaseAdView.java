/*
 * Subclasses supply each step. Because the constructor calls prepareView, that method runs before
 * the subclass's own field initializers, so subclass fields still hold their defaults there.
 * adObject comes from the NativeAd's param and is null when no NativeAd is given. showAd only
 * delegates to bindAd, and closeAd detaches the view from its parent.
 */
package app.ads.banner.callback;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

import ad.core.slot.AdContext;
import ad.core.slot.AdItem;
import app.ads.view.NativeAd;
import app.ads.view.NativeViewBinder;

/**
 * Base of the self-rendered ad views: holds the ad's assets and request, builds its views
 * (prepareView) when made, and shows itself through the host's AdContext.
 */
public abstract class BaseAdView extends FrameLayout {

    /**
     * The NativeAd given at construction; it may be null.
     */
    protected NativeAd adConfig;
    protected AdItem adObject;
    /**
     * Not assigned in this class; it stays null unless a subclass sets it.
     */
    protected NativeViewBinder.Builder registry;
    /**
     * Initialized before the constructor body runs, so prepareView can already add to it.
     */
    protected List<View> childViews = new ArrayList<>();
    /**
     * Starts false, and this class never changes it.
     */
    protected boolean ready;

    public BaseAdView(@NonNull Context context, NativeAd nativeAd) {
        // Delegates with no attributes and a default style of 0.
        this(context, null, 0, nativeAd);
    }

    public BaseAdView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, NativeAd nativeAd) {
        super(context, attrs, defStyleAttr);
        this.adConfig = nativeAd;
        this.adObject = nativeAd != null ? nativeAd.getAdParam() : null;
        // Runs last, after adConfig and adObject are set, so prepareView can read them.
        prepareView();
    }

    public abstract void prepareView();

    public abstract boolean isValid();

    public abstract String getAdUnitId();

    public abstract void setImageViewParams(Bitmap bitmap);

    public abstract void setMediaViewParams(View mediaView);

    public abstract void setAdResources(AdContext adContext);

    public abstract void registerView(NativeViewBinder binder);

    public abstract void loadAd(AdContext adContext, String adUnitId);

    public abstract void bindAd(AdContext adContext);

    /** Shows the ad in the host the context names (once its assets are ready). */
    public void showAd(AdContext adContext) {
        bindAd(adContext);
    }

    /** Takes the view off the screen. */
    public void closeAd() {
        // A null parent means the view is not attached, and then nothing happens.
        ViewGroup parent = (ViewGroup) getParent();
        if (parent != null) {
            parent.removeView(this);
        }
    }
}
