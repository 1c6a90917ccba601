package androidx.appcompat.widget

/** The default render for draw (feed video) ads. */
class DefaultNativeDrawRender : DefaultNativeRender()
