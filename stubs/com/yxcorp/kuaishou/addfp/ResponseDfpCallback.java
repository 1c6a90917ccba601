// Stand-in for the Kuaishou device-fingerprint SDK type com.yxcorp.kuaishou.addfp.ResponseDfpCallback (SDK not served):
// the answer to KWEGIDDFP.getEGidByCallback. Only the members the tree's Kuaishou code uses.
package com.yxcorp.kuaishou.addfp;

public interface ResponseDfpCallback {
    void onSuccess(String egid, String dfpId);

    void onFailed(int resultCode, String msg);
}
