package com.app.host

/** An activity that hosts one fragment: the app's fragment host. */
typealias SingleFragmentActivity = com.app.screen.FragmentHostActivity
