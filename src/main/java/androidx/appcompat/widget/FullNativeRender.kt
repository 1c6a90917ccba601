package androidx.appcompat.widget

/** The render of a full-page ad: the default native render over the whole page. */
class FullNativeRender : DefaultNativeRender()
