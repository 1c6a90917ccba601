// Stand-in for the Kuaishou ad SDK type com.kwad.components.ad.reward.RewardCallbackHelper (SDK not served): only the members the
// tree's Kuaishou code uses; it does no SDK work.
package com.kwad.components.ad.reward;

public class RewardCallbackHelper {
    public static class RewardCallback {
        public void onRewardResult(boolean p0) {  }
        public void onDialogShow() {  }
        public void onDialogDismiss() {  }
    }
    public static class DialogInfo extends com.kwad.sdk.core.response.model.BaseJsonModel {
        public int style;
        public String title;
        public String subTitle;
        public String description;
        public String tipText;
        public String hintText;
        public String confirmText;
        public String cancelText;
        public String closeText;
        public String footerText;
        public String iconUrl;
        public String content;
        public String contentText;
        public String detailValue;
        public String getIconUrl() { return iconUrl; }
        public String getTitle() { return title; }
        public String getContent() { return content; }
        public String getContentText() { return contentText; }
    }
    public interface DialogListener {
        void onDialogContinue();
        void onDialogDeny(boolean closed);
        void onVideoDetailClick(int itemType, int actionType);
    }
}
