// Stand-in for the Kuaishou ad SDK type com.kwad.components.core.adclick.handler.AdClickHandler (SDK not served):
// only the members the tree's Kuaishou code uses; with no ad loaded a click leads nowhere.
package com.kwad.components.core.adclick.handler;

import com.kwad.sdk.core.response.model.AdTemplate;

public class AdClickHandler {
    public static void handleClick(ClickParams clickParams) {
    }

    public static class ClickParams {
        private AdTemplate adTemplate;
        private int confirmType;
        private boolean confirmHandled;

        public AdTemplate getAdTemplate() {
            return adTemplate;
        }

        public int getConfirmType() {
            return confirmType;
        }

        public void setConfirmHandled(boolean confirmHandled) {
            this.confirmHandled = confirmHandled;
        }
    }
}
