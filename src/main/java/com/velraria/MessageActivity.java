/*
 * Shows a message passed in the launching Intent in a window pinned to the top of the screen while
 * touches elsewhere pass through to the windows behind it. onCreate requests an orientation, sets
 * window flags and position, inflates R.layout.lav, restyles the message text in landscape and
 * writes a boolean preference. The activity finishes when the R.id.b9x view is clicked or when a
 * touch is reported outside its window.
 */
package com.velraria;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.dkj.wfmrmfl.R;
import com.util.text.TextDecoder;

import app.common.lang.text.codec.StringDecoder;
import app.storage.LogUtils;
import app.storage.PreferencesHelper;
import app.sdk.core.base.toast.DensityUtils;
import app.config2.PromoConfig;

public class MessageActivity extends Activity
{
    public String message;
    public TextView messageView;

    /**
     * Looks up a dimension resource by name. It returns its pixel size when found, 0 when the
     * identifier is 0, and 30 dp only when the lookup throws.
     */
    public int getStatusBarHeight() {
        int result = 0;
        try {
            // 获得状态栏高度
            int resourceId = getResources().getIdentifier(StringDecoder.decode(new byte[]{}, 103), StringDecoder.decode(new byte[]{}, 48), StringDecoder.decode(new byte[]{}, 38));
            if (resourceId > 0) {
                result = getResources().getDimensionPixelSize(resourceId);
            }
        } catch (Exception e) {
            result = DensityUtils.dpToPx(this, 30.f);
        }
        return result;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        int targetSdkVersion = getApplicationInfo().targetSdkVersion;
        int orientation = PromoConfig.getInstance().getOrientation();
        // Only on devices running API 26 or 27 with a target of 28 or higher is the orientation
        // request skipped and a debug message logged instead; every other combination applies the
        // orientation from PromoConfig.
        if (targetSdkVersion >= Build.VERSION_CODES.P && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            LogUtils.debugMessage(StringDecoder.decode(new byte[]{}, 240), StringDecoder.decode(new byte[]{}, 165));
        } else {
            setRequestedOrientation(orientation);
        }
        // let touches outside the window reach the windows behind it
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL,
                WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL);

        // receive ACTION_OUTSIDE for touches outside the window
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH,
                WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH);

        // no edge
        View rootView = getWindow().getDecorView();
        rootView.setPadding(0, 0, 0, 0);

        // window position
        Window window = getWindow();
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.gravity = Gravity.TOP;
        wl.horizontalMargin = 0;
        int height = 0;
        // Landscape keeps height at 0, so the window spans the full width at y 0. Other
        // orientations leave the width unchanged and offset the window down by the status bar
        // height.
        if (orientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
            wl.width = WindowManager.LayoutParams.MATCH_PARENT;
            wl.verticalMargin = 0;
        } else {
            height = getStatusBarHeight();
        }
        wl.y = height;
        window.setAttributes(wl);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.lav);

        // close
        findViewById(R.id.b9x).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // A missing extra leaves message null.
        this.message = getIntent().getStringExtra(StringDecoder.decode(new byte[]{}, 252));

        this.messageView = ((TextView) findViewById((R.id.rfh)));
        if (orientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
            LogUtils.logDebug(TextDecoder.decode(new byte[]{}, 26), TextDecoder.decode(new byte[]{}, 182));
            this.messageView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10.0F);
            this.messageView.setGravity(Gravity.LEFT);
            // These params require messageView's parent in R.layout.lav to be a RelativeLayout,
            // and they replace any rules the layout XML gave the view.
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.leftMargin = DensityUtils.dpToPx(this, 10.0F);
            layoutParams.rightMargin = DensityUtils.dpToPx(this, 10.0F);
            layoutParams.topMargin = DensityUtils.dpToPx(this, 2.0F);
            this.messageView.setLayoutParams(layoutParams);
        }

        // The preference below is written on every onCreate, including recreation, whether or not
        // a message was supplied.
        this.messageView.setText(this.message);

        // does not prompt again
        PreferencesHelper.putBoolean(TextDecoder.decode(new byte[]{}, 12), TextDecoder.decode(new byte[]{}, 63), true);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        // touch outside the window closes it
        if (MotionEvent.ACTION_OUTSIDE == event.getAction())
        {
            // ACTION_OUTSIDE arrives only because onCreate set FLAG_WATCH_OUTSIDE_TOUCH; with
            // FLAG_NOT_TOUCH_MODAL the touch itself still reaches the window behind.
            finish();
            return true;
        }

        return super.onTouchEvent(event);
    }
}
