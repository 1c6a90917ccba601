package app.ads.controller

import app.ui.ads.event.model.EventWrapper
import app.ui.ads.event.model.payload.AdRequest
import app.ui.ads.event.model.payload.EventKind
import app.ui.livedata.Consumer2

/**
 * Forwards each event of a known [EventKind] to [sink], together with [tag],
 * the matching [AdType] and the event's payload. Null events and other kinds are ignored.
 */
internal class AdEventForwarder(
    private val tag: String,
    private val sink: (tag: String, adType: AdType, event: AdRequest?) -> Unit,
) : Consumer2<EventWrapper<AdRequest>> {

    override fun accept(event: EventWrapper<AdRequest>?) = when (event?.kind) {
        EventKind.Splash -> sink(tag, AdType.Splash, event?.data)
        EventKind.Interaction -> sink(tag, AdType.Interaction, event?.data)
        EventKind.Goods -> sink(tag, AdType.Goods, event?.data)
        EventKind.Push -> sink(tag, AdType.Push, event?.data)
        EventKind.Task -> sink(tag, AdType.Task, event?.data)
        EventKind.Video -> sink(tag, AdType.Video, event?.data)
        EventKind.Unknown -> sink(tag, AdType.Unknown, event?.data)
        else -> Unit
    }
}
