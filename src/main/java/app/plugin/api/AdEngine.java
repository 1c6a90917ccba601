/*
 * Contract for an engine that loads content by placement id, binds it to a view, decides from
 * network, type and flag arguments whether showing is allowed, and reports errors and tracking
 * through a callback.
 */
package app.plugin.api;

import android.view.View;

import app.core.sdk.base.plugin.callback.ExtraCallback;
import app.core.sdk.base.plugin.callback.ReportCallback;

public interface AdEngine  
{
    void load(int views, String container, String placementId, ExtraCallback callback);
    void clear();
    boolean hasAd(String placementId);
    void bindView(View view, int placementId, String container, String index);
    boolean canShow(String adNetwork, String adType, boolean loop, boolean postscene, boolean inShowAd);
    void reportError(int i, String msg);
    boolean isBlocked(String string_name);
    void pause();
    void track(int i, String position, String time, ReportCallback callback);
    int getState();
    int countAds(boolean isCache);
    /**
     * Same question as canShow, but with a tab flag in place of the postscene flag.
     */
    boolean canShowWith(String adNetwork, String adType, boolean loop, boolean inShowAd, boolean tabFlag);
    boolean isReady();
}
