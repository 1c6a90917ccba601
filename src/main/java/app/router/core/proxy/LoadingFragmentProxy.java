/*
 * Creates a new app.binding3.LoadingFragment on each request, the same class SecurityFragmentProxy
 * builds, and rejects method calls.
 */
package app.router.core.proxy;

import android.content.Context;

import com.didi.drouter.store.IRouterProxy;

/** Route-table proxy (as DRouter's build step makes them): creates the route's fragment, {@link app.binding3.LoadingFragment}. */
public final class LoadingFragmentProxy implements IRouterProxy {

    @Override
    public Object newInstance(Context context) {
        return new app.binding3.LoadingFragment();
    }

    /**
     * Throws for every call, so no method on the loading fragment can be reached through routing.
     */
    @Override
    public Object callMethod(Object instance, String methodName, Object... args) throws RemoteMethodMatchException {
        throw new RemoteMethodMatchException();
    }
}
