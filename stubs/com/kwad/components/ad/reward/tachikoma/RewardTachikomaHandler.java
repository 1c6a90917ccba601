// Stand-in for the Kuaishou ad SDK type com.kwad.components.ad.reward.tachikoma.RewardTachikomaHandler (SDK not served).
package com.kwad.components.ad.reward.tachikoma;

import android.content.Context;

import com.kwad.components.ad.reward.RewardPresenter;
import com.kwad.components.core.webview.tachikoma.TachikomaHandler;

public class RewardTachikomaHandler extends TachikomaHandler {
    public RewardTachikomaHandler(RewardPresenter presenter, long showDuration, Context context) {
    }
}
