package app.attribution.impl;

import com.talmetec.tpmbsfohjofbhfouy;
import com.razerdp.annotations.modules.ServiceImpl;

import app.plugin.api.ShareListener;
import app.sdk.plugin.module.service.callback.OnSuccessCallback;

@ServiceImpl
public class SolarAttributionListenerImpl implements ShareListener {
    @Override
    public void onShare(OnSuccessCallback listener) {
        // Only registers the callback with tpmbsfohjofbhfouy; onShare itself never calls it.
        tpmbsfohjofbhfouy.setSolarAttributionResultListener(listener);
    }
}
