/*
 * Decides, from a script call, between skipping ahead on the reward page and opening the ad's
 * landing page in a web view activity. handle parses the payload into PlayableData through
 * RewardStateJsonParser, and handleResult picks the branch from usePlayable. The context, template
 * and page are held strongly until onDestroy clears them.
 */
package com.kwad.components.ad.reward.jshandler;

import android.content.Context;

import androidx.annotation.NonNull;

import com.ksad.json.annotation.KsJson;
import com.kwad.components.ad.reward.RewardPresenter;
import com.kwad.components.ad.reward.presenter.RewardPresenterHelper;
import com.kwad.components.core.page.AdWebViewActivityProxy;
import com.kwad.sdk.core.json.parser.RewardStateJsonParser;
import com.kwad.sdk.core.log.LogManager;
import com.kwad.sdk.core.response.base.JsonModel;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.core.webview.model.JsCallback;
import com.kwad.sdk.core.webview.model.JsHandler;

import guard.string.codec.core.text.StringDecoder;

import org.json.JSONObject;

public final class OpenPageJsHandler implements JsHandler {
    private Context mContext;
    private AdTemplate mAdTemplate;
    private RewardPresenter page;

    /**
     * The page must not be null, because its ad template is read here and kept for the web view
     * branch.
     */
    public OpenPageJsHandler(Context context, RewardPresenter page) {
        this.mContext = context;
        this.mAdTemplate = page.mAdTemplate;
        this.page = page;
    }

    @Override
    public final void handle(String name, @NonNull JsCallback callback) {
        // Parse and branch failures are only logged, and the callback is never invoked.
        try {
            JSONObject jsonObject = new JSONObject(name);
            PlayableData playableData = new PlayableData();
            playableData.parseJson(jsonObject);
            handleResult(playableData);
        } catch (Exception e) {
            LogManager.printStackTraceOnly(e);
        }
    }

    @NonNull
    @Override
    public final String getKey() {
        return StringDecoder.decode(new byte[]{}, 146);
    }

    @Override
    public final void onDestroy() {
        this.page = null;
        this.mContext = null;
        this.mAdTemplate = null;
    }

    /**
     * When usePlayable is true, RewardPresenterHelper is asked to skip with a delay; when it is
     * false, the web page is launched with the stored context and template.
     */
    private void handleResult(PlayableData playableData) {
        if (playableData.usePlayable) {
            RewardPresenterHelper.delayedSkip(page);
        } else {
            AdWebViewActivityProxy.launch(mContext, mAdTemplate);
        }
    }

    @KsJson
    public static class PlayableData extends JsonModel {
        public boolean usePlayable;

        /**
         * Parsing is handed to RewardStateJsonParser instead of the inherited parser.
         */
        @Override
        public void parseJson(JSONObject json) {
            new RewardStateJsonParser().parseJson(this, json);
        }
    }
}
