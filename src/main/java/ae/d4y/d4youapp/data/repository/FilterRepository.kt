/*
 * Holds three Filter sets: map, general and swipes. Each is exposed as a Flow, a one-shot suspend
 * read, and an update that takes a block with a Filter receiver returning the new Filter.
 */
package ae.d4y.d4youapp.data.repository

import ae.d4y.d4youapp.api.encapsulated.model.Filter
import kotlinx.coroutines.flow.Flow

interface FilterRepository {
    fun mapFilter(): Flow<Filter>
    fun filter(): Flow<Filter>
    fun swipesFilter(): Flow<Filter>
    suspend fun getMapFilter(): Filter
    suspend fun getFilter(): Filter
    suspend fun getSwipedFilter(): Filter
    suspend fun updateMapFilter(block: Filter.() -> Filter)
    suspend fun updateFilter(block: Filter.() -> Filter)
    suspend fun updateSwipesFilter(block: Filter.() -> Filter)
}
