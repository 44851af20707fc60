/*
 * Declares group operations: paged search, creation, editing, detail lookup, subscriber and
 * request lists, joining or leaving, answering join requests, inviting, posting, deleting groups
 * and posts, and complaints. Group ids are Int in some calls and Long in others, so callers
 * convert per method.
 */
package ae.d4y.d4youapp.data.repository

import ae.d4y.d4youapp.api.encapsulated.Failure
import ae.d4y.d4youapp.api.response.GroupDetails
import ae.d4y.d4youapp.api.response.GroupSub
import ae.d4y.d4youapp.model.domain.Friend
import ae.d4y.d4youapp.model.domain.GroupDomain
import ae.d4y.d4youapp.model.domain.GroupFriend
import ae.d4y.d4youapp.ui.groups.GroupsSearchModel
import ae.d4y.d4youapp.ui.groups.edits.MakingGroupModel
import ae.d4y.d4youapp.util.Either
import androidx.paging.PagingData
import kotlinx.coroutines.flow.Flow

interface GroupRepository {
    fun groupSearch(data: GroupsSearchModel): Flow<PagingData<GroupDomain>>
    suspend fun groupCreate(data: MakingGroupModel): Either<Failure<Unit>, Unit>
    /**
     * listOfInvite is an optional String, as in groupSendInvite, not a List.
     */
    suspend fun editGroup(data: MakingGroupModel, listOfInvite: String? = null): Either<Failure<Unit>, Unit>
    suspend fun getGroup(id: Int): Either<Failure<Unit>, GroupDetails>
    suspend fun subs(id: Long, query: String): Either<Failure<Unit>, List<GroupSub>>
    suspend fun requestGroup(id: Long, query: String): Either<Failure<Unit>, List<Friend>>
    /**
     * isSub chooses between subscribing and unsubscribing, and the call returns the group's
     * GroupDetails.
     */
    suspend fun subGroup(idGroup: Int, isSub: Boolean): Either<Failure<Unit>, GroupDetails>
    suspend fun confirmRequestGroup(id: Long, idUser: Long, type: Int): Either<Failure<Unit>, Unit>
    /**
     * This call suspends before it returns the paged Flow of friends, filtered by query.
     */
    suspend fun getFriend(groupId: Int, query: String): Flow<PagingData<GroupFriend>>
    suspend fun groupSendInvite(groupId: Int, listInvite: String): Either<Failure<Unit>, Unit>
    /**
     * All images for the post arrive in one ByteArray.
     */
    suspend fun createPost(text: String, images: ByteArray, groupId: Long, commentPermission: Boolean): Either<Failure<Unit>, Unit>
    suspend fun delGroup(id: Int): Either<Failure<Unit>, Unit>
    suspend fun delGroupPost(id: Int, idGroup: Int): Either<Failure<Unit>, Unit>
    suspend fun complaintGroup(id: Int): Either<Failure<Unit>, Unit>
}
