/*
 * Each visibility choice carries an integer code that differs from its ordinal.
 */
package ae.d4y.d4youapp.api.encapsulated.model

enum class ShowOnMapType(val number: Int) {
    ALL(2),
    NOBODY(0),
    FRIEND(1)
}
