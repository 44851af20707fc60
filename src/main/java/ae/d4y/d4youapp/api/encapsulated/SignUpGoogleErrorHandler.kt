/*
 * A stateless singleton, so every caller shares this one Google sign-up exception handler.
 */
package ae.d4y.d4youapp.api.encapsulated

// Errors are ignored
internal object SignUpGoogleErrorHandler : Function1<Exception, Unit> {
    
    override operator fun invoke(it: Exception) {
    }
    
}
