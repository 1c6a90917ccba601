/*
 * Relays results from the page's playable controller to script. The constructor subscribes to the
 * controller when the page has one, and each onResultInfo is sent on through sendData. onDestroy
 * unsubscribes and drops the controller, so no further results are forwarded.
 */
package com.kwad.components.ad.reward.jshandler;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.guard.text.StrDecoder;
import com.kwad.components.ad.reward.RewardPresenter;
import com.kwad.components.core.playable.PlayableController;
import com.kwad.components.core.webview.jshandler.ResultInfoHandler;
import com.kwad.components.core.webview.tachikoma.bridge.BridgeHandler;

public final class PlayableStatusHandler extends BridgeHandler implements ResultInfoHandler.ResultInfoListener {
    @Nullable
    private PlayableController playable;

    /**
     * The page must not be null, since its controller is read directly.
     */
    public PlayableStatusHandler(RewardPresenter page) {
        this.playable = page.playableController;
        if (playable != null) {
            playable.addListener(this);
        }
    }

    @Override
    public final void onResultInfo(ResultInfoHandler.ResultInfo resultInfo) {
        sendData(resultInfo);
    }

    @NonNull
    @Override
    public final String getKey() {
        return StrDecoder.decode(new byte[]{}, 110);
    }

    @Override
    public final void onDestroy() {
        // The parent's teardown runs before the listener is removed.
        super.onDestroy();
        if (playable != null) {
            playable.removeListener(this);
            playable = null;
        }
    }
}
