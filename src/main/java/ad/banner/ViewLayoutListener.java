/*
 * Measures the ad container after its first global layout. It stores the container width in dp
 * both on the loader and in preferences, so later loads can size ads from it. It then logs the
 * express view's height and the container size in pixels and in dp.
 */
package ad.banner;

import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import com.kit.cipher.TextCipher;

import ad.core.slot.AdManager;
import ad.core.common.util.display.DensityUtils;
import app.storage.LogUtils;
import app.storage.PreferencesHelper;

import static ad.crypto.text.codec.StringDecoder.decode;

public class ViewLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    public final AdRegisterCallback registerCallback;
    public final ViewGroup group;

    public ViewLayoutListener(AdRegisterCallback registerCallback, ViewGroup group) {
        this.registerCallback = registerCallback;
        this.group = group;
    }

    @Override
    public void onGlobalLayout() {
        // The listener removes itself first, so the measurement runs once per registration rather
        // than on every later layout pass.
        group.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        // Converted using the current activity's density. For example, 1080 px at density 3 is
        // about 360 dp, so the next load without a width extra requests 330 dp.
        registerCallback.listener.loader.adWidthDp = DensityUtils.px2dip(AdManager.getManager().getCurrentActivity(), group.getWidth());
        int dp = registerCallback.listener.loader.adWidthDp;
        PreferencesHelper.putInt(TextCipher.decode(new byte[]{}, 247), TextCipher.decode(new byte[]{}, 112), dp);
        String line6 = registerCallback.expressView.getHeight() + TextCipher.decode(new byte[]{}, 138) + group.getWidth() + decode(new byte[]{}, 19) + group.getHeight();
        LogUtils.logDebug(decode(new byte[]{}, 8), line6);
        String line7 = decode(new byte[]{}, 215) + DensityUtils.px2dip(AdManager.getManager().getCurrentActivity(), group.getWidth()) + decode(new byte[]{}, 251) + DensityUtils.px2dip(AdManager.getManager().getCurrentActivity(), group.getHeight());
        LogUtils.logDebug(TextCipher.decode(new byte[]{}, 156), line7);
    }

}
