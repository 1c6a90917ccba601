// Stand-in for the Kuaishou ad SDK model com.kwad.components.ad.reward.RewardCallbackHelper (SDK not served): only the fields
// the JSON parsers in com.kwad.sdk.core.json.parser read and write.
package com.kwad.components.ad.reward;

public class RewardCallbackHelper extends com.kwad.sdk.core.response.model.BaseJsonModel {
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
    }
}
