/*
 * Relays the events of one Pangle express (template) ad to the item held by the load listener that
 * created it. A click and a show are each forwarded as a single report. A successful render takes
 * several steps: it stores the rendered width and height in the parameters of the native ad's
 * item, attaches the rendered view as the native ad's media view, and copies one media-extra value
 * into the item's extras when present. Only after those steps does it hand the native ad to the
 * item as rendered. All three fields are fixed at construction and shared by every callback.
 */
package ad.banner.express;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import app.ads.view.AdAssets;
import app.ads.view.NativeAd;
import ad.util.text.codec.decode.StringDecoder;
import com.elvarel.entry.HeadlineAdAdapter;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.common.text.TextDecoder;

import java.util.HashMap;
import java.util.List;

public class DrawInteractionListener implements TTNativeExpressAd.ExpressAdInteractionListener {
    /**
     * The listener whose item receives every click, show and render reported here.
     */
    public final DrawFeedLoadListener loadListener;
    /**
     * The wrapper that receives the rendered view and whose item's parameter map takes the render
     * size.
     */
    public final NativeAd ad;
    /**
     * May be null; a null here only skips the media-extra copy in onRenderSuccess.
     */
    public final TTNativeExpressAd expressAd;

    /**
     * 构造函数
     * @param loadListener 广告加载监听器
     * @param nativeAd 原生广告实例
     * @param expressAd 模板广告对象
     */
    public DrawInteractionListener(DrawFeedLoadListener loadListener, NativeAd nativeAd, TTNativeExpressAd expressAd) {
        this.loadListener = loadListener;
        this.ad = nativeAd;
        this.expressAd = expressAd;
    }

    /**
     * 广告点击事件回调
     * 接口功能：广告被点击时触发
     * 参数说明：
     *   - param1: 点击的视图对象
     *   - param2: 点击位置类型
     */
    @Override
    public void onAdClicked(View param1, int param2) {
        // Forwards the click to the listener's item; neither the view nor the int argument is
        // read.
        this.loadListener.item.reportClick();
    }

    /**
     * 广告展示事件回调
     * 接口功能：广告展示时触发
     * 参数说明：
     *   - param1: 展示的视图对象
     *   - param2: 广告类型
     */
    @Override
    public void onAdShow(View param1, int param2) {
        // Forwards the exposure to the listener's item; the view and type arguments are not read.
        this.loadListener.item.reportShow();
    }

    /**
     * 广告渲染失败回调
     * 接口功能：广告渲染失败时触发
     * 参数说明：
     *   - param1: 渲染失败的视图对象
     *   - param2: 失败原因描述
     *   - param3: 错误码
     */
    @Override
    public void onRenderFail(View param1, String param2, int param3) {

    }

    /**
     * 广告渲染成功回调
     * 接口功能：广告渲染成功时触发
     * 参数说明：
     *   - param1: 渲染成功的视图对象
     *   - param2: 渲染宽度
     *   - param3: 渲染高度
     */
    @Override
    public void onRenderSuccess(View param1, float param2, float param3) {
        // 渲染成功回调
        Log.d(HeadlineAdAdapter.TAG, TextDecoder.decode(new byte[]{}, 172) + param2 + StringDecoder.decode(new byte[]{}, 46) + param3);
        // 获取广告项对应的Map
        HashMap<String, String> adItemMap = this.ad.getAdItem().getParams();
        // Width and height go in as text under decoded keys; String.valueOf turns a width of 1080f
        // into "1080.0". These entries are written before onRendered, so whoever the item notifies
        // can already read them.
        adItemMap.put(TextDecoder.decode(new byte[]{}, 207), String.valueOf(param2));
        adItemMap.put(TextDecoder.decode(new byte[]{}, 109), String.valueOf(param3));

        // 设置广告视图和注册回调
        this.ad.setMediaView(param1);
        this.ad.setViewRegisterCallback(new AdAssets.ViewRegisterCallback() {
            @Override
            public void registerAd(ViewGroup viewGroup, List<View> clickableViewList, FrameLayout.LayoutParams layoutParams) {
            }
        });
        // 如果有媒体扩展信息，将其放入广告项参数中
        if (null != this.expressAd && null != this.expressAd.getMediaExtraInfo() && !TextUtils.isEmpty((String) this.expressAd.getMediaExtraInfo().get(StringDecoder.decode(new byte[]{}, 23)))) {
            // Entered only when the template ad exists, has media extra info, and the value under
            // the checked key is a non-empty string; the value read under a second decoded key is
            // then put into the item's extras.
            String skipCodeFlag = (String) this.expressAd.getMediaExtraInfo().get(TextDecoder.decode(new byte[]{}, 183));
            this.loadListener.item.putExtra(TextDecoder.decode(new byte[]{}, 70), skipCodeFlag);
        }
        // 调用广告渲染成功回调
        this.loadListener.item.onRendered(this.ad);
    }

}
