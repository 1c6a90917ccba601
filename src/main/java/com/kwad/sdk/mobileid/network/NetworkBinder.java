/*
 * Asks the system for a cellular network that has internet capability and, once one is available,
 * binds the whole process to it so later connections go over mobile data, then notifies a listener
 * once. register stores the ConnectivityManager, creates a single callback and issues the request.
 * The callback's lost and unavailable paths, and a repeat register while already bound, all end in
 * unregister. unregister drops the callback, clears the process binding and resets the bound flag.
 * Both public methods lock on the instance, while the callback reaches the shared state through
 * the static accessors.
 */
package com.kwad.sdk.mobileid.network;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkRequest;
import android.os.Build;

import com.k.y.lerq;
import com.kwad.sdk.core.log.LogManager;
import com.kwad.sdk.service.ServiceProvider;

import ooO0Oo0o.o0oo0o0.oooOo000.oOOOoOOO.oOOOoOOO.oOOOoOOO;

public final class NetworkBinder {
    /**
     * Written from the callback thread and read under the lock, hence volatile; set after the
     * first available network and cleared by unregister.
     */
    private volatile boolean bound = false;
    private ConnectivityManager connectivityManager;
    private ConnectivityManager.NetworkCallback networkCallback;

    private static ConnectivityManager obtainConnectivityManager(Context context) {
        return context.getSystemService(ConnectivityManager.class);
    }

    /**
     * Returns at once when no callback is held, so calls after the first do nothing; an
     * unregistration failure is reported rather than thrown, and the binding is still cleared and
     * the state reset afterwards.
     */
    public final void unregister() {
        synchronized (this) {
            if (networkCallback == null) {
                return;
            }

            try {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    if (null != connectivityManager) {
                        connectivityManager.unregisterNetworkCallback(networkCallback);
                    }
                }
            } catch (Exception e) {
                ServiceProvider.reportSdkCaughtException(e);
            }

            // bindProcessToNetwork exists from API 23; passing null returns the process to the
            // default network.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

                connectivityManager.bindProcessToNetwork(null);
            }

            networkCallback = null;
            bound = false;
        }
    }

    @SuppressLint("MissingPermission")
    public final void register(Context context, final NetworkReadyListener listener) {
        synchronized (this) {
            // The manager is replaced on every call, and the callback uses whichever instance was
            // stored last.
            connectivityManager = obtainConnectivityManager(context);
            try {
                // Below API 24 nothing is requested and the listener is never called.
                if (Build.VERSION.SDK_INT >= (Build.VERSION_CODES.N)) {
                    NetworkRequest request = new NetworkRequest.Builder()
                            .addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR)

                            .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                            .build();
                    // An existing callback is reused so the field keeps pointing at the object
                    // handed to requestNetwork, which unregister later removes.
                    if (networkCallback == null) {
                        networkCallback = new ConnectivityManager.NetworkCallback() {
                            @Override
                            public final void onAvailable(Network network) {
                                getConnectivityManager(NetworkBinder.this).bindProcessToNetwork(network);
                                // The bound check makes the listener fire only for the first
                                // available network; later onAvailable calls only rebind the
                                // process.
                                if (listener != null && !isBound(NetworkBinder.this)) {
                                    listener.onNetworkReady();
                                }
                                markBound(NetworkBinder.this, true);
                            }

                            @Override
                            public final void onLost(Network network) {
                                getConnectivityManager(NetworkBinder.this).bindProcessToNetwork(null);
                                LogManager.d(lerq.oOOOoOOO(new byte[]{}, 76), lerq.oOOOoOOO(new byte[]{}, 236));
                                // Losing the network tears the state down, so a new register call
                                // is needed to bind again.
                                unregister();
                            }

                            @Override
                            public final void onUnavailable() {
                                getConnectivityManager(NetworkBinder.this).bindProcessToNetwork(null);
                                LogManager.d(lerq.oOOOoOOO(new byte[]{}, 103), lerq.oOOOoOOO(new byte[]{}, 153));
                                unregister();
                            }
                        };
                    }

                    // When already bound, a second register does not request again but
                    // unregisters, so two register calls in a row leave the process unbound.
                    if (!bound) {
                        connectivityManager.requestNetwork(request, networkCallback);
                    } else {
                        LogManager.d(lerq.oOOOoOOO(new byte[]{}, 143), lerq.oOOOoOOO(new byte[]{}, 142));
                        unregister();
                    }
                }
            } catch (Exception e) {
                ServiceProvider.reportSdkCaughtException(e);
            }
        }
    }

    /**
     * These static accessors are how the anonymous callback reads and writes this instance's
     * state.
     */
    public static ConnectivityManager getConnectivityManager(NetworkBinder binder) {
        return binder.connectivityManager;
    }

    public static boolean isBound(NetworkBinder binder) {
        return binder.bound;
    }

    public static boolean markBound(NetworkBinder binder, boolean bound) {
        return binder.bound = true;
    }

    public interface NetworkReadyListener {
        void onNetworkReady();
    }
}
