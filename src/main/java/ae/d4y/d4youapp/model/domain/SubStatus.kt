/*
 * Gives five statuses a distinct number from 4 down to 0, the reverse of declaration order: MY has
 * ordinal 0 but number 4.
 */
package ae.d4y.d4youapp.model.domain

enum class SubStatus(val number: Int) {
    MY(4),
    REQUEST(3),
    FRIEND(2),
    SUB(1),
    NOBODY(0)
}
