/*
 * Builds and sends a TTAdSdk native express ad request for an AdItem and keeps the loaded ads per
 * slot key in cachedAds. The load listener fills that cache, and the close, bid and register
 * callbacks read or clear it. loadAd may add a prime rit id and a load sequence, driven by a JSON
 * extra on the item and a retry counter kept across calls. The class also reports bid losses,
 * wires the dislike dialog to release and close the item, and caps maxLoadCount at the smaller
 * screen dimension.
 */
package ad.banner.express;

import android.text.TextUtils;
import android.util.SparseArray;
import android.view.ViewGroup;

import com.elvarel.entry.HeadlineAdAdapter;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdLoadType;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.text.cipher.StringCipher;

import ad.guard.strings.codec.impl.StringDecoder;
import ad.core.slot.AdItem;
import ad.core.slot.AdManager;
import ad.image.RemoteConfigManager;
import ad.image.ScreenWidthHelper;
import analytics.report.net.config.AdSdkManager;
import app.storage.DeviceInfo;
import app.storage.IntPair;
import app.storage.LogUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class NativeExpressLoader extends DexLoaderHolder {
    /**
     * Set by updateMaxLoadCount to the smaller of the display's two dimensions.
     */
    public int maxLoadCount;
    /**
     * Counts bidding loads since the prime rit was last attached; it is shared by every item
     * loaded through this instance.
     */
    public int retryCount;
    /**
     * Fixed to the code id of the first item loaded with the switch on; every later item reuses
     * it.
     */
    public String primeRitId;
    public SparseArray<TTNativeExpressAd> cachedAds = new SparseArray<>();

    public void onAdClose(AdItem item) {
        LogUtils.logDebug(HeadlineAdAdapter.TAG, StringDecoder.decode(new byte[]{}, 55));
        item.notifyClosed();
    }

    // 上报竞败
    public void reportLoss(AdItem item) {
        // The loss is reported only for bidding items that have a cached ad, but the slot entry is
        // removed in every case.
        if (item.isBidding() && null != cachedAds.get(item.getSlotKey())) {
            cachedAds.get(item.getSlotKey()).loss(RemoteConfigManager.convertLossPrice((Integer) cachedAds.get(item.getSlotKey()).getMediaExtraInfo().get(StringCipher.decode(new byte[]{}, 212))), StringCipher.decode(new byte[]{}, 84), null);
        }
        cachedAds.remove(item.getSlotKey());
    }

    @Override
    public void loadAd(AdItem item) {
        updateMaxLoadCount();


        AdSlot.Builder builder = new AdSlot.Builder()
                            .setCodeId(item.getCodeId())
                            .setSupportDeepLink(true)
                            .setAdLoadType(TTAdLoadType.PRELOAD)
                            .setAdCount(1);


        // If this JSON fails to parse or lacks the switch key, the whole prime rit step is
        // skipped. A missing retry key only leaves retryNum at 0.
        String extraJson = item.getExtra(StringDecoder.decode(new byte[]{}, 143));
        if (!TextUtils.isEmpty(extraJson)) {
            try {
                JSONObject json = new JSONObject(extraJson);
                int primeRitSwitch = json.getInt(StringCipher.decode(new byte[]{}, 106));
                int retryNum = 0;
                try {
                    retryNum = json.getInt(StringCipher.decode(new byte[]{}, 154));
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                if (primeRitSwitch == 1) {
                    if (primeRitId == null) {
                        primeRitId = item.getCodeId();
                    }

                    // 竞价且未达到设置的次数时只累加计数，否则带上 primeRit
                    if (retryNum != 0 && item.isBidding() && (retryCount + 1) < retryNum) {
                        retryCount++;
                    } else {
                        if (item.isBidding())
                            LogUtils.logDebug(HeadlineAdAdapter.TAG, item.getSlotName() + StringDecoder.decode(new byte[]{}, 218) + retryNum);

                        builder.setPrimeRit(primeRitId);
                        // A missing or non-numeric sequence extra throws here after setPrimeRit
                        // has already been applied, and retryCount is then left unreset.
                        builder.setAdloadSeq(Integer.valueOf(item.getExtra(StringCipher.decode(new byte[]{}, 255))));
                        LogUtils.logDebug(HeadlineAdAdapter.TAG, StringDecoder.decode(new byte[]{}, 197) + primeRitId + StringDecoder.decode(new byte[]{}, 84) + item.getExtra(StringCipher.decode(new byte[]{}, 235)));
                        retryCount = 0;
                    }

                }

            } catch (JSONException | NumberFormatException e) {
                e.printStackTrace();
            }
        }

        int expressViewWidth = Integer.valueOf(item.getExtras().get(StringCipher.decode(new byte[]{}, 170)));
        // A width of 0 falls back to the screen width; the height is passed as 0.
        builder.setExpressViewAcceptedSize(expressViewWidth == 0 ? ScreenWidthHelper.getScreenWidth() : expressViewWidth, 0);

        AdSlot mAdSlot = builder.build();
        // The result arrives through a new NativeExpressLoadListener bound to this loader and this
        // item.
        TTAdSdk.getAdManager().createAdNative(AdManager.getManager().getApplication()).loadNativeExpressAd(mAdSlot, new NativeExpressLoadListener(this, item));
    }

    /**
     * Picking a dislike reason may reset the item's type, then releases its placement from
     * AdManager and notifies the item that it closed. Cancelling the dialog does nothing, and
     * showing it is only logged.
     */
    public final void setDislikeCallback(TTNativeExpressAd mTTAd, final ViewGroup container, final AdItem item) {
        //dislike设置
        mTTAd.setDislikeCallback(AdSdkManager.getSdkInstance().getCurrentActivity(), new TTAdDislike.DislikeInteractionCallback() {
            @Override
            public void onSelected(int position, String value, boolean enforce) {
                // 点击“不喜欢”标签
                if (item.getAdType().equals(StringDecoder.decode(new byte[]{}, 205))) {
                    item.resetType();
                }
                String msg = StringDecoder.decode(new byte[]{}, 122) + item.getPlacementId();
                LogUtils.logDebug(StringDecoder.decode(new byte[]{}, 133), msg);

                AdManager.getManager().releaseAd(item.getPlacementId());
                item.notifyClosed();
            }

            /**
             * dislike 弹窗关闭回调
             */
            @Override
            public void onCancel() {
            }

            /**
             * dislike 弹窗展示回调
             */
            @Override
            public void onShow() {
                LogUtils.logDebug(HeadlineAdAdapter.TAG, StringCipher.decode(new byte[]{}, 171) + AdSdkManager.getSdkInstance().getCurrentActivity());
            }
        });
    }

    @Override
    public void updateMaxLoadCount() {
        // For example, a 1080 by 2340 display gives maxLoadCount 1080.
        IntPair screenSize = DeviceInfo.getDisplaySize(AdManager.getManager().getApplication());
        maxLoadCount = screenSize.getFirst();
        int height = screenSize.getSecond();

        if (maxLoadCount > height) {
            maxLoadCount = height;
        }
    }
}
