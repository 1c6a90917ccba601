/* Stand-in for the union ad SDK (com.qapp.appunion, named here as the app calls it): written from the app's calls; it loads no ad. */
package ad.union.sdk.api.ads;

import java.util.ArrayList;
import java.util.List;

/** "You may also like" list beside a native ad: it loads nothing, so its list stays empty. */
public class LikeAdLoader {
    private boolean loadLike;

    public void loadAd(DownloadManager2 nativeAd) {
    }

    public void setLoadLike(boolean loadLike) {
        this.loadLike = loadLike;
    }

    public List<ApkInfo> getLikeDataList() {
        return new ArrayList<>();
    }
}
