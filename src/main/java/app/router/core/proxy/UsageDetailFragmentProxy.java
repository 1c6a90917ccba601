/*
 * Returns a new LocationPermissionFragment from app.location.ui on every request, with the context
 * unused; routed method calls are refused.
 */
package app.router.core.proxy;

import android.content.Context;

import com.didi.drouter.store.IRouterProxy;

/** Route-table proxy (as DRouter's build step makes them): creates the route's fragment, {@link app.location.ui.LocationPermissionFragment}. */
public final class UsageDetailFragmentProxy implements IRouterProxy {

    @Override
    public Object newInstance(Context context) {
        return new app.location.ui.LocationPermissionFragment();
    }

    /**
     * Throws every time, so no method on the fragment can be reached through this proxy.
     */
    @Override
    public Object callMethod(Object instance, String methodName, Object... args) throws RemoteMethodMatchException {
        throw new RemoteMethodMatchException();
    }
}
