/*
 * Counts a task timer down once per second in a text view and reports each remaining value through
 * rS().aF. J reads the start value from the ad template, reports it and calls qx, which shows Rg
 * and schedules Rj.
 */
package com.kwad.components.core.page.c.a;

import android.view.View;
import android.widget.TextView;

import com.cipher.util.TextDecoder;
import com.dkj.wfmrmfl.R;
import com.kwad.sdk.utils.bw;

import strings.protect.runtime.decode.impl.StringDecoder;

public final class d extends a {

	private TextView Rh;
	private View Rg;

	// Remaining task seconds
	private int Ri;

	private Runnable Rj = new Runnable() {
		@Override
		public final void run() {
			// While rV returns true the tick retries every 500 ms without decrementing Ri.
			if (com.kwad.components.core.q.a.rS().rV()) {
				bw.runOnUiThreadDelay(this, 500);
				return;
			}
			if (Ri > 0) {
				Rh.setText(String.format(TextDecoder.decode(new byte[]{}, 125), Ri));
				// The decrement comes after the text and before aF, so a start of 3 shows 3, 2, 1,
				// reports 2, 1, 0, and the zero branch runs on the fourth tick.
				Ri--;
				com.kwad.components.core.q.a.rS().aF(Ri);
				bw.runOnUiThreadDelay(this, 1000L);
			} else {
				Rh.setText(TextDecoder.decode(new byte[]{}, 177));
				bw.runOnUiThreadDelay(new Runnable() {
					@Override
					public final void run() {
						Rg.setVisibility(View.GONE);
					}
				}, 500L);
				com.kwad.components.core.q.a.rS().aM(true);
			}
		}
	};

	private void qx() {
		// Without both views bound nothing is shown and Rj is never scheduled.
		if (Rg != null && Rh != null) {
			Rh.setText(String.format(StringDecoder.decode(new byte[]{}, 231), Ri));
			Rg.setVisibility(View.VISIBLE);
			bw.runOnUiThreadDelay(Rj, 1000L);
		}
	}

	@Override
	public final void J() {
		super.J();
		Ri = com.kwad.sdk.core.response.b.a.aM(com.kwad.sdk.core.response.b.e.el(QP.mAdTemplate));
		com.kwad.components.core.q.a.rS().aF(Ri);
		qx();
	}

	@Override
	public final void onCreate() {
		super.onCreate();
		Rg = findViewById(R.id.ksad_web_reward_task_layout);
		Rh = (TextView) findViewById(R.id.ksad_web_reward_task_text);
	}

	@Override
	public final void onUnbind() {
		super.onUnbind();
		bw.b(Rj);
	}

}
