/*
 * Room DAO for city_remote_keys rows. Rows are read one at a time by city id, upserted in batches
 * and cleared all at once.
 */
package ae.d4y.d4youapp.data.persistence

import ae.d4y.d4youapp.model.room.CityRemoteKeys
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface CityRemoteKeysDao {

    /**
     * Returns null when no key row exists for that city id.
     */
    @Query("SELECT * FROM city_remote_keys WHERE city_id = :cityId")
    suspend fun get(cityId: Long): CityRemoteKeys?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(remoteKey: List<CityRemoteKeys>)

    @Query("DELETE FROM city_remote_keys")
    suspend fun clearRemoteKeys()

}
