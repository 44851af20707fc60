/*
 * Function object that takes an Int code and does nothing with it.
 */
package ae.d4y.d4youapp.api.encapsulated

internal object SwipesPagedIntHandler : (Int) -> Unit {

    override fun invoke(code: Int) {}
}
