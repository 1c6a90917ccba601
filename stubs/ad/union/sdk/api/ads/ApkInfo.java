/* Stand-in for the union ad SDK (com.qapp.appunion, named here as the app calls it): written from the app's calls; it loads no ad. */
package ad.union.sdk.api.ads;

import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;

import com.qapp.appunion.sdk.newapi.MediaView;

import java.util.ArrayList;
import java.util.List;

/** One filled native ad; the stand-in never fills, so none is ever handed out. */
public class ApkInfo {
    public String getRenderType() { return ""; }
    public int getType() { return 0; }
    public String getIconUrl() { return ""; }
    public Bitmap getLogo() { return null; }
    public String getTittle() { return ""; }
    public String getDesc() { return ""; }
    public String getButtonDesc() { return ""; }
    public MediaView getMediaView() { return null; }
    public List<String> getImgList() { return new ArrayList<>(); }
    public void setVideoListener(DownloadManager2.VideoListener listener) { }
    public void setDownLoadListener(DownloadManager2.DownloadListener2 listener) { }
    public void registerView(ViewGroup group, List<View> views, DownloadManager2.ClickCallback callback) { }
    public void destroyAd(boolean all) { }
}
