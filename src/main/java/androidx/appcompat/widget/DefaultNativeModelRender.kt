package androidx.appcompat.widget

/** The default render for ads of the model (mode 4) layout. */
class DefaultNativeModelRender : DefaultNativeRender()
