/*
 * Drives the screen for writing a post in a group. UI actions come in through accept, which either
 * sends one-shot events on _news or replaces the immutable State in _state. At most one attachment
 * is held: attaching an image clears any video, attaching a video clears any image, and removing
 * clears both. Creating a post sends the text, the attachment bytes, the group id and the comment
 * permission to the repository. On failure it shows a toast; on success it navigates back and
 * tries to delete the local video file.
 */
package ae.d4y.d4youapp.viewmodel

import ae.d4y.d4youapp.R
import ae.d4y.d4youapp.data.repository.GroupRepository
import ae.d4y.d4youapp.data.repository.PreferencesRepository
import ae.d4y.d4youapp.ui.createpost.PostImage
import ae.d4y.d4youapp.ui.createpost.PostVideo
import ae.d4y.d4youapp.util.Either
import ae.d4y.d4youapp.util.mapL
import ae.d4y.d4youapp.util.toBytes

import android.content.Context
import android.net.Uri

import androidx.lifecycle.SavedStateHandle

import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext

import java.io.File

import javax.inject.Inject

@HiltViewModel
class CreatePostGroupViewModel @Inject constructor(
    private val groupRepository: GroupRepository,
    @ApplicationContext val context: Context,
    private val savedStateHandle: SavedStateHandle,
    private val preferencesRepository: PreferencesRepository
) : StateViewModel<CreatePostGroupViewModel.State, CreatePostGroupViewModel.Event, CreatePostGroupViewModel.UiAction>(
    State()
) {

    /**
     * The !! throws if the saved state has no value under "id", so the screen cannot be built
     * without a group id.
     */
    private val groupId = savedStateHandle.get<Long>("id")!!

	data class State(
		val images: List<PostImage> = emptyList(),
		val buttonText: Int = R.string.add_photo_or_video,
		val isLoading: Boolean = false,
		val video: List<PostVideo> = emptyList(),
		val commentPermission: Boolean = true
	)

    sealed class Event {
		object NavBack : Event()
		object NavChoosePhoto : Event()
		object HideKeyboard : Event()

		class Toast(val msg: Either<String, Int>) : Event()
	}

    sealed class UiAction {
		object AddPhoto : UiAction()

		data class AttachImage(val uri: Uri) : UiAction()

		data class RemoveImage(val uri: Uri) : UiAction()
		object BackClicked : UiAction()

		data class CreatePost(
			val text: String
		) : UiAction()

		data class AttachVideo(
			val uri: Uri,
			val isImgFromServer: Boolean
		) : UiAction()

		data class SelectAllowCommentState(val isAllow: Boolean) : UiAction()
	}

    /**
     * Returns false when the profile info is null, not just when hasVip is false.
     */
    fun isVip(): Boolean = preferencesRepository.profileInfo.value?.hasVip == true
    override fun accept(action: UiAction) = when (action) {
		UiAction.AddPhoto -> {
			_news.postValue(Event.NavChoosePhoto)
		}

		is UiAction.AttachImage -> {
			// The image list always holds a single entry, so a new pick replaces the previous one.
			_state.value = _state.value.copy(
				images = listOf(PostImage(action.uri, false)),
				buttonText = R.string.change_post_photo,
				video = emptyList()
			)
		}

		is UiAction.AttachVideo -> {
			_state.value = _state.value.copy(
				images = emptyList(),
				buttonText = R.string.change_post_photo,
				video = listOf(PostVideo(action.uri, false))
			)
		}

		UiAction.BackClicked ->
			_news.postValue(Event.NavBack)

		is UiAction.RemoveImage -> {
			// The uri in the action is ignored, and both the image and the video are cleared.
			_state.value = _state.value.copy(
				images = emptyList(),
				buttonText = R.string.add_photo_or_video,
				video = emptyList()
			)
		}

		is UiAction.CreatePost -> {
			ioCoroutine {
				_news.postValue(Event.HideKeyboard)

				// The flag is set before the files are read, so progress shows during both reading
				// and upload.
				_state.value = _state.value.copy(isLoading = true)

				// An attached image takes precedence; otherwise the video is uploaded
				state.value.images.mapNotNull { it.uri.toBytes(context) }.firstOrNull().let {
					// If neither list yields bytes, an empty array is sent, so a text-only post
					// goes through the same call.
					it ?: state.value.video.mapNotNull { it.uri.toBytes(context) }.firstOrNull()
				}.let { bytes ->
					groupRepository.createPost(
						action.text, bytes ?: ByteArray(0), groupId, state.value.commentPermission
					).mapL { failure -> Event.Toast(failure.parsedMessageOrUnknown) }
						.fold({ failure ->
							_news.postValue(Event.Toast(failure.msg))
							// isLoading is reset on both branches, so the screen can post again
							// after a failure.
							_state.value = _state.value.copy(isLoading = false)
						}, { _ ->
							_state.value = _state.value.copy(isLoading = false)
							_news.postValue(Event.NavBack)
							// Remove the local video file once it has been uploaded
							state.value.video.getOrNull(0)?.let {
								try {
									// Deletion tries the path, then the canonical file, then an
									// app-private file of the same name. Any exception, including
									// a null path, is swallowed, so cleanup never undoes a
									// successful post.
									File(it.uri.path!!).run {
										delete()
										if (exists()) {
											canonicalFile.delete()

											if (exists()) {
												context.deleteFile(name)
											}
										}
									}
								} catch (e: Exception) {
								}
							}
						})
				}
			}
		}

		is UiAction.SelectAllowCommentState -> {
			// This value is sent with the next CreatePost.
			_state.value = _state.value.copy(commentPermission = action.isAllow)
		}
	}
}
