/*
 * Provides static helpers for screen measurement on Android. Unit conversions read density or
 * scaledDensity from the context's resources, and screen size and metrics come from the
 * WindowManager's default display. Navigation bar checks combine resource lookups with reflective
 * calls. The class holds no fields, so calls need no setup and can come in any order. Both
 * reflective steps catch their exceptions and fall back to a default value instead of failing.
 */
package app.util;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;
import android.view.ViewConfiguration;
import android.view.WindowManager;

import java.lang.reflect.Method;

import util.TextDecoder;

import app.common.text.codec.impl.StringDecoder;

/**
* 系统信息帮助类
*
*/
public class SystemInfoHelper {

    private SystemInfoHelper() {
        // Throwing here keeps the class from being instantiated even through reflection.
        throw new UnsupportedOperationException(TextDecoder.decode(new byte[]{}, 102));
    }

    /**
     * dp转px
     *
     * @param dpValue 数据值
     * @return px
     */
    public static int dpToPx(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds to the nearest value: 10 dp at density 2.75 gives
        // 27.5 + 0.5 = 28.0, so 28 px.
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * px转dp
     *
     * @param pxValue 数据值
     * @return dp
     */
    public static int pxToDp(Context context, float pxValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Same rounding in reverse: 100 px at density 2.75 gives 36.36 + 0.5, which truncates to
        // 36 dp.
        return (int) (pxValue / scale + 0.5f);
    }

    /**
     * px转sp
     *
     * @param pxValue px
     * @return sp
     */
    public static int pxToSp(Context context, float pxValue) {
        // scaledDensity includes the user's font size setting, so unlike pxToDp the result changes
        // with that setting.
        float fontScale = context.getResources().getDisplayMetrics().scaledDensity;
        int result = (int) (pxValue / fontScale + 0.5f);
        // Writes the input, the scale and the result to standard output on every call.
        System.out.println(StringDecoder.decode(new byte[]{}, 113)
                + pxValue + StringDecoder.decode(new byte[]{}, 82)
                + fontScale + TextDecoder.decode(new byte[]{}, 21) + result);
        return result;
    }

    /**
     * sp转px
     *
     * @param spValue sp
     * @return px
     */
    public static int spToPx(Context context, float spValue) {
        float fontScale = context.getResources().getDisplayMetrics().scaledDensity;
        int result = (int) (spValue * fontScale + 0.5f);
        System.out.println(TextDecoder.decode(new byte[]{}, 153) + spValue + TextDecoder.decode(new byte[]{}, 19) + fontScale + TextDecoder.decode(new byte[]{}, 81) + result);
        return result;
    }

    /**
     * 获取屏幕宽度
     */
    public static int getScreenWidth(Context context) {
        WindowManager windowManager = context.getSystemService(WindowManager.class);
        DisplayMetrics dm = new DisplayMetrics();
        // Display.getMetrics adjusts to the display's current rotation, so width and height swap
        // when the device turns.
        windowManager.getDefaultDisplay().getMetrics(dm);
        return dm.widthPixels;
    }

    /**
     * 获取屏幕高度
     */
    public static int getScreenHeight(Context context) {
        WindowManager windowManager = context.getSystemService(WindowManager.class);
        DisplayMetrics dm = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(dm);
        return dm.heightPixels;
    }

    /**
     * 获取虚拟按键栏高度
     */
    public static int getVirtualBarHeight(Context context) {
        // Stays 0 if any reflective step fails, so callers cannot tell a failed lookup from a
        // device without a bar.
        int vh = 0;
        WindowManager windowManager = context.getSystemService(WindowManager.class);
        Display display = windowManager.getDefaultDisplay();
        DisplayMetrics dm = new DisplayMetrics();
        try {
            @SuppressWarnings("rawtypes")
            Class c = Class.forName(TextDecoder.decode(new byte[]{}, 204));
			//noinspection unchecked
            Method method = c.getMethod(StringDecoder.decode(new byte[]{}, 175), DisplayMetrics.class);
            // The method is found on the loaded class but invoked on the Display, so it must
            // accept that object as receiver. The filled height minus Display.getHeight is taken
            // as the bar height; for example, 2400 minus 2280 gives 120.
            method.invoke(display, dm);
            vh = dm.heightPixels - windowManager.getDefaultDisplay().getHeight();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return vh;
    }

    /**
     * 获取屏幕显示指标
     */
    public static DisplayMetrics getDisplayMetrics3(Activity activity) {
        WindowManager windowManager = activity.getSystemService(WindowManager.class);
        Display display = windowManager.getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        return outMetrics;
    }

    /**
     * 获取屏幕像素密度dpi
     *
     * @param context 上下文
     * @return 密度
     */
    public static int getDensityDpi(Context context) {
        return context.getResources().getDisplayMetrics().densityDpi;
    }

    /**
     * 判断是否开启了虚拟导航栏
     */
    public static boolean isNavBarVisible(Context context) {
        boolean isNavBarVisible = false;
        Resources resources = context.getResources();
        // getIdentifier returns 0 when no such resource exists, and in that case the default false
        // is kept.
        int id = resources.getIdentifier(StringDecoder.decode(new byte[]{}, 201), TextDecoder.decode(new byte[]{}, 172), StringDecoder.decode(new byte[]{}, 230));
        if (id > 0) {
            isNavBarVisible = resources.getBoolean(id);
        }
        try {
            Class systemPropertiesClass = Class.forName(StringDecoder.decode(new byte[]{}, 79));
            Method m = systemPropertiesClass.getMethod(TextDecoder.decode(new byte[]{}, 241), String.class);
            // The reflected call's result overrides the resource value. One known text forces
            // false, another forces true, and any other value, null included, keeps the resource
            // result.
            String navBarOverride = (String) m.invoke(systemPropertiesClass, StringDecoder.decode(new byte[]{}, 109));
            if (TextDecoder.decode(new byte[]{}, 232).equals(navBarOverride)) {
                isNavBarVisible = false;
            } else if (TextDecoder.decode(new byte[]{}, 184).equals(navBarOverride)) {
                isNavBarVisible = true;
            }
        } catch (Exception e) {

        }
        // If the reflective lookup throws, the result from the resource check is returned
        // unchanged.
        return isNavBarVisible;
    }

    /**
     * 获取导航栏的高度
     */
    public static int getNavBarHeight(Context context) {
        // Only devices with neither a permanent menu key nor a hardware back key are treated as
        // having a navigation bar; all others get 0.
        boolean hasMenuKey = ViewConfiguration.get(context).hasPermanentMenuKey();
        boolean hasBackKey = KeyCharacterMap.deviceHasKey(KeyEvent.KEYCODE_BACK);
        if (!hasMenuKey && !hasBackKey) {
            //如果手机有导航栏
            Resources resources = context.getResources();
            // If the identifier is not found it is 0, and getDimensionPixelSize then throws
            // Resources.NotFoundException to the caller.
            int resourceId = resources.getIdentifier(TextDecoder.decode(new byte[]{}, 64), TextDecoder.decode(new byte[]{}, 163), TextDecoder.decode(new byte[]{}, 201));
            //获取navigation bar的高度
            return resources.getDimensionPixelSize(resourceId);
        }
        return 0;
    }
}
