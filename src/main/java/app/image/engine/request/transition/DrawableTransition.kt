package app.image.engine.request.transition

/** The app's name for Glide's Transition. */
typealias DrawableTransition<R> = com.bumptech.glide.request.transition.Transition<R>
