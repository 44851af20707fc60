/*
 * Defines a Room table, "filter", where each row holds one set of people and event filter
 * settings: location, interest, status, an age range and show flags. Rows are keyed by a
 * caller-supplied id.
 */
package ae.d4y.d4youapp.model.room

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "filter")
data class FilterEntity(

    @ColumnInfo(name = "city_id")
    val cityId: Long?,

    @ColumnInfo(name = "city_name")
    val cityName: String?,

    @ColumnInfo(name = "country_id")
    val countryId: Long?,

    @ColumnInfo(name = "country_name")
    val countryName: String?,

    @ColumnInfo(name = "interests_for")
    val interestsFor: String,

    @ColumnInfo(name = "status")
    val status: String,

    @ColumnInfo(name = "age_start")
    val ageStart: Int,

    @ColumnInfo(name = "age_end")
    val ageEnd: Int,

    @ColumnInfo(name = "is_change_by_user")
    val isChangeByUser: Boolean,

    @ColumnInfo(name = "is_show_only_friends")
    val isShowOnlyFriend: Boolean,

    @ColumnInfo(name = "show_on_map_people")
    val showOnMapPeople: Boolean,

    @ColumnInfo(name = "show_on_map_event")
    val showOnMapEvent: Boolean,

    @PrimaryKey
    @ColumnInfo(name = "id")
    val id: Long,

)
{
    /**
     * These are Int constants, so using one as the Long id needs an explicit toLong() call.
     */
    companion object{
        const val FILTER_ID = 111
        const val MAP_FILTER_ID = 222
        const val SWIPE_FILTER_ID = 333
    }
}
