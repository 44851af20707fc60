/*
 * The two singleton outcomes of a like, with or without sympathy.
 */
package ae.d4y.d4youapp.api.encapsulated.model

sealed class SwipeLike {
    object Success : SwipeLike()
    object SuccessWithSympathy : SwipeLike()
}
