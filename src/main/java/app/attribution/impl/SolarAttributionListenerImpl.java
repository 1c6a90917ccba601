package app.attribution.impl;

import com.talmetec.SolarEngineTracker;
import com.razerdp.annotations.modules.ServiceImpl;

import app.plugin.api.ShareListener;
import app.core.sdk.base.plugin.callback.OnSuccessCallback;

@ServiceImpl
public class SolarAttributionListenerImpl implements ShareListener {
    @Override
    public void onShare(OnSuccessCallback listener) {
        // Only registers the callback with SolarEngineTracker; onShare itself never calls it.
        SolarEngineTracker.setSolarAttributionResultListener(listener);
    }
}
