/*
 * Shows a centred, full-width dialog screen that closes only through its one button; touches and
 * the back key are ignored.
 */
package com.talmetec;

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

public class DialogActivity extends FragmentActivity implements View.OnClickListener {

    @Override
    @SuppressLint("WrongConstant")
    public void onCreate(Bundle savedInstanceState) {
        // The PromoConfig orientation is applied on every API level except 26.
        if (Build.VERSION.SDK_INT!=Build.VERSION_CODES.O) {
            setRequestedOrientation(PromoConfig.getInstance().getOrientation());
        }
        PromoConfig.getInstance().applyFullScreen(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.xeh);
        findViewById(R.id.g2j).setOnClickListener(this);
        // Set after setContentView: full width, content height, centred in the window.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        getWindow().setGravity(Gravity.CENTER);
    }

    /**
     * Returning false leaves the touch unconsumed and does nothing else.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        //Force user to click the button.
        return false;
    }

    /**
     * The empty body stops the default behaviour, so the back key never finishes the screen.
     */
    @Override
    public void onBackPressed() {
        // 禁用返回键
    }

    @Override
    public void onClick(View v) {
        int id= v.getId();
        // Only the g2j view finishes the activity.
        if(id== R.id.g2j){
            finish();
        }
    }

}
