/*
 * Keeps an editable list of profile photos and saves all changes in one batch. Server photos and
 * newly picked local URIs sit side by side in State.photos. The list is filled from the stored
 * self-profile flow, and getSelfProfile is also called at start. Add, avatar and remove actions
 * change the list and record pending work in three private fields. UploadPhotos carries out that
 * work in order: deletions, photo uploads, then the avatar, followed by a profile refetch and
 * NavBack.
 */
package ae.d4y.d4youapp.viewmodel

import ae.d4y.d4youapp.api.response.ProfileData
import ae.d4y.d4youapp.data.repository.AppUserRepository
import ae.d4y.d4youapp.data.repository.PreferencesRepository
import ae.d4y.d4youapp.data.repository.ProfileRepository
import ae.d4y.d4youapp.data.repository.selfProfile
import ae.d4y.d4youapp.util.Either
import ae.d4y.d4youapp.util.getRightOrNull
import ae.d4y.d4youapp.util.timberHandler
import ae.d4y.d4youapp.util.toBytes

import android.content.Context
import android.net.Uri

import androidx.lifecycle.viewModelScope

import dagger.hilt.android.qualifiers.ApplicationContext

import javax.inject.Inject

import kotlinx.coroutines.delay
import kotlinx.coroutines.plus
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class ProfilePhotoViewModel @Inject constructor(
    private val profileRepository: ProfileRepository,
    private val appUserRepository: AppUserRepository,
    private val preferencesRepository: PreferencesRepository,
    @ApplicationContext private val context: Context
) :
    StateViewModel<ProfilePhotoViewModel.State, ProfilePhotoViewModel.Event, ProfilePhotoViewModel.UiAction>(
        State()
    ) {

    /**
     * Server photos the user removed; they are deleted only when UploadPhotos runs, which then
     * clears this list.
     */
    private val photosToDelete = mutableListOf<ProfileData.ProfilePhotoData>()
    /**
     * Picked URIs not yet uploaded; RemovePhoto takes entries out again.
     */
    private val photosToAdd = mutableListOf<Uri>()
    /**
     * Only the most recently chosen avatar is kept and sent; it is not in photosToAdd, so it is
     * never uploaded as a gallery photo.
     */
    private var avatarToUpload: Uri? = null

    init {
        preferencesRepository.selfProfile().onEach { profile ->

            val photos = profile.data.photos.map {
                // Wraps each profile photo in Left, which marks it as already stored on the
                // server.
                Either.Left(
                    ProfileData.ProfilePhotoData(
                        it.id,
                        it.smallImageUrl,
                        it.bigImageUrl
                    )
                )
            }

            // Each emission replaces the whole list, so unsaved local edits are lost if the flow
            // emits again; the first emission also ends the initial loading state.
            _state.value = _state.value.copy(photos = photos, isLoading = false)

        }.launchIn(viewModelScope + timberHandler)

        // The fetch runs on the IO coroutine, and its return value is not used here.
        ioCoroutine {
            profileRepository.getSelfProfile()
        }

    }


    override fun accept(t: UiAction) {
        when (t) {
            is UiAction.AddAvatar -> {
                _state.value.let {
                    val list = it.photos.toMutableList()
                    // Slot 0 is overwritten, or added when the list is empty. The
                    // photo it replaces is not queued for deletion.
                    if (list.isEmpty()) list.add(Either.Right(t.uri)) else list[0] = Either.Right(t.uri)
                    avatarToUpload = t.uri
                    _state.value = it.copy(photos = list)
                }
            }

            is UiAction.AddPhoto -> {
                _state.value.let {
                    val list = it.photos.toMutableList()
                    t.uri.forEach { uri ->
                        if (list.size < 7) {
                            list.add(Either.Right(uri))
                            photosToAdd.add(uri)
                        }
                    }
                    _state.value = it.copy(photos = list)
                }
            }

            is UiAction.RemovePhoto -> {
                ioCoroutine {
                    _state.value.let {
                        val list = it.photos.toMutableList()
                        // The position must be a valid index into the current photos list.
                        val removePhoto = list.removeAt(t.position)
                        // This reads the state before it is updated, so it sees the removed
                        // entry's URI. A Left entry gives null and removes nothing.
                        photosToAdd.removeIf { uri ->
                            uri == _state.value.photos.getOrNull(t.position)?.getRightOrNull()
                        }
                        // Only server photos need a delete call; a removed local URI just leaves
                        // photosToAdd.
                        if (removePhoto is Either.Left) {
                            photosToDelete.add(removePhoto.a)
                        }
                        _state.value = _state.value.copy(photos = list)
                    }
                }
            }

            UiAction.UploadPhotos -> {
                ioCoroutine {
                    _state.value = _state.value.copy(isLoading = true)

                    photosToDelete.forEach {
                        appUserRepository.deletePhotoById(it.id)
                    }
                    photosToDelete.clear()

                    // URIs whose bytes cannot be read are skipped.
                    val uploadedPhotos = photosToAdd.mapNotNull {
                        it.toBytes(context)
                    }
                    if (uploadedPhotos.isNotEmpty()) {
                        appUserRepository.uploadPhotos(uploadedPhotos)
                    }
                    photosToAdd.clear()


                    avatarToUpload?.let { uri ->
                        uri.toBytes(context)?.let {
                            // The avatar is sent through updateProfile, separately from and after
                            // the photo upload.
                            appUserRepository.updateProfile(
                                avatar = it
                            )
                        }
                    }
                    avatarToUpload = null

                    profileRepository.getSelfProfile()
                    _state.value = _state.value.copy(isLoading = false)
                    delay(100)
                    _news.postValue(Event.NavBack)
                }
            }
        }
    }

    /**
     * In photos, Left holds a server photo and Right holds a picked local URI. isLoading starts as
     * true and is cleared by the first profile emission.
     */
    data class State(
        val photos: List<Either<ProfileData.ProfilePhotoData, Uri>> = listOf(),
        val isLoading: Boolean = true
    )

    sealed class Event {
        object NavBack : Event()
    }

    sealed class UiAction {
        object UploadPhotos : UiAction()
        data class AddPhoto(val uri: List<Uri>) : UiAction()
        /**
         * Index into State.photos.
         */
        data class RemovePhoto(val position: Int) : UiAction()
        data class AddAvatar(val uri: Uri) : UiAction()
    }

}
