/*
 * Static helpers for Android views: converting between dp, sp and pixels, reading screen, content
 * and status-bar sizes, checking fullscreen flags, and resizing a view's layout params. The
 * aspect-based resize helpers read the parent's current width and height, so they do nothing until
 * the parent has been laid out, and they write the new size back with setLayoutParams. Two static
 * fields hold shared state: the last click time for the double-click check, and the cached
 * status-bar height, which is returned without a new lookup once it is positive. The last method
 * measures text against the TextView's width and max lines so that an image span fits at the end.
 */
package com.kwad.sdk.view.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.SystemClock;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.ColorRes;
import androidx.annotation.Nullable;

import com.strings.text.TextDecoder;
import com.kwad.sdk.core.view.BitmapImageSpan;
import com.kwad.sdk.utils.ReflectUtils;

import strings.runtime.decode.cipher.StringDecoder;

public final class ViewUtils {

    // 上次点击时间，用于isFastDoubleClick判断是否快速双击
    private static long sLastClickTime = 0;

    // 状态栏高度缓存（px）
    private static int sStatusBarHeight;

    /**
     * 判断点击时间是否在两次快速点击
     *
     * @return 获取是否短时间内的双击操作
     */
    public static boolean isFastDoubleClick() {
        // The timestamp is stored on both paths, so a run of taps each under 500 ms apart keeps
        // returning true. For example, a last click at 1000 ms and this one at 1300 ms gives 300 <
        // 500, so the result is true. uptimeMillis is unaffected by wall-clock changes.
        final long timeDelta = 500;
        long time = SystemClock.uptimeMillis();
        if (Math.abs(time - sLastClickTime) < timeDelta) {
            sLastClickTime = time;
            return true;
        }
        sLastClickTime = time;
        return false;
    }

    private static View getActivityContentView(@androidx.annotation.NonNull Activity activity) {
        return getWindowContentView(activity.getWindow());
    }

    private static View getWindowContentView(@androidx.annotation.NonNull Window window) {
        // The content frame under the decor view holds the layout passed to setContentView;
        // findViewById returns null if no view has that id.
        return window.getDecorView().findViewById(android.R.id.content);
    }

    public static boolean isFullscreen(View view) {
        // Reads the view's system UI layout flag, which is separate from the window's
        // FLAG_FULLSCREEN checked by isActivityFullscreen.
        return (view.getSystemUiVisibility() & View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN) == View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
    }

    public static int dip2px(Context context, float dipValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds positive results to nearest: 10 dp at density 2.75
        // gives 27.5 + 0.5 = 28 px.
        return (int) (dipValue * scale + 0.5f);
    }

    private static int applyUnitToPixels(int unit, float value, Context context) {
        float pixel = TypedValue.applyDimension(unit, value, context.getResources().getDisplayMetrics());
        // Rounds half away from zero, so -2.5 px becomes -3 and 2.5 px becomes 3.
        int intPixel = (int) (pixel >= 0 ? pixel + 0.5f : pixel - 0.5f);
        // A non-zero input never collapses to 0 px: 0.3 sp at scale 1 rounds to 0, so 1 is
        // returned, and -0.3 gives -1, keeping tiny sizes visible.
        if (0 != intPixel) return intPixel;
        if (0 == value) return 0;
        if (0 < value) return 1;
        return -1;
    }

    public static boolean isActivityFullscreen(Activity activity) {
        Window window = activity.getWindow();
        return isWindowFullscreen(window);
    }

    public static int sp2px(Context context, float spValue) {
        return applyUnitToPixels(TypedValue.COMPLEX_UNIT_SP, spValue, context);
    }

    private static boolean isWindowFullscreen(Window window) {
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        // Checks the window attribute flag, which is a different source from the view's system UI
        // flags.
        return (layoutParams.flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) == WindowManager.LayoutParams.FLAG_FULLSCREEN;
    }

    public static int px2dip(Context context, float pxValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        // 55 px at density 2.75 gives 20 + 0.5, which truncates to 20 dp.
        return (int) (pxValue / scale + 0.5f);
    }

    public static int getStatusBarHeightDip(@Nullable Context context) {
        // Converts the pixel height from getStatusBarHeight, so it shares that method's cache.
        return px2dip(context, getStatusBarHeight(context));
    }

