/* Stand-in for the Tencent GDT (YLH) ad SDK, native ad data: written from the app's calls; it loads no ad. */
package com.qq.e.ads.nativ;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.qq.e.ads.nativ.widget.NativeAdContainer;

import java.util.List;
import java.util.Map;

/** One self-rendered ad's data; the stand-in never hands one out. */
public interface NativeUnifiedADData {
    String getImgUrl();
    List<String> getImgList();
    int getPictureWidth();
    int getPictureHeight();
    Map<String, Object> getExtraInfo();
    void setNativeAdEventListener(NativeADEventListener listener);
    void bindAdToView(Context context, NativeAdContainer container, FrameLayout.LayoutParams params, List<View> clickViews);
}
