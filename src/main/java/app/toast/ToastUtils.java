/*
 * Shows short toasts: either a plain system toast, or a centred toast whose view is a TextView
 * inflated from a layout resource.
 */
package app.toast;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.TextView;
import android.widget.Toast;

import com.dkj.wfmrmfl.R;

public class ToastUtils {

    public static void showToast(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }

    public static Toast showActivityToast(Activity activity, String text) {
        Toast toast = new Toast(activity);
        toast.setDuration(Toast.LENGTH_SHORT);
        LayoutInflater inflater = activity.getLayoutInflater();
        // The layout's root must be a TextView, or the cast throws. With a null parent, the view
        // is inflated without attaching it to any container.
        TextView textView = (TextView) inflater.inflate(R.layout.elu, null);
        textView.setText(text);
        toast.setView(textView);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
        // Returning the toast lets the caller cancel it.
        return toast;
    }
}
