/*
 * Receives video playback events for express ads of pattern type 2; NativeExpressAdListener
 * attaches it before rendering. Each event logs the slot key, read through the owning listener.
 * Only onVideoError acts on the slot: it reports the error code and message to the AdItem before
 * logging. No other event changes the ad's state.
 */
package ad.banner;

import com.kit.cipher.TextCipher;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.ads.nativ.NativeExpressMediaListener;
import com.qq.e.comm.util.AdError;

import app.storage.LogUtils;

import static ad.crypto.text.codec.StringDecoder.decode;

public class NativeExpressVideoListener implements NativeExpressMediaListener {

    /**
     * The owning load listener, used here to reach the AdItem for its key and for error reporting.
     */
    public final NativeExpressAdListener listener;

    public NativeExpressVideoListener(NativeExpressAdListener listener) {
        this.listener = listener;
    }

    @Override
    public void onVideoCached(NativeExpressADView nativeExpressADView) {
        String line = decode(new byte[]{}, 32) + listener.adItem.getKey();
        LogUtils.logDebug(TextCipher.decode(new byte[]{}, 197), line);
    }

    @Override
    public void onVideoComplete(NativeExpressADView nativeExpressADView) {
        String line = TextCipher.decode(new byte[]{}, 7) + listener.adItem.getKey();
        LogUtils.logDebug(TextCipher.decode(new byte[]{}, 157), line);
    }

    @Override
    public void onVideoError(NativeExpressADView nativeExpressADView, AdError adError) {
        // The error is reported to the slot first, with the code turned into a string, and then
        // logged with the key, message and code.
        listener.adItem.reportVideoError(adError.getErrorCode() + "", adError.getErrorMsg());
        String detail = TextCipher.decode(new byte[]{}, 105) + listener.adItem.getKey() + TextCipher.decode(new byte[]{}, 233) + adError.getErrorMsg() + TextCipher.decode(new byte[]{}, 101) + adError.getErrorCode();
        LogUtils.logDebug(decode(new byte[]{}, 55), detail);
    }

    @Override
    public void onVideoInit(NativeExpressADView nativeExpressADView) {
        String line = TextCipher.decode(new byte[]{}, 58) + listener.adItem.getKey();
        LogUtils.logDebug(TextCipher.decode(new byte[]{}, 58), line);
    }

    @Override
    public void onVideoLoading(NativeExpressADView nativeExpressADView) {
        String line = TextCipher.decode(new byte[]{}, 148) + listener.adItem.getKey();
        LogUtils.logDebug(decode(new byte[]{}, 196), line);
    }

    @Override
    public void onVideoPageClose(NativeExpressADView nativeExpressADView) {
        String line = decode(new byte[]{}, 185) + listener.adItem.getKey();
        LogUtils.logDebug(TextCipher.decode(new byte[]{}, 19), line);
    }

    @Override
    public void onVideoPageOpen(NativeExpressADView nativeExpressADView) {
        String line = TextCipher.decode(new byte[]{}, 39) + listener.adItem.getKey();
        LogUtils.logDebug(decode(new byte[]{}, 121), line);
    }

    @Override
    public void onVideoPause(NativeExpressADView nativeExpressADView) {
        String line = TextCipher.decode(new byte[]{}, 99) + listener.adItem.getKey();
        LogUtils.logDebug(TextCipher.decode(new byte[]{}, 169), line);
    }

    @Override
    public void onVideoReady(NativeExpressADView nativeExpressADView, long length) {
        String line = TextCipher.decode(new byte[]{}, 46) + listener.adItem.getKey();
        LogUtils.logDebug(decode(new byte[]{}, 28), line);
    }

    @Override
    public void onVideoStart(NativeExpressADView nativeExpressADView) {
        String line = TextCipher.decode(new byte[]{}, 92) + listener.adItem.getKey();
        LogUtils.logDebug(TextCipher.decode(new byte[]{}, 147), line);
    }

}
