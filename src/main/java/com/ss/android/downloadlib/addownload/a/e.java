/*
 * Shows a dialog with title, confirm, cancel and optional extra-option buttons, built through the
 * nested builder a. Each button click sets at most one flag and then dismisses the dialog. dismiss
 * then finishes the host activity if it is not already finishing and reports exactly one outcome.
 * Confirm calls the d listener's a(), the option calls the c listener's a(), and cancel or any
 * other dismissal calls the d listener's b(). The back key is consumed, so it never closes the
 * dialog.
 */
package com.ss.android.downloadlib.addownload.a;

import android.app.Activity;
import android.app.Dialog;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.dkj.wfmrmfl.R;

public class e extends Dialog {
    private Activity i;

    // confirm / cancel callback
    private d e_3;
    // option callback
    private c f;

    // title, confirm, cancel and option texts
    private String j;
    private String k;
    private String l;
    private String m;

    // whether confirm or the option was clicked
    private boolean g;
    private boolean h;

    // confirm button, cancel button, title and option button
    private TextView a;
    private TextView b;
    private TextView c;
    private TextView d;

    /**
     * All fields are assigned before d() runs, because d() reads the texts to fill the views.
     */
    public e(@NonNull Activity activity, String title, String confirmText, String cancelText, String optionText, boolean canceledOnTouchOutside, @NonNull d dialogListener, c optionListener) {
        super(activity, R.style.p_5);
        this.i = activity;
        e_3 = dialogListener;
        j = title;
        k = confirmText;
        l = cancelText;
        m = optionText;
        this.f = optionListener;
        setCanceledOnTouchOutside(canceledOnTouchOutside);
        d();
    }

    /**
     * Static bridges called from the click listeners in d(): a confirms, b cancels and c picks the
     * option.
     */
    public static void a(e dialog) {
        dialog.e();
    }

    public static void b(e dialog) {
        dialog.g();
    }

    public static void c(e dialog) {
        dialog.f();
    }

    private void d() {
        // The layout and the confirm and cancel view ids come from a(), b() and c(), which a
        // subclass can override to use another layout.
        setContentView(LayoutInflater.from(i.getApplicationContext()).inflate(a(), null));
        a = (TextView) findViewById(b());
        b = (TextView) findViewById(c());
        c = (TextView) findViewById(R.id.r0);
        d = (TextView) findViewById(R.id.qz9);
        // A null or empty text leaves the layout's own text in place; only the option button is
        // hidden when its text is empty.
        if (!TextUtils.isEmpty(k)) {
            a.setText(k);
        }
        if (!TextUtils.isEmpty(l)) {
            b.setText(l);
        }
        if (!TextUtils.isEmpty(m)) {
            d.setText(m);
        } else {
            // hide
            d.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(j)) {
            c.setText(j);
        }
        a.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                e.a(e.this);
            }
        });
        b.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                e.b(e.this);
            }
        });
        d.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                e.c(e.this);
            }
        });
    }

    /**
     * The flag must be set before dismiss() so that dismiss reports confirm.
     */
    private void e() {
        g = true;
        dismiss();
    }

    private void f() {
        h = true;
        dismiss();
    }

    /**
     * Sets no flag, so dismiss() reports the cancel outcome through b().
     */
    private void g() {
        dismiss();
    }

    public int a() {
        return R.layout.ttdownloader_dialog_select_operation;
    }

    public int b() {
        return R.id.nca;
    }

    public int c() {
        return R.id.wzt;
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // The host activity is closed on every dismissal, whatever the outcome.
        if (!i.isFinishing()) {
            i.finish();
        }
        // Confirm is checked before the option, so if both flags were set, only the confirm
        // callback would run.
        if (g) {
            e_3.a();
        } else if (h) {
            f.a();
        } else {
            e_3.b();
        }
    }

    @Override
    public boolean dispatchKeyEvent(@NonNull KeyEvent event) {
        // Consuming back events means the dialog closes only through dismiss(), which the buttons
        // or, when enabled, an outside touch trigger.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    /**
     * Builder that collects texts, the outside-touch flag and both listeners; a() passes them to
     * the dialog constructor in order, and any value not set stays null or false.
     */
    public static class a {
        private Activity a;

        private d g;
        private c h;

        private String b;
        private String c;
        private String d;
        private String e;
        private boolean f;

        public a(Activity activity) {
            this.a = activity;
        }

        public a a(String title) {
            b = title;
            return this;
        }

        public a b(String confirmText) {
            c = confirmText;
            return this;
        }

        public a c(String cancelText) {
            d = cancelText;
            return this;
        }

        public a d(String optionText) {
            e = optionText;
            return this;
        }

        public a a(boolean canceledOnTouchOutside) {
            f = canceledOnTouchOutside;
            return this;
        }

        public a a(d listener) {
            g = listener;
            return this;
        }

        public a a(c optionListener) {
            h = optionListener;
            return this;
        }

        public e a() {
            return new e(a, b, c, d, e, f, g, h);
        }
    }
}
