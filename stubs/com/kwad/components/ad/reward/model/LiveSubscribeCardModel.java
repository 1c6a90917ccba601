// Stand-in for the Kuaishou ad SDK type com.kwad.components.ad.reward.model.LiveSubscribeCardModel (SDK not served): only the members the
// tree's Kuaishou code uses; it does no SDK work.
package com.kwad.components.ad.reward.model;

public class LiveSubscribeCardModel {
    public static void from(Object p0) {  }
    public void getTitle() {  }
    public void getDescription() {  }
    public void getButtonText() {  }
    public String getIconUrl() { return null; }
    public Object getAdTemplate() { return null; }
    public boolean isFollowerAreaVisible() { return false; }
    public String getFollowerCount() { return null; }
    public java.util.List getFollowerIconUrls() { return null; }
}
