/*
 * Looks up three router-backed services by path through AppRouter.INSTANCE and casts each result
 * to its provider interface. The class also holds three route key constants and one shared
 * INSTANCE, and its constructor is private.
 */
package app.databinding.registry;

import app.deeplink.AppRouter;
import app.databinding.provider.IntentProvider;
import app.databinding.provider.UriProvider;
import app.databinding.provider.ViewClickProvider;
import app.util.text.codec.strings.StringDecoder;

import com.codec.text.ByteStrings;

public final class ProviderRegistry {
    private ProviderRegistry() {
    }

    public static final String ROUTE_KEY_A = ByteStrings.decode(new byte[]{}, 139);

    public static final String ROUTE_KEY_B = ByteStrings.decode(new byte[]{}, 172);

    public static final String ROUTE_KEY_C = StringDecoder.decode(new byte[]{}, 203);

    public static final ProviderRegistry INSTANCE = new ProviderRegistry();

    public final ViewClickProvider getViewClickProvider() {
        AppRouter router = AppRouter.INSTANCE;
        // Each getter resolves the service again on every call. A result of another type throws
        // ClassCastException, while null passes the cast and is returned.
        return (ViewClickProvider) router.navigate(ByteStrings.decode(new byte[]{}, 162));
    }

    public final UriProvider getUriProvider() {
        AppRouter router = AppRouter.INSTANCE;
        return (UriProvider) router.navigate(ByteStrings.decode(new byte[]{}, 200));
    }

    public final IntentProvider getIntentProvider() {
        AppRouter router = AppRouter.INSTANCE;
        return (IntentProvider) router.navigate(StringDecoder.decode(new byte[]{}, 99));
    }
}
