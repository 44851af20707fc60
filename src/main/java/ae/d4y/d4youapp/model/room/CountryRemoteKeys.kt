/*
 * Room row in country_remote_keys holding optional previous and next page keys for each country
 * id, stored in column country_id.
 */
package ae.d4y.d4youapp.model.room

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "country_remote_keys")
data class CountryRemoteKeys(
    @PrimaryKey @ColumnInfo(name = "country_id") val countryId: Long,
    val prevKey: Int?,
    val nextKey: Int?
)
