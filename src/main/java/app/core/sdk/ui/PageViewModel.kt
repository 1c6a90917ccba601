package app.core.sdk.ui

import app.sync.viewmodel.ScopedViewModel

/** View model of the ad page screen (com.renbezo.su.PageActivity); the screen keeps its state itself. */
class PageViewModel : ScopedViewModel()
