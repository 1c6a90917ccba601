/*
 * Gives callers static access to the shared DefaultAppInitializer.INSTANCE.
 */
package app.analytics.events;

public final class InstanceProvider {

    public static final DefaultAppInitializer getInstance() {
        return DefaultAppInitializer.INSTANCE;
    }
}
