/*
 * Room DAO over d4y_countries. It offers a paging source, a full wipe and a batch upsert that
 * replaces rows whose primary key already exists.
 */
package ae.d4y.d4youapp.data.persistence

import ae.d4y.d4youapp.model.room.CountryEntity
import androidx.paging.PagingSource
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface CountryDao {

    @Query("SELECT * FROM d4y_countries")
    fun countryPaging(): PagingSource<Int, CountryEntity>

    @Query("DELETE FROM d4y_countries")
    suspend fun clear()

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(cities: List<CountryEntity>)

}
