/*
 * Loads the player offline component and connects it to the SDK once it is ready. One shared
 * instance, created in the nested holder class, is reached through the static initOfflineCompo
 * entry, which starts the base loader's init. isEnabled gates loading on the device API level and
 * two config values. When a component arrives, onComponentLoaded starts its init with a
 * PlayerInitConfig. The callback either reports failure with the error code, or registers a
 * PlayerComponentsImpl under PlayerComponents and reports success.
 */
package com.kwad.components.offline.init;

import android.content.Context;
import android.os.Build;

import com.kwad.components.core.plugin.api.player.PlayerComponents;
import com.kwad.components.core.plugin.load.BaseOfflineLoader;
import com.kwad.components.core.plugin.load.OfflineCompoInitializer;
import com.k.y.lerq;
import com.ksad.annotation.invoker.InvokeBy;
import com.kwad.components.offline.api.IOfflineCompo;
import com.kwad.components.offline.api.InitCallBack;
import com.kwad.components.offline.api.adWaynePlayer.IAdWaynePlayerOfflineCompo;
import com.kwad.sdk.components.ComponentProvider;
import com.kwad.sdk.core.config.SdkConfigHelper;
import com.kwad.sdk.core.config.SdkConfigs;
import com.kwad.sdk.service.ServiceProvider;

import ooO0Oo0o.o0oo0o0.oooOo000.oOOOoOOO.oOOOoOOO.oOOOoOOO;

public final class OfflineInitializer extends BaseOfflineLoader {

    @Override
    public final String getTag() {
        return lerq.oOOOoOOO(new byte[]{}, 88);
    }

    @Override
    public final boolean isEnabled() {
        // Minimum API level read from SDK config; the device level must also reach this value.
        int impl = SdkConfigHelper.getIntConfig(SdkConfigs.minPlayerSdkVersion);
        int current = Build.VERSION.SDK_INT;
        // All three must hold. For example, a configured minimum of 21 on an API 19 device returns
        // false even when the offline flag is on. API 18 (JELLY_BEAN_MR2) is a fixed floor
        // whatever the config says.
        return current >= Build.VERSION_CODES.JELLY_BEAN_MR2 && current >= impl && SdkConfigHelper.getConfigValue(SdkConfigs.playerOfflineEnabled);
    }

    @Override
    public final String getStatScene() {
        return lerq.oOOOoOOO(new byte[]{}, 169);
    }

    @Override
    public final String getPluginId() {
        return lerq.oOOOoOOO(new byte[]{}, 187);
    }

    @Override
    public final String getPluginVersion() {
        return oOOOoOOO.oOOOoOOO(new byte[]{}, 93);
    }

    @Override
    public final String getDownloadUrl() {
        return oOOOoOOO.oOOOoOOO(new byte[]{}, 156);
    }

    @Override
    public final String getPluginHash() {
        return oOOOoOOO.oOOOoOOO(new byte[]{}, 183);
    }

    @Override
    public final String getPluginSignature() {
        return lerq.oOOOoOOO(new byte[]{}, 225);
    }

    @Override
    public final String getComponentClassName() {
        return oOOOoOOO.oOOOoOOO(new byte[]{}, 107);
    }

    /**
     * The byte argument is ignored; this only delegates to the private no-argument constructor and
     * is what Holder calls.
     */
    public OfflineInitializer(byte ignored) {
        this();
    }

    private OfflineInitializer() {
    }

    /**
     * The annotation records OfflineCompoInitializer as the caller, under method id initOC.
     */
    @InvokeBy(invokerClass = OfflineCompoInitializer.class, methodId = "initOC")
    public static void initOfflineCompo(Context context) {
        getInstance().init(context);
    }

    @Override
    public final void onComponentLoaded(Context context, boolean isLoadByGlobal, IOfflineCompo component) {
        // The cast assumes the loaded component implements IAdWaynePlayerOfflineCompo; any other
        // type throws ClassCastException here.
        initPlayer(context, (IAdWaynePlayerOfflineCompo) component);
    }

    /**
     * Static bridges like this one let the anonymous callback reach the base class's report
     * methods through the outer instance.
     */
    public static void onInitError(OfflineInitializer initializer, int i) {
        initializer.reportLoadFailure(i);
    }

    public static void onInitSuccess(OfflineInitializer initializer) {
        initializer.reportLoadSuccess();
    }

    private void initPlayer(final Context context, final IAdWaynePlayerOfflineCompo player) {
        player.init(context, new PlayerInitConfig(), new InitCallBack() { // from class: com.kwad.components.offline.init.OfflineInitializer.1
            @Override // com.kwad.components.offline.api.InitCallBack
            public final void onError(int code) {
                OfflineInitializer.onInitError(OfflineInitializer.this, code);
            }

            @Override // com.kwad.components.offline.api.InitCallBack
            public final void onSuccess(boolean flag) {
                // If construction or registration throws, the exception is reported and the
                // success report is skipped, so no load result is reported for this attempt.
                try {
                    PlayerComponentsImpl components = new PlayerComponentsImpl(player);
                    // Registration happens before the success report, so PlayerComponents is
                    // already available to anything that reacts to success.
                    ComponentProvider.register(PlayerComponents.class, components);
                    OfflineInitializer.onInitSuccess(OfflineInitializer.this);
                } catch (Throwable th) {
                    ServiceProvider.reportSdkCaughtException(th);
                }
            }
        });
    }

    private static OfflineInitializer getInstance() {
        return Holder.getInstance();
    }

    public static final class Holder {
        /**
         * Built when Holder is first initialized, on the first getInstance call; JVM class
         * initialization creates it exactly once.
         */
        private static final OfflineInitializer instance = new OfflineInitializer((byte) 0);

        public static OfflineInitializer getInstance() {
            return instance;
        }
    }
}
