// Stand-in for the Kuaishou ad SDK type com.kwad.sdk.core.imageloader.core.decode.DecodedResult (SDK not served): a decoded
// image; only the member the tree's Kuaishou code reads.
package com.kwad.sdk.core.imageloader.core.decode;

import android.graphics.Bitmap;

public class DecodedResult {
    public Bitmap mBitmap;
}
