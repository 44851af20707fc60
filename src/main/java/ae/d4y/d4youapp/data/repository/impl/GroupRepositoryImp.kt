/*
 * Gives the group screens access to the server's group features: search, create, edit, delete,
 * invites, join requests, subscriptions, posts and complaints. Each call fetches the stored API
 * token through getApiKey, passes it to the matching Api method and returns that method's Either
 * unchanged. Listings instead return a Pager flow whose factory builds a new paging source from
 * the token and the current user id. A stored token is required throughout, and getGroup and
 * subGroup also need the profile info to be loaded.
 */
package ae.d4y.d4youapp.data.repository.impl

import ae.d4y.d4youapp.api.encapsulated.Api
import ae.d4y.d4youapp.api.encapsulated.Failure
import ae.d4y.d4youapp.api.encapsulated.model.FlopiToken
import ae.d4y.d4youapp.api.response.GroupDetails
import ae.d4y.d4youapp.api.response.GroupSub
import ae.d4y.d4youapp.data.paging.GroupFriendSource
import ae.d4y.d4youapp.data.paging.GroupPagingSource
import ae.d4y.d4youapp.data.repository.GroupRepository
import ae.d4y.d4youapp.data.repository.PreferencesRepository
import ae.d4y.d4youapp.data.repository.getApiToken
import ae.d4y.d4youapp.model.domain.Friend
import ae.d4y.d4youapp.model.domain.GroupDomain
import ae.d4y.d4youapp.model.domain.GroupFriend
import ae.d4y.d4youapp.ui.groups.GroupsSearchModel
import ae.d4y.d4youapp.ui.groups.edits.MakingGroupModel
import ae.d4y.d4youapp.util.Either
import ae.d4y.d4youapp.util.toBytes

import android.content.Context

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData

import dagger.hilt.android.qualifiers.ApplicationContext

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow

class GroupRepositoryImp @Inject constructor(
    private val preferencesRepository: PreferencesRepository,
    private val encapsulatedApi: Api,
    @ApplicationContext private val context: Context,
) : GroupRepository {

    /**
     * Throws a NullPointerException when no token is stored, so every method here must run only
     * after login has saved one.
     */
    private fun getApiKey(): FlopiToken {
        return preferencesRepository.getApiToken()!!
    }
    /**
     * Pages hold 25 items with placeholders off. The factory runs each time the pager needs a new
     * source, such as on refresh, so the token and userId are read again then. userId may be null
     * here, unlike in getGroup.
     */
    override fun groupSearch(data: GroupsSearchModel): Flow<PagingData<GroupDomain>> {
        return Pager(
            config = PagingConfig(pageSize = 25, enablePlaceholders = false),
            pagingSourceFactory = {
                GroupPagingSource(
                    encapsulatedApi,
                    getApiKey(),
                    data = data,
                    userId = preferencesRepository.profileInfo.value?.userId
                )
            },
        ).flow
    }

    override suspend fun groupSendInvite(
        groupId: Int,
        listInvite: String,
    ): Either<Failure<Unit>, Unit> {
        return encapsulatedApi.groupSendInvite(getApiKey(), groupId, listInvite)
    }

    /**
     * The !! on profileInfo throws if the profile has not been loaded yet, instead of returning a
     * Failure.
     */
    override suspend fun getGroup(id: Int): Either<Failure<Unit>, GroupDetails> {
        return encapsulatedApi.groupGet(
            getApiKey(),
            id,
            preferencesRepository.profileInfo.value!!.userId
        )
    }

    /**
     * isOpen is sent as 1 or 0. The image is read into bytes only when isNewImage is set, and null
     * is sent otherwise, so an unchanged image is not uploaded again.
     */
    override suspend fun editGroup(
        data: MakingGroupModel,
        listInvite: String?,
    ): Either<Failure<Unit>, Unit> {
        return encapsulatedApi.groupEdit(
            getApiKey(),
            data.id,
            if (data.isOpen) 1 else 0,
            data.title,
            data.description,
            data.isPostAllow,
            if (data.isNewImage) data.image?.toBytes(context) else null,
            listInvite
        )
    }

    /**
     * Unlike editGroup, any image present is always converted to bytes and sent.
     */
    override suspend fun groupCreate(data: MakingGroupModel): Either<Failure<Unit>, Unit> {
        return encapsulatedApi.groupCreate(
            getApiKey(),
            if (data.isOpen) 1 else 0,
            data.title,
            data.description,
            data.isPostAllow,
            data.image?.toBytes(context)
        )
    }

    override suspend fun delGroup(id: Int): Either<Failure<Unit>, Unit> {
        return encapsulatedApi.delGroup(getApiKey(), id)
    }

    override suspend fun delGroupPost(
        id: Int,
        idGroup: Int,
    ): Either<Failure<Unit>, Unit> {
        return encapsulatedApi.delGroupPost(getApiKey(), id, idGroup)
    }

    override suspend fun complaintGroup(id: Int): Either<Failure<Unit>, Unit> {
        return encapsulatedApi.complaintGroup(getApiKey(), id)
    }

    /**
     * Uses the same paging setup as groupSearch, limited to one group and a search query.
     */
    override suspend fun getFriend(
        groupId: Int,
        query: String,
    ): Flow<PagingData<GroupFriend>> {
        return Pager(
            config = PagingConfig(pageSize = 25, enablePlaceholders = false),
            pagingSourceFactory = {
                GroupFriendSource(
                    groupId,
                    encapsulatedApi,
                    getApiKey(),
                    query,
                    userId = preferencesRepository.profileInfo.value?.userId
                )
            },
        ).flow
    }

    /**
     * Needs a loaded profile, because the !! throws when profileInfo or its userId is null; the
     * result is the GroupDetails returned by the API.
     */
    override suspend fun subGroup(idGroup: Int, isSub: Boolean): Either<Failure<Unit>, GroupDetails> {
        return encapsulatedApi.subGroup(getApiKey(), preferencesRepository.profileInfo.value?.userId!!, idGroup, isSub)
    }

    override suspend fun requestGroup(
        id: Long,
        query: String,
    ): Either<Failure<Unit>, List<Friend>> {
        return encapsulatedApi.groupRequest(getApiKey(), id, query)
    }

    override suspend fun confirmRequestGroup(
        id: Long,
        idUser: Long,
        type: Int,
    ): Either<Failure<Unit>, Unit> {
        // The Api takes type before idUser, the reverse of this method's parameter order.
        return encapsulatedApi.confirmRequestGroup(getApiKey(), id, type, idUser)
    }

    override suspend fun createPost(
        text: String,
        images: ByteArray,
        groupId: Long,
        commentPermission: Boolean,
    ): Either<Failure<Unit>, Unit> {
        return encapsulatedApi.createGroupPost(getApiKey(), text, images, groupId, commentPermission)
    }

    override suspend fun subs(
        id: Long,
        query: String,
    ): Either<Failure<Unit>, List<GroupSub>> {
        return encapsulatedApi.subs(getApiKey(), id, query)
    }

}
