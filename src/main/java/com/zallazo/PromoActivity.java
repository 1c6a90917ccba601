package com.zallazo;

import android.annotation.SuppressLint;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

import com.dkj.wfmrmfl.R;

import app.config2.PromoConfig;

/**
 * Vendor popup that app.ui.dialog.VendorPopupController.routeByConfig() opens for its brand group; like its
 * sibling com.talmetec.DialogActivity it stays until the user taps its button.
 */
public class PromoActivity extends FragmentActivity implements View.OnClickListener {

    @Override
    @SuppressLint("WrongConstant")
    public void onCreate(Bundle savedInstanceState) {
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
            setRequestedOrientation(PromoConfig.getInstance().getOrientation());
        }
        PromoConfig.getInstance().applyFullScreen(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.promo_popup);
        findViewById(R.id.promo_ok).setOnClickListener(this);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        getWindow().setGravity(Gravity.CENTER);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return false;
    }

    @Override
    public void onBackPressed() {
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.promo_ok) {
            finish();
        }
    }
}
