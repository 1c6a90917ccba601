// Stand-in for the Kuaishou ad SDK type com.kwad.components.core.webview.jshandler.AdJsHandler (SDK not served): the page's
// ad-action handler; its default handling, reports and log info do nothing without the SDK.
package com.kwad.components.core.webview.jshandler;

import com.kwad.sdk.core.adlog.builder.AdLogInfoBuilder;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.core.webview.JsContext;

import org.json.JSONObject;

public class AdJsHandler {
    public AdJsHandler(JsContext jsContext) {
    }

    public void onReport(boolean needUpdate, AdTemplate adTemplate, JSONObject jsonObject, AdLogInfoBuilder builder) {
    }

    public void handleAction(ActionInfo actionInfo) {
    }

    public void fillLogInfo(AdLogInfoBuilder builder) {
    }

    public static class ActionInfo {
        private int actionType;
        private String jsonParams;

        public ActionInfo(int actionType, String jsonParams) {
            this.actionType = actionType;
            this.jsonParams = jsonParams;
        }

        public int getActionType() {
            return actionType;
        }

        public String getJsonParams() {
            return jsonParams;
        }
    }
}
