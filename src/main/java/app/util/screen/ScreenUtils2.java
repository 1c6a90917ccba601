/*
 * Static helpers convert between dp, sp and pixels and read screen, status bar and navigation bar
 * sizes from a Context's display metrics, window manager and resources. The conversions multiply
 * or divide by density or scaledDensity and add 0.5 before truncating, so non-negative input
 * rounds to the nearest integer; the sp conversions also print their input, scale and result to
 * standard output. Bar sizes are looked up by resource name at runtime, and two methods use
 * reflection, falling back to a default when it fails. The class holds no state, and its
 * constructor throws.
 */
package app.util.screen;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Point;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;
import android.view.ViewConfiguration;
import android.view.WindowManager;

import java.lang.reflect.Method;

import app.strings.StringDecoder;
import util.StringCipher;

public class ScreenUtils2 {

    /**
     * This throws even when reached through reflection, so no instance is ever created.
     */
    private ScreenUtils2() {
        throw new UnsupportedOperationException(StringCipher.decode(new byte[]{}, 196));
    }

    public static int dpToPx(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // For example, 10dp at density 2.75 gives 27.5 + 0.5 = 28.0, truncated to 28.
        return (int) (dpValue * scale + 0.5f);
    }

    public static int pxToDp(Context context, float pxValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // For example, 28px at density 2.75 gives 10.18 + 0.5 = 10.68, truncated to 10.
        return (int) (pxValue / scale + 0.5f);
    }

    public static int spToPx(Context context, float spValue) {
        // scaledDensity folds in the user's font size setting, unlike the density used by the dp
        // methods.
        final float fontScale = context.getResources().getDisplayMetrics().scaledDensity;
        // For example, 14sp at scaledDensity 3.0 gives 42.0 + 0.5 = 42.5, truncated to 42.
        int value = (int) (spValue * fontScale + 0.5f);

        System.out.println(StringDecoder.decode(new byte[]{}, 18)
                + spValue
                + StringDecoder.decode(new byte[]{}, 58)
                + fontScale
                + StringCipher.decode(new byte[]{}, 127)
                + value);
        return value;
    }


    public static int pxToSp(Context context, float pxValue) {
        final float fontScale = context.getResources().getDisplayMetrics().scaledDensity;
        // For example, 42px at scaledDensity 3.0 gives 14.0 + 0.5 = 14.5, truncated to 14.
        int value = (int) (pxValue / fontScale + 0.5f);

        System.out.println(StringDecoder.decode(new byte[]{}, 255)
                + pxValue
                + StringDecoder.decode(new byte[]{}, 123)
                + fontScale
                + StringDecoder.decode(new byte[]{}, 202)
                + value);
        return value;
    }

    public static int getScreenWidth(Context context) {
        // Width comes from the default display's metrics through the WindowManager, while
        // getScreenHeight reads the Resources' metrics, so the two come from different sources.
        WindowManager wm = context.getSystemService(WindowManager.class);
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        return dm.widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static int getScreenDensityDpi(Context context) {
        return context.getResources().getDisplayMetrics().densityDpi;
    }


    public static int getNavigationBarHeight(Context context) {
        // The bar height is read only when the device has neither a permanent menu key nor a
        // hardware back key; with either key present, this returns 0.
        boolean hasMenuKey = ViewConfiguration.get(context).hasPermanentMenuKey();
        boolean hasBackKey = KeyCharacterMap.deviceHasKey(KeyEvent.KEYCODE_BACK);
        if (!hasMenuKey && !hasBackKey) {
            Resources resources = context.getResources();
            int resourceId = resources.getIdentifier(StringDecoder.decode(new byte[]{}, 73), StringCipher.decode(new byte[]{}, 56), StringDecoder.decode(new byte[]{}, 55));
            // getIdentifier returns 0 for an unknown name, and getDimensionPixelSize then throws
            // Resources.NotFoundException; it is not caught here, unlike in getStatusBarHeight.
            return resources.getDimensionPixelSize(resourceId);
        }
        return 0;
    }

    public static DisplayMetrics getDisplayMetrics2(Activity activity) {
        // Each call fills a new DisplayMetrics, so the caller owns the returned object.
        WindowManager wm = activity.getSystemService(WindowManager.class);
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        return dm;
    }

    public static int getRealScreenHeight(Context context) {
        WindowManager windowManager = context
                .getSystemService(WindowManager.class);
        // A return of -1 means no WindowManager was available, which keeps it apart from any real
        // height.
        if (windowManager == null) return -1;

        Point point = new Point();
        // getRealSize, available from API 17, includes system decoration areas; older releases use
        // getSize, which reports only the usable area.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            windowManager.getDefaultDisplay().getRealSize(point);
        } else {
            windowManager.getDefaultDisplay().getSize(point);
        }

        return point.y;
    }

    public static int getStatusBarHeight(Context context) {
        // The height stays 0 if the dimension lookup throws, so callers get 0 rather than an
        // exception.
        int statusHeight = 0;
        Resources resources = context.getResources();
        int resourceId = resources.getIdentifier(StringDecoder.decode(new byte[]{}, 223), StringCipher.decode(new byte[]{}, 253), StringCipher.decode(new byte[]{}, 147));
        try {
            statusHeight = resources.getDimensionPixelSize(resourceId);
        } catch (Exception ignored) {
            // ignored
        }
        return statusHeight;
    }


    public static boolean hasNavigationBar(Context context) {
        Resources resources = context.getResources();
        int id = resources.getIdentifier(StringDecoder.decode(new byte[]{}, 163), StringCipher.decode(new byte[]{}, 30), StringDecoder.decode(new byte[]{}, 46));
        boolean result = false;
        // getIdentifier gives 0 for an unknown name, so the boolean resource is read only when it
        // exists; otherwise result starts as false.
        if (id > 0) {
            result = resources.getBoolean(id);
        }
        try {
            // The override step is best effort: any failure to load the class, find the method or
            // invoke it is swallowed, and the resource-based result stands.
            Class<?> systemPropertiesClass = Class.forName(StringDecoder.decode(new byte[]{}, 252));
            Method get = systemPropertiesClass.getMethod(StringCipher.decode(new byte[]{}, 207), String.class);
            // The Class object is passed as receiver, which works only for a static method,
            // because Method.invoke ignores the receiver for statics.
            String navBarOverride = (String) get.invoke(systemPropertiesClass, StringDecoder.decode(new byte[]{}, 163));

            // Only the two matched values change result; any other value, or null, leaves it as
            // read from resources.
            if (StringCipher.decode(new byte[]{}, 205).equals(navBarOverride)) {
                result = false;
            } else if (StringDecoder.decode(new byte[]{}, 66).equals(navBarOverride)) {
                result = true;
            }
        } catch (Exception e) {
        }
        return result;
    }

    public static int getVirtualKeyHeight(Context context) {
        WindowManager wm = context.getSystemService(WindowManager.class);
        Display display = wm.getDefaultDisplay();
        DisplayMetrics dm = new DisplayMetrics();
        @SuppressWarnings("rawtypes") Class c;
        try {
            // A class is loaded by name, and its method taking a DisplayMetrics is invoked on the
            // default display to fill dm; any failure is printed and the method returns 0.
            c = Class.forName(StringDecoder.decode(new byte[]{}, 236));
            Method method = c.getMethod(StringDecoder.decode(new byte[]{}, 55), DisplayMetrics.class);
            method.invoke(display, dm);
            // The result is how far the filled metrics' height exceeds the display's reported
            // height; for example, 2400 filled minus 2270 reported gives 130.
            return dm.heightPixels - wm.getDefaultDisplay().getHeight();

        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }
}
