/*
 * Fills in and handles the buttons of the confirm view. onCreate finds the content, ensure and
 * cancel text views, so it must run before refreshContent. refreshContent sets the message from
 * the confirm type and attaches this class as click listener. A click marks the confirm as handled
 * and closes the dialog; ensure then runs the ad click and reports 230, while cancel reports 231.
 */
package com.kwad.components.core.dialog2;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.TextView;

import com.kwad.components.core.adclick.handler.AdClickHandler;
import com.dkj.wfmrmfl.R;
import com.kwad.sdk.core.adlog.AdLogReporter;
import com.kwad.sdk.core.response.adinfo.AdInfoHelper;
import com.kwad.sdk.view.util.ViewUtils;

import strings.encoded.runtime.support.decoder.StringDecoder;

public final class SecondConfirmPresenter extends BaseSecondConfirmPresenter implements View.OnClickListener {

    private TextView contentView;
    private TextView ensureView;
    private TextView cancelView;

    @SuppressLint("")
    @Override
    public final void refreshContent() {
        super.refreshContent();
        // Type 1 appends the app name, or a default from AdInfoHelper, to the message; any type
        // other than 1 or 2 leaves the text as it was.
        if (callerContext.adTemplateHolder.getConfirmType() == 1) {
            contentView.setText(StringDecoder.decode(new byte[]{}, 51) + AdInfoHelper.getRealAppNameOrDefault(mAdInfo));
        } else if (callerContext.adTemplateHolder.getConfirmType() == 2) {
            contentView.setText(StringDecoder.decode(new byte[]{}, 127));
        }
        ViewUtils.setOnClickListeners(this, ensureView, cancelView);
    }

    @Override
    public final void onClick(View view) {
        // The flag is set before handleClick receives the same params, and before dismiss triggers
        // the dialog's onDismiss.
        callerContext.adTemplateHolder.setConfirmHandled(true);
        callerContext.confirmDialog.dismiss();
        if (view == ensureView) {
            AdClickHandler.handleClick(callerContext.adTemplateHolder);
            AdLogReporter.reportAction(callerContext.adTemplateHolder.getAdTemplate(), 230);
        } else if (view == cancelView) {
            AdLogReporter.reportAction(callerContext.adTemplateHolder.getAdTemplate(), 231);
        }
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        contentView = (TextView) findViewById(R.id.ksad_second_confirm_content_view);
        ensureView = (TextView) findViewById(R.id.ksad_second_confirm_ensure);
        cancelView = (TextView) findViewById(R.id.ksad_second_confirm_cancle);
    }

}
