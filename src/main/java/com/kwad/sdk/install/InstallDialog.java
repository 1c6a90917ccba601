/*
 * Shows a single modal prompt that offers to install an already-downloaded ad APK, either for a
 * given ad template or for one picked from TemplateCache. A static reference tracks the dialog on
 * screen. Opening a new dialog dismisses the previous one, and dismiss clears the reference after
 * notifying the caller's dismiss listener. onBindView wires the layout: cancel dismisses and
 * reports BUTTON_NEGATIVE, while install reports BUTTON_POSITIVE and then starts the APK install,
 * reporting whether the install call succeeded or failed.
 */
package com.kwad.sdk.install;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.kwad.components.core.proxy.LayoutDialog;
import com.dkj.wfmrmfl.R;
import com.kwad.sdk.commercial.CommercialReporter;
import com.kwad.sdk.core.adlog.AdLogReporter;
import com.kwad.sdk.core.download.DownloadPathHelper;
import com.kwad.sdk.core.response.adinfo.AdInfoHelper;
import com.kwad.sdk.core.response.adinfo.AdTemplateHelper;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.service.ServiceProvider;
import com.kwad.sdk.utils.AppUtils;

import app.sdk.core.common.base.logbackend.LogHelper;

public final class InstallDialog extends LayoutDialog {
    /**
     * Holds an Activity-bound dialog in a static field, hence the lint suppression; dismiss sets
     * it back to null so it does not keep the dialog after closing.
     */
    @SuppressLint({"StaticFieldLeak"})
    private static InstallDialog currentDialog;
    private final AdTemplate mAdTemplate;
    @Nullable
    private final DialogInterface.OnDismissListener onDismissListener;
    @Nullable
    private final DialogInterface.OnClickListener mOnClickListener;

    /**
     * Returns true only when the dialog was built and shown. It returns false for a null or
     * finishing activity, a null template, or any exception thrown while constructing or showing.
     */
    public static boolean show(Activity activity, AdTemplate adTemplate, @Nullable DialogInterface.OnDismissListener onDismissListener, @Nullable DialogInterface.OnClickListener onClickListener) {
        if (activity != null && !activity.isFinishing() && adTemplate != null) {
            // Only one prompt stays on screen; dismissing the earlier one also runs that dialog's
            // own dismiss listener.
            if (currentDialog != null && currentDialog.isShowing()) {
                currentDialog.dismiss();
            }
            try {
                InstallDialog dialog = new InstallDialog(activity, adTemplate, onDismissListener, onClickListener);
                dialog.show();
                // Assigned only after show succeeds, so a failed show leaves the reference null if
                // an earlier dialog was just dismissed.
                currentDialog = dialog;
                return true;
            } catch (Throwable e) {
                return false;
            }
        }

        return false;
    }

    /**
     * Uses the newest cached template that still qualifies; if none does, no dialog is created and
     * false is returned.
     */
    public static boolean show(Activity activity, DialogInterface.OnDismissListener onDismissListener, DialogInterface.OnClickListener onClickListener) {
        if (activity != null && !activity.isFinishing()) {
            AdTemplate adTemplate = TemplateCache.getInstance().getAvailableTemplate();
            if (adTemplate == null) {
                return false;
            }

            return InstallDialog.show(activity, adTemplate, onDismissListener, onClickListener);
        }

        return false;
    }

    private InstallDialog(@NonNull Activity activity, @NonNull AdTemplate adTemplate, @Nullable DialogInterface.OnDismissListener onDismissListener, @Nullable DialogInterface.OnClickListener onClickListener) {
        super(activity);
        this.mAdTemplate = adTemplate;
        this.onDismissListener = onDismissListener;
        this.mOnClickListener = onClickListener;
    }

    public static boolean isCurrentShowing() {
        return currentDialog != null && currentDialog.isShowing();
    }

    public static boolean dismissCurrent() {
        if (currentDialog != null && currentDialog.isShowing()) {
            currentDialog.dismiss();
            return true;
        }

        return false;
    }

    /**
     * Overridden so that every dismissal path (the cancel button, dismissCurrent, or a newer show)
     * notifies the listener and releases the static reference. Exceptions are reported instead of
     * thrown, and if super.dismiss throws, the listener is skipped and the reference stays set.
     */
    @Override
    public final void dismiss() {
        try {
            super.dismiss();
            if (onDismissListener != null) {
                onDismissListener.onDismiss(this);
            }
            currentDialog = null;
        } catch (Throwable e) {
            ServiceProvider.reportSdkCaughtException(e);
        }
    }

    @Override
    public final int getLayoutId() {
        return R.layout.ksad_install_dialog;
    }

    @Override
    public final void onBindView(View parentView) {
        TextView installTipsContentTv = parentView.findViewById(R.id.ksad_install_tips_content);
        TextView mCancelBtn = parentView.findViewById(R.id.ksad_install_cancel);
        TextView mClickBtn = parentView.findViewById(R.id.ksad_install_tv);
        AdInfo adInfo = AdTemplateHelper.getAdInfo(mAdTemplate);
        String tips = InstallTextHelper.getTipsText(AdTemplateHelper.getAdInfo(mAdTemplate));
        // An empty tips string falls back to the default resource text formatted with the ad's app
        // name.
        installTipsContentTv.setText(tips.equals("") ? mContext.getString(R.string.ksad_install_tips, AdInfoHelper.getAppName(adInfo)) : tips);
        mClickBtn.setText(InstallTextHelper.getInstallButtonText());
        mCancelBtn.setText(InstallTextHelper.getCancelButtonText());
        // Dismissing first means the dismiss listener fires before the click listener receives
        // BUTTON_NEGATIVE.
        mCancelBtn.setOnClickListener(v -> {
            dismiss();
            if (mOnClickListener != null) {
                mOnClickListener.onClick(InstallDialog.this, DialogInterface.BUTTON_NEGATIVE);
            }
        });
        // The install button does not dismiss the dialog, and the click listener hears
        // BUTTON_POSITIVE before installApk is called.
        mClickBtn.setOnClickListener(v -> {
            if (mOnClickListener != null) {
                mOnClickListener.onClick(InstallDialog.this, DialogInterface.BUTTON_POSITIVE);
            }
            // Installs from the same download path TemplateCache checks. onError reports code
            // 100003 with the stack trace, and onSuccess logs an install event plus an
            // install-start report.
            AppUtils.installApk(DownloadPathHelper.getDownloadFilePath(adInfo), new AppUtils.Callback() {
                @Override
                public final void onError(Throwable throwable) {
                    CommercialReporter.reportInstallError(mAdTemplate, 100003, LogHelper.getStackTraceString(throwable));
                }

                @Override
                public final void onSuccess() {
                    AdLogReporter.reportInstall(mAdTemplate, 1);
                    CommercialReporter.reportInstallStart(mAdTemplate);
                }
            });
        });
    }
}
