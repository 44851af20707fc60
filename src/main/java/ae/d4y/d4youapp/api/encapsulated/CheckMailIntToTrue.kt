/*
 * Returns true for every Int input, including zero and negative values.
 */
package ae.d4y.d4youapp.api.encapsulated

internal object CheckMailIntToTrue : (Int) -> Boolean by {
    true
}
