// Stand-in for the Baidu mobads SDK (not served): the video view of a feed ad; plays nothing.
package com.baidu.mobads.sdk.api;

import android.content.Context;
import android.view.View;

public class XNativeView extends View {
    private NativeResponse item;
    private INativeVideoListener videoListener;

    public XNativeView(Context context) { super(context); }

    public void setNativeItem(NativeResponse response) { item = response; }

    public void setNativeVideoListener(INativeVideoListener listener) { videoListener = listener; }

    /**
     * Plays nothing; the stored video listener is never called, unlike the SDK's view.
     */
    public void render() { }

    public void pause() { }

    public void setVideoMute(boolean mute) { }

    public void setShowProgress(boolean show) { }

    public void setProgressBarColor(int color) { }

    public void setProgressBackgroundColor(int color) { }

    public void setProgressHeightInDp(int dp) { }
}
