package app.home.service

import app.ui.base2.BaseViewModel

/** View model of the "Me" page (app.ui.binding.list.HomeFragment); the page keeps no state of its own. */
class LayoutBindingProvider : BaseViewModel()
