package app.session.core.state.runtime

/** SdkManager's runtime handle; SdkManager keeps a reference to it only. */
object SdkRuntime
