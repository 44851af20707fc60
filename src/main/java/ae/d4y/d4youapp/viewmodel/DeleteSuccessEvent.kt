/*
 * Maps any successful delete to the single PostDeleted event and ignores the success value.
 */
package ae.d4y.d4youapp.viewmodel

import ae.d4y.d4youapp.api.encapsulated.Success

internal object DeleteSuccessEvent :
    Function1<Success, PostViewModel.Event.PostDeleted> {

    override fun invoke(it: Success): PostViewModel.Event.PostDeleted {
        return PostViewModel.Event.PostDeleted
    }
}
