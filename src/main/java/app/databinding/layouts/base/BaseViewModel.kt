package app.databinding.layouts.base

import app.sync.viewmodel.ScopedViewModel

/** Base of the feature view models (Wi-Fi, countdown, location info, selectors). */
open class BaseViewModel : ScopedViewModel()
