/*
 * Each gender has a fixed number (FEMALE 0, MALE 1, UNDEFINED 2), which does not match its
 * declaration order.
 */
package ae.d4y.d4youapp.api.encapsulated.model

enum class Gender(val number: Int) {
    UNDEFINED(2), MALE(1), FEMALE(0)
}
