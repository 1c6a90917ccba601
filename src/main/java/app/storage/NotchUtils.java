/*
 * Works out the screen area taken by a display cutout as a Margin of left, top, right and bottom
 * pixels, or null when none is found. On P and later getCutoutInsets reads the platform safe
 * insets. Before P it tries three lookups in turn: a reflective size query gated by a reflective
 * support check, then a system-feature check, then a reflective flag check. The last two use the
 * status bar height as the top inset. The reflective helpers catch every exception and return a
 * default value, so lookup failures show up as false, zero or null rather than as exceptions.
 */
package app.storage;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.view.DisplayCutout;
import android.view.View;
import android.view.WindowInsets;

import app.message.layout.Margin;
import app.text.StringDecoder;
import util.StringCipher;

import java.lang.reflect.Method;

public class NotchUtils {


    /**
     * Loads a class by name and invokes a no-argument method with the Class object as receiver, so
     * only a static method works here; its result must cast to int[]. Because the return sits in
     * finally, any failure yields the initial {0, 0} instead of throwing.
     */
    public static int[] getNotchSize(Context context){
        int[] ret = new int[]{0, 0};
        try {
            ClassLoader cl = context.getClassLoader();
            Class notchClass = cl.loadClass(StringDecoder.decode(new byte[] {  }, 94));
            Method get = notchClass.getMethod(StringDecoder.decode(new byte[] {  }, 253));
            ret = (int[])get.invoke(notchClass);
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            return ret;
        }
    }

    /**
     * Uses the same reflective pattern; a missing class or method, a failed invoke or a result
     * that does not cast to boolean all yield false.
     */
    public static boolean isNotchSupported(Context context) {
        boolean ret = false;
        try {
            ClassLoader cl = context.getClassLoader();
            Class notchClass = cl.loadClass(StringDecoder.decode(new byte[] {  }, 70));
            Method get = notchClass.getMethod(StringDecoder.decode(new byte[] {  }, 70));
            ret = (boolean)get.invoke(notchClass);
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            return ret;
        }
    }

    /**
     * Calls a static (String, int) method with a default of 0; the result is true only when the
     * returned int is exactly 1.
     */
    public static boolean isNotchEnabled(Context context) {
        boolean ret = false;
        try {
            ClassLoader cl = context.getClassLoader();
            Class settingsClass = cl.loadClass(StringDecoder.decode(new byte[] {  }, 36));
            Method get = settingsClass.getMethod(StringDecoder.decode(new byte[] {  }, 65), String.class, int.class);
            ret = (int) get.invoke(settingsClass, StringCipher.decode(new byte[] {  }, 211), 0) == 1;
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
            ret = false;
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
            ret = false;
        } catch (Exception e) {
            e.printStackTrace();
            ret = false;
        } finally {
            return ret;
        }
    }

    public static int getStatusBarHeight(Context context) {
        int statusBarHeight = 0;
        // getIdentifier returns 0 when no such resource exists, so the height then stays 0.
        int resourceId = context.getResources().getIdentifier(StringDecoder.decode(new byte[] {  }, 160), StringCipher.decode(new byte[] {  }, 69), StringDecoder.decode(new byte[] {  }, 192));
        if (resourceId > 0) {
            statusBarHeight = context.getResources().getDimensionPixelSize(resourceId);
        }
        return statusBarHeight;
    }

    /**
     * Invokes the first declared method whose name matches case-insensitively, passing 32, and
     * stops there; with no match the result is false.
     */
    public static boolean hasNotchFlag(Context context) {
        try {
            ClassLoader cl = context.getClassLoader();
            Class clz = cl.loadClass(StringDecoder.decode(new byte[] { }, 115));
            Method[] method = clz.getDeclaredMethods();
            boolean hasNotch = false;
            if (method != null) {
                for (int i = 0; i < method.length; i++) {
                    if (method[i] != null && method[i].getName().equalsIgnoreCase(StringDecoder.decode(new byte[] { }, 185))) {
                        hasNotch = (boolean) method[i].invoke(clz, 32);
                        break;
                    }
                }
            }
            return hasNotch;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }


    /**
     * When the flag check passes, the margin covers only the top edge at status bar height. If
     * that height resolves to 0, the result is a non-null all-zero margin rather than null.
     */
    public static Margin getNotchInsets(Context context){
        Margin notchInsets = null;
        if (hasNotchFlag(context)) {
            int notchHeight = getStatusBarHeight(context);
            notchInsets = new Margin(0, notchHeight, 0, 0);
        }
        return notchInsets;
    }


    /**
     * Returns null before P, when the decor view has no root insets yet (for example before it is
     * attached), or when the display reports no cutout.
     */
    public static Margin getDisplayCutoutInsets(Activity activity) {
        Margin cutoutInsets = null;
        View decorView = activity.getWindow().getDecorView();
        WindowInsets rootWindowInsets;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            rootWindowInsets = decorView.getRootWindowInsets();
            if (rootWindowInsets != null) {
                DisplayCutout displayCutout = rootWindowInsets.getDisplayCutout();
                if (displayCutout != null) {
                    int left = displayCutout.getSafeInsetLeft();
                    int top = displayCutout.getSafeInsetTop();
                    int right = displayCutout.getSafeInsetRight();
                    int bottom = displayCutout.getSafeInsetBottom();
                    cutoutInsets = new Margin(left, top, right, bottom);
                }
            }
        }
        return cutoutInsets;
    }

    public static boolean hasNotchFeature(Context context){
        boolean isFeature = context.getPackageManager().hasSystemFeature(StringCipher.decode(new byte[] {  }, 75));
        return isFeature;
    }

    /**
     * Returns a non-null margin whenever the feature is present, even at zero height, which stops
     * getCutoutInsets from trying the flag lookup.
     */
    public static Margin getFeatureInsets(Context context){
        Margin notchInsets = null;
        if (hasNotchFeature(context) ){
            int notchHeight = getStatusBarHeight(context);
            notchInsets = new Margin(0, notchHeight, 0, 0);
        }
        return notchInsets;
    }

    /**
     * Only index 1 of the size array is used, as the top inset: {100, 80} gives Margin(0, 80, 0,
     * 0). If the support check passes but the size call fails, the default {0, 0} yields a
     * zero-height margin.
     */
    public static Margin getReflectedInsets(Context context) {
        Margin cutoutInsets = null;
        if (isNotchSupported(context)) {
            int[] reflectionNotchValue = getNotchSize(context);
            if (reflectionNotchValue != null && reflectionNotchValue.length >= 2) {
                cutoutInsets = new Margin(0, reflectionNotchValue[1], 0, 0);
            }
        }
        return cutoutInsets;
    }

    // Uses the platform cutout API on P and later, otherwise tries the reflective,
    // system-feature and flag based lookups in turn.
    public static Margin getCutoutInsets(Activity activity){
        // On P and later a null result is returned as is, with no fallback lookups.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.P){
            return getDisplayCutoutInsets(activity);
        }
        // The first non-null result wins, so the order of these lookups decides which source is
        // used.
        Margin cutoutInsets = getReflectedInsets(activity);
        if(cutoutInsets == null){
            cutoutInsets = getFeatureInsets(activity);
        }
        if(cutoutInsets == null){
            cutoutInsets = getNotchInsets(activity);
        }
        return cutoutInsets;
    }


}
