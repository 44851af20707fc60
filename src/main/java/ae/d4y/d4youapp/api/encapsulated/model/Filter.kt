/*
 * Immutable filter settings holding a picked city, a gender of interest, a status, an age range
 * and people and event map toggles; by default it shows every status and ages 18 to 100.
 */
package ae.d4y.d4youapp.api.encapsulated.model

import ae.d4y.d4youapp.ui.countypick.PickedCity

data class Filter(
    val isChangedByUser: Boolean,
    val pickedCity: PickedCity? = null,
    val interestsFor: Gender = Gender.UNDEFINED,
    val status: Status = Status.ALL,
    val ageStart: Int = 18,
    val ageEnd: Int = 100,
    val isShowOnlyFriend: Boolean = false,
    val showOnMapPeople: Boolean = true,
    val showOnMapEvent: Boolean = true
) {
    /**
     * Each status carries a fixed number next to its name.
     */
    enum class Status(val number: Int) {
        ALL(0),
        ONLINE(1),
        NEW(2)
    }
}
