// Stand-in for the Kuaishou ad SDK type com.yxcorp.kuaishou.addfp.ResponseDfpCallback (SDK not served): only the members the
// tree's Kuaishou code uses; it does no SDK work.
package com.yxcorp.kuaishou.addfp;

public class ResponseDfpCallback {
}
