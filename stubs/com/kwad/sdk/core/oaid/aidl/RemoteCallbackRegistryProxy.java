// Stand-in for the Kuaishou ad SDK type com.kwad.sdk.core.oaid.aidl.RemoteCallbackRegistryProxy (SDK not served): only the members the
// tree's Kuaishou code uses; it does no SDK work.
package com.kwad.sdk.core.oaid.aidl;

public class RemoteCallbackRegistryProxy {
    public Object registerCallback(Object p0) { return null; }
    public Object unregisterCallback(Object p0) { return null; }
    public RemoteCallbackRegistryProxy(Object p0) { }
    public RemoteCallbackRegistryProxy() { }
}
