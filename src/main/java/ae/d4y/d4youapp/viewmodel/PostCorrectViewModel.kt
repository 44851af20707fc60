/*
 * Holds the editing state for an existing post: at most one attached image or one attached video,
 * a comment-permission flag, a button label resource and a loading flag. UI actions arrive through
 * accept, which either rewrites the state or posts one-shot events such as navigation and toasts.
 * The CreatePost action runs on an IO coroutine. It reads the attached media into bytes and sends
 * them, with the text and permission, to the repository's updatePost. It then shows the error
 * message, or navigates back and deletes the local video file.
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

import dagger.hilt.android.qualifiers.ApplicationContext

import java.io.File
import java.net.URL

import javax.inject.Inject

class PostCorrectViewModel @Inject constructor(
    private val postRepository: PostRepository,
    @ApplicationContext internal val context: Context,
    private val preferencesRepository: PreferencesRepository,
) : StateViewModel<PostCorrectViewModel.State, PostCorrectViewModel.Event, PostCorrectViewModel.UiAction>(State()) {

    /**
     * Returns false while no profile info is loaded; otherwise it returns the profile's hasVip
     * flag.
     */
    fun isVip(): Boolean =
        preferencesRepository.profileInfo.value?.let { it.hasVip } ?: false

    /**
     * accept keeps images and video at zero or one element each, and attaching one kind clears the
     * other; buttonText is a string resource id.
     */
    data class State(
        val images: List<PostImage> = emptyList(),
        val buttonText: Int = R.string.add_photo_or_video,
        val isLoading: Boolean = false,
        val video: List<PostVideo> = emptyList(),
        val commentPermission: Boolean = true
    )

    sealed class UiAction {
        data class CreatePost(val postId: Long, val text: String) : UiAction()
        /**
         * isImgFromServer decides whether CreatePost downloads the uri as a URL or reads it
         * through toBytes with the context.
         */
        data class AttachImage(val uri: Uri, val isImgFromServer: Boolean) : UiAction()
        data class RemoveImage(val uri: Uri) : UiAction()
        data class AttachVideo(val uri: Uri, val isImgFromServer: Boolean) : UiAction()
        data class SelectAllowCommentState(val isAllow: Boolean) : UiAction()
        object AddPhoto : UiAction()
        object BackClicked : UiAction()
    }

    sealed class Event {
        object HideKeyboard : Event()
        object NavBack : Event()
        object NavChoosePhoto : Event()
        /**
         * Left carries a raw text message and Right a string resource id.
         */
        class Toast(val msg: Either<String, Int>) : Event()
    }

    override fun accept(t: UiAction) {
        when (t) {
            // Events go to _news and leave the state unchanged.
            UiAction.AddPhoto -> _news.postValue(Event.NavChoosePhoto)
            is UiAction.AttachImage -> _state.value = _state.value.copy(
                images = listOf(
                    PostImage(
                        t.uri,
                        t.isImgFromServer
                    )
                ),
                buttonText = R.string.change_post_photo,
                video = emptyList()
            )

            is UiAction.AttachVideo -> {
                // Attaching a video drops any image, so the upload later uses the video bytes.
                _state.value = _state.value.copy(
                    images = emptyList(),
                    buttonText = R.string.change_post_photo,
                    video = listOf(
                        PostVideo(
                            t.uri,
                            t.isImgFromServer
                        )
                    )
                )
            }

            UiAction.BackClicked -> _news.postValue(Event.NavBack)
            is UiAction.RemoveImage -> _state.value = _state.value.copy(
                images = emptyList(),
                buttonText = R.string.add_photo_or_video,
                video = emptyList()
            )

            is UiAction.CreatePost -> {
                ioCoroutine {
                    _news.postValue(Event.HideKeyboard)
                    // isLoading stays true until either the failure branch or the success branch
                    // below clears it.
                    _state.value = _state.value.copy(isLoading = true)
                    val photo = try {
                        // The image, if any, wins, and the video is read only when images yields
                        // nothing. With one image and no video, the image bytes are sent. With no
                        // image and one video, the video bytes are sent. With both empty, photo is
                        // null and updatePost receives null.
                        state.value.images.mapNotNull {
                            // A failed download or read shows an error toast, clears the
                            // loading flag and skips updatePost.
                            if (it.isImageFromServer) URL(it.uri.toString()).readBytes() else it.uri.toBytes(
                                context
                            )
                        }.firstOrNull() ?: state.value.video.mapNotNull {
                            if (it.isImageFromServer) URL(it.uri.toString()).readBytes() else it.uri.toBytes(
                                context
                            )
                        }.firstOrNull()
                    } catch (e: Exception) {
                        _news.postValue(Event.Toast(Either.Right(R.string.unknown_error)))
                        _state.value = _state.value.copy(isLoading = false)
                        return@ioCoroutine
                    }
                    // commentPermission is read from the state when the request is sent, which is
                    // after the media bytes are ready.
                    postRepository.updatePost(
                        t.postId,
                        t.text,
                        photo,
                        state.value.commentPermission
                    ).mapL {
                        // mapL turns the failure side into a Toast event, so the fold below
                        // receives an Event on its left branch.
                        Event.Toast(it.parsedMessageOrUnknown)
                    }.fold({
                        _news.postValue(Event.Toast(it.msg))
                        _state.value = _state.value.copy(isLoading = false)
                    }) {
                        _state.value = _state.value.copy(isLoading = false)
                        // NavBack is posted before the cleanup below runs.
                        _news.postValue(Event.NavBack)
                        // Remove the local video file once the post has been updated
                        try{
                            // Only the first video's uri path is used; when there is no video or
                            // the path is null, nothing is deleted.
                            val path = state.value.video.getOrNull(0)?.uri?.path
                            path?.let {
                                val file = File(it)
                                file.delete()
                                // Each later attempt runs only if the file still exists: first the
                                // canonical path, then deleteFile by bare name in the app's
                                // private files directory.
                                if (file.exists()) {
                                    file.canonicalFile.delete()
                                    if (file.exists()) {
                                        context.deleteFile(file.name)
                                    }
                                }
                            }
                        } catch (e: Exception){
                            // cleanup failures are ignored
                        }
                    }
                }
            }

            is UiAction.SelectAllowCommentState -> {
                // Only updates the state; the value is sent with the next CreatePost.
                _state.value = _state.value.copy(commentPermission = t.isAllow)
            }
        }
    }
}
