/* Stand-in for the Tencent GDT (YLH) ad SDK, reward verification options: written from the app's calls; it loads no ad. */
package com.qq.e.ads.rewardvideo;

/** User id and custom data sent for server-side reward checks. */
public class ServerSideVerificationOptions {
    public final String userId;
    public final String customData;

    ServerSideVerificationOptions(Builder b) {
        userId = b.userId;
        customData = b.customData;
    }

    public static class Builder {
        String userId;
        String customData;

        public Builder setUserId(String userId) { this.userId = userId; return this; }
        public Builder setCustomData(String customData) { this.customData = customData; return this; }

        public ServerSideVerificationOptions build() {
            return new ServerSideVerificationOptions(this);
        }
    }
}