    public static int getStatusBarHeight(@Nullable Context context) {
        // A positive cached value is returned at once; 0 means no lookup has produced a height
        // yet.
        if (sStatusBarHeight > 0) {
            return sStatusBarHeight;
        }

        if (context == null) {
            // Without a context no lookup can run, and the cache can only be 0 or less here.
            return sStatusBarHeight;
        }

        // Looks up the status-bar dimension by resource name, type and package through
        // Resources.getIdentifier, which returns 0 when nothing matches.
        int resourceId = context.getResources().getIdentifier(TextDecoder.decode(new byte[]{}, 32), TextDecoder.decode(new byte[]{}, 165), StringDecoder.decode(new byte[]{}, 102));
        if (resourceId > 0) {
            sStatusBarHeight = context.getResources().getDimensionPixelSize(resourceId);
        } else {
            try {
                // Fallback when the identifier lookup finds nothing: a resource id is read from a
                // field by reflection. Any failure, including a non-Integer value or a missing
                // resource, is printed and ignored, leaving the cache unchanged.
                int on = (Integer) ReflectUtils.getField(StringDecoder.decode(new byte[]{}, 197), TextDecoder.decode(new byte[]{}, 70));
                sStatusBarHeight = context.getResources().getDimensionPixelSize(on);
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
        // Final default of 25 dp, so callers always get a positive height when a context was
        // given.
        if (sStatusBarHeight <= 0) {
            sStatusBarHeight = dip2px(context, 25);
        }
        return sStatusBarHeight;
    }

    @Deprecated
    public static int getRealScreenHeight(@Nullable Context context) {
        if (context == null) {
            return 0;
        }

        WindowManager windowManager = context.getSystemService(WindowManager.class);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        // getRealMetrics includes the full display, system decorations too; older releases only
        // offer getMetrics.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            windowManager.getDefaultDisplay().getRealMetrics(displayMetrics);
        } else {
            windowManager.getDefaultDisplay().getMetrics(displayMetrics);
        }
        return displayMetrics.heightPixels;
    }

    @Deprecated
    public static int getScreenHeight(@Nullable Context context) {
        if (context == null) {
            return 0;
        }

        WindowManager windowManager = context.getSystemService(WindowManager.class);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        // getMetrics reports the area available to the app, which can be smaller than the real
        // display height.
        windowManager.getDefaultDisplay().getMetrics(displayMetrics);
        return displayMetrics.heightPixels;
    }

    @Deprecated
    public static int getScreenWidth(@Nullable Context context) {
        if (context == null) {
            return 0;
        }

        WindowManager windowManager = context.getSystemService(WindowManager.class);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(displayMetrics);
        return displayMetrics.widthPixels;
    }

    public static float getDensity(@androidx.annotation.NonNull Context context) {
        return context.getResources().getDisplayMetrics().density;
    }

    @ColorInt
    public static int getColor(Context context, @ColorRes int colorId) {
        // Resources.getColor without a theme, so theme attributes in the color resource are not
        // resolved.
        return context.getResources().getColor(colorId);
    }


    public static int getContentWidth(@androidx.annotation.NonNull Activity activity) {
        // getWidth is 0 until the content view has been laid out.
        return getActivityContentView(activity).getWidth();
    }

    public static int getContentHeight(@androidx.annotation.NonNull Activity activity) {
        return getActivityContentView(activity).getHeight();
    }

    /**
     * 获取View在窗口中的中心点坐标
     */
    @Nullable
    public static int[] getViewCenterInWindow(View view) {
        if (view == null) {
            return null;
        }
        int[] location = new int[2];
        view.getLocationInWindow(location);
        int width = view.getWidth();
        int height = view.getHeight();
        // Integer halves of the size are added to the window offset: a view at (100, 200) sized 51
        // x 40 gives a center of (125, 220).
        location[0] += width / 2;
        location[1] += height / 2;
        return location;
    }

    public static int getFrameGravity(View view) {
        if (view == null) return 0;
        final ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        // Gravity only exists on FrameLayout params; any other params type, or none, yields 0.
        if (layoutParams instanceof FrameLayout.LayoutParams) {
            return ((FrameLayout.LayoutParams) layoutParams).gravity;
        }
        return 0;
    }

    public static void setGravity(View view, int gravity) {
        if (view == null) return;
        final ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        // The gravity is written into the existing params object only when it is a FrameLayout
        // type; other params are left untouched.
        if (layoutParams instanceof FrameLayout.LayoutParams) {
            ((FrameLayout.LayoutParams) layoutParams).gravity = gravity;
        }
    }

    public static int getDimenPixelSize(Context context, int id) {
        return context.getResources().getDimensionPixelSize(id);
    }

    public static void setOnClickListeners(View.OnClickListener listener, View... views) {
        // Every view gets the same listener; passing null clears each view's listener.
        for (View v : views) {
            v.setOnClickListener(listener);
        }
    }

    public static View inflateView(ViewGroup parent, int layoutId, boolean attachToRoot) {
        // Inflating with the parent's context applies its theme, and passing the parent lets the
        // layout's root params be resolved; with attachToRoot true the parent is returned rather
        // than the new view.
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        return inflater.inflate(layoutId, parent, attachToRoot);
    }


    public static void setHeight(View view, int height) {
        if (view == null) {
            return;
        }

        // Zero is treated as "no height"; negative values such as MATCH_PARENT (-1) and
        // WRAP_CONTENT (-2) pass through.
        if (height == 0) {
            return;
        }

        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        layoutParams.height = height;
        view.setLayoutParams(layoutParams);
    }

    public static void setMatchParent(View view) {
        if (view == null) {
            return;
        }

        // A detached view is skipped, since MATCH_PARENT needs a parent to resolve against.
        View parent = (View) view.getParent();
        if (parent == null) {
            return;
        }

        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
        view.setLayoutParams(layoutParams);
    }

    public static void adaptToParentAspect(View view, int widthForAspect, int height) {
        if (view == null) {
            return;
        }

        if (widthForAspect == 0 || height == 0) {
            return;
        }

        View parent = (View) view.getParent();
        if (parent == null) {
            return;
        }

        int parentWidth = parent.getWidth();
        int parentHeight = parent.getHeight();
        if (parentWidth == 0 || parentHeight == 0) {
            return;
        }

        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        // Landscape parent: content wider than tall fills the parent; otherwise it is fitted to
        // the parent's height.
        if (parentWidth > parentHeight) {
            if (widthForAspect > height) {
                layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
            } else {
                // Example: parent 1920 x 1080 and content 9:16 gives 9 / 16 * 1080 = 607.5,
                // truncated to 607 px wide and 1080 px high.
                layoutParams.width = (int) (widthForAspect / (height * 1.F) * parentHeight);
                layoutParams.height = parentHeight;
            }
        } else {
            // Portrait or square parent: content taller than wide fills the parent; otherwise it
            // is fitted to the parent's width. Square content goes to the fitted branch in both
            // orientations.
            if (height > widthForAspect) {
                layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
            } else {
                layoutParams.width = parentWidth;
                // Example: parent 1080 x 1920 and content 16:9 gives 1080 px wide and 9 / 16 *
                // 1080 = 607 px high.
                layoutParams.height = (int) (height / (widthForAspect * 1.F) * parentWidth);
            }
        }
        view.setLayoutParams(layoutParams);
    }

    public static void adaptToParentWidth(View view, int widthForAspect, int height) {
        if (view == null) {
            return;
        }

        if (widthForAspect == 0 || height == 0) {
            return;
        }

        View parent = (View) view.getParent();
        if (parent == null) {
            return;
        }

        int parentWidth = parent.getWidth();
        int parentHeight = parent.getHeight();
        if (parentWidth == 0 || parentHeight == 0) {
            return;
        }

        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        // Only the content's aspect decides: wider content takes the parent width, tall or square
        // content takes the parent height. Example: 4:3 content in a 1080 x 1920 parent becomes
        // 1080 x 810.
        if (widthForAspect > height) {
            layoutParams.width = parentWidth;
            layoutParams.height = (int) (height / (widthForAspect * 1.F) * parentWidth);
        } else {
            layoutParams.width = (int) (widthForAspect / (height * 1.F) * parentHeight);
            layoutParams.height = parentHeight;
        }

        view.setLayoutParams(layoutParams);
    }

    public static void adaptToParentHeight(View view, int widthForAspect, int height) {
        if (view == null) {
            return;
        }

        if (widthForAspect == 0 || height == 0) {
            return;
        }

        View parent = (View) view.getParent();
        if (parent == null) {
            return;
        }

        int parentWidth = parent.getWidth();
        int parentHeight = parent.getHeight();
        if (parentWidth == 0 || parentHeight == 0) {
            return;
        }

        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        // Fits to the parent height only when the parent is landscape and the content is not wider
        // than tall; every other case fits to the parent width.
        if (parentWidth > parentHeight && widthForAspect <= height) {
            layoutParams.width = (int) (widthForAspect / (height * 1.F) * parentHeight);
            layoutParams.height = parentHeight;
        } else {
            layoutParams.width = parentWidth;
            layoutParams.height = (int) (height / (widthForAspect * 1.F) * parentWidth);
        }

        view.setLayoutParams(layoutParams);
    }

    /**
     * 按给定宽高比缩放，使View铺满父View（超出部分不保证完整展示）
     */
    public static void fitToAspectRatio(View view, float width, float height) {
        if (view == null) {
            return;
        }

        if (width == 0 || height == 0) {
            return;
        }

        View parent = (View) view.getParent();
        if (parent == null) {
            return;
        }

        float parentWidth = parent.getWidth();
        float parentHeight = parent.getHeight();
        if (parentWidth == 0 || parentHeight == 0) {
            return;
        }

        // The ratio is height over width, compared with the parent's own height over width to
        // choose the axis that fills.
        float ratio = height / width;
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();

        // Content relatively taller than the parent fills the width and overflows vertically;
        // otherwise it fills the height and overflows sideways. Example: a 16:9 ratio of 0.5625 in
        // a 1080 x 1920 parent becomes 3413 x 1920.
        if (ratio > parentHeight / parentWidth) {
            layoutParams.width = (int) parentWidth;
            layoutParams.height = (int) (parentWidth * ratio);
        } else {
            layoutParams.height = (int) parentHeight;
            layoutParams.width = (int) (parentHeight / ratio);
        }
        view.setLayoutParams(layoutParams);
    }

    public static void setMargins2(View view, int left, int top, int right, int bottom) {
        // Only MarginLayoutParams carry margins, so views with other params types are left
        // unchanged; requestLayout makes the new margins take effect.
        if (view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams p = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
            p.setMargins(left, top, right, 0);
            view.requestLayout();
        }
    }

    public static void setEllipsizedTextWithImage(TextView textView, String text, Bitmap bitmap) {
        // The suffix is measured as part of the text and kept after the image during truncation.
        String suffix = StringDecoder.decode(new byte[]{}, 95);
        String t = text + suffix;
        TextPaint textPaint = textView.getPaint();
        Paint.FontMetrics fontMetrics = textPaint.getFontMetrics();
        // The image height is the font's top-to-descent span plus 2 px, so it matches the text
        // line.
        int height = (int) Math.ceil(fontMetrics.descent - fontMetrics.top) + 2;
        BitmapDrawable bitmapDrawable = new BitmapDrawable(textView.getContext().getResources(),
                bitmap);
        // Scales the bitmap width to that height while keeping its aspect: a 60 x 30 bitmap with a
        // height of 40 gives a width of 80 px.
        int pos = bitmapDrawable.getIntrinsicWidth() * height / bitmapDrawable.getIntrinsicHeight();
        bitmapDrawable.setBounds(0, ViewUtils.dip2px(textView.getContext(), 1), pos, height);
        int width = textView.getWidth();
        // The line simulation runs only when the text is wider than one line of the view's current
        // width.
        if (textPaint.measureText(t) > width) {
            int right = 1;
            int lines = 1;
            int left = 0;
            boolean shrunk = false;
            // 逐字测量，在最后一行为图片和后缀预留空间，必要时截断文本
            do {
                // Measures the growing slice [left, right) of the current simulated line, breaking
                // by single characters.
                float textWidth = textPaint.measureText(t.substring(left, right));
                if (textWidth < width) {
                    // Truncation checks run only on the line whose count equals getMaxLines(); if
                    // that count is never reached, the text is kept whole.
                    if (lines == textView.getMaxLines()) {
                        float lineWidth = textWidth + pos;
                        // Drops one character when the line plus image width cannot fit the
                        // suffix, or the suffix together with an extra decoded string.
                        if (!(textPaint.measureText(suffix) + lineWidth < width)
                                || !(lineWidth + textPaint.measureText(TextDecoder.decode(new byte[]{}, 186))
                                + textPaint.measureText(suffix) < width)) {
                            right--;
                            shrunk = true;
                            // In a do-while, continue jumps to the loop condition, so the
                            // shortened slice is measured again.
                            continue;
                        }
                        if (shrunk) {
                            // After shrinking, the first fitting prefix is joined to the decoded
                            // string and the suffix, and the scan stops.
                            t = t.substring(0, right) + TextDecoder.decode(new byte[]{}, 177) + suffix;
                            break;
                        }
                    }
                    right++;
                } else {
                    // The character that overflowed begins the next simulated line, so left moves
                    // back to right - 1 and right is not advanced.
                    left = right - 1;
                    lines++;
                }
            } while (right <= t.length() && lines <= textView.getMaxLines());
        }
        // The final appended string ends the text with the character that the image span covers.
        t = t + TextDecoder.decode(new byte[]{}, 87);
        SpannableString spannableString = new SpannableString(t);
        BitmapImageSpan imageSpan = new BitmapImageSpan(textView.getContext(), bitmap);
        // The span covers exactly the last character, so the bitmap is drawn in its place at the
        // end of the text.
        spannableString.setSpan(imageSpan, t.length() - 1, t.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        textView.setText(spannableString);
    }
}
