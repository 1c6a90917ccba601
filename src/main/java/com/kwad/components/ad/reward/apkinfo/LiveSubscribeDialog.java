/*
 * Builds the content view of a live-stream subscribe dialog and routes its buttons to a
 * RewardCallbackHelper.DialogListener. The constructor inflates the origin layout for
 * universe-live ads and the subscribe layout otherwise, then binds the child views. bindData fills
 * the avatar, the colour-highlighted title, both content texts and the video detail line from a
 * DialogInfo. Close and continue both dismiss and report continue, and deny dismisses and reports
 * deny. The video detail link reports a click without dismissing.
 */
package com.kwad.components.ad.reward.apkinfo;

import android.app.DialogFragment;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.strings.util.StringCipher;
import com.kwad.components.ad.reward.RewardCallbackHelper;
import com.dkj.wfmrmfl.R;
import com.kwad.sdk.core.imageloader.KSImageLoader;
import com.kwad.sdk.core.response.adinfo.AdInfoHelper;
import com.kwad.sdk.core.response.adinfo.AdTemplateHelper;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdTemplate;

import stringdecoder.runtime.core.codec.impl.StringDecoder;

public final class LiveSubscribeDialog extends BaseLiveDialog implements View.OnClickListener {

    /**
     * Inflated once in the constructor without attaching it to the container, and handed out
     * through getRootView.
     */
    private ViewGroup rootView;

    private TextView titleView;
    private ImageView iconView;
    private TextView contentTxtView;
    private TextView contentView;
    private View continueButton;
    private View denyButton;
    private View closeButton;
    private TextView videoDetailView;

    private DialogFragment dialog;
    private RewardCallbackHelper.DialogListener listener;

    /**
     * For universe-live ads bindViews gets true, which hides the close button. The other layout
     * keeps it visible.
     */
    public LiveSubscribeDialog(DialogFragment dialog, AdTemplate adTemplate, LayoutInflater inflater, ViewGroup container, RewardCallbackHelper.DialogListener dialogListener) {
        this.dialog = dialog;
        this.listener = dialogListener;
        final AdInfo info = AdTemplateHelper.getAdInfo(adTemplate);
        boolean isOrigin = AdInfoHelper.isUniverseLive(info);
        if (isOrigin) {
            rootView = (ViewGroup) inflater.inflate(R.layout.ksad_live_origin_dialog, container, false);
            bindViews(true);
        } else {
            rootView = (ViewGroup) inflater.inflate(R.layout.ksad_live_subscribe_dialog, container, false);
            bindViews(false);
        }


    }

    /**
     * The views are dereferenced without null checks, so each inflated layout must contain every
     * id looked up here. The close button keeps its click listener even when hidden.
     */
    private void bindViews(boolean isShopMode) {
        closeButton = rootView.findViewById(R.id.ksad_live_subscribe_dialog_btn_close);
        titleView = rootView.findViewById(R.id.ksad_live_subscribe_dialog_title);
        iconView = rootView.findViewById(R.id.ksad_live_subscribe_dialog_icon);
        contentTxtView = rootView.findViewById(R.id.ksad_live_subscribe_dialog_content_txt);
        contentView = rootView.findViewById(R.id.ksad_live_subscribe_dialog_content);
        continueButton = rootView.findViewById(R.id.ksad_live_subscribe_dialog_btn_continue);
        denyButton = rootView.findViewById(R.id.ksad_live_subscribe_dialog_btn_deny);
        videoDetailView = rootView.findViewById(R.id.ksad_live_subscribe_dialog_vide_detail);

        if (isShopMode) {
            closeButton.setVisibility(View.GONE);
        }
        closeButton.setOnClickListener(this);
        continueButton.setOnClickListener(this);
        denyButton.setOnClickListener(this);
        videoDetailView.setOnClickListener(this);

    }

    /**
     * The avatar loads as a circle, with the default avatar as placeholder. The title is coloured
     * and set only when both titleView and the title exist; otherwise titleView keeps its inflated
     * text.
     */
    public void bindData(RewardCallbackHelper.DialogInfo dialogInfo) {
        String avatarUrl = dialogInfo.getIconUrl();
        Drawable defaultIcon = rootView.getContext().getResources().getDrawable(R.drawable.ksad_ic_default_user_avatar);
        KSImageLoader.loadCircleIcon(iconView, avatarUrl, defaultIcon);
        CharSequence name = dialogInfo.getTitle();
        if (titleView != null && name != null) {
            SpannableString spannableString = new SpannableString(name);
            int color = getRootView().getResources().getColor(R.color.ksad_reward_main_color);
            ForegroundColorSpan colorSpan = new ForegroundColorSpan(color);
            // The first span starts two characters after startMarker's index in startSource and
            // ends at endMarker's index in endSource. Both indexes come from these decoded strings
            // rather than from the title, and setSpan requires them to fall within the title.
            final String startSource = StringCipher.decode(new byte[]{}, 51);
            final String startMarker = StringCipher.decode(new byte[]{}, 231);
            int start = startSource.indexOf(startMarker) + 2;
            final String endSource = StringCipher.decode(new byte[]{}, 163);
            final String endMarker = StringDecoder.decode(new byte[]{}, 181);
            int end = endSource.indexOf(endMarker);
            spannableString.setSpan(colorSpan, start, end, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            ForegroundColorSpan colorSpan2 = new ForegroundColorSpan(color);
            // The second span colours the last two characters, so the title needs at least two.
            // For example, a 10-character title gets positions 8 and 9 coloured.
            int length = name.length();
            spannableString.setSpan(colorSpan2, length - 2, length, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            titleView.setText(spannableString);
        }
        String content = dialogInfo.getContent();
        contentView.setText(content);
        String contentTxt = dialogInfo.getContentText();
        contentTxtView.setText(contentTxt);
        // detailValue is inserted into a format pattern decoded at runtime.
        videoDetailView.setText(String.format(StringCipher.decode(new byte[]{}, 189), dialogInfo.detailValue));
    }

    @Override
    public ViewGroup getRootView() {
        return rootView;
    }

    /**
     * A null listener still lets the buttons dismiss the dialog; only the callback is skipped. The
     * video detail click passes 131 and 2.
     */
    @Override
    public void onClick(View v) {
        if (v.equals(closeButton)) {
            dialog.dismiss();
            if (listener != null) {
                listener.onDialogContinue();
            }
        } else if (v.equals(continueButton)) {
            dialog.dismiss();
            if (listener != null) {
                listener.onDialogContinue();
            }
        } else if (v.equals(denyButton)) {
            dialog.dismiss();
            if (listener != null) {
                listener.onDialogDeny(false);
            }
        } else if (v.equals(videoDetailView)) {
            if (listener != null) {
                listener.onVideoDetailClick(131, 2);
            }
        }
    }
}
