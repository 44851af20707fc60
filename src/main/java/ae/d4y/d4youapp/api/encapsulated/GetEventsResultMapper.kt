/*
 * Turns each event response into an Event, one per item and in order. The epoch-second date
 * becomes a zoned time, and the type code becomes a Kind.
 */
package ae.d4y.d4youapp.api.encapsulated

import ae.d4y.d4youapp.api.encapsulated.model.Event
import ae.d4y.d4youapp.api.response.GetEventsResponse
import ae.d4y.d4youapp.util.extensions.epochSecondToZonedTime
import kotlin.random.Random

/**
 * If whoInfo or params is null, the fields taken from it become null rather than failing.
 */
internal object GetEventsResultMapper : Function1<List<GetEventsResponse.Response>, List<Event>> {
    /**
     * The id is random rather than taken from the server, so mapping the same list twice gives the
     * same events different ids.
     */
    override fun invoke(it: List<GetEventsResponse.Response>) =
        it.map { item ->
            Event(
                id = Random.nextLong(),
                name = item.whoInfo?.name,
                message = item.text,
                date = item.date.epochSecondToZonedTime(),
                avatarUrl = item.whoInfo?.smallAvatarUrl,
                kind = Event.Kind.fromApiInt(item.type),
                who = item.who,
                postId = item.params?.postId,
                eventId = item.params?.eventId,
                commentId = item.params?.commentId
            )
        }
}
