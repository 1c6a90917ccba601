// Stand-in for Pangle/CSJ (com.bytedance.sdk.openadsdk, not served): the dislike dialog of an ad.
package com.bytedance.sdk.openadsdk;

public interface TTAdDislike {
    interface DislikeInteractionCallback {
        default void onShow() { }

        default void onSelected(int position, String value, boolean enforce) { }

        default void onCancel() { }
    }

    void setDislikeInteractionCallback(DislikeInteractionCallback callback);

    void showDislikeDialog();
}
