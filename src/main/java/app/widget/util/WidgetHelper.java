/*
 * Keeps the widget image id as a settable static field and checks whether the active live
 * wallpaper comes from this package.
 */
package app.widget.util;

import android.app.WallpaperInfo;
import android.app.WallpaperManager;
import android.content.Context;

import com.dkj.wfmrmfl.R;

/** Widget look and the wallpaper check sent with widget events. */
public class WidgetHelper {
    /** Image the widget shows; reported with each widget update. */
    public static int iconRes = R.drawable.acz;

    /** True when the live wallpaper in use is this app's own. */
    public static boolean isOwnWallpaper(Context context) {
        try {
            WallpaperInfo info = WallpaperManager.getInstance(context).getWallpaperInfo();
            // A static image wallpaper has no WallpaperInfo and gives false. Any exception from
            // the lookup also gives false.
            return info != null && context.getPackageName().equals(info.getPackageName());
        } catch (Exception e) {
            return false;
        }
    }
}
