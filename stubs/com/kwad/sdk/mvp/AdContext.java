// Stand-in for the Kuaishou ad SDK type com.kwad.sdk.mvp.AdContext (SDK not served): the shared state a reward
// page's presenters read (the ad, its root view, the page's flags); only the members the tree's Kuaishou code uses.
package com.kwad.sdk.mvp;

import android.content.Context;

import com.kwad.sdk.core.view.AdBaseFrameLayout;

import org.json.JSONObject;

public class AdContext extends MvpCallerContext {
    public AdBaseFrameLayout mRootContainer;
    public JSONObject mReportExtData;
    public int mScreenOrientation;
    public AdInteractionListener mAdInteractionListener;
    public boolean mPlayEndSkipped;
    public boolean mUseSecondaryTaskText;
    public com.kwad.components.core.download.helper.ApkDownloadHelper mApkDownloadHelper;
    private boolean rewardGranted;

    public void handleClick(int clickType, Context context, int itemType, int actionType) {
    }

    public boolean isRewardGranted() {
        return rewardGranted;
    }

    public interface AdInteractionListener {
        void onAdClick();
    }
}
