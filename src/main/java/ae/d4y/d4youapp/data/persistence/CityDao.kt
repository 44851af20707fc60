/*
 * Room DAO over d4y_cities. It exposes a paging source for reading, a call that wipes the table
 * and a batch upsert.
 */
package ae.d4y.d4youapp.data.persistence

import ae.d4y.d4youapp.model.room.CityEntity
import androidx.paging.PagingSource
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface CityDao {

    @Query("SELECT * FROM d4y_cities")
    fun citiesPaging(): PagingSource<Int, CityEntity>

    @Query("DELETE FROM d4y_cities")
    suspend fun clear()

    /**
     * REPLACE overwrites a row whose primary key already exists, so storing a refetched page
     * updates it instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(cities: List<CityEntity>)

}
