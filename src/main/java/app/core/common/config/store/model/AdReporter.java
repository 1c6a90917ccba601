package app.core.common.config.store.model;

/** The app config's "c" block (app.config.store.AppConfig); nothing reads its members yet. */
public class AdReporter {
}
