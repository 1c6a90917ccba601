// Stand-in for Pangle/CSJ (com.bytedance.sdk.openadsdk, not served): what a request asks for.
package com.bytedance.sdk.openadsdk;

import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot;

public class AdSlot {
    String codeId;
    boolean supportDeepLink;
    int adCount;
    int imageWidth, imageHeight;
    float expressWidth, expressHeight;
    TTAdLoadType loadType;
    String mediaExtra;
    int orientation;
    String userId;
    MediationAdSlot mediationAdSlot;
    String primeRit;
    int adloadSeq;

    public String getCodeId() { return codeId; }

    public static class Builder {
        private final AdSlot slot = new AdSlot();

        public Builder setCodeId(String codeId) { slot.codeId = codeId; return this; }

        public Builder setSupportDeepLink(boolean support) { slot.supportDeepLink = support; return this; }

        public Builder setAdCount(int count) { slot.adCount = count; return this; }

        public Builder setImageAcceptedSize(int width, int height) { slot.imageWidth = width; slot.imageHeight = height; return this; }

        public Builder setExpressViewAcceptedSize(float width, float height) { slot.expressWidth = width; slot.expressHeight = height; return this; }

        public Builder setAdLoadType(TTAdLoadType type) { slot.loadType = type; return this; }

        public Builder setMediaExtra(String extra) { slot.mediaExtra = extra; return this; }

        public Builder setOrientation(int orientation) { slot.orientation = orientation; return this; }

        public Builder setUserID(String userId) { slot.userId = userId; return this; }

        public Builder setMediationAdSlot(MediationAdSlot mediationAdSlot) { slot.mediationAdSlot = mediationAdSlot; return this; }

        public Builder setPrimeRit(String primeRit) { slot.primeRit = primeRit; return this; }

        public Builder setAdloadSeq(int seq) { slot.adloadSeq = seq; return this; }

        public AdSlot build() { return slot; }
    }
}
