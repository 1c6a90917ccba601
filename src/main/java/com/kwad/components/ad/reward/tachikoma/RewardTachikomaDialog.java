/*
 * Shows a reward-flow dialog built on a Tachikoma template, with at most one such dialog
 * referenced at a time through a static weak reference. newInstance copies the template id, ad
 * data and dismiss and back-press flags from Params onto a new dialog. showDialog shows an already
 * built dialog, while createAndShow first builds the Params from a RewardPresenter. Both return
 * null when the activity is null or finishing, or when a previous dialog is still referenced. The
 * show duration is stored on the dialog and copied into the controller both when set and in
 * syncController, so it reaches the controller whichever of the two comes first.
 */
package com.kwad.components.ad.reward.tachikoma;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.guard.util.ByteDecoder;
import com.kwad.components.ad.reward.RewardPresenter;
import com.kwad.components.core.webview.tachikoma.lifecycle.PageCallback;
import com.kwad.components.core.webview.tachikoma.dialog.DialogController;
import com.kwad.components.core.webview.tachikoma.dialog.LegacyDelegate;
import com.kwad.components.core.webview.tachikoma.dialog.TachikomaDialog;
import com.kwad.sdk.core.response.adinfo.AdLocalHelper;

import java.lang.ref.WeakReference;

import guard.strings.runtime.codec.impl.StringDecoder;

public final class RewardTachikomaDialog extends TachikomaDialog {
    /**
     * Set after each successful show and cleared in onDestroy; being weak, a collected dialog also
     * stops blocking new ones.
     */
    private static WeakReference<RewardTachikomaDialog> currentDialog;
    private RewardPresenter mRewardAdContext;
    /**
     * Kept here because the controller may not exist yet when the duration is set; syncController
     * copies it across later.
     */
    private long showDuration;

    /**
     * Fields are assigned directly on the new instance, and the template id is also put into the
     * arguments bundle so it can be read back through getArguments().
     */
    public static RewardTachikomaDialog newInstance(RewardPresenter rewardAdContext, Params params) {
        RewardTachikomaDialog dialog = new RewardTachikomaDialog();
        dialog.mRewardAdContext = rewardAdContext;
        dialog.mAdResultData = params.getAdResultData();
        dialog.templateId = params.getTemplateId();
        dialog.dismissEnabled = params.isDismissEnabled();
        dialog.backPressBlocked = params.isBackPressBlocked();
        Bundle bundle = new Bundle();
        bundle.putString(StringDecoder.decode(new byte[]{}, 119), params.getTemplateId());
        dialog.setArguments(bundle);
        return dialog;
    }

    // Only one reward dialog is shown at a time.
    private static boolean isShowing() {
        // Reads the static field once so the null check and get() act on the same reference.
        WeakReference<RewardTachikomaDialog> ref = currentDialog;
        return ref != null && ref.get() != null;
    }

    private void setShowDuration(long showDuration) {
        this.showDuration = showDuration;
        // Before the controller is created this only stores the value, and syncController supplies
        // it afterwards.
        if (controller != null) {
            controller.showDuration = showDuration;
        }
    }

    @Override
    public final DialogController createController() {
        // RewardTachikomaPage.createHandler casts the controller to RewardDialogController, so
        // this return type must stay.
        return new RewardDialogController(mRewardAdContext);
    }

    @Override
    public final LegacyDelegate createLegacyDelegate() {
        return new RewardTachikomaPage();
    }

    @Override
    public final void syncController() {
        super.syncController();
        // Runs after the base sync, and the controller is dereferenced without a check here.
        controller.showDuration = showDuration;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        mRewardAdContext = null;
        // Dropping the static reference makes isShowing return false, so the next show call can
        // proceed.
        currentDialog = null;
    }

    @Nullable
    public static RewardTachikomaDialog showDialog(RewardTachikomaDialog dialog, Activity activity, long showDuration,
                                            PageCallback pageCallback, BackPressHandler backPressHandler) {
        // Callers must handle a null result, returned for a missing or finishing activity or while
        // another dialog is referenced.
        if (activity != null && !activity.isFinishing()) {
            if (isShowing()) {
                return null;
            }
            dialog.fragmentCallback = pageCallback;
            dialog.backPressHandler = backPressHandler;
            dialog.show(activity.getFragmentManager(), StringDecoder.decode(new byte[]{}, 222));
            // Only a positive duration overrides; with 0 or a negative value the dialog keeps
            // whatever duration it already holds.
            if (showDuration > 0) {
                dialog.setShowDuration(showDuration);
            }
            // Recorded only after show so a failed show does not block later dialogs.
            currentDialog = new WeakReference<>(dialog);
            return dialog;
        }
        return null;
    }

    @Nullable
    public static RewardTachikomaDialog createAndShow(RewardPresenter rewardAdContext, Activity activity, long showDuration,
                                               DialogInterface.OnDismissListener onDismissListener, PageCallback pageCallback) {
        if (activity != null && !activity.isFinishing()) {
            if (isShowing()) {
                return null;
            }
            Params params = new Params();
            // The template id comes from the presenter's ad template, and the ad data is shared
            // with the presenter.
            params.setAdResultData(rewardAdContext.mAdResultData);
            params.setTemplateId(AdLocalHelper.getTemplateId(rewardAdContext.mAdTemplate));

            RewardTachikomaDialog dialog = newInstance(rewardAdContext, params);
            dialog.fragmentCallback = pageCallback;
            dialog.addDismissListener(onDismissListener);
            // Unlike showDialog, the duration is applied even when it is zero or negative.
            dialog.setShowDuration(showDuration);
            dialog.show(activity.getFragmentManager(), ByteDecoder.decode(new byte[]{}, 133));
            currentDialog = new WeakReference<>(dialog);
            return dialog;
        }
        return null;
    }
}
