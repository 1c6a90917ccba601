package com.kwad.components.core.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;

import com.dkj.wfmrmfl.R;
import com.kwad.components.core.download.helper.ApkDownloadHelper;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.core.view.AdBaseFrameLayout;
import com.kwad.sdk.core.webview.KsAdWebView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

// The download tips card shows its web card, hides it when the page reports no status within 1.5 s, and a tap
// outside the card closes the dialog.
@RunWith(RobolectricTestRunner.class)
public class DownloadTipsCardTest {
    private final ActivityController<Activity> host = Robolectric.buildActivity(Activity.class).setup();
    private AdBaseFrameLayout root;
    private KsAdWebView webView;

    private void bindCard(AdDialog dialog) {
        Activity activity = host.get();
        root = new AdBaseFrameLayout(activity);
        webView = new KsAdWebView(activity);
        webView.setId(R.id.ksad_download_tips_web_card_webView);
        webView.setBackground(new ColorDrawable(Color.WHITE)); // the card's layout gives its web view a background
        root.addView(webView);
        activity.setContentView(root);
        Presenter.Params params = new Presenter.Params();
        params.mAdTemplate = new AdTemplate();
        params.mRootContainer = root;
        params.tipsDialog = dialog;
        params.tipsParams = new AdDialog.Builder().setAdTemplate(params.mAdTemplate).setUrl("http://localhost/tips").build();
        params.mApkDownloadHelper = new ApkDownloadHelper(params.mAdTemplate);
        DownloadTipsCard card = new DownloadTipsCard();
        card.create(root);
        card.bind(params);
    }

    @After
    public void tearDown() {
        android.app.Dialog shown = ShadowDialog.getLatestDialog();
        if (shown != null) {
            shown.dismiss();
        }
        host.pause().stop().destroy();
    }

    @Test
    public void showsTheCardThenHidesItWhenThePageGivesNoStatusInTime() {
        bindCard(null);
        assertEquals(View.VISIBLE, webView.getVisibility());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1400));
        assertEquals(View.VISIBLE, webView.getVisibility());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertEquals(View.INVISIBLE, webView.getVisibility());
    }

    @Test
    public void aTapOutsideTheCardClosesTheDialog() {
        AdDialog.showIfPossible(host.get(), new AdDialog.Builder().setAdTemplate(new AdTemplate()).setUrl("u").build());
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(AdDialog.isAnyShowing());
        bindCard((AdDialog) ShadowDialog.getLatestDialog());

        root.performClick();
        assertFalse(AdDialog.isAnyShowing());
    }
}
