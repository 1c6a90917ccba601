/*
 * Runs a minutes-and-seconds countdown in a tip layout and, when it ends, swaps the text and hides
 * the digit views. J registers xW, loads Rb and calls qt, which schedules the Runnable Re. Re
 * ticks each second, stalls while xW has set Rc, and at the end may call notifyRewardVerify.
 */
package com.kwad.components.core.page.c.a;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cipher.util.TextDecoder;
import com.kwad.components.ad.b.h;
import com.dkj.wfmrmfl.R;
import com.kwad.sdk.utils.bw;

import strings.protect.runtime.decode.impl.StringDecoder;

public final class c extends a {

	private LinearLayout QW;
	private TextView QX;
	private TextView QY;
	private TextView QZ;
	private TextView Ra;

	// Remaining countdown seconds
	private int Rb;
	// Whether the host activity is currently paused
	private boolean Rc = false;
	/**
	 * While false, reaching zero calls notifyRewardVerify on the extension.
	 */
	private boolean Rd = false;

	private Runnable Re = new Runnable() {
		@Override
		public final void run() {
			// Rb stays unchanged here, so time spent with the activity paused does not count
			// toward the countdown.
			if (Rc) {
				bw.runOnUiThreadDelay(this, 500);
				return;
			}
			if (Rb <= 0) {
				QX.setText(TextDecoder.decode(new byte[]{}, 197));
				QY.setVisibility(View.GONE);
				QZ.setVisibility(View.GONE);
				Ra.setVisibility(View.GONE);
				final h adRewardPageExtension = com.kwad.sdk.components.d.f(h.class);
				if (adRewardPageExtension != null && !Rd) {
					adRewardPageExtension.notifyRewardVerify();
				}
			} else {
				qu();
				bw.runOnUiThreadDelay(this, 1000L);
			}
			// Runs in both branches; e.g. Rb=1 draws the digits for 1 and becomes 0, then the next
			// tick takes the finish branch, leaves Rb at -1 and does not reschedule, so Re stops.
			Rb--;
		}
	};

	private void qt() {
		QW.setVisibility(View.VISIBLE);
		// A reward already marked verified on the template skips the countdown and shows the
		// finished state at once.
		if (QP.mAdTemplate.mRewardVerifyCalled) {
			QX.setText(TextDecoder.decode(new byte[]{}, 90));
			QY.setVisibility(View.GONE);
			QZ.setVisibility(View.GONE);
			Ra.setVisibility(View.GONE);
		} else {
			qu();
			bw.runOnUiThreadDelay(Re, 1000L);
		}
	}

	private void qu() {
		QY.setText(qv());
		Ra.setText(qw());
	}

	/**
	 * Whole minutes of Rb, e.g. 125 gives 2; values under 10 get a decoded prefix in front.
	 */
	private String qv() {
		final int mins = Rb / 60;
		if (mins >= 10) {
			return "" + mins;
		} else {
			return "" + StringDecoder.decode(new byte[]{}, 177) + mins;
		}
	}

	/**
	 * Seconds part of Rb, e.g. 125 gives 5, padded the same way as qv.
	 */
	private String qw() {
		final int secs = Rb % 60;
		if (secs >= 10) {
			return "" + secs;
		} else {
			return "" + StringDecoder.decode(new byte[]{}, 142) + secs;
		}
	}

	private final com.kwad.sdk.core.c.c xW = new com.kwad.sdk.core.c.d() {
		@Override
		public final void onActivityResumed(Activity activity) {
			super.onActivityResumed(activity);
			Rc = false;
		}

		@Override
		public final void onActivityPaused(Activity activity) {
			super.onActivityPaused(activity);
			Rc = true;
		}
	};

	/**
	 * xW is registered before qt starts Re, so a pause during the first tick is already seen.
	 */
	@Override
	public final void J() {
		super.J();
		com.kwad.sdk.core.c.b.Gu().a(xW);
		Rb = com.kwad.sdk.core.config.e.EI();
		qt();
	}

	@Override
	public final void onCreate() {
		super.onCreate();
		QW = (LinearLayout) findViewById(R.id.ksad_reward_land_page_open_tip);
		QX = (TextView) findViewById(R.id.ksad_reward_land_page_open_desc);
		QY = (TextView) findViewById(R.id.ksad_reward_land_page_open_minute);
		QZ = (TextView) findViewById(R.id.ksad_reward_land_page_open_colon);
		Ra = (TextView) findViewById(R.id.ksad_reward_land_page_open_second);
	}

	@Override
	public final void onUnbind() {
		super.onUnbind();
		com.kwad.sdk.core.c.b.Gu().b(xW);
		bw.b(Re);
	}

}
