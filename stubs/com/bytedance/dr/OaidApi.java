// Stand-in for ByteDance's OAID source interface, with the members the tree's OAID helpers implement and read.
package com.bytedance.dr;

import android.content.Context;

public interface OaidApi {
    String getName();

    boolean support(Context context);

    Result getOaid(Context context);

    class Result {
        public String oaid;
        public boolean limitAdTracking;
    }

    class OaidResult extends Result {
    }
}
