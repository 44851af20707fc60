/*
 * Drives the screen that creates a new flea-market ad or edits an existing one. It exposes a State
 * holding the form data and a photo list, plus one-shot Events for toasts and navigating back.
 * Server photos are held as Either.Left and photos picked on the device as Either.Right. When
 * editing, removals and additions are recorded as they happen and sent only on Create, in this
 * order: deletes, then uploads, then the ad edit.
 */
package ae.d4y.d4youapp.viewmodel

import ae.d4y.d4youapp.R
import ae.d4y.d4youapp.data.repository.FleaMarketRepository
import ae.d4y.d4youapp.data.repository.PreferencesRepository
import ae.d4y.d4youapp.model.domain.FleaMarketPhotoDomain
import ae.d4y.d4youapp.ui.countypick.PickedCity
import ae.d4y.d4youapp.ui.fleamarket.create.CreateFleaMarketModel
import ae.d4y.d4youapp.util.Either
import ae.d4y.d4youapp.util.bimap
import ae.d4y.d4youapp.util.getRightOrNull

import android.net.Uri

import androidx.lifecycle.SavedStateHandle

import javax.inject.Inject

class FleaMarketCreateAdViewModel @Inject constructor(
    private val fleaMarketRepository: FleaMarketRepository,
    private val savedStateHandle: SavedStateHandle,
    private val preferencesRepository: PreferencesRepository
) : StateViewModel<FleaMarketCreateAdViewModel.State, FleaMarketCreateAdViewModel.Event, FleaMarketCreateAdViewModel.UiAction>(
    State()
) {
    override fun accept(t: UiAction) {
        when (t) {
            is UiAction.AddPhoto -> {
                coroutine {
                    val tmp = state.value.copy()
                    val photos = tmp.photos?.toMutableList()
                    // Uris beyond the cap are dropped; for example, with 3 photos shown and 4
                    // picked, only the first 2 reach the list and photosToAdd.
                    t.uri.forEach { photo ->
                        // at most five photos per ad
                        if (photos!!.size < 5) {
                            photos.add(Either.Right(photo))
                            photosToAdd.add(photo)
                        }
                    }
                    _state.value = tmp.copy(photos = photos)
                }
            }

            is UiAction.Create -> {
                // A null photo list does not count as empty, so only an explicitly empty list
                // blocks submission.
                if (state.value.photos?.isEmpty() == true) {
                    _news.postValue(Event.ToastMsgByRes(R.string.image_not_be_empty))
                    return
                }
                if (!isEdit) {
                    ioCoroutine {
                        // Only Right values are kept, which are the locally picked Uris; a new ad
                        // has no server photos.
                        val photos = state.value.photos?.mapNotNull {
                            it.getRightOrNull()
                        }
                        fleaMarketRepository.createFleaMarket(t.data.copy(photosUri = photos))
                            .bimap({
                                it?.let {
                                    _news.postValue(Event.ToastMsg(it))
                                }
                            }, {
                                _news.postValue(Event.NavBack)
                            })
                    }
                } else {
                    ioCoroutine {
                        // Looping over a copy lets each deleted photo leave photosToDelete at
                        // once, so after a failure the next Create retries only the photos still
                        // pending.
                        photosToDelete.toList().forEach {
                            val delResult = fleaMarketRepository.delPhotoFleaMarket(id!!, it.id.toLong())
                            if (delResult is Either.Left) {
                                // The parsed error is either text or a string resource id, and
                                // each maps to its matching toast event.
                                delResult.a.parsedMessageOrUnknown.fold({ msg -> _news.postValue(Event.ToastMsg(msg)) }, { res -> _news.postValue(Event.ToastMsgByRes(res)) })
                                return@ioCoroutine
                            }
                            photosToDelete.remove(it)
                        }
                        photosToDelete.clear()
                        // On failure the Uris stay in photosToAdd for the next attempt, while
                        // finished deletes are not repeated.
                        val addResult = fleaMarketRepository.addPhotoFleaMarket(id!!, photosToAdd)
                        if (addResult is Either.Left) {
                            addResult.a.parsedMessageOrUnknown.fold({ msg -> _news.postValue(Event.ToastMsg(msg)) }, { res -> _news.postValue(Event.ToastMsgByRes(res)) })
                            return@ioCoroutine
                        }
                        photosToAdd.clear()
                        // type and catId come from the ad in saved state, replacing whatever the
                        // submitted form holds.
                        fleaMarketRepository.editFleaMarket(
                            t.data.copy(type = data!!.type, catId = data!!.catId),
                            id!!
                        ).bimap({
                            it?.let {
                                _news.postValue(Event.ToastMsg(it))
                            }
                        }, {
                            _news.postValue(Event.NavBack)
                        })
                    }
                }
            }

            is UiAction.RemovePhotoAt -> {
                coroutine {
                    val tmp = state.value.photos?.toMutableList()
                    // The index is one-based, so i = 1 removes position 0.
                    val del = tmp?.removeAt(t.i - 1)
                    // This still reads the pre-removal list, so a local Uri at that position
                    // leaves the pending uploads; a server photo yields null and matches nothing.
                    photosToAdd.removeIf {
                        it == state.value.photos?.getOrNull(t.i - 1)?.let { photo -> photo.getRightOrNull() }
                    }
                    // Only server photos need a delete call, because local ones were never
                    // uploaded.
                    if (del is Either.Left) {
                        photosToDelete.add(del.a)
                    }
                    _state.value = state.value.copy(photos = tmp)
                }
            }


            UiAction.DelAd -> {
                ioCoroutine {
                    // Only success posts an event, which is NavBack.
                    fleaMarketRepository.delFleaMarket(id!!).bimap({}, {
                        _news.postValue(Event.NavBack)
                    })
                }
            }

            is UiAction.SaveState -> _state.value = state.value.copy(data = t.data)

            is UiAction.SetCityPicked -> {
                val tmp = state.value.copy()
                // Without existing form data, a fresh model holding only the picked address is
                // built.
                val model = (tmp.data?.copy(
                    address = t.selectedCity
                ) ?: CreateFleaMarketModel(address = t.selectedCity))

                _state.value = tmp.copy(
                    data = model
                )

            }
        }
    }

    data class State(
        val data: CreateFleaMarketModel? = null,
        val photos: List<Either<FleaMarketPhotoDomain, Uri>>? = emptyList()
    )

    /**
     * Set in init from whether saved state carries ad data; it selects the create or edit branch
     * of Create.
     */
    private var isEdit = false

    private val photosToDelete = mutableListOf<FleaMarketPhotoDomain>()
    private val photosToAdd = mutableListOf<Uri>()

    /**
     * Read from SavedStateHandle on every access and non-null only when editing.
     */
    val data: CreateFleaMarketModel?
        get() = savedStateHandle["data"]
    val id: Long?
        get() = savedStateHandle["adId"]

    sealed class Event {
        data class ToastMsg(val msg: String) : Event()
        /**
         * msg is a string resource id, not text.
         */
        data class ToastMsgByRes(val msg: Int) : Event()

        object NavBack : Event()
    }

    sealed class UiAction {
        data class Create(val data: CreateFleaMarketModel) : UiAction()
        data class AddPhoto(val uri: List<Uri>) : UiAction()
        data class RemovePhotoAt(val i: Int) : UiAction()
        object DelAd : UiAction()
        data class SaveState(val data: CreateFleaMarketModel) : UiAction()
        data class SetCityPicked(val selectedCity: PickedCity?) : UiAction()
    }

    init {
        isEdit = data != null
        // When creating, the photo list starts empty.
        _state.value = _state.value.copy(
            photos = mutableListOf<Either<FleaMarketPhotoDomain, Uri>?>().apply {
                data?.photosDataBackand?.forEach {
                    add(Either.Left(it))
                }
            }.filterNotNull(),
            data = data,
        )
        // A new ad starts with the profile's city and country as its address; if either is
        // missing, data stays null.
        if (!isEdit) {
            preferencesRepository.profileInfo.value?.let {
                val city = it.city ?: return@let
                val country = it.country ?: return@let
                _state.value = _state.value.copy(
                    data = CreateFleaMarketModel(
                        address = PickedCity(
                            city.id,
                            city.name,
                            country.id,
                            country.name,
                            city.currency
                        )
                    )
                )
            }
        }
    }
}
