package app.ui.loading

import androidx.appcompat.widget.DefaultNativeRender

/**
 * The render the options dialog hands its ad request: the item's media view filling the slot, as
 * the default render draws it (no loading animation asset is in this tree).
 */
class LottieLoadingView : DefaultNativeRender()
