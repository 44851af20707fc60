/*
 * Room row in city_remote_keys holding optional previous and next page keys for each city id,
 * stored in column city_id.
 */
package ae.d4y.d4youapp.model.room

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "city_remote_keys")
data class CityRemoteKeys(
    @PrimaryKey @ColumnInfo(name = "city_id") val cityId: Long,
    val prevKey: Int?,
    val nextKey: Int?
)
