package ae.d4y.d4youapp.data.repository.impl

import ae.d4y.d4youapp.api.encapsulated.Api
import ae.d4y.d4youapp.data.paging.MeetingCommentsPagingSource
import ae.d4y.d4youapp.data.paging.MeetingListSource
import ae.d4y.d4youapp.data.repository.MeetingRepository
import ae.d4y.d4youapp.data.repository.PreferencesRepository
import ae.d4y.d4youapp.data.repository.getApiToken
import ae.d4y.d4youapp.ui.countypick.PickedCity
import ae.d4y.d4youapp.util.bimap
import ae.d4y.d4youapp.util.toBytes
import ae.d4y.d4youapp.viewmodel.MakingMeetingModel

import android.content.Context

import androidx.paging.Pager
import androidx.paging.PagingConfig

import dagger.hilt.android.qualifiers.ApplicationContext

import javax.inject.Inject

class MeetingRepositoryImpl @Inject constructor(
    private val api: Api,
    private val preferences: PreferencesRepository,
    @ApplicationContext private val context: Context
) : MeetingRepository {

    /**
     * Throws NullPointerException when no API token is stored, so every call below assumes a
     * signed-in user.
     */
    private fun getApiKey() = preferences.getApiToken()!!

    override fun meetingList(pickedCity: PickedCity) = Pager(
        PagingConfig(pageSize = 25, enablePlaceholders = false)
    ) {
        MeetingListSource(
            api = api,
            authKey = getApiKey(),
            pickedCity = pickedCity
        )
    }.flow

    override fun meetingListComments(id: Long) =
        Pager(PagingConfig(pageSize = 25, enablePlaceholders = false)) {
            MeetingCommentsPagingSource(
                api = api,
                authKey = getApiKey(),
                meetingId = id,
                selfId = preferences.profileInfo.value!!.userId
            )
        }.flow

    override suspend fun getMeeting(id: Long) =
        api.meetingGet(currentUserId = preferences.profileInfo.value?.userId, authKey = getApiKey(), meetingId = id)

    override suspend fun subMeeting(id: Long, isSub: Boolean) =
        api.subMeeting(authKey = getApiKey(), meetingId = id, isSub = isSub)

    override suspend fun complaintMeeting(id: Long) =
        api.complaintMeeting(authKey = getApiKey(), meetingId = id)

    override suspend fun deleteMeeting(id: Long) =
        api.deleteMeeting(authKey = getApiKey(), meetingId = id)

    override suspend fun deleteCommentInEvent(id: Long, eventId: Long) =
        api.deleteCommentInEvent(authKey = getApiKey(), commentId = id, meetingId = eventId)

    /**
     * A failure is reduced to its message and a success to Unit.
     */
    override suspend fun updateCommentInEvent(id: Long, eventId: Long, comment: String) = bimap(
        api.updateCommentInEvent(
            authKey = getApiKey(),
            commentId = id,
            meetingId = eventId,
            comment = comment
        ),
        { repFailure -> repFailure.message },
        {}
    )

    override suspend fun getMembers(id: Long, query: String) =
        api.getSubMembers(authKey = getApiKey(), meetingId = id, query = query)

    override suspend fun likeCommentEvent(comId: Long, eventId: Long) =
        api.likeCommentInEvent(authKey = getApiKey(), commentId = comId, meetingId = eventId)

    override suspend fun complaintCommentEvent(id: Long) =
        api.complaintMeetingComment(authKey = getApiKey(), commentId = id)

    override suspend fun meetingSendComment(id: Long, text: String, idUserReplay: Long?) =
        api.meetingSendComment(
            meetingId = id,
            authKey = getApiKey(),
            comment = text,
            commentId = idUserReplay
        )

    override suspend fun meetingCreate(data: MakingMeetingModel) =
        bimap(
            api.meetingCreate(
                authKey = getApiKey(),
                formData = data,
                imageBytes = if (data.isNewImage) data.image?.toBytes(context) else null
            ),
            { repFailure -> repFailure.message }, {}
        )

    override suspend fun meetingEdit(data: MakingMeetingModel) =
        bimap(
            api.meetingEdit(
                authKey = getApiKey(),
                formData = data,
                imageBytes = if (data.isNewImage) data.image?.toBytes(context) else null
            ),
            { repFailure -> repFailure.message }, {}
        )
}
