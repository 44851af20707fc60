package ae.d4y.d4youapp.data.persistence

import ae.d4y.d4youapp.model.room.CountryRemoteKeys
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface CountryRemoteKeysDao {

    /**
     * Returns null when no key row has been stored for that country id.
     */
    @Query("SELECT * FROM country_remote_keys WHERE country_id = :countryId")
    suspend fun get(countryId: Long): CountryRemoteKeys?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(remoteKey: List<CountryRemoteKeys>)

    /**
     * Empties every country key row at once; no per-country delete exists.
     */
    @Query("DELETE FROM country_remote_keys")
    suspend fun clearRemoteKeys()

}
