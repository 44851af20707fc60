/*
 * Fetches one page of swipe users that match a Filter. It reads the filter fields as strings and
 * wraps every value, together with the token, count and offset, as a plain-text body. It then
 * calls rawApi and converts the raw result into an Either of failure or SwipeItem list, using
 * SwipesPagedItemsMapper and SwipesPagedIntHandler.
 */
package ae.d4y.d4youapp.api.encapsulated

import ae.d4y.d4youapp.api.encapsulated.model.Filter
import ae.d4y.d4youapp.api.encapsulated.model.FlopiToken
import ae.d4y.d4youapp.api.encapsulated.model.SwipeItem
import ae.d4y.d4youapp.util.Either
import ae.d4y.d4youapp.util.extensions.asPlainTextBody

internal class SwipesUsersPagedCall(
    private val filter: Filter,
    private val impl: EncapsulatedApiImpl,
    private val token: FlopiToken,
    private val count: Int,
    private val offset: Int
) {

    suspend operator fun invoke(): Either<Failure<Unit>, List<SwipeItem>> = with(filter) {
        // When interestsFor is null, toString on the null number yields the text "null", and that
        // text is sent as sex.
        val lookingFor = interestsFor?.number.toString()
        val ageFrom = ageStart.toString()
        val ageTo = ageEnd.toString()
        val gender = status.number.toString()
        // A null pickedCity leaves cityId null, so the cityId part is passed as null.
        val cityId = pickedCity?.cityId

        impl.rawApi.getSwipesUsersPaged(
            key = token.value.asPlainTextBody(),
            count = count.asPlainTextBody(),
            offset = offset.asPlainTextBody(),
            cityId = cityId?.asPlainTextBody(),
            sex = lookingFor.asPlainTextBody(),
            ageFrom = ageFrom.asPlainTextBody(),
            ageTo = ageTo.asPlainTextBody(),
            isOnline = gender.asPlainTextBody()
        ).either(SwipesPagedItemsMapper, SwipesPagedIntHandler)
    }

}
