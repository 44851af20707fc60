/*
 * Holds card data for one swipe candidate, with an age derived from the birthday.
 */
package ae.d4y.d4youapp.api.encapsulated.model

import org.threeten.bp.LocalDate
import org.threeten.bp.ZonedDateTime
import org.threeten.bp.temporal.ChronoUnit

data class SwipeItem(
    val id: Long,
    val name: String,
    val location: String,
    val imageUrl: String,
    val birthday: LocalDate?
) {
    /**
     * The number of whole years from birthday to now, as text, computed once at construction; it
     * is null when there is no birthday.
     */
    val age = birthday?.let { ChronoUnit.YEARS.between(birthday, ZonedDateTime.now()).toString() }
}
