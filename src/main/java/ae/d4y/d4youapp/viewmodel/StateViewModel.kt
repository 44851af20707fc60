/*
 * Base for screen view models that keep one state value in a StateFlow and send one-time toasts
 * and news through SingleLiveEvent-backed LiveData. Subclasses change state with mutateState or by
 * writing _state, start work on viewModelScope through the two coroutine helpers, and take UI
 * actions through accept from Consumer.
 */
package ae.d4y.d4youapp.viewmodel

import ae.d4y.d4youapp.util.Consumer
import ae.d4y.d4youapp.util.Either
import ae.d4y.d4youapp.util.SingleLiveEvent
import ae.d4y.d4youapp.util.timberHandler
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 * Simple base viewModel that manages state and action events.
 */
abstract class StateViewModel<T, N, U>(initialState: T) : ViewModel(), Consumer<U> {

    /**
     * Seeded with initialState, so state has a value before any background work runs.
     */
    internal val _state: MutableStateFlow<T> = MutableStateFlow(initialState)

    protected val _toasts = SingleLiveEvent<Either<String, Int>>()
    val _news = SingleLiveEvent<N>()

    val state: StateFlow<T>
        get() = _state

    val toasts: LiveData<Either<String, Int>>
        get() = _toasts

    val news: LiveData<N>
        get() = _news

    internal fun ioCoroutine(block: suspend CoroutineScope.() -> Unit) {
        // Jobs belong to viewModelScope, so the cancel in onCleared stops them; timberHandler is
        // added to the context.
        viewModelScope.launch(Dispatchers.IO + timberHandler, block = block)
    }

    protected fun coroutine(block: suspend CoroutineScope.() -> Unit) {
        viewModelScope.launch(Dispatchers.Default + timberHandler, block = block)
    }

    protected fun mutateState(action: T.() -> T) {
        // action gets the current state and returns its replacement, e.g. mutateState { copy(...)
        // } for a data-class state.
        _state.value = action(_state.value)
    }

    override fun onCleared() {
        viewModelScope.cancel()
        super.onCleared()
    }
}
