/*
 * Implements the popup service interface by forwarding each call to the shared
 * VendorPopupController returned by getInstance.
 */
package app.popup.service;

import android.os.Build;

import com.razerdp.annotations.modules.ServiceImpl;

import app.modules.plugin.api.service.popup.BaseViewBindingFragment;
import app.ui.dialog.VendorPopupController;

@ServiceImpl
public class PopupServiceImpl implements BaseViewBindingFragment {
    @Override
    public void initIfSupported() {
        VendorPopupController launchController;

        // Below API 17 (Jelly Bean MR1), initIfSupported does nothing, so this call shows no
        // dialog.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            launchController = VendorPopupController.getInstance();
            launchController.showCenteredDialog();
        }
    }

    @Override
    public void setEnabled(boolean enabled) {
        // The flag is passed straight through, with none of the API-level check that
        // initIfSupported applies.
        VendorPopupController launchController = VendorPopupController.getInstance();
        launchController.requestDisplay(enabled);
    }

    @Override
    public void release() {
        VendorPopupController launchController = VendorPopupController.getInstance();
        launchController.release();
    }
}
