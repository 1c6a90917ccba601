// Stand-in for the Kuaishou ad SDK type com.kwad.sdk.core.oaid.aidl.RemoteCallbackStub (SDK not served): only the members the
// tree's Kuaishou code uses; it does no SDK work.
package com.kwad.sdk.core.oaid.aidl;

public class RemoteCallbackStub {
    public void onCallback(int p0, android.os.Bundle p1) {  }
}
