/* Stand-in for the union ad SDK (com.qapp.appunion, named here as the app calls it): written from the app's calls; it loads no ad. */
package ad.union.sdk.api.ads;

import android.content.Context;

import java.util.List;

/** Self-rendered (message) native request: loading answers loadFailed. */
public class DownloadManager2 {
    public interface LoadCallback {
        void loadFailed(String errorCode);
        void loadSuccess(List<ApkInfo> list);
    }

    public interface VideoListener {
        void onVideoLoaded();
        void onVideoLoadFailed(String msg);
        void onVideoPlayStart();
        void onVideoPause();
        void onVideoPlayFinish();
        void onVideoPlayError(String msg);
    }

    public interface DownloadListener2 {
        void onDownloadStart(String s);
        void onDownloading(int currentByte, String s);
        void onDownloadFinish(String s);
        void onInstalled(String s, String s1);
        void onDownloadFailed(String s, String s1);
    }

    public interface ClickCallback {
        void onClick();
        void onShow();
        void onError();
    }

    public DownloadManager2(Context context, int adId) {
    }

    public void loadAd(int count, LoadCallback callback) {
        NoFill.post(() -> callback.loadFailed(NoFill.MESSAGE));
    }
}
