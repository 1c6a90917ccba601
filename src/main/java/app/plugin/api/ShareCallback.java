/*
 * Contract for sharing text, a file path, or a title with content from an activity, or for sending
 * an item to a target package.
 */
package app.plugin.api;

import android.app.Activity;
import android.content.Context;

public interface ShareCallback {
    void shareText(Activity activity, String text);

    void shareFile(Activity activity, String filePath);

    void shareTo(Context context, String shareId, String targetPkg, String itemId);

    void share(Activity activity, String title, String content);

}
