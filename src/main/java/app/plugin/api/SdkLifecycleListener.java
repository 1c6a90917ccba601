package app.plugin.api;

/** An SDK module's lifecycle: the members of {@link LifecycleCallbacks}. */
public interface SdkLifecycleListener extends LifecycleCallbacks {
}
