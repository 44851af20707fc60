package ae.d4y.d4youapp.viewmodel

import ae.d4y.d4youapp.R
import ae.d4y.d4youapp.api.encapsulated.Success
import ae.d4y.d4youapp.util.asRight

internal object ComplaintSuccessToast :
    Function1<Success, PostViewModel.Event.ToastMsg> {

    /**
     * The success value is ignored. The toast is always the fixed string resource, passed as the
     * right side.
     */
    override fun invoke(it: Success): PostViewModel.Event.ToastMsg {
        return PostViewModel.Event.ToastMsg(message = R.string.post_complainted.asRight())
    }
}
