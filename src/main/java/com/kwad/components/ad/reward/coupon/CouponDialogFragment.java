/*
 * Shows a full-screen, transparent coupon dialog for an ad and forwards its outcomes. show packs
 * the ad template as JSON, together with the source location, into the fragment arguments, and
 * onCreate restores them. onCreateView builds a CouponDialogView, attaches the page info and
 * blocks the back key. The view then calls back: an action click dismisses the dialog and notifies
 * the CouponClickListener, while the end of the exit animation only dismisses it.
 */
package com.kwad.components.ad.reward.coupon;

import android.app.Activity;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.Nullable;

import com.guard.strings.StringDecoder;
import com.kwad.components.ad.reward.apkinfo.AdPageInfo;
import com.kwad.components.core.proxy.ProxyDialogFragment;
import com.kwad.sdk.core.log.LogManager;
import com.kwad.sdk.core.response.model.AdTemplate;

import text.protect.runtime.codec.impl.TextDecoder;

import org.json.JSONObject;

public final class CouponDialogFragment extends ProxyDialogFragment implements
	CouponDialogView.CouponDialogListener {
	private CouponDialogView couponView;
	private CouponClickListener listener;
	private AdTemplate mAdTemplate;
	private int[] sourceLocation;

	public static void show(Activity activity,
		AdTemplate adTemplate, CouponClickListener listener,
		int[] sourceLocation) {
		// Both activity and template are required; if either is null, nothing is shown and the
		// listener is never called.
		if (adTemplate != null && activity != null) {
			// The template travels as a JSON string so it can be stored in the arguments Bundle
			// and rebuilt in onCreate.
			String adTemplateJsonString = adTemplate.toJson().toString();
			Bundle bundle = new Bundle();
			bundle.putString(TextDecoder.decode(new byte[] {}, 53), adTemplateJsonString);
			bundle.putIntArray(TextDecoder.decode(new byte[] {}, 206),
				sourceLocation);
			CouponDialogFragment couponDialogFragment = new
				CouponDialogFragment();
			// The listener is kept in a field rather than the Bundle, so a fragment the framework
			// recreates has a null listener; onActionClick checks for that.
			couponDialogFragment.setListener(listener);
			couponDialogFragment.setArguments(bundle);
			couponDialogFragment.show(activity.getFragmentManager(),
				TextDecoder.decode(new byte[] {}, 29));
		}
	}

	private void setListener(CouponClickListener listener) {
		this.listener = listener;
	}

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Bundle bundle = getArguments();
		if (bundle != null) {
			if (bundle.containsKey(StringDecoder.decode(new byte[] {}, 107))) {
				try {
					String adTemplateJson =
						bundle.getString(StringDecoder.decode(new byte[] {}, 109));
					// Assigned before parsing, so if the JSON is malformed the field keeps an
					// empty AdTemplate instead of staying null.
					mAdTemplate = new AdTemplate();
					mAdTemplate.parseJson(new JSONObject(adTemplateJson));
				} catch (Exception e) {
					LogManager.printStackTraceOnly(e);
				}
			}

			if (bundle.containsKey(TextDecoder.decode(new byte[] {}, 246))) {
				sourceLocation =
					bundle.getIntArray(TextDecoder.decode(new byte[] {}, 123));
			}

		}
	}

	@Override
	public final View onCreateView(LayoutInflater inflater,
		@Nullable ViewGroup container) {
		couponView = new CouponDialogView(inflater.getContext(), container,
			sourceLocation);
		couponView.setListener(this);
		Window window = getDialog().getWindow();
		if (window != null) {
			// Zero padding, a MATCH_PARENT layout, no dim and a transparent background together
			// let the card view cover the whole screen, with the dialog drawing nothing behind it.
			window.getDecorView().setPadding(0, 0, 0, 0);
			getDialog().setCanceledOnTouchOutside(false);
			window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
			window.setDimAmount(0.0F);
			window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		}

		AdPageInfo adPageInfo = AdPageInfo.create(mAdTemplate);
		couponView.attach(adPageInfo);
		getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
			// Consumes back-key presses so the dialog stays open.
			@Override
			public final boolean onKey(DialogInterface dialog, int keyCode,
				KeyEvent event) {
				return keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN;
			}
		});
		return couponView.getRootView();
	}

	@Override
	public final void onActionClick() {
		// Dismisses before notifying, so the listener runs after the dialog has been asked to
		// close.
		dismiss();
		if (listener != null) {
			listener.onCouponAction();
		}

	}

	@Override
	public final void onExitFinished() {
		// Reached when the view's exit animation ends without a click; the dialog closes and the
		// listener is not told.
		dismiss();
	}

	public interface CouponClickListener {
		void onCouponAction();
	}
}
