// Stand-in for the Kuaishou ad SDK model com.kwad.components.core.webview.jshandler.WebCardVideoPositionHandler (SDK not served): only the fields
// the JSON parsers in com.kwad.sdk.core.json.parser read and write.
package com.kwad.components.core.webview.jshandler;

public class WebCardVideoPositionHandler extends com.kwad.sdk.core.response.model.BaseJsonModel {
    public static class VideoPosition extends com.kwad.sdk.core.response.model.BaseJsonModel {
        public double leftMarginRation;
        public double topMarginRation;
        public double widthRation;
        public double heightWidthRation;
        public int leftMargin;
        public int topMargin;
        public int width;
        public int height;
        public int borderRadius;
        public static class KSAdJSCornerModel extends com.kwad.sdk.core.response.model.BaseJsonModel {
            public double topLeft;
            public double topRight;
            public double bottomRight;
            public double bottomLeft;
        }
    }
}
