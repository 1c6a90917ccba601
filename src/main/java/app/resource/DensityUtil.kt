package app.resource

/** Size conversions: the app's view-size helper. */
typealias DensityUtil = app.common.util.ViewSizeUtils
