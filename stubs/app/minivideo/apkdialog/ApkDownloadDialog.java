/* Stand-in for the union ad SDK (com.qapp.appunion, named here as the app calls it): written from the app's calls; it loads no ad. */
package app.minivideo.apkdialog;

import android.app.Dialog;
import android.content.Context;

import java.util.List;

import ad.union.sdk.api.ads.ApkInfo;

/** The SDK's app-download dialog for a clicked ad: it shows an empty dialog. */
public class ApkDownloadDialog extends Dialog {
    public ApkDownloadDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public void setData(ApkInfo info, List<ApkInfo> likeList, boolean autoDownload) {
    }
}
