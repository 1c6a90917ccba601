/*
 * An activity that appears as a one-pixel window and ends itself shortly after it is created. It
 * logs when it is created, resumed and restarted, and holds no state beyond the window settings
 * and the delayed finish posted in onCreate.
 */
package com.talmetec;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.Nullable;

import com.common.util.StringPool;

import app.storage.LogUtils;
import app.storage.MainThreadUtils;
import app.strings.codec.base.impl.StringDecoder;

public class TransparentActivity extends Activity {
    public TransparentActivity() {
    }

    // Shrinks the window to a single pixel in the top-left corner and closes itself after 500 ms.
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = this.getWindow();
        window.setGravity(Gravity.TOP | Gravity.LEFT);
        WindowManager.LayoutParams attributes = window.getAttributes();
        // With gravity TOP|LEFT, x and y are offsets from the top-left corner, so 0,0 pins the
        // window there.
        attributes.x = 0;
        attributes.y = 0;
        attributes.height = 1;
        attributes.width = 1;
        window.setAttributes(attributes);
        LogUtils.debugTagged(StringPool.decode(new byte[]{}, 93), StringPool.decode(new byte[]{}, 77));
        // finish is deferred by 500 ms instead of being called here, so the activity starts
        // normally before it closes.
        MainThreadUtils.postDelayed2(new Runnable() {
            @Override
            public void run() {
                TransparentActivity.this.finish();
            }
        }, 500L);
    }

    @Override
    public void onResume() {
        super.onResume();
        LogUtils.debugTagged(StringDecoder.decode(new byte[]{}, 242), StringPool.decode(new byte[]{}, 167));
    }

    @Override
    public void onRestart() {
        super.onRestart();
        LogUtils.debugTagged(StringPool.decode(new byte[]{}, 125), StringPool.decode(new byte[]{}, 114));
    }
}
