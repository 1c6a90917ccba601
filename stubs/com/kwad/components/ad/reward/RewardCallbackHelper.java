// Stand-in for the Kuaishou ad SDK type com.kwad.components.ad.reward.RewardCallbackHelper (SDK not served): only the members the
// tree's Kuaishou code uses; it does no SDK work.
package com.kwad.components.ad.reward;

public class RewardCallbackHelper {
    public static class RewardCallback {
        public void onRewardResult(boolean p0) {  }
        public void onDialogShow() {  }
        public void onDialogDismiss() {  }
        public void onDialogError() {  }
        public void onDialogHide() {  }
        public void onUpdate(int code, int extra) {  }
    }
    // The reward page's skip/close dialog: its style and title (null: the default one).
    public static DialogInfo createDialogInfo(RewardPresenter rewardPresenter, String title) {
        DialogInfo dialogInfo = new DialogInfo();
        dialogInfo.title = title;
        return dialogInfo;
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
        public int getStyle() { return style; }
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
