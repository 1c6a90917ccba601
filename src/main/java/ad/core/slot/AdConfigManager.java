/*
 * A stateless, eagerly created singleton whose three methods each delegate one step. requestAd
 * asks AdController to load all ads, loadAssetConfigs asks AdManager to load the ad config, and
 * reportDeviceInfo calls SyncHelper. The Context arguments are accepted but not passed on.
 */
package ad.core.slot;

import android.content.Context;

import app.session.core.state.report.SyncHelper;

/**
 * The ad configuration steps the ad service (TransferServiceImpl) runs: load every configured
 * ad, read the ad configuration from the assets, report the device once.
 */
public final class AdConfigManager {

    private static final AdConfigManager INSTANCE = new AdConfigManager();

    private AdConfigManager() {
    }

    public static AdConfigManager getSharedInstance() {
        return INSTANCE;
    }

    public void requestAd() {
        AdController.getInstance().loadAllAD();
    }

    public void loadAssetConfigs(Context context) {
        AdManager.getManager().loadAdConfig();
    }

    public void reportDeviceInfo(Context context) {
        SyncHelper.reportDeviceInfo();
    }
}
