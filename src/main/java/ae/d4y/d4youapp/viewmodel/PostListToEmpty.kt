/*
 * Hands each received post list to the model's _isEmptyListPost live data through postValue, which
 * may be called from any thread.
 */
package ae.d4y.d4youapp.viewmodel

import ae.d4y.d4youapp.api.encapsulated.model.Post

internal class PostListToEmpty(private val model: ProfileViewModel) : (List<Post>) -> Unit {
    override fun invoke(it: List<Post>) {
        model._isEmptyListPost.postValue(it)
    }

}
