/*
 * Stateless singleton for SubGroup exceptions; invoke has an empty body.
 */
package ae.d4y.d4youapp.api.encapsulated

// Errors are ignored
internal object SubGroupErrorHandler : Function1<Exception, Unit> {
    
    override operator fun invoke(it: Exception) {
    }
    
}
