// Stand-in for the Kuaishou ad SDK type com.kwad.components.ad.reward.tachikoma.dialog.WarningDialog (SDK not served): the reward play
// card's warning dialog; with no ad there is nothing to warn of, so it shows nothing.
package com.kwad.components.ad.reward.tachikoma.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;

import com.kwad.components.ad.reward.RewardPresenter;
import com.kwad.components.core.webview.tachikoma.TachikomaPageCallback;
import com.kwad.sdk.core.response.model.AdResultData;

public class WarningDialog {
    public WarningDialog(RewardPresenter rewardPresenter, long showTimeMs, Context context,
                         DialogInterface.OnDismissListener dismissListener) {
    }

    public void show(Activity activity, AdResultData adResultData, TachikomaPageCallback callback) {
    }

    public void dismiss() {
    }
}
