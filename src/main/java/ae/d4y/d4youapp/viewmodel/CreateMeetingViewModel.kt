/*
 * Backs a screen that creates a new meeting or edits an existing one. The meeting id comes from
 * the navigation arguments, where -1 means a new meeting; any other id loads the meeting from the
 * repository into the state. Each user action goes through accept and updates a single
 * MakingMeetingModel in the state. The errorDate and errorTime flags are shared between actions:
 * SetDate and SetTime set them, Save checks them, and the Clear actions reset them. On Save the
 * date and time are checked against the current moment, converted to the backend format, and sent
 * as either a create or an edit.
 */
package ae.d4y.d4youapp.viewmodel

import ae.d4y.d4youapp.api.response.MeetingData
import ae.d4y.d4youapp.data.repository.MeetingRepository
import ae.d4y.d4youapp.util.extensions.epochSecondToTime
import android.net.Uri
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.regex.Pattern
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalTime
import org.threeten.bp.ZonedDateTime
import org.threeten.bp.format.DateTimeFormatter
import org.threeten.bp.format.DateTimeParseException

@HiltViewModel
class CreateMeetingViewModel @Inject constructor(
	private val savedStateHandle: SavedStateHandle,
	private val meetingRepository: MeetingRepository,
) : StateViewModel<CreateMeetingViewModel.State, CreateMeetingViewModel.Event, CreateMeetingViewModel.UiAction>(CreateMeetingViewModel.State()) {

	data class State(
		val data: MakingMeetingModel = MakingMeetingModel()
	)

	sealed class UiAction {
		data class TitleChange(val title: String) : UiAction()
		class DescriptionChange(val desc: String) : UiAction()
		class AddPhoto(val uri: List<Uri>) : UiAction()
		object Save : UiAction()
		object Delete : UiAction()
		class SetDate(val date: String) : UiAction()
		class SetTime(val time: String) : UiAction()
		class SetAllowComment(val isAllowComment: Boolean) : UiAction()
		class SetLocation(val lat: Double?, val lon: Double?, val location: String?) : UiAction()
		object ClearErrorTime : UiAction()
		object ClearErrorDate : UiAction()
	}

	sealed class Event {
		data class NavBack(val isDel:Boolean) : Event()
		data class ToastMsg(val msg: String) : Event()
		object ErrorDate : Event()
		object ErrorTime : Event()
		object SomeSaveError : Event()
	}

	private var job: Job? = null
	private var descJob: Job? = null

	//Вытаскиваем id из аргумента навигации
	private val meetingId: Long = checkNotNull(savedStateHandle["id"])

	init {
		// The loaded meeting is mapped into the model with the date shown as dd.MM.yyyy and the
		// time padded to two hour digits. allowComments counts as true only when it equals 1.
		// backendStartDate holds the raw epoch seconds until Save replaces it.
		ioCoroutine {
			// new ivent (-1)
			if (meetingId == -1L) {
				return@ioCoroutine
			}
			//по id получаем данные из бэка
			with(meetingRepository.getMeeting(meetingId)) {
				// On failure the default empty model stays in place and an error message is shown.
				fold({
					_news.postValue(Event.ToastMsg(it.toString()))
				}, { ble: MeetingData ->
					_state.value = state.value.copy(
						data = MakingMeetingModel(
							id = meetingId,
							title = ble.name,
							image = ble.image?.smallPhoto?.let { Uri.parse(it) },
							date = ble.dateStart.epochSecondToTime()
								.format(DateTimeFormatter.ofPattern(DATE_PATTERN_RU)),
							time = ble.dateStart.getTimeFromBack(),
							description = ble.description,
							lat = ble.lat,
							lon = ble.lon,
							location = ble.location,
							backendStartDate = ble.dateStart.toString(),
							isAllowComment = ble.allowComments == 1,
							false
						)
					)

				})
			}
		}
	}

	/**
	 * Single entry point for the view. Title and description changes are debounced, while the
	 * other edits change the state at once.
	 */
	override fun accept(action: UiAction) {
		when (action) {
			is UiAction.TitleChange -> {
				// Title and description are debounced by separate jobs, so a new action within
				// 500 ms cancels only the pending update for the same field.
				job?.cancel()
				job = viewModelScope.launch {
					delay(500)
					// Skips the copy when the text is unchanged, so no identical state is emitted.
					if (state.value.data.title != action.title)
						_state.value = _state.value.copy(
							data = _state.value.data.copy(
								title = action.title
							)
						)
				}
			}
			is UiAction.DescriptionChange -> {
				descJob?.cancel()
				descJob = viewModelScope.launch {
					delay(500)
					if (state.value.data.description != action.desc)
						_state.value = _state.value.copy(
							data = _state.value.data.copy(
								description = action.desc
							)
						)
				}
			}
			// The checks run in this order: date flag, time flag, then whether the moment is in
			// the future. A rejected SetDate or SetTime leaves the last valid value in the state,
			// so only the flags stop that old value from being saved.
			UiAction.Save -> {
				var data = state.value.data

				if (errorDate) {
					_news.value = Event.ErrorDate
					return
				}
				if (errorTime) {
					_news.value = Event.ErrorTime
					return
				}

				if (!isMoreNowDate(data.date, data.time)) {
					_news.value = Event.SomeSaveError
					return
				}

				// Both strings already parsed inside isMoreNowDate, so this is not null here. For
				// example, "05.03.2025" and "09:30" become "2025-03-05 9:30:00".
				val newDate = getBackandData(data.date, data.time)

				data = data.copy(backendStartDate = newDate)
				viewModelScope.launch {
					// The id from navigation picks the request: -1 creates a new meeting, and any
					// other id edits that meeting.
					if (meetingId != -1L)
						meetingRepository.meetingEdit(data).fold({
							_news.value = Event.ToastMsg(it.toString())
						}, {
							_news.value = Event.NavBack(false)
						})
					else
						meetingRepository.meetingCreate(data).fold({
							_news.value = Event.ToastMsg(it.toString())
						}, {
							_news.value = Event.NavBack(false)
						})
				}
			}
			is UiAction.AddPhoto -> {
				// Only the first URI is used, so the list must hold at least one. isNewImage marks
				// the picture as chosen on this screen rather than loaded.
				_state.value = _state.value.copy(
					data = _state.value.data.copy(
						image = action.uri.get(0),
						isNewImage = true
					)
				)
			}
			UiAction.Delete -> {
				viewModelScope.launch {
					// NavBack(true) tells the screen that the meeting was deleted rather than
					// saved.
					meetingRepository.deleteMeeting(meetingId).fold({
						_news.value = Event.ToastMsg("Error")
					},{
						_news.value = Event.NavBack(true)
					})
				}
			}

			is UiAction.SetDate -> {
				updateDate(action.date)
			}
			is UiAction.SetTime -> {
				updateTime(action.time)
			}
			is UiAction.SetAllowComment -> {
				_state.value = _state.value.copy(
					data = _state.value.data.copy(
						isAllowComment = action.isAllowComment
					)
				)
			}
			is UiAction.SetLocation -> {
				// A null location is stored as an empty string, while null coordinates are kept as
				// they are.
				_state.value = _state.value.copy(
					data = _state.value.data.copy(
						lat = action.lat,
						lon = action.lon,
						location = action.location ?: ""
					)
				)
			}
			// Resets only the flag; the date in the state is not touched.
			UiAction.ClearErrorDate -> {
				errorDate = false
			}
			UiAction.ClearErrorTime -> {
				errorTime = false
			}
		}
	}

	private var errorDate = false
	/**
	 * The regex checks only the shape, and the parse catches the rest. Because "." in the regex
	 * matches any character, "12/05/2024" passes the regex but fails the parse with dd.MM.yyyy. On
	 * any failure the state keeps its previous date.
	 */
	private fun updateDate(date: String) {
		val pattern = Pattern.compile(DATE_PATTERN)
		val matcher = pattern.matcher(date)
		return if (matcher.matches()) {
			if (getLocalDate(date) != null){
				errorDate = false
				_state.value = _state.value.copy(
					data = _state.value.data.copy(
						date = date
					)
				)
			}
			else{
				errorDate = true
			}
		} else {
			errorDate = true
		}
	}

	private var errorTime = false
	/**
	 * "25:00" passes the regex but fails the parse because the hour is out of range, which sets
	 * errorTime and leaves the old time in place.
	 */
	private fun updateTime(time: String) {
		val pattern = Pattern.compile(TIME_PATTERN)
		val matcher = pattern.matcher(time)
		return if (matcher.matches()) {
			if (getLocalTime(time) != null){
				errorTime = false
				_state.value = _state.value.copy(
					data = _state.value.data.copy(
						time = time
					)
				)
			}
			else{
				errorTime = true
			}
		} else {
			errorTime = true
		}
	}

	private fun getLocalTime(date: String): LocalTime? {
		return try {
			// H[H] accepts a one- or two-digit hour, so both "9:30" and "09:30" parse.
			LocalTime.parse(date, DateTimeFormatter.ofPattern(TIME_PATTERN_RU))
		} catch (e: DateTimeParseException) {
			null
		}
	}

	private fun getLocalDate(date: String): LocalDate? {
		return try {
			LocalDate.parse(date, DateTimeFormatter.ofPattern(DATE_PATTERN_RU))
		} catch (e: DateTimeParseException) {
			null
		}
	}

	private fun getBackandData(date: String, time: String): String? {
		return try {
			LocalDate.parse(date, DateTimeFormatter.ofPattern(DATE_PATTERN_RU))
				.format(DateTimeFormatter.ofPattern(BACKAND_DATE_PATTERN)) + " " +
					LocalTime.parse(time, DateTimeFormatter.ofPattern(TIME_PATTERN_RU)).format(
						DateTimeFormatter.ofPattern(
							BACKAND_PATTERN_TIME
						)
					)
		} catch (e: DateTimeParseException) {
			null
		}
	}

	/**
	 * H:mm gives "9:05" for morning hours, so it is padded to "09:05" to match TIME_PATTERN when
	 * the value is checked again.
	 */
	private fun Long.getTimeFromBack() = this.epochSecondToTime()
		.format(DateTimeFormatter.ofPattern(TIME_PATTERN_RU_FROM_BACK)).let { time ->
			if (time.length == 4) "0$time" else time
		}

	/**
	 * Compares the year, day of year, hour and minute with the current time in the system zone,
	 * and ignores seconds. If it is now 14:30 today, 14:29 returns false and 14:30 returns true.
	 * Any later year returns true.
	 */
	private fun isMoreNowDate(date: String, time: String): Boolean {
		val localTime = getLocalTime(time) ?: return false

		val localDate = getLocalDate(date) ?: return false

		val nowDate = ZonedDateTime.now()

		return when {
			localDate.year < nowDate.year || (localDate.year == nowDate.year && localDate.dayOfYear < nowDate.dayOfYear) -> {
				false
			}

			localDate.year == nowDate.year && localDate.dayOfYear == nowDate.dayOfYear && localTime.hour < nowDate.hour -> {
				false
			}

			localDate.year == nowDate.year && localDate.dayOfYear == nowDate.dayOfYear && localTime.hour == nowDate.hour && localTime.minute < nowDate.minute -> {
				false
			}

			else -> true
		}
	}

	/**
	 * The regexes check the shape of the input, the *_RU patterns parse and display values, and
	 * the BACKAND patterns build the request string.
	 */
	companion object {
		const val DATE_PATTERN = "^\\d{2}.\\d{2}.\\d{4}\$"
		const val TIME_PATTERN = "^\\d{2}:\\d{2}\$"
		const val DATE_PATTERN_RU = "dd.MM.yyyy"
		const val TIME_PATTERN_RU = "H[H]:mm"
		const val TIME_PATTERN_RU_FROM_BACK = "H:mm"
		const val BACKAND_DATE_PATTERN = "yyyy-MM-dd"
		const val BACKAND_PATTERN_TIME = "H:mm:ss"
	}
}
