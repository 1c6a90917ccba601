/*
 * Adds message text to a LinearLayout as styled rows and reports display sizes by API level.
 * showText sends text that contains a decoded marker to appendLines, which splits it on a decoded
 * separator into one JustifiedTextView row per piece; other text becomes a single plain TextView.
 * Both view factories apply the same styling, and views other than LinearLayout are silently
 * ignored. getScreenPixels picks getCurrentWindowSize or getDisplaySize by SDK level and returns
 * (0, 0) when no size is available.
 */
package view.autosize;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Build;
import android.text.TextUtils;
import android.util.Pair;
import android.util.Size;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.WindowMetrics;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.RequiresApi;
import androidx.core.content.ContextCompat;

import com.velraria.JustifiedTextView;
import com.util.text.StringHelper;

import app.storage.LogUtils;
import text.decoder.StringDecoder;

public class ViewUtils {
    public static void showText(String textToAdd, View view) {
        if (view == null) {
            return;
        }
        // Empty text skips this rewrite; when the first decoded string is present, every
        // occurrence of the second is replaced before the marker check below.
        if (!TextUtils.isEmpty(textToAdd) && textToAdd.contains(StringDecoder.decode(new byte[]{}, 249))) {
            textToAdd = textToAdd.replace(StringDecoder.decode(new byte[]{}, 31),
                    StringDecoder.decode(new byte[]{}, 139));
        }
        boolean hasLineBreak = textToAdd.contains(StringDecoder.decode(new byte[]{}, 202));

        if (!hasLineBreak)
            addTextToLayout(textToAdd, view);
        else {
            appendLines(textToAdd, view);
        }
    }


    private static void addTextToLayout(String messageView, View view) {
        if (view instanceof LinearLayout) {
            LinearLayout linearLayout = (LinearLayout) view;
            TextView stateMessageView = createMessageView(linearLayout.getContext());
            stateMessageView.setText(messageView);
            linearLayout.addView(stateMessageView);
        }
    }

    /**
     * Also callable directly; a null view returns at once, and non-empty text containing the
     * decoded marker first has one decoded string replaced with another, as in showText.
     */
    public static void appendLines(String text, View view) {
        if (view == null)
            return;
        String[] lines;

        if (!TextUtils.isEmpty(text) && text.contains(StringHelper.decode(new byte[]{}, 29)))
            text = text.replace(StringDecoder.decode(new byte[]{}, 162), StringHelper.decode(new byte[]{}, 249));

        // Without the separator the whole text becomes one justified row, and the split is
        // skipped.
        if (!text.contains(StringHelper.decode(new byte[]{}, 92))) {
            LogUtils.debugTagged(StringDecoder.decode(new byte[]{}, 239), StringHelper.decode(new byte[]{}, 70));
            addTextView(text, view);
            return;
        }

        // split treats its argument as a regular expression and drops trailing empty strings,
        // while leading or inner empty pieces stay and each becomes an empty row.
        lines = text.split(
                StringHelper.decode(new byte[]{}, 205));
        // split never returns null, but text made only of separators yields an empty array; the
        // whole text is then added as one row so nothing is lost.
        if (lines == null || lines.length <= 0) {
            LogUtils.debugTagged(StringDecoder.decode(new byte[]{}, 190), StringHelper.decode(new byte[]{}, 190));
            addTextView(text, view);
            return;
        }


        for (String line : lines) {
            addTextView(line, view);
        }
    }

    private static void addTextView(String message, View view) {
        // Any view that is not a LinearLayout receives nothing and no error is raised.
        if (view instanceof LinearLayout) {
            LinearLayout linearLayout = (LinearLayout) view;
            JustifiedTextView stateMessageView = createCustomTextView(linearLayout.getContext());
            stateMessageView.setText(message);
            linearLayout.addView(stateMessageView);
        }
    }

    /**
     * Line spacing adds 10 dp in pixels with multiplier 1, the single-argument setTextSize uses
     * sp, and the 4 top margin is raw pixels, not dp.
     */
    private static JustifiedTextView createCustomTextView(Context context) {
        JustifiedTextView stateMessageView = new JustifiedTextView(context);
        stateMessageView.setLineSpacing(dpToPx(context, 10), 1);
        stateMessageView.setTextColor(Color.BLACK);
        stateMessageView.setTextSize(16);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(0, 4, 0, 0);
        stateMessageView.setLayoutParams(layoutParams);
        return stateMessageView;
    }


    /**
     * Same styling as createCustomTextView but as a plain TextView, used for the single-row path
     * in showText.
     */
    private static TextView createMessageView(Context context) {
        TextView stateMessageView = new TextView(context);
        stateMessageView.setLineSpacing(dpToPx(context, 10), 1);
        stateMessageView.setTextColor(Color.BLACK);
        stateMessageView.setTextSize(16);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(0, 4, 0, 0);
        stateMessageView.setLayoutParams(layoutParams);
        return stateMessageView;
    }

    /**
     * Adding 0.5 before truncating rounds to the nearest pixel: 10 dp at density 2.75 gives 27.5 +
     * 0.5 = 28.
     */
    public static int dpToPx(Context context, float dp) {
        float density = context.getResources().getDisplayMetrics().density;
        return (int) (dp * density + 0.5f);
    }


    /**
     * getRealSize gives the full display size without subtracting system decorations; a missing
     * WindowManager gives (0, 0).
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public static Size getDisplaySize(Context context) {
        WindowManager windowManager =
                ContextCompat.getSystemService(context, WindowManager.class);

        if (windowManager != null) {
            Display display = windowManager.getDefaultDisplay();

            Point point = new Point();
            display.getRealSize(point);


            return new Size(point.x, point.y);
        }
        return new Size(0, 0);
    }

    /**
     * WindowMetrics bounds cover the whole current window, including areas under system bars; a
     * missing WindowManager gives (0, 0).
     */
    @RequiresApi(api = Build.VERSION_CODES.R)
    public static Size getCurrentWindowSize(Context context) {
        WindowManager windowManager =
                context.getSystemService(WindowManager.class);
        if (windowManager != null) {
            WindowMetrics windowMetrics = windowManager.getCurrentWindowMetrics();
            Rect bounds = windowMetrics.getBounds();
            return new Size(bounds.width(), bounds.height());
        }
        return new Size(0, 0);
    }

    /**
     * Returns width then height in pixels; callers never see -1, only real sizes or (0, 0).
     */
    public static Pair<Integer, Integer> getScreenPixels(Context context) {
        int screenWidth, screenHeight;

        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            Size currSize = getCurrentWindowSize(context);
            screenWidth = currSize.getWidth();
            screenHeight = currSize.getHeight();
        } else if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.LOLLIPOP) {
            // Below LOLLIPOP neither helper can run, so -1 marks the size as unknown and the check
            // below turns it into (0, 0).
            screenWidth = -1;
            screenHeight = -1;

        } else {
            Size displaySize = getDisplaySize(context);
            screenWidth = displaySize.getWidth();
            screenHeight = displaySize.getHeight();
        }


        if (screenWidth != -1 && screenHeight != -1) {
            return new Pair<>(screenWidth, screenHeight);
        }

        return new Pair<>(0, 0);
    }
}
