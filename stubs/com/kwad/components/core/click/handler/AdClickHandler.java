// Stand-in for the Kuaishou ad SDK type com.kwad.components.core.click.handler.AdClickHandler (SDK not served): builds a
// click on an ad; with no ad loaded the click leads nowhere and no callback comes.
package com.kwad.components.core.click.handler;

import android.content.Context;

import com.kwad.sdk.core.response.model.AdTemplate;

public class AdClickHandler {
    public static void handleClick(Builder builder) {
    }

    public interface AdClickCallback {
        void onAdClicked();
    }

    public static class Builder {
        public Builder(Context context) {
        }

        public Builder setAdTemplate(AdTemplate adTemplate) { return this; }
        public Builder setApkDownloadHelper(Object apkDownloadHelper) { return this; }
        public Builder setInnerEffect(boolean innerEffect) { return this; }
        public Builder setItemType(int itemType) { return this; }
        public Builder setReportClick(boolean reportClick) { return this; }
        public Builder setAutoClick(boolean autoClick) { return this; }
        public Builder setItemIndex(int itemIndex) { return this; }
        public Builder setClickPosition(int clickPosition) { return this; }
        public Builder setInteractionArea(boolean interactionArea) { return this; }
        public Builder setAdStyle(int adStyle) { return this; }
        public Builder setReportCode(int reportCode) { return this; }
        public Builder setVideoPosition(long videoPosition) { return this; }
        public Builder setInteractionType(int interactionType) { return this; }
        public Builder setCallback(AdClickCallback callback) { return this; }
    }
}
