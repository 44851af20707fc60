/*
 * Maps any skip-user status code to Success; the code is never inspected.
 */
package ae.d4y.d4youapp.api.encapsulated

internal object SkipUserSuccess : Function1<Int, Success> {

    override operator fun invoke(status: Int): Success {
        return Success
    }

}
