// Stand-in for the Kuaishou ad SDK type com.kwad.components.offline.api.core.soloader.ISoLoader (SDK not served): only the members the
// tree's Kuaishou code uses; it does no SDK work.
package com.kwad.components.offline.api.core.soloader;

public class ISoLoader {
}
