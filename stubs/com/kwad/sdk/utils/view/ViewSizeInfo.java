// Stand-in for the Kuaishou ad SDK model com.kwad.sdk.utils.view.ViewSizeInfo (SDK not served): only the fields
// the JSON parsers in com.kwad.sdk.core.json.parser read and write.
package com.kwad.sdk.utils.view;

public class ViewSizeInfo extends com.kwad.sdk.core.response.model.BaseJsonModel {
    public int width;
    public int height;
    public int scale;
}
