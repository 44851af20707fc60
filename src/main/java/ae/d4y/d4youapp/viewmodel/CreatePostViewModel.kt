/*
 * Runs a create-post screen. Each UI action comes in through accept, which either sends a one-off
 * Event through _news or replaces the immutable State with a modified copy. Attaching an image
 * clears any video, and attaching a video clears any images, so at most one media item is attached
 * at a time. Creating a post runs on an IO coroutine. It reads the attachment as bytes, sends them
 * to the repository with the text and the comment flag, and then either shows a toast or navigates
 * back and deletes the local video file.
 */
package ae.d4y.d4youapp.viewmodel

import ae.d4y.d4youapp.R
import ae.d4y.d4youapp.data.repository.PostRepository
import ae.d4y.d4youapp.data.repository.PreferencesRepository
import ae.d4y.d4youapp.ui.createpost.PostImage
import ae.d4y.d4youapp.ui.createpost.PostVideo
import ae.d4y.d4youapp.util.Either
import ae.d4y.d4youapp.util.mapL
import ae.d4y.d4youapp.util.toBytes

import android.content.Context
import android.net.Uri

import androidx.annotation.StringRes

import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext

import java.io.File

import javax.inject.Inject

@HiltViewModel
class CreatePostViewModel @Inject constructor(
    private val postRepository: PostRepository,
    @ApplicationContext val context: Context,
    private val preferencesRepository: PreferencesRepository
) : StateViewModel<CreatePostViewModel.State, CreatePostViewModel.Event, CreatePostViewModel.UiAction>(State()) {

    /**
     * Returns false while profile info has not loaded or when hasVip is null.
     */
    fun isVip() = preferencesRepository.profileInfo.value?.hasVip ?: false

    override fun accept(t: UiAction) {
        when (t) {
            is UiAction.BackClicked -> _news.postValue(Event.NavBack)
            is UiAction.CreatePost -> ioCoroutine {
                _news.postValue(Event.HideKeyboard)
                // Shows the loading indicator before the upload starts, and each result branch
                // clears it again.
                _state.value = _state.value!!.copy(isLoading = true)

                // Image bytes are preferred, and video bytes are used only if no image gave bytes.
                // An item whose toBytes returns null is skipped, and if nothing gives bytes, a
                // null payload is sent.
                val image = state.value!!.images.mapNotNull { it.uri.toBytes(context) }.firstOrNull()
                    ?: state.value!!.video.mapNotNull { it.uri.toBytes(context) }.firstOrNull()
                // The failure side is turned into a Toast event, so the fold below reads the
                // message straight from it.
                postRepository.create(t.text, image, state.value!!.commentPermission).mapL {
                    Event.Toast(it.parsedMessageOrUnknown)
                }.fold({ failure ->
                    _news.postValue(Event.Toast(failure.msg))
                    // Clearing loading keeps the text and the attachment, so the user can retry.
                    _state.value = _state.value!!.copy(isLoading = false)
                }, { _ ->
                    _state.value = _state.value!!.copy(isLoading = false)
                    _news.postValue(Event.NavBack)
                    // Remove the local video file once the post has been created
                    state.value!!.video.getOrNull(0)?.let {
                        try {
                            // A null uri path throws here, and the catch below absorbs it, so
                            // deletion is skipped.
                            val fdelete = File(it.uri.path!!)
                            fdelete.delete()
                            if (fdelete.exists()) {
                                // Each fallback runs only if the file still exists: first the
                                // canonical path, then a file of the same name in the app's
                                // private files directory.
                                fdelete.canonicalFile.delete()
                                if (fdelete.exists()) {
                                    context.deleteFile(fdelete.name)
                                }
                            }
                        } catch (e: Exception) {
                            // Deleting the file is best effort
                        }
                    }
                })
            }
            is UiAction.AddPhoto -> _news.postValue(Event.NavChoosePhoto)
            is UiAction.AttachImage -> _state.value = _state.value!!.copy(
                images = listOf(PostImage(t.uri, false)), buttonText = R.string.change_post_photo,
                video = listOf()
            )
            is UiAction.AttachVideo -> _state.value = _state.value!!.copy(
                images = listOf(), buttonText = R.string.change_post_photo,
                video = listOf(PostVideo(t.uri, false))
            )
            is UiAction.RemoveImage -> _state.value =
                _state.value!!.copy(
                    images = listOf(), buttonText = R.string.add_photo_or_video,
                    video = listOf()
                )
            is UiAction.SelectAllowCommentState -> _state.value =
                _state.value!!.copy(commentPermission = t.isAllow)

        }
    }

    /**
     * Held in the StateViewModel. Each change replaces it with a copy.
     */
    data class State(
        val images: List<PostImage> = listOf(),
        val video: List<PostVideo> = listOf(),
        @StringRes val buttonText: Int = R.string.add_photo_or_video,
        val isLoading: Boolean = false ,
        val commentPermission: Boolean = true
    )

    /**
     * Inputs accepted by accept. RemoveImage clears every attachment, whatever uri it carries.
     */
    sealed class UiAction {
        data class CreatePost(val text: String) : UiAction()
        object AddPhoto : UiAction()
        data class AttachImage(val uri: Uri) : UiAction()
        data class AttachVideo(val uri: Uri) : UiAction()
        data class RemoveImage(val uri: Uri) : UiAction()
        data class SelectAllowCommentState(val isAllow : Boolean) : UiAction()
        object BackClicked : UiAction()
    }

    /**
     * One-off effects sent through _news rather than kept in State.
     */
    sealed class Event {
        object NavBack : Event()
        class Toast(val msg: Either<String, Int>) : Event()
        object NavChoosePhoto : Event()
        object HideKeyboard : Event()
    }
}
