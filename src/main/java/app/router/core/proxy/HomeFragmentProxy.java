/*
 * Creates app.databinding.mapper.feature.HomeFragment, a different class from the HomeFragment
 * that HomeFeedFragmentProxy or ProfileFragmentProxy builds.
 */
package app.router.core.proxy;

import android.content.Context;

import com.didi.drouter.store.IRouterProxy;

/** Route-table proxy (as DRouter's build step makes them): creates the route's fragment, {@link app.databinding.mapper.feature.HomeFragment}. */
public final class HomeFragmentProxy implements IRouterProxy {

    /**
     * The fully qualified name fixes which HomeFragment is built; each call makes a new one and
     * ignores the context.
     */
    @Override
    public Object newInstance(Context context) {
        return new app.databinding.mapper.feature.HomeFragment();
    }

    @Override
    public Object callMethod(Object instance, String methodName, Object... args) throws RemoteMethodMatchException {
        throw new RemoteMethodMatchException();
    }
}
