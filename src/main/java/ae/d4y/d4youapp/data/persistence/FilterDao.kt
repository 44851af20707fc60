/*
 * DAO for the filter table, with inherited inserts and removals, a full clear and lookups of one
 * filter by id, either observed or fetched once.
 */
package ae.d4y.d4youapp.data.persistence

import ae.d4y.d4youapp.model.room.FilterEntity
import androidx.room.Dao
import androidx.room.Query
import kotlinx.coroutines.flow.Flow

@Dao
interface FilterDao : DefaultDao<FilterEntity> {

    @Query("DELETE FROM filter")
    suspend fun clear()

    /**
     * The Flow emits null while no row has that id, and emits again whenever the filter table
     * changes.
     */
    @Query("SELECT * FROM filter WHERE id=:id")
    fun flow(id: Int): Flow<FilterEntity?>

    @Query("SELECT * FROM filter WHERE id=:id")
    suspend fun getFeedFilter(id: Int): FilterEntity?

}
