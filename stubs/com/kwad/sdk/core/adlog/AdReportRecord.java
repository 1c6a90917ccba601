// Stand-in for the Kuaishou ad SDK type com.kwad.sdk.core.adlog.AdReportRecord (SDK not served): only the members the
// tree's Kuaishou code uses; it does no SDK work.
package com.kwad.sdk.core.adlog;

public class AdReportRecord {
    public static class Builder extends com.kwad.sdk.core.response.model.BaseJsonModel {
        public int type;
        public int retryFlag;
        public String templateId;
        public String label;
        public String tag;
        public String extra;
        public int priority;
        public int position;
        public int index;
        public int status;
        public int code;
        public boolean enabled;
        public String message;
        public int duration;
        public int offset;
        public int mode;
        public int showType;
        public void add(Object p0, Object p1, Object p2, Object p3) {  }
    }
}
