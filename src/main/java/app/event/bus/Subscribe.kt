package app.event.bus

/** Marks a method of a subscriber that EventBus delivers events to (one parameter: the event). */
@Target(AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.RUNTIME)
annotation class Subscribe
