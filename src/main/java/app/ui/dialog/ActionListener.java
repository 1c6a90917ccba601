/*
 * Reacts to ad configuration status callbacks: a loaded status from the remote source marks the
 * owning popup controller busy and schedules a DismissRunnable after the controller's read
 * timeout.
 */
package app.ui.dialog;

import app.storage.LogUtils;
import app.storage.MainThreadUtils;
import analytics.report.net.config.AdSdkManager;
import app.sdk.common.net.config.AdStatus;
import analytics.report.net.config.ConfigSource;
import com.codec.text.TextUtil;
import app.lib.codec.text.decode.StringDecoder;

public class ActionListener implements AdSdkManager.StatusCallback {
    public final VendorPopupController owner;
    public final boolean display;

    public ActionListener(VendorPopupController owner, boolean display) {
        this.owner = owner;
        this.display = display;
    }

    @Override
    public void onStatusChanged(ConfigSource source, AdStatus status) {
        // Only a REMOTE source with a LOADED status gets through, and only while the owner is not
        // busy.
        if (source == null || source != ConfigSource.REMOTE || status == null || status != AdStatus.LOADED || VendorPopupController.isBusy(owner)) {
            return;
        }
        LogUtils.debugTagged(StringDecoder.decode(new byte[]{}, 87),StringDecoder.decode(new byte[]{}, 58)+source+ TextUtil.decodeString(new byte[]{},99)+status);
        // Set before scheduling, so later callbacks stop at the busy check while the flag stays
        // set.
        VendorPopupController.setBusy(owner, true);
        int timeout = VendorPopupController.getReadTimeout(owner);
        MainThreadUtils.postDelayed2(new DismissRunnable(this), timeout);
    }
}
