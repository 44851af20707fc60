/*
 * Serves the meeting screens by passing each call to the Api along with the stored API token. It
 * also opens paged flows for the meeting list and for a meeting's comments. Results of comment
 * edits and of meeting create and edit calls are mapped so that a failure carries only its message
 * text and a success carries nothing. The token is read at call time, so one must be stored before
 * any method runs.
 */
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
     * The token is read fresh on every call instead of being cached; because of the !!, a missing
     * token throws NullPointerException.
     */
    private fun getApiKey() = preferences.getApiToken()!!

    /**
     * Pages hold 25 items with no placeholders. The factory lambda runs for each new paging
     * source, for example after a refresh, so the token is re-read each time while pickedCity
     * keeps the value passed here.
     */
    override fun meetingList(pickedCity: PickedCity?) = Pager(
        PagingConfig(pageSize = 25, enablePlaceholders = false)
    ) {
        MeetingListSource(
            encapsulatedApi = api,
            key = getApiKey(),
            pickedCity = pickedCity
        )
    }.flow

    override fun meetingListComments(id: Long) =
        Pager(PagingConfig(pageSize = 25, enablePlaceholders = false)) {
            // Unlike getMeeting, this needs the profile to be loaded, because a null profileInfo
            // value throws when the paging source is created.
            MeetingCommentsPagingSource(
                encapsulatedApi = api,
                key = getApiKey(),
                id = id,
                userId = preferences.profileInfo.value!!.userId
            )
        }.flow

    /**
     * userId is null when no profile is loaded, and it is passed on in that form.
     */
    override suspend fun getMeeting(id: Long) =
        api.meetingGet(userId = preferences.profileInfo.value?.userId, token = getApiKey(), id = id)

    override suspend fun subMeeting(id: Long, isSub: Boolean) =
        api.subMeeting(apiKey = getApiKey(), id = id, isSub = isSub)

    override suspend fun complaintMeeting(id: Long) =
        api.complaintMeeting(apiKey = getApiKey(), id = id)

    override suspend fun deleteMeeting(id: Long) =
        api.deleteMeeting(apiKey = getApiKey(), id = id)

    override suspend fun deleteCommentInEvent(id: Long, eventId: Long) =
        api.deleteCommentInEvent(apiKey = getApiKey(), id = id, eventId = eventId)

    /**
     * A failure becomes its message, or an empty string when the message is null, and a success
     * becomes Unit, so callers learn only whether the edit worked.
     */
    override suspend fun updateCommentInEvent(id: Long, eventId: Long, comment: String) =
        api.updateCommentInEvent(
            apiKey = getApiKey(),
            id = id,
            eventId = eventId,
            comment = comment
        ).bimap(
        { repFailure -> repFailure.message.orEmpty() },
        {}
    )

    override suspend fun getMembers(id: Long, query: String) =
        api.getSubMembers(key = getApiKey(), eventId = id, query = query)

    override suspend fun likeCommentEvent(comId: Long, eventId: Long) =
        api.likeCommentInEvent(apiKey = getApiKey(), id = comId, eventId = eventId)

    override suspend fun complaintCommentEvent(id: Long) =
        api.complaintMeetingComment(apiKey = getApiKey(), id = id)

    override suspend fun meetingSendComment(id: Long, text: String, idUserReplay: Long?) =
        api.meetingSendComment(
            eventId = id,
            token = getApiKey(),
            text = text,
            idUserReplay = idUserReplay
        )

    /**
     * The image is read into bytes only when isNewImage is set, so an unchanged or missing image
     * sends null bytes. Failures are reduced to a message in the same way as in
     * updateCommentInEvent.
     */
    override suspend fun meetingCreate(data: MakingMeetingModel) =
            api.meetingCreate(
                apiKey = getApiKey(),
                data = data,
                bytes = if (data.isNewImage) data.image?.toBytes(context) else null
            ).bimap(
            { repFailure -> repFailure.message.orEmpty() }, {}
        )

    /**
     * Image and result handling match meetingCreate, so an edit that keeps the old image uploads
     * no bytes.
     */
    override suspend fun meetingEdit(data: MakingMeetingModel) =
            api.meetingEdit(
                apiKey = getApiKey(),
                data = data,
                bytes = if (data.isNewImage) data.image?.toBytes(context) else null
            ).bimap(
            { repFailure -> repFailure.message.orEmpty() }, {}
        )
}
