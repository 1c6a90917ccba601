/*
 * Extends the common ad action handler for a reward page. handleAction first lets
 * handleRewardAction claim action 140 when the skip setting is on and the JSON params carry code
 * 18; in that case it schedules releaseAndSkip on the page 1.5 s later, and every other action
 * falls through to the parent. The page is held weakly, so once it is collected the handler uses
 * default handling and uses fallbackDuration when filling log timestamps. Reports go through
 * RewardReportHelper without the JSON payload.
 */
package com.kwad.components.ad.reward.jshandler;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.kwad.components.ad.reward.RewardPresenter;
import com.kwad.components.ad.reward.helper.RewardReportHelper;
import com.kwad.components.core.webview.jshandler.AdJsHandler;
import com.kwad.sdk.core.adlog.builder.AdLogInfoBuilder;
import com.kwad.sdk.core.config.SdkConfigHelper;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.core.webview.JsContext;
import com.kwad.sdk.utils.Task;
import com.kwad.sdk.utils.ThreadUtils;

import java.lang.ref.WeakReference;

import guard.string.codec.core.text.StringDecoder;

import org.json.JSONObject;

public final class AdPlayJsHandler extends AdJsHandler {
    /**
     * -1 marks no fallback, and only a positive value is ever written to the log builder.
     */
    private long fallbackDuration = -1;
    private String pageId;
    /**
     * Stays null when the constructor gets a null page, so every use checks both the reference and
     * its referent.
     */
    private WeakReference<RewardPresenter> pageRef;

    public AdPlayJsHandler(RewardPresenter page, String pageId, long fallbackDuration, JsContext jsContext) {
        super(jsContext);
        this.pageId = pageId;
        this.fallbackDuration = fallbackDuration;
        if (page != null) {
            this.pageRef = new WeakReference<>(page);
        }
    }

    /**
     * Malformed JSON or a missing field yields false, since optInt returns 0 for an absent key and
     * the exception is swallowed; only an exact 18 returns true.
     */
    private static boolean hasRetryCode(String jsonParams) {
        try {
            JSONObject jsonObject = new JSONObject(jsonParams);
            int code = jsonObject.optInt(StringDecoder.decode(new byte[]{}, 148));
            if (code == 18) {
                return true;
            }
        } catch (Exception e) {
        }
        return false;
    }

    @Override
    public final void onReport(boolean needUpdate, AdTemplate adTemplate, @Nullable JSONObject jsonObject, @Nullable AdLogInfoBuilder builder) {
        // The jsonObject argument is dropped, and null is passed in its place.
        RewardReportHelper.reportAction(needUpdate, adTemplate, null, builder);
    }

    // Action 140 with code 18 is answered by the page after a short delay instead of the default handling.
    private boolean handleRewardAction(AdJsHandler.ActionInfo actionInfo) {
        if (actionInfo.getActionType() == 140 && SdkConfigHelper.isActionSkipEnabled()) {
            if (hasRetryCode(actionInfo.getJsonParams())
                    && pageRef != null && pageRef.get() != null) {
                // The page is captured strongly by the delayed task, so it stays reachable until
                // the task runs after 1500 ms.
                final RewardPresenter page = pageRef.get();
                ThreadUtils.runOnUiThreadDelay(new Task() {
                    @Override
                    public void doTask() {
                        page.releaseAndSkip(pageId);
                    }
                }, 1500);
                // Returning true stops handleAction from also passing the action to the parent.
                return true;
            }
        }
        return false;
    }

    @Override
    public final void handleAction(@NonNull AdJsHandler.ActionInfo actionInfo) {
        if (!handleRewardAction(actionInfo)) {
            super.handleAction(actionInfo);
        }
    }

    @Override
    public final void fillLogInfo(AdLogInfoBuilder builder) {
        super.fillLogInfo(builder);
        // The live page's play duration takes priority over the stored fallback. For example, with
        // the page gone and fallbackDuration 3000 the timestamp is 3000, while 0 or -1 leaves
        // whatever the parent set.
        if (pageRef != null && pageRef.get() != null) {
            builder.setTimestamp(pageRef.get().playData.getPlayDuration());
        } else if (fallbackDuration > 0) {
            builder.setTimestamp(fallbackDuration);
        }
    }
}
