/*
 * Measures the screen in pixels and dp and decides whether the device has a notch.
 * getContentHeightDp is the main path: it applies immersive system UI flags to the activity, reads
 * the real display height, subtracts a system dimension resource when hasNotch reports a notch,
 * and converts the result to dp with pxToDp. hasNotch combines the platform cutout check with
 * several reflective and package-feature probes whose class, method and resource names are decoded
 * at run time, and most probes answer false or 0 on the failures they catch. All methods are
 * static and keep no shared state.
 */
package ad.banner.express;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.DisplayCutout;
import android.view.View;
import android.view.WindowInsets;
import android.view.WindowManager;

import app.storage.LogUtils;
import com.elvarel.entry.HeadlineAdAdapter;
import com.od.common.text.codec.StringDecoder;
import util.StringCipher;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class ScreenUtils2 {

    /**
     * Uses the application context's display metrics, so the value may exclude system bars, unlike
     * getRealScreenHeight, which reads real metrics.
     */
    public static int getScreenHeightPx(Context context) {
        return context.getApplicationContext().getResources().getDisplayMetrics().heightPixels;
    }

    public static int getScreenWidthPx(Context context) {
        return context.getApplicationContext().getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * 获取屏幕宽度（单位：dp)，并记录密度与像素宽度
     */
    public static float getScreenWidthDp(Context context) {
        // Reads from the given context rather than the application context used by the px helpers,
        // and logs density and width before converting.
        float density = context.getResources().getDisplayMetrics().density;
        float width = context.getResources().getDisplayMetrics().widthPixels;
        LogUtils.logDebug(HeadlineAdAdapter.TAG, StringDecoder.decode(new byte[0], 230) + density + StringDecoder.decode(new byte[0], 249) + width);
        // A non-positive density counts as 1 to avoid dividing by zero; 0.5 is added but the float
        // is not truncated, so 1080 px at density 3.0 gives 360.5.
        return width / (density <= 0.0f ? 1.0f : density) + 0.5f;
    }

    /**
     * 读取系统尺寸资源（px），找不到时返回0
     */
    public static float getSystemDimension(Context context) {
        // Stays 0 when the lookup fails, because getIdentifier returns 0 for a name it cannot
        // find.
        float height = 0f;
        // The resource name, type and package are all decoded at run time and looked up by name.
        int resourceId = context.getApplicationContext().getResources().getIdentifier(StringCipher.decode(new byte[0], 133), StringDecoder.decode(new byte[0], 172), StringDecoder.decode(new byte[0], 196));
        if (resourceId > 0) {//取出高度
            height = context.getApplicationContext().getResources().getDimensionPixelSize(resourceId);
        }

        return height;
    }

    public static int getTotalScreenHeight(Context context) {
        // Adds the decoded dimension to the application-metrics height and truncates the sum, so
        // 2200 px plus 84.0 gives 2284.
        return (int) (getScreenHeightPx(context) + getSystemDimension(context));
    }

    //---------------------------------------------------------------------------------------

    /**
     * 获取屏幕高度（单位：dp)
     */
    public static float getContentHeightDp(Activity activity) {
        // Immersive flags are applied before measuring, so asking for the height also changes the
        // window's system UI visibility.
        setImmersiveMode(activity);
        int height = getRealScreenHeight(activity);
        // The dimension is subtracted only when some notch probe reports true; for example 2400 px
        // minus 84 gives 2316 px, which at density 3.0 becomes 772 dp.
        if (hasNotch(activity)) {
            height -= getSystemDimension(activity);
        }
        return pxToDp(activity, (float) height);
    }

    /**
     * Rounds to the nearest whole dp by adding 0.5 before the int cast, so 2340 px at density 2.75
     * gives 850.9 + 0.5 and then 851.
     */
    public static int pxToDp(Context context, float pxValue) {
        float f = context.getResources().getDisplayMetrics().density;
        if (f <= 0.0f) {
            f = 1.0f;
        }//避免除以0
        return (int) (pxValue / f + 0.5f);
    }

    public static void setImmersiveMode(Activity activity) {
        // A null activity is ignored, so callers need not check first.
        if (activity == null) {
            return;
        }
        try {
            int sdkVersion = Build.VERSION.SDK_INT;
            // API levels 12 to 18 get a single visibility value, while level 19 and later get the
            // full immersive flag set plus a translucent navigation flag.
            if (Build.VERSION_CODES.HONEYCOMB < sdkVersion && sdkVersion < Build.VERSION_CODES.KITKAT) {
                View v = activity.getWindow().getDecorView();
                v.setSystemUiVisibility(View.GONE);
            } else if (sdkVersion >= Build.VERSION_CODES.KITKAT) {
                View decorView = activity.getWindow().getDecorView();
                int uiOptions = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION // hide nav bar
                        | View.SYSTEM_UI_FLAG_IMMERSIVE;
                decorView.setSystemUiVisibility(uiOptions);
                activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static int getRealScreenHeight(Context context) {
        // Holds the display height in pixels that this method returns.
        int dpi = 0;
        WindowManager windowManager = context.getSystemService(WindowManager.class);
        Display display = windowManager.getDefaultDisplay();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        // On API 17 and later getRealMetrics includes system decorations such as the navigation
        // bar; older versions fall back to getMetrics.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            display.getRealMetrics(displayMetrics);
            dpi = displayMetrics.heightPixels;
        } else {
            display.getMetrics(displayMetrics);
            dpi = displayMetrics.heightPixels;
        }
        return dpi;
    }

    public static boolean hasNotch(Activity context) {
        // The checks run left to right and stop at the first true one, so each later probe runs
        // only when every earlier check has answered no.
        return hasDisplayCutout(context) || getReflectedInt(StringDecoder.decode(new byte[0], 146), context) == 1 || hasCutoutFlag(context) || hasSystemFeature2(context) || hasNotchFlag(context);
    }

    public static boolean hasDisplayCutout(Activity context) {
        // Before API 28 the cutout API is not available, so this returns false there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            try {
                View decorView = context.getWindow().getDecorView();
                // Root insets are null while the decor view is not attached, and then no cutout is
                // reported.
                WindowInsets windowInsets = decorView.getRootWindowInsets();
                DisplayCutout displayCutout = windowInsets != null ? windowInsets.getDisplayCutout() : null;
                if (displayCutout != null) {
                    return true;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return false;
    }

    public static int getReflectedInt(String key, Activity activity) {
        int ret = 0;
        // The reflective call is tried only if the class probed by hasSpecialClass loads;
        // otherwise the default 0 is returned.
        if (hasSpecialClass()) {
            try {
                ClassLoader classLoader = activity.getClassLoader();
                Class<?> clazz = classLoader.loadClass(StringCipher.decode(new byte[0], 159));
                Method method = clazz.getMethod(StringDecoder.decode(new byte[0], 157), new Class[]{String.class, int.class});
                // Passes the key and 0 as the String and int arguments; in hasNotch only a result
                // of exactly 1 counts as a notch.
                Object object = method.invoke(clazz, new String(key), new Integer(0));
                // The five listed reflection exceptions leave ret at 0, but a null or non-Integer
                // result is not caught and throws from the cast.
                ret = (Integer) object;
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            } catch (NoSuchMethodException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }
        }
        return ret;
    }

    public static boolean hasSpecialClass() {
        String name = StringCipher.decode(new byte[0], 144);
        try {
            // Whether Class.forName succeeds alone decides the answer, and any exception means
            // false.
            Class<?> clazz = Class.forName(name);
            if (clazz != null) {
                return true;
            }
        } catch (Exception e) {
            //ignore
        }
        return false;
    }

    public static boolean hasCutoutFlag(Context context) {
        try {
            ClassLoader classLoader = context.getClassLoader();
            Class<?> clazz = classLoader.loadClass(StringCipher.decode(new byte[0], 99));
            Method method = clazz.getMethod(StringDecoder.decode(new byte[0], 118));
            // Calls a no-argument method on a class loaded through the context's class loader; any
            // Throwable, including a failed Boolean cast, yields false.
            Object object = method.invoke(clazz);
            return (Boolean) object;
        } catch (Throwable e) {
            //ignore
        }
        return false;
    }

    public static boolean hasSystemFeature2(Context context) {
        String template = StringDecoder.decode(new byte[0], 72);

        // The decoded template is rewritten by sanitizeString, and a template matching neither of
        // its markers becomes an empty feature name.
        String featureName = sanitizeString(template);

        PackageManager pm = context.getPackageManager();
        // Unlike the reflective probes, this method catches no exceptions from the package
        // manager.
        return pm.hasSystemFeature(featureName);
    }

    public static boolean hasNotchFlag(Context context) {
        Class<?> clazz;
        try {
            ClassLoader classLoader = context.getClassLoader();
            clazz = classLoader.loadClass(StringDecoder.decode(new byte[0], 18));
            Method get = clazz.getMethod(StringCipher.decode(new byte[0], 163), int.class);
            // Calls a one-int-argument method with 0x00000020 and expects a Boolean back; any
            // failure yields false.
            Object ret = get.invoke(clazz, 0x00000020);
            return (Boolean) ret;
        } catch (Throwable e) {
            // ignore
        }
        return false;

    }

    public static String sanitizeString(String input) {
        String rtn = "";

        // Null or empty input returns the empty string at once.
        if (TextUtils.isEmpty(input)) {
            return rtn;
        }

        String replacement = StringDecoder.decode(new byte[0], 52);
        String altReplacement = StringCipher.decode(new byte[0], 247);

        // Only the first marker found is replaced, and input containing neither marker comes back
        // as the empty string rather than unchanged.
        if (input.contains(StringCipher.decode(new byte[0], 228))) {
            rtn = input.replace(StringDecoder.decode(new byte[]{55, 97, 72, 118, 113, 81, 61, 61, 10}, 107), replacement);
        } else if (input.contains(StringDecoder.decode(new byte[]{104, 101, 109, 72, 52, 81, 61, 61, 10}, 103))) {
            rtn = input.replace(StringCipher.decode(new byte[0], 127), altReplacement);
        }

        return rtn;
    }
}
