// Stand-in for Pangle/CSJ (com.bytedance.sdk.openadsdk, not served): mediation options of a request.
package com.bytedance.sdk.openadsdk.mediation.ad;

public class MediationAdSlot {
    boolean muted;
    boolean splashShakeButton;
    boolean useSurfaceView;

    public static class Builder {
        private final MediationAdSlot slot = new MediationAdSlot();

        public Builder setMuted(boolean muted) { slot.muted = muted; return this; }

        public Builder setSplashShakeButton(boolean show) { slot.splashShakeButton = show; return this; }

        public Builder setUseSurfaceView(boolean use) { slot.useSurfaceView = use; return this; }

        public MediationAdSlot build() { return slot; }
    }
}
