/*
 * Builds a dialog from the dialog_exit_confirm layout that closes through its confirm button,
 * because back presses and outside touches are turned off. Each of the three constructors calls
 * initView after the superclass setup, so the layout and the click listener are in place before
 * the dialog is shown. On confirm, a true boolean is saved through PreferencesHelper, an event is
 * reported, and the dialog dismisses.
 */
package app.ui.dialog2;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dkj.wfmrmfl.R;
import util.ByteStringDecoder;
import com.app.ads.tracking.EventReporter;
import app.storage.PreferencesHelper;
import app.strings.StringDecoder;

public class ExitConfirmDialog extends Dialog {

    public ExitConfirmDialog(@NonNull Context context) {
        super(context);
        initView();
    }

    public void initView() {
        // The view is inflated with no parent, so the root's layout_ attributes are not used for
        // sizing.
        View root = LayoutInflater.from(getContext()).inflate(R.layout.dialog_exit_confirm, null);
        View confirmBtn = root.findViewById(R.id.btn_confirm);
        confirmBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag is written before the dismiss, so it is stored whatever happens once
                // the dialog closes.
                PreferencesHelper.putBoolean(StringDecoder.decode(new byte[]{}, 216), StringDecoder.decode(new byte[]{}, 246), true);
                EventReporter.trackEvent(ByteStringDecoder.decode(new byte[]{}, 186));
                ExitConfirmDialog.this.dismiss();
            }
        });
        // Because initView runs after super, this call also overrides the cancelable argument
        // passed to the third constructor.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        setContentView(root);
    }

    public ExitConfirmDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        initView();
    }

    public ExitConfirmDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        initView();
    }
}
