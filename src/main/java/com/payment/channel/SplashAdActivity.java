/*
 * Shows one full-screen native ad, chosen by an index passed in the launching intent, and keeps it
 * on screen for a fixed wait. onCreate looks up the ad by that index, wraps it in an ImageAdView2
 * and lets it place its content and bottom bar through an AdContext callback, then starts the
 * timing. A delayed task swaps the progress view for the close button after 15000 ms, and that
 * button closes the ad, releases it from AdManager under the same index and finishes the activity.
 */
package com.payment.channel;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.dkj.wfmrmfl.R;
import com.common.text.StringCipher;
import com.talmetec.CountDownView;

import app.ads.view.NativeViewBinder;
import app.ads.view.NativeAd;
import ad.floating.overlay.ImageAdView2;
import ad.core.slot.AdContext;
import ad.core.slot.AdManager;
import ad.core.slot.NativeDispatchProxy;
import app.storage.LogUtils;
import app.storage.MainThreadUtils;

public class SplashAdActivity extends Activity {

    private static final String TAG = SplashAdActivity.class.getSimpleName();
    private LinearLayout adContainer;
    private ImageAdView2 adView;
    private NativeAd adData;
    private int adIndex;
    private LinearLayout bottomContainer;
    public NativeViewBinder.Builder adCallback;
    private ImageView closeButton;
    private CountDownView progressView;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LogUtils.debugTagged(TAG, StringCipher.decode(new byte[]{}, 21));
        setContentView(R.layout.activity_splash_ad);
        adIndex = getIntent().getIntExtra(StringCipher.decode(new byte[]{}, 50), -1);
        // -1 is the default when the extra is missing; finishing and returning here keeps the
        // lookup below from running without an index.
        if (adIndex == -1) {
            LogUtils.debugTagged(TAG, StringCipher.decode(new byte[]{}, 226));
            finish();
            return;
        }
        adData = (NativeAd) NativeDispatchProxy.getInstance().getExtra(adIndex);
        adView = new ImageAdView2(this, adData);
        adContainer = findViewById(R.id.ad_container);
        bottomContainer = findViewById(R.id.bottom_container);
        progressView = findViewById(R.id.progress_view);
        closeButton = findViewById(R.id.close_button);
        adView.showAd(new AdContext() {
            @Override
            public Activity getActivity() {
                return SplashAdActivity.this;
            }

            @Override
            public void attachView(View view, String str) {
                ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                if (layoutParams == null) {
                    // Views that arrive without layout params get match-parent FrameLayout params
                    // before being added.
                    layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                }
                view.setLayoutParams(layoutParams);
                // Clearing both containers first means a repeated attachView call replaces the
                // previous ad views instead of stacking them.
                adContainer.removeAllViews();
                adContainer.addView(view);
                bottomContainer.removeAllViews();
                bottomContainer.addView(adView.getBottomView());
            }
        });
        startCountdown();
    }

    private void startCountdown() {
        // Swap the countdown for the close button once the 15 s have passed
        MainThreadUtils.postDelayed2(new Runnable() {
            @Override
            public void run() {
                closeButton.setVisibility(View.VISIBLE);
                progressView.setVisibility(View.GONE);
            }
        }, 15000L);
        progressView.setVisibility(View.VISIBLE);
        // Posting defers the start to a later main-thread pass, after onCreate returns and the
        // view has been attached.
        progressView.post(new Runnable() {
            @Override
            public void run() {
                progressView.setTimeLength(15000L);
                progressView.start(15L);
            }
        });
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // The null check, together with clearing adView after closing, makes any tap
                    // after a successful close do nothing.
                    if (adView != null) {
                        adView.closeAd();
                        AdManager.getManager().getAdById(adIndex).release();
                        adView = null;
                        finish();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Left empty so the back key neither finishes the activity nor dismisses the ad; leaving goes
     * through the close button.
     */
    @Override
    public void onBackPressed() {
    }
}
