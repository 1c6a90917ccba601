package app.receiver

/**
 * What a broadcast handler ([app.receiver.handler.ReceiverCallbacks]) makes of an accepted intent:
 * whether a cool-down follows, the message, and when the cool-down ends.
 */
data class ThrottledEvent(
    val cooldown: Boolean,
    val message: String,
    val cooldownExpiryTime: Long
)
