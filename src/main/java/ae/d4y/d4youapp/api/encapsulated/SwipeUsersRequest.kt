/*
 * Runs the swipe-users request. It reads a Filter's criteria as strings, sends them with the token
 * to the raw API as plain-text bodies, and turns the reply into an Either of a SwipeError failure
 * or a list of SwipeItem.
 */
package ae.d4y.d4youapp.api.encapsulated

import ae.d4y.d4youapp.api.encapsulated.model.Filter
import ae.d4y.d4youapp.api.encapsulated.model.FlopiToken
import ae.d4y.d4youapp.api.encapsulated.model.SwipeError
import ae.d4y.d4youapp.api.encapsulated.model.SwipeItem
import ae.d4y.d4youapp.util.Either
import ae.d4y.d4youapp.util.extensions.asPlainTextBody

internal class SwipeUsersRequest(
    private val filter: Filter,
    private val impl: EncapsulatedApiImpl,
    private val token: FlopiToken
) {
    /**
     * Runs inside filter.run, so the bare names below are the filter's own fields.
     */
    suspend operator fun invoke(): Either<Failure<SwipeError>, List<SwipeItem>> = filter.run {
        // When interestsFor is null, the safe call yields null and toString turns it into the text
        // "null", which is then sent.
        val interests = interestsFor?.number.toString()
        val ageFrom = ageStart.toString()
        val ageTo = ageEnd.toString()
        val status = filter.status.number.toString()
        // This stays null when no city is picked, and then the call gets null instead of a body.
        val cityId = pickedCity?.cityId

        impl.rawApi.getSwipesUsers(
            token.value.asPlainTextBody(),
            cityId?.asPlainTextBody(),
            interests.asPlainTextBody(),
            ageFrom.asPlainTextBody(),
            ageTo.asPlainTextBody(),
            status.asPlainTextBody()
        ).let {
            // On success the items mapper builds the list, and on an error code
            // SwipeUsersCodeMapper picks the SwipeError.
            it.either(
                SwipeUsersItemsMapper,
                SwipeUsersCodeMapper
            )
        }
    }
}
