// Stand-in for the Kuaishou ad SDK type com.kwad.components.offline.init.PlayerComponentsImpl (SDK not served): only the members the
// tree's Kuaishou code uses; it does no SDK work.
package com.kwad.components.offline.init;

public class PlayerComponentsImpl {
    public PlayerComponentsImpl(Object p0) { }
    public PlayerComponentsImpl() { }
}
