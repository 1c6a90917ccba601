// Stand-in for the Kuaishou ad SDK type com.kwad.components.offline.api.InitCallBack (SDK not served): only the members the
// tree's Kuaishou code uses; it does no SDK work.
package com.kwad.components.offline.api;

public class InitCallBack {
}
