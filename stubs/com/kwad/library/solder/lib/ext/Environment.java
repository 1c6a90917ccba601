// Stand-in for the Kuaishou ad SDK type com.kwad.library.solder.lib.ext.Environment (SDK not served): only the members the
// tree's Kuaishou code uses; it does no SDK work.
package com.kwad.library.solder.lib.ext;

public class Environment {
    public java.util.concurrent.Future getExecutor() { return null; }
    public void getRetryCount() {  }
}
