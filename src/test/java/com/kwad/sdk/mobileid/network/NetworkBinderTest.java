package com.kwad.sdk.mobileid.network;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetwork;
import org.robolectric.shadows.ShadowConnectivityManager;

// The cellular-network binder: it asks for the network and lets it go when the network is lost.
@RunWith(RobolectricTestRunner.class)
public class NetworkBinderTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void asksForTheNetworkAgainAfterItWasLost() {
        ShadowConnectivityManager connectivity = shadowOf(context.getSystemService(ConnectivityManager.class));
        NetworkBinder binder = new NetworkBinder();
        binder.register(context, null);
        ConnectivityManager.NetworkCallback first = connectivity.getNetworkCallbacks().iterator().next();
        first.onAvailable(ShadowNetwork.newInstance(1));
        first.onLost(ShadowNetwork.newInstance(1));
        assertEquals(0, connectivity.getNetworkCallbacks().size());

        binder.register(context, null);

        assertEquals(1, connectivity.getNetworkCallbacks().size());
    }
}
