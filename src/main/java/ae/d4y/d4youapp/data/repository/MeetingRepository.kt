/*
 * Declares meeting operations: creating, editing, fetching, deleting and subscribing to meetings,
 * plus commenting, liking and reporting on them and searching members. Lists come back as paged
 * flows, while single actions are suspend calls returning Either, with a Failure or a plain String
 * on the left.
 */
package ae.d4y.d4youapp.data.repository

import ae.d4y.d4youapp.api.encapsulated.Failure
import ae.d4y.d4youapp.api.response.EventSub
import ae.d4y.d4youapp.api.response.MeetingData
import ae.d4y.d4youapp.ui.countypick.PickedCity
import ae.d4y.d4youapp.util.Either
import ae.d4y.d4youapp.viewmodel.MakingMeetingModel
import ae.d4y.d4youapp.viewmodel.UIModel
import androidx.paging.PagingData
import kotlinx.coroutines.flow.Flow

interface MeetingRepository {
    /**
     * idUserReplay is nullable, so a comment can be sent without naming a user it replies to.
     */
    suspend fun meetingSendComment(id: Long, text: String, idUserReplay: Long?): Either<Failure<Unit>, Unit>
    fun meetingListComments(id: Long): Flow<PagingData<UIModel>>
    /**
     * Edit and create report errors as a String rather than a Failure, unlike most calls here, so
     * callers need separate error handling for them.
     */
    suspend fun meetingEdit(data: MakingMeetingModel): Either<String, Unit>
    suspend fun meetingCreate(data: MakingMeetingModel): Either<String, Unit>
    /**
     * Comment edits and deletions take both the comment id and the id of the event that owns it.
     */
    suspend fun updateCommentInEvent(id: Long, eventId: Long, comment: String): Either<String, Unit>
    suspend fun likeCommentEvent(comId: Long, eventId: Long): Either<Failure<Unit>, Unit>
    suspend fun deleteCommentInEvent(id: Long, eventId: Long): Either<Failure<Unit>, Unit>
    suspend fun complaintCommentEvent(id: Long): Either<Failure<Unit>, Unit>
    suspend fun complaintMeeting(id: Long): Either<Failure<Unit>, Unit>
    suspend fun getMeeting(id: Long): Either<Failure<Unit>, MeetingData>
    suspend fun deleteMeeting(id: Long): Either<Failure<Unit>, Unit>
    /**
     * The city filter is nullable, so the list can be requested with no city picked.
     */
    fun meetingList(pickedCity: PickedCity?): Flow<PagingData<MeetingData>>
    suspend fun subMeeting(id: Long, sub: Boolean): Either<Failure<Unit>, Unit>
    suspend fun getMembers(id: Long, query: String): Either<Failure<Unit>, List<EventSub>>
}
