/*
 * Handles click, show and error events for a native ad whose views were registered through
 * NativeViewRegistrar, reaching the ad item, AdManager and LikeAdLoader through the registrar's
 * load callback. A click is recorded and may open a like dialog. A show is recorded and readies
 * any media view. Errors are only logged.
 */
package ad.banner;

import app.databinding.LogBackend;
import ad.union.sdk.api.ads.DownloadManager2;
import ad.adapter.union.AdManager;
import ad.text.codec.core.impl.TextDecoder;
import com.guard.strings.StringCipher;

public class NativeClickListener implements DownloadManager2.ClickCallback {

    /**
     * Supplies both the ApkInfo and the NativeLoadCallback whose fields every handler reads.
     */
    public final NativeViewRegistrar registrar;

    public NativeClickListener(NativeViewRegistrar registrar) {
        this.registrar = registrar;
    }

    @Override
    public void onClick() {
        LogBackend.LogHelper.logWarning(TextDecoder.decode(new byte[]{}, 167), TextDecoder.decode(new byte[]{}, 18));
        registrar.loadCallback.adItem.recordClick();
        // The dialog opens only when both hold: the item's ad type equals the decoded constant and
        // the ApkInfo type is 1.
        if (registrar.loadCallback.adItem.getAdType().equals(StringCipher.decode(new byte[]{}, 238)) && registrar.apkInfo.getType() == 1) {
            NativeLoadCallback loadCallback = registrar.loadCallback;
            loadCallback.manager.showLikeDialog(registrar.apkInfo, loadCallback.callback);
        }
    }

    @Override
    public void onShow() {
        LogBackend.LogHelper.logWarning(StringCipher.decode(new byte[]{}, 252), TextDecoder.decode(new byte[]{}, 148));
        registrar.loadCallback.adItem.recordShow();
        if (registrar.apkInfo.getMediaView() != null) {
            // The manager receives the media view before it is prepared, and sound is turned off
            // only after preparing.
            AdManager.setMediaView(registrar.loadCallback.manager, registrar.apkInfo.getMediaView());
            registrar.apkInfo.getMediaView().prepare();
            registrar.apkInfo.getMediaView().setVoiceOpen(false);
        }
    }

    @Override
    public void onError() {
        LogBackend.LogHelper.logWarning(TextDecoder.decode(new byte[]{}, 234), TextDecoder.decode(new byte[]{}, 227));
    }


}
