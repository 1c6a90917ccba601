/*
 * Receives the draw-feed load result for one AdItem. A failure goes to notifyLoadFailed with the
 * numeric code as text. On success the item is marked loaded and wrapped in a NativeAd, and one
 * extra value is copied from the first ad's media extra info. The first ad then gets a video
 * listener and a DrawInteractionListener before render is called. Only ads.get(0) is used, and an
 * empty or null list only logs without calling the item.
 */
package ad.banner.express;

import android.text.TextUtils;
import android.util.Log;

import ad.core.slot.AdItem;
import ad.core.slot.AdManager;
import app.ads.view.NativeAd;
import app.storage.LogUtils;
import ad.util.text.codec.decode.StringDecoder;
import com.elvarel.entry.HeadlineAdAdapter;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.common.text.TextDecoder;

import java.util.List;

public class DrawFeedLoadListener implements TTAdNative.NativeExpressAdListener {
    // 依赖的广告项对象
    public final AdItem item;

    /**
     * 构造函数
     *
     * @param loader DrawFeedAdLoader 引用（未使用）
     * @param item   AdItem 广告项对象
     */
    public DrawFeedLoadListener(DrawFeedAdLoader loader, AdItem item) {
        this.item = item;
    }

    /**
     * 广告加载失败时回调
     *
     * @param errorCode 错误码
     * @param message   错误信息
     */
    @Override
    public void onError(int errorCode, String message) {
        LogUtils.debugTagged(HeadlineAdAdapter.TAG, TextDecoder.decode(new byte[]{}, 226) + message);
        // The int code becomes text by string concatenation, so a code of -1 is passed as "-1".
        item.notifyLoadFailed(errorCode + "", message);
    }

    /**
     * 广告加载成功时回调
     *
     * @param ads 加载成功的广告列表
     */
    @Override
    public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
        // 验证广告列表是否有效
        if (ads == null || ads.isEmpty()) {
            LogUtils.debugTagged(HeadlineAdAdapter.TAG, StringDecoder.decode(new byte[]{}, 69));
            return;
        }

        LogUtils.debugTagged(HeadlineAdAdapter.TAG, TextDecoder.decode(new byte[]{}, 186));
        // The item is marked loaded before the ad is rendered, so a later render failure reaches
        // the item only through DrawInteractionListener.
        item.markLoaded();
        NativeAd nativeAd = new NativeAd(AdManager.getManager().getApplication(), item);

        // The render type set here lets NativeAd tell this express ad apart from self-rendered
        // ones.
        nativeAd.setRenderType(StringDecoder.decode(new byte[]{}, 161));

        // 获取第一个广告并注册监听器
        final TTNativeExpressAd express = ads.get(0);
        // Copies the extra value only when the first ad's media extra info holds a non-empty
        // value.
        if (null != express && null != express.getMediaExtraInfo() && !TextUtils.isEmpty((String) express.getMediaExtraInfo().get(StringDecoder.decode(new byte[]{}, 37)))) {
            String skip = (String) express.getMediaExtraInfo().get(StringDecoder.decode(new byte[]{}, 240));
            item.putExtra(TextDecoder.decode(new byte[]{}, 208), skip);
        }
        // 添加视频广告监听器
        express.setVideoAdListener(new TTNativeExpressAd.ExpressVideoAdListener() {
            /**
             * 视频渲染失败时回调
             *
             * @param code 错误码
             * @param extra 其他信息
             */
            @Override
            public void onVideoError(int code, int extra) {

            }

            /**
             * 点击播放器上的重试时回调
             */
            @Override
            public void onClickRetry() {
                // Of all the video callbacks, only a retry click is logged; the others do nothing.
                Log.d(HeadlineAdAdapter.TAG, TextDecoder.decode(new byte[]{}, 114));
            }

            /**
             * 视频播放完成时回调
             */
            @Override
            public void onVideoAdComplete() {

            }

            /**
             * 视频开始播放时回调
             */
            @Override
            public void onVideoAdStartPlay() {

            }

            /**
             * 视频暂停播放时回调
             */
            @Override
            public void onVideoAdPaused() {

            }

            /**
             * 视频继续播放时回调
             */
            @Override
            public void onVideoAdContinuePlay() {

            }

            /**
             * 视频加载完成时回调
             */
            @Override
            public void onVideoLoad() {

            }

            /**
             * 视频播放进度更新时回调
             *
             * @param current 当前播放进度（毫秒）
             * @param duration 视频总时长（毫秒）
             */
            @Override
            public void onProgressUpdate(long current, long duration) {

            }
        });
        // 添加广告交互监听器
        express.setCanInterruptVideoPlay(true);

        // Registered before render, so the render result and the interaction callbacks have a
        // listener to reach. The listener gets this object, the NativeAd and the ad itself.
        express.setExpressInteractionListener(new DrawInteractionListener(this, nativeAd, express));

        // Starts rendering the express view; the outcome arrives through the interaction listener
        // set above.
        express.render();
    }
}
