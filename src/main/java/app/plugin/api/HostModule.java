package app.plugin.api;

/** The ad module's lifecycle: the members of {@link LifecycleCallbacks}. */
public interface HostModule extends LifecycleCallbacks {
}
