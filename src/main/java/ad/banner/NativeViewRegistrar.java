/*
 * Pairs a load callback with its ApkInfo; registering views hands them to ApkInfo.registerView
 * with a click listener reading both.
 */
package ad.banner;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.List;

import app.ads.view.AdAssets;
import ad.union.sdk.api.ads.ApkInfo;

/**
 * 信息流注册回调
 */
public class NativeViewRegistrar implements AdAssets.ViewRegisterCallback {
    public final NativeLoadCallback loadCallback;
    public final ApkInfo apkInfo;

    public NativeViewRegistrar(NativeLoadCallback loadCallback, ApkInfo apkInfo) {
        this.loadCallback = loadCallback;
        this.apkInfo = apkInfo;
    }

    @Override
    public void registerAd(ViewGroup viewGroup, List<View> views, FrameLayout.LayoutParams layoutParams) {
        // layoutParams is unused, and each registration creates a new listener.
        apkInfo.registerView(viewGroup, views, new NativeClickListener(this));
    }


}
