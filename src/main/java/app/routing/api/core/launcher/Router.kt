package app.routing.api.core.launcher

/** The router pages and fragments are built with by path: the served ARouter. */
typealias Router = com.alibaba.android.arouter.launcher.ARouter
