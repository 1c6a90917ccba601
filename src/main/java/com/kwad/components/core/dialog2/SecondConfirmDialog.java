/*
 * Shows a confirmation dialog fragment for an ad click. The static show method stores the click
 * params and activity on a new instance, then shows it through the activity's fragment manager.
 * Creating the dialog notifies SecondConfirmTracker and reports an impression with code 229, and
 * dismissing it notifies the tracker again. The content is a SecondConfirmView on a transparent
 * window that cannot be closed by an outside touch or the back key.
 */
package com.kwad.components.core.dialog2;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.kwad.components.core.adclick.handler.AdClickHandler;
import com.kwad.components.core.proxy.ProxyDialogFragment;
import com.kwad.sdk.core.adlog.AdLogReporter;

import strings.encoded.runtime.support.decoder.StringDecoder;

public final class SecondConfirmDialog extends ProxyDialogFragment {

    private AdClickHandler.ClickParams adTemplateHolder;
    private Activity mActivity;

    public static void show(Activity activity, AdClickHandler.ClickParams adTemplateHolder) {
        // With either argument missing, nothing is shown and nothing is reported.
        if (activity == null || adTemplateHolder == null) {
            return;
        }
        SecondConfirmDialog SecondConfirmDialog = new SecondConfirmDialog();
        SecondConfirmDialog.adTemplateHolder = adTemplateHolder;
        SecondConfirmDialog.mActivity = activity;
        SecondConfirmDialog.show(activity.getFragmentManager(), StringDecoder.decode(new byte[]{}, 166));
    }

    @Override
    @NonNull
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        SecondConfirmTracker.getInstance().onDialogShow();
        // adTemplateHolder is set only by show, so this needs the instance created there.
        AdLogReporter.reportImpression(adTemplateHolder.getAdTemplate(), 229, null);
        return super.onCreateDialog(savedInstanceState);
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // The tracker is told after the fragment's own dismiss handling has run.
        SecondConfirmTracker.getInstance().onDialogDismiss();
    }

    @Override
    public final void onResume() {
        super.onResume();
    }

    @Override
    public final void onStart() {
        super.onStart();
    }

    @Override
    public final View onCreateContentView(LayoutInflater inflater, @Nullable ViewGroup container) {
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getDialog().setCanceledOnTouchOutside(false);
        // The back key is consumed, so a choice in the view is the only way out besides code
        // calling dismiss.
        getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    return true;
                }
                // Other keys are left to the dialog's default handling.
                return false;
            }
        });
        // The view gets the activity, this fragment and the same click params.
        return new SecondConfirmView(mActivity, this, adTemplateHolder);
    }

}
