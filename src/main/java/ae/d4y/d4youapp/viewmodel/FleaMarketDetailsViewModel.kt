/*
 * Loads one flea market ad by the "id" saved-state argument and exposes it as State, together with
 * a separate image list in which entries carry a selected flag. The init coroutine fetches the
 * item, keeps it in the private ad field, then publishes State and the images; later actions read
 * that same field. UI actions select an image, reveal the phone, delete the ad or file a
 * complaint, and the last two post a one-shot Event on success.
 */
package ae.d4y.d4youapp.viewmodel

import ae.d4y.d4youapp.data.repository.FleaMarketRepository
import ae.d4y.d4youapp.data.repository.PreferencesRepository
import ae.d4y.d4youapp.model.domain.FleaMarketItemDomain
import ae.d4y.d4youapp.util.Either
import ae.d4y.d4youapp.util.bimap
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class FleaMarketDetailsViewModel @Inject constructor(
    private val savedStateHandle: SavedStateHandle,
    private val preferences: PreferencesRepository,
    private val fleaMarketRepository: FleaMarketRepository
) :
    StateViewModel<FleaMarketDetailsViewModel.State, FleaMarketDetailsViewModel.Event, FleaMarketDetailsViewModel.UiAction>(
        State()
    ) {
    /**
     * Starts empty and is replaced once the ad loads; each entry flags whether it is the selected
     * image.
     */
    private val _images = MutableStateFlow<List<SelectedImage>?>(listOf())

    init {
        ioCoroutine {
            val result = fleaMarketRepository.getItemFleaMarket(getId()!!)
            // The failure branch does nothing, so ad stays null; on success only the first item of
            // the returned list is kept.
            result.fold(
                fnL = {
                },
                fnR = {
                    ad = it.getOrNull(0)
                }
            )

            _state.value = _state.value.copy(
                ad = ad,
                isSelfAdd = (ad?.userId == preferences.profileInfo.value?.userId?.toInt())
            )
            // The first image starts selected: three images give flags true, false, false.
            _images.value = ad?.images?.mapIndexed { index, it ->
                SelectedImage(index == 0, it.smallImage, it.image, it.id)
            }
        }
    }

    data class State(
        val ad: FleaMarketItemDomain? = null,
        val isSelfAdd: Boolean = false,
        val isShowPhone: Boolean = false,
    ) {

    }

    /**
     * Filled by the init load; DelAd and Complaint read its id.
     */
    private var ad: FleaMarketItemDomain? = null

    sealed class UiAction {
        data class SelectImage(val image: SelectedImage) : UiAction()
        object SetShowPhone : UiAction()
        object DelAd : UiAction()
        object Complaint : UiAction()
    }

    sealed class Event {
        object Deleted : Event()
        object Complaint : Event()
        data class Toast(val msg: Either<String, Int>) : Event()
    }

    override fun accept(t: UiAction) {
        ioCoroutine {
            when (t) {
                is UiAction.SelectImage -> {
                    viewModelScope.launch(Dispatchers.Main) {
                        // An entry becomes selected when the old entry at the same index has the
                        // clicked id: clicking id 7 held at index 2 of three gives false, false,
                        // true.
                        _images.value = ad?.images?.mapIndexed { index, it ->
                            SelectedImage(
                                _images.value!![index].id == t.image.id,
                                it.smallImage,
                                it.image,
                                it.id
                            )
                        }
                    }
                }
                UiAction.DelAd -> {
                    ioCoroutine {
                        // Failures are ignored; only success emits Event.Deleted.
                        val result = fleaMarketRepository.delFleaMarket(ad!!.id.toLong())
                        result.bimap(
                            { l ->
                            },
                            { r ->
                                _news.postValue(Event.Deleted)
                            }
                        )
                    }
                }
                is UiAction.SetShowPhone -> {
                    // Only ever set to true; no action hides the phone again.
                    _state.value = _state.value.copy(isShowPhone = true)
                }
                UiAction.Complaint -> {
                    ioCoroutine {
                        // Same pattern as deletion, posting Event.Complaint on success.
                        val result = fleaMarketRepository.complaint(ad!!.id.toLong())
                        result.bimap(
                            { l -> },
                            { r ->
                                _news.postValue(Event.Complaint)
                            }
                        )
                    }
                }
            }
        }
    }

    /**
     * Returns null when no "id" argument was saved.
     */
    fun getId() = savedStateHandle.get<Long>("id")
    val images: StateFlow<List<SelectedImage>?>
        get() = _images
}
