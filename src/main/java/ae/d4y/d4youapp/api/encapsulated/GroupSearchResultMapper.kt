/*
 * Maps search result groups to GroupDomain items in the same order, turning a null title or
 * picture into an empty string and a null count into 0.
 */
package ae.d4y.d4youapp.api.encapsulated

import ae.d4y.d4youapp.api.response.Group
import ae.d4y.d4youapp.model.domain.GroupDomain
import ae.d4y.d4youapp.ui.groups.GroupsSearchModel

/**
 * Holds the search model so that each mapped item can depend on its isInvite flag.
 */
internal class GroupSearchResultMapper(
    private val searchModel: GroupsSearchModel
) : (List<Group>) -> List<GroupDomain> {
    /**
     * whoInviter is copied from whoInvite only when isInvite is set, and is null otherwise.
     */
    override fun invoke(it: List<Group>): List<GroupDomain> = it.map { group ->
        GroupDomain(
            id = group.id,
            title = group.title ?: "",
            count = group.count ?: 0,
            picture = group.picture ?: "",
            whoInviter = if (searchModel.isInvite) group.whoInvite else null
        )
    }
}
