// Stand-in for the Kuaishou ad SDK type com.kwad.sdk.utils.view.ViewSizeInfo (SDK not served): only the members the
// tree's Kuaishou code uses (the parsers read and write these fields).
package com.kwad.sdk.utils.view;

public class ViewSizeInfo extends com.kwad.sdk.core.response.model.BaseJsonModel {
    public int width;
    public int height;
    public int scale;
}
