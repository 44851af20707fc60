/*
 * Runs a group search through rawApi using the token's value, the paging values and the search
 * model's query and flags. It then passes the result to either, with a GroupSearchResultMapper
 * built from the same model and a function that ignores the Int case.
 */
package ae.d4y.d4youapp.api.encapsulated

import ae.d4y.d4youapp.api.encapsulated.model.FlopiToken
import ae.d4y.d4youapp.model.domain.GroupDomain
import ae.d4y.d4youapp.ui.groups.GroupsSearchModel
import ae.d4y.d4youapp.util.Either

suspend fun EncapsulatedApiImpl.groupSearchEither(
    groupsSearchModel: GroupsSearchModel,
    userId: Long?,
    token: FlopiToken,
    offset: Int,
    count: Int
): Either<Failure<Unit>, List<GroupDomain>> {
    // The user id is only sent when searching own groups or invitations
    val id = if (!groupsSearchModel.isMy && !groupsSearchModel.isInvite)
        // Example: with isMy and isInvite both false, null is sent even when userId is non-null.
        null
    else
        userId

    // Each flag is sent as true or as null, never as false.
    val isMy = if (groupsSearchModel.isMy) true else null
    val isInvite = if (groupsSearchModel.isInvite) true else null

    // offset is passed unchanged as the page argument, with no conversion.
    return rawApi.groupSearch(
            key = token.value,
            page = offset,
            count = count,
            query = groupsSearchModel.query,
            my = isMy,
            invite = isInvite,
            userId = id
        ).either(
        GroupSearchResultMapper(groupsSearchModel),
        GroupSearchIntIgnorer
    )
}
