package ae.d4y.d4youapp.api.encapsulated.model

// Contains possible errors when loading dialogs list
// -> UnexpectedError - if smth gone wrong during loading
// -> NoConnection    - if no connection can be created
sealed class DialogsError {
    object UnexpectedError : DialogsError()
    object NoConnection : DialogsError()
}
