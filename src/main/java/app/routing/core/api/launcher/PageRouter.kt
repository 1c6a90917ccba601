package app.routing.core.api.launcher

/** The page router deep links go through: the served ARouter. */
typealias PageRouter = com.alibaba.android.arouter.launcher.ARouter
