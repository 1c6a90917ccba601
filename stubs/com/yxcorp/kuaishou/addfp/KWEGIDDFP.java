// Stand-in for the Kuaishou ad SDK type com.yxcorp.kuaishou.addfp.KWEGIDDFP (SDK not served): only the members the
// tree's Kuaishou code uses; it does no SDK work.
package com.yxcorp.kuaishou.addfp;

public class KWEGIDDFP {
    public static String doSign(Object p0, Object p1) { return null; }
    public static void handlePolicy(Object p0) {  }
    private static final KWEGIDDFP INSTANCE = new KWEGIDDFP();
    public static KWEGIDDFP instance() { return INSTANCE; }
    // no fingerprint SDK: the callback is never answered and nothing is stored
    public void getEGidByCallback(android.content.Context context, boolean p1, ResponseDfpCallback callback) {  }
    public void setEgid(android.content.Context context, String egid) {  }
}
