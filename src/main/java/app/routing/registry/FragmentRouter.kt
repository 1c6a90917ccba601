package app.routing.registry

/** The router that builds pages and fragments by path: the served ARouter. */
typealias FragmentRouter = com.alibaba.android.arouter.launcher.ARouter
