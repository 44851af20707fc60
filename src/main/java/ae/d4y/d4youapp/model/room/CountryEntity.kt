/*
 * Room row in table d4y_countries, keyed by country id, holding the country's name.
 */
package ae.d4y.d4youapp.model.room

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "d4y_countries")
data class CountryEntity(
    @PrimaryKey
    val id: Long,
    val name: String
)
