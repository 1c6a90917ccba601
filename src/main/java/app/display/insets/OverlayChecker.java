/*
 * Declares two queries against a Context: a permission check that may fail with reflection
 * exceptions, and the currently visible bounds as a Rect.
 */
package app.display.insets;

import android.content.Context;
import android.graphics.Rect;

import java.lang.reflect.InvocationTargetException;

public interface OverlayChecker {

    /**
     * 返回true表示有权限，返回false表示没权限
     */
    boolean checkPermission(Context context) throws IllegalAccessException, InvocationTargetException;

    /**
     * 获取当前可视化的边界
     */
    Rect getVisibleRect(Context context);

}
