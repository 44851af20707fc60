/*
 * Stateless singleton for Subs exceptions; invoke has an empty body.
 */
package ae.d4y.d4youapp.api.encapsulated

// Errors are ignored
internal object SubsErrorHandler : Function1<Exception, Unit> {
    
    override operator fun invoke(it: Exception) {
    }
    
}
