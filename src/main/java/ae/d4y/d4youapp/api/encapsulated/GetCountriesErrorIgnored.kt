/*
 * Swallows the given Exception; its body is empty apart from a note.
 */
package ae.d4y.d4youapp.api.encapsulated


internal object GetCountriesErrorIgnored : Function1<Exception, Unit> {
    override fun invoke(it: Exception) {
            // Nothing
        }
}
