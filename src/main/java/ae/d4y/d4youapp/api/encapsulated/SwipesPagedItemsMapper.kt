/*
 * Turns a page of swipe response entries into SwipeItem models, one for each entry in order.
 */
package ae.d4y.d4youapp.api.encapsulated

import ae.d4y.d4youapp.api.encapsulated.model.SwipeItem
import ae.d4y.d4youapp.api.response.SwipeData
import ae.d4y.d4youapp.util.extensions.epochSecondToZonedTime

internal object SwipesPagedItemsMapper : (List<SwipeData>) -> List<SwipeItem> {

    override fun invoke(dtos: List<SwipeData>): List<SwipeItem> = dtos.map {
        // The uid becomes a Long, and the third field is left empty. A present epoch-second
        // birthday becomes a LocalDate, and a missing one stays null.
        SwipeItem(
            it.uid.toLong(),
            it.name,
            "",
            it.avatar,
            it.birthday?.epochSecondToZonedTime()?.toLocalDate()
        )
    }
}
