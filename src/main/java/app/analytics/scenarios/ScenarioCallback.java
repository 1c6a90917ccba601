/*
 * Handles JPush scenario and fence callbacks. Each callback first runs the superclass handler,
 * then logs through AppLogger under PushManager's tag. A scenario callback also notifies the
 * shared initializer of an event keyed by PushManager.statusKey(), while a fence callback only
 * logs.
 */
package app.analytics.scenarios;

import android.content.Context;

import cn.jpush.android.scenarios.api.JScenarios;

import com.cipher.text.TextDecoder;

import app.analytics.events.AppLogger;
import app.analytics.events.InstanceProvider;

public final class ScenarioCallback extends JScenarios.JCallBack {

    @Override
    public void onScenarios(Context context, JScenarios.JCallBack.Scenarios scenario, int phase, String message) {
        super.onScenarios(context, scenario, phase, message);
        String tag = PushManager.INSTANCE.tag();
        // Builds the log text by joining decoded pieces with the scenario, phase and message
        // values, in that order.
        AppLogger.INSTANCE.log(tag, TextDecoder.decode(new byte[0], 218) + scenario + app.strings.encoded.codec.runtime.StringDecoder.decode(new byte[0], 162) + phase + TextDecoder.decode(new byte[0], 130) + message, null);
        // Reports the received scenario under the push status key.
        InstanceProvider.getInstance().notifyEvent(
                PushManager.statusKey(),
                TextDecoder.decode(new byte[0], 179));
    }

    @Override
    public void onFenceIdInfo(Context context, int fenceType, String fenceId, String payload, FenceIdInfo errorInfo) {
        super.onFenceIdInfo(context, fenceType, fenceId, payload, errorInfo);
        AppLogger.INSTANCE.log(PushManager.INSTANCE.tag(), app.strings.encoded.codec.runtime.StringDecoder.decode(new byte[0], 95), null);
    }
}
