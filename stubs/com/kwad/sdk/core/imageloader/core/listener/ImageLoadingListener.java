// Stand-in for the Kuaishou ad SDK type com.kwad.sdk.core.imageloader.core.listener.ImageLoadingListener (SDK not served): what
// the SDK image loader tells its caller; the members the tree's Kuaishou code implements.
package com.kwad.sdk.core.imageloader.core.listener;

import android.view.View;

import com.kwad.sdk.core.imageloader.core.assist.FailReason;
import com.kwad.sdk.core.imageloader.core.decode.DecodedResult;

import java.io.InputStream;

public interface ImageLoadingListener {
    void onLoadingStarted(String imageUri, View view);

    void onLoadingFailed(String imageUri, View view, FailReason failReason);

    void onLoadingComplete(String imageUri, View view, DecodedResult result);

    void onLoadingCancelled(String imageUri, View view);

    boolean onDecode(String uri, InputStream inputStream, DecodedResult decodedResult);
}
