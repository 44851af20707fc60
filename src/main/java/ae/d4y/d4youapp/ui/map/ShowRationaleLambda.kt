/*
 * Goes on with the pending permission request without showing any rationale.
 */
package ae.d4y.d4youapp.ui.map

import permissions.dispatcher.PermissionRequest

class ShowRationaleLambda(
    private val request: PermissionRequest
) :
    () -> Unit {
    override fun invoke() =
        request.proceed()
}
