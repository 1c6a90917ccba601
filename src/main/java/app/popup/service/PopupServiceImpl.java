package app.popup.service;

import android.os.Build;

import com.razerdp.annotations.modules.ServiceImpl;

import app.modules.plugin.api.service.popup.BaseViewBindingFragment;
import app.ui.dialog.StartupLog;

@ServiceImpl
public class PopupServiceImpl implements BaseViewBindingFragment {
    @Override
    public void initIfSupported() {
        StartupLog launchController;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            launchController = StartupLog.getInstance();
            launchController.showCenteredDialog();
        }
    }

    @Override
    public void setEnabled(boolean enabled) {
        StartupLog launchController = StartupLog.getInstance();
        launchController.requestDisplay(enabled);
    }

    @Override
    public void release() {
        StartupLog launchController = StartupLog.getInstance();
        launchController.release();
    }
}
