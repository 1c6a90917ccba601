// Stand-in for the Kuaishou ad SDK type com.kwad.components.ad.reward.model.LiveSubscribeCardModel (SDK not served):
// what a live-subscribe card shows, taken from an ad; only the members the tree's Kuaishou code uses.
package com.kwad.components.ad.reward.model;

import com.kwad.sdk.core.response.model.AdTemplate;

import java.util.List;

public class LiveSubscribeCardModel {
    private AdTemplate adTemplate;
    private String title;
    private String description;
    private String buttonText;
    private String iconUrl;
    private String followerCount;
    private List<String> followerIconUrls;

    public static LiveSubscribeCardModel from(AdTemplate adTemplate) {
        LiveSubscribeCardModel model = new LiveSubscribeCardModel();
        model.adTemplate = adTemplate;
        return model;
    }

    public AdTemplate getAdTemplate() { return adTemplate; }
    public String getTitle() { return title; }
    public String getDescription() { return description; }
    public String getButtonText() { return buttonText; }
    public String getIconUrl() { return iconUrl; }
    public boolean isFollowerAreaVisible() { return followerIconUrls != null && !followerIconUrls.isEmpty(); }
    public String getFollowerCount() { return followerCount; }
    public List<String> getFollowerIconUrls() { return followerIconUrls; }
}
