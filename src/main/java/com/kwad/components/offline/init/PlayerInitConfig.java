/*
 * Gives the player component's init its wrapper and its native library loader. wrapper builds a
 * new OfflineCompoWrapper from a fixed string on every call. soLoader returns an adapter that
 * hands the context and listener straight to SoInitializer.load.
 */
package com.kwad.components.offline.init;

import android.content.Context;

import androidx.annotation.NonNull;

import com.k.y.lerq;
import com.kwad.components.core.plugin.load.wrapper.OfflineCompoWrapper;
import com.kwad.components.offline.api.adWaynePlayer.IAdWaynePlayerOfflineCompoInitConfig;
import com.kwad.components.offline.api.core.api.IOfflineCompoWrapper;
import com.kwad.components.offline.api.core.soloader.ISoLoader;
import com.kwad.components.offline.api.core.soloader.SoLoadListener;
import com.kwad.components.offline.loader.SoInitializer;

public final class PlayerInitConfig implements IAdWaynePlayerOfflineCompoInitConfig {
    @Override // com.kwad.components.offline.api.adWaynePlayer.IAdWaynePlayerOfflineCompoInitConfig
    public final IOfflineCompoWrapper wrapper() {
        // A fresh wrapper is made per call; callers that need one shared wrapper must keep the
        // returned object.
        return new OfflineCompoWrapper(lerq.oOOOoOOO(new byte[]{}, 73));
    }

    @Override // com.kwad.components.offline.api.adWaynePlayer.IAdWaynePlayerOfflineCompoInitConfig
    public final ISoLoader soLoader() {
        return new ISoLoader() { // from class: com.kwad.components.offline.init.PlayerInitConfig.1
            @Override // com.kwad.components.offline.api.core.soloader.ISoLoader
            public final void loadSo(Context context, @NonNull SoLoadListener soLoadListener) {
                // The listener is passed on unchanged, so SoInitializer.load decides when and how
                // loading success or failure is reported to it.
                SoInitializer.load(context, soLoadListener);
            }
        };
    }
}
