package app.feature.launch;

/** The first component of the launcher: the feature set this build starts with. */
public interface FeatureToggles {
}
