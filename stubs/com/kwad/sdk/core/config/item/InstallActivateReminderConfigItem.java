// Stand-in for the Kuaishou ad SDK config item family (SDK not served): only the members the
// tree's Kuaishou code uses. An item holds a key and a default value; with no SDK nothing fills it,
// so it answers its default.
package com.kwad.sdk.core.config.item;

public class InstallActivateReminderConfigItem extends ConfigItem<InstallActivateReminderConfigItem.InstallActivateReminderConfig> {
    public InstallActivateReminderConfigItem() { super(null, null); }

    public static class InstallActivateReminderConfig extends com.kwad.sdk.core.response.model.BaseJsonModel {
        public int noticeTotalCount;
        public int perAppNoticeCount;
        public int noticeAppearTime;
        public int noticeContinueTime;
    }
}
