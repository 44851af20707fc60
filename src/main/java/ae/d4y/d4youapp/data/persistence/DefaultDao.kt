/*
 * Generic insert and delete operations shared through inheritance by the concrete DAOs, typed by
 * the entity each one handles.
 */
package ae.d4y.d4youapp.data.persistence

import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy

// Base DAO; concrete subinterfaces carry the @Dao annotation
interface DefaultDao<in T> {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(vararg entity: T)

    @Delete
    suspend fun remove(vararg entity: T)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(list: List<T>)

}
