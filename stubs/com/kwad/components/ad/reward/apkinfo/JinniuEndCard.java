// Stand-in for the Kuaishou ad SDK type com.kwad.components.ad.reward.apkinfo.JinniuEndCard (SDK not served): only the members the
// tree's Kuaishou code uses; it does no SDK work.
package com.kwad.components.ad.reward.apkinfo;

public class JinniuEndCard {
    public void hide() {  }
    public JinniuEndCard(Object p0, Object p1) { }
    public JinniuEndCard() { }
}
