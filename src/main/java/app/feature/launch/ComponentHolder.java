package app.feature.launch;

public interface ComponentHolder {
    FeatureToggles getFirstComponent();
    LaunchHandler getSecondComponent();
}
