// Stand-in for the Kuaishou ad SDK type com.kwad.sdk.commercial.scene.ActionInfo (SDK not served): only the members the
// tree's Kuaishou code uses; it reports nothing.
package com.kwad.sdk.commercial.scene;

public class ActionInfo extends com.kwad.sdk.commercial.model.CommercialEventInfo {
    public static ActionInfo newInstance() { return new ActionInfo(); }
    public ActionInfo setAction(Object value) { return this; }
    public ActionInfo setFlag(Object value) { return this; }
}
