package app.popup.service;

import android.os.Build;

import com.razerdp.annotations.modules.ServiceImpl;

import app.modules.plugin.api.service.popup.BaseViewBindingFragment;
import app.ui.dialog.LaunchController;

@ServiceImpl
public class PopupServiceImpl implements BaseViewBindingFragment {
    @Override
    public void initIfSupported() {
        LaunchController launchController;

        if (Build.VERSION.SDK_INT >= 17) {
            launchController = LaunchController.getInstance();
            launchController.showCenteredDialog();
        }
    }

    @Override
    public void setEnabled(boolean enabled) {
        LaunchController launchController = LaunchController.getInstance();
        launchController.requestDisplay(enabled);
    }

    @Override
    public void release() {
        LaunchController launchController = LaunchController.getInstance();
        launchController.release();
    }
}
