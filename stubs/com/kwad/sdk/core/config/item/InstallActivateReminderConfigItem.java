// Stand-in for the Kuaishou ad SDK model com.kwad.sdk.core.config.item.InstallActivateReminderConfigItem (SDK not served): only the fields
// the JSON parsers in com.kwad.sdk.core.json.parser read and write.
package com.kwad.sdk.core.config.item;

public class InstallActivateReminderConfigItem extends com.kwad.sdk.core.response.model.BaseJsonModel {
    public static class InstallActivateReminderConfig extends com.kwad.sdk.core.response.model.BaseJsonModel {
        public int noticeTotalCount;
        public int perAppNoticeCount;
        public int noticeAppearTime;
        public int noticeContinueTime;
    }
}
