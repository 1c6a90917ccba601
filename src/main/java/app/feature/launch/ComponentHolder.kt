package app.feature.launch

interface ComponentHolder {
    val firstComponent: FeatureToggles
    val secondComponent: LaunchHandler?
}
