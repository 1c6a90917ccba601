/*
 * Builds the page's title bar when bound: J sets Rn by comparing QP.mPageUrl with a URL taken from
 * the ad template, then qB creates the helper, fills its title and wires its two click callbacks
 * to A and B. The bar's starting visibility comes from three template checks, and a listener
 * registered on QP then shows or hides it as page states arrive.
 */
package com.kwad.components.core.page.c.a;

import android.text.TextUtils;
import android.view.View;

import com.cipher.util.TextDecoder;

public final class f extends com.kwad.components.core.page.c.a.a {

	// Whether the current page URL is the ad's landing URL
	private boolean Rn;
	private com.kwad.components.core.b.a mTitleBarHelper;

	// Page state listener; state 1 shows the title bar
	public interface a {

		void ax(int state);

	}

	private void A(final View view) {
		if (QP != null) {
			QP.a(Rn, view);
		}
	}

	private void B(final View view) {
		if (QP.QQ != null) {
			QP.QQ.qc();
		}
	}

	private String getTitle() {
		// Falls back through three sources: a non-empty page title, then a value from the template
		// when its first ad info entry exists, else a decoded default.
		String title = TextDecoder.decode(new byte[]{}, 146);
		if (!TextUtils.isEmpty(QP.mPageTitle)) {
			title = QP.mPageTitle;
		} else if (QP.mAdTemplate.adInfoList != null
				&& QP.mAdTemplate.adInfoList.size() > 0
				&& QP.mAdTemplate.adInfoList.get(0) != null) {
			title = com.kwad.sdk.core.response.b.a.cl(com.kwad.sdk.core.response.b.e.el(QP.mAdTemplate));
		}
		return title;
	}

	private void qB() {
		mTitleBarHelper = new com.kwad.components.core.b.a(QP.ho);
		mTitleBarHelper.a(new com.kwad.components.core.b.b(getTitle()));
		mTitleBarHelper.aj(true);
		mTitleBarHelper.a(new com.kwad.components.core.b.a.a_2() {
			@Override
			public final void x(final View view) {
				A(view);
			}

			@Override
			public final void y(final View view) {
				B(view);
			}
		});

		// Visible if the template forces a landing-page jump or if cm or dC returns true;
		// otherwise gone until a later ax call changes it.
		mTitleBarHelper.hf()
				.setVisibility(QP.mAdTemplate.mIsForceJumpLandingPage
						|| com.kwad.sdk.core.response.b.a.cm(QP.mAdTemplate)
						|| com.kwad.sdk.core.response.b.b.dC(com.kwad.sdk.core.response.b.e.el(QP.mAdTemplate)) ? View.VISIBLE : View.GONE);

		QP.a(new a() {
			@Override
			public final void ax(int state) {
				// Any state other than 1 hides the bar.
				mTitleBarHelper.hf().setVisibility(state == 1 ? View.VISIBLE : View.GONE);
			}
		});
	}

	@Override
	public final void J() {
		super.J();

		Rn = TextUtils.equals(QP.mPageUrl,
				com.kwad.sdk.core.response.b.a.aS(com.kwad.sdk.core.response.b.e.el(QP.mAdTemplate)));

		qB();
	}

	@Override
	public final void onCreate() {
		super.onCreate();
	}

}
