// Stand-in for the Kuaishou ad SDK type com.kwad.framework.filedownloader.m (SDK not served): only the members the
// tree's Kuaishou code uses; it does no SDK work.
package com.kwad.framework.filedownloader;

public class m {
}
