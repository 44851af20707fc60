package ae.d4y.d4youapp.api.encapsulated

import kotlin.jvm.functions.Function1

/**
 * Swallows the exception: nothing is logged, rethrown or reported.
 */
internal object EncapsulatedApiImplGetEvents2 : Function1<Exception, Unit> {
    override fun invoke(it: Exception) {
            // Nothing
        }
}
