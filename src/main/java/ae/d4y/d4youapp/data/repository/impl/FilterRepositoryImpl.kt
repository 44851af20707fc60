/*
 * Stores three independent filter settings in the local database, each as one row under a fixed
 * slot id, and offers one-shot reads, update-by-transform writes and observable flows for each.
 * All paths convert between the stored entity and the Filter model through toFilter and
 * toFilterEntity. A missing row reads as a default Filter with isChangedByUser false. An update
 * reads the current value, passes it to the caller's block and stores the whole result back under
 * the same id.
 */
package ae.d4y.d4youapp.data.repository.impl

import ae.d4y.d4youapp.api.encapsulated.model.Filter
import ae.d4y.d4youapp.api.encapsulated.model.Gender
import ae.d4y.d4youapp.data.persistence.LocalDB
import ae.d4y.d4youapp.data.repository.FilterRepository
import ae.d4y.d4youapp.model.room.FilterEntity
import ae.d4y.d4youapp.ui.countypick.PickedCity
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class FilterRepositoryImpl @Inject constructor(private val db: LocalDB) : FilterRepository {

    // Stored filter rows: 111 = feed, 222 = map, 333 = swipes
    override suspend fun getFilter() = getFilterById(111)
    override suspend fun getSwipedFilter() = getFilterById(333)
    override suspend fun getMapFilter() = getFilterById(222)


    override suspend fun updateFilter(block: (Filter) -> Filter) {
        saveFilter(111, block)
    }

    override suspend fun updateMapFilter(block: (Filter) -> Filter) {
        saveFilter(222, block)
    }

    override suspend fun updateSwipesFilter(block: (Filter) -> Filter) {
        saveFilter(333, block)
    }


    /**
     * These flows are not moved to Dispatchers.IO as the suspend reads are, so the mapping below
     * runs in the collector's context.
     */
    override fun filter(): Flow<Filter> = getFilterFlow(111)
    override fun mapFilter(): Flow<Filter> = getFilterFlow(222)
    override fun swipesFilter(): Flow<Filter> = getFilterFlow(333)


    private fun getFilterFlow(id: Int): Flow<Filter> {
        // Every emission is converted anew, and a null row maps to the same default getFilterById
        // returns.
        return db.filter().flow(id).map { it?.let { toFilter(it) } ?: Filter(isChangedByUser = false) }
    }

    /**
     * getFilterById and the block both run inside this IO context, so the caller's block executes
     * on the IO dispatcher.
     */
    private suspend fun saveFilter(id: Int, block: (Filter) -> Filter): Unit = withContext(Dispatchers.IO) {
        db.filter().insert(toFilterEntity(block(getFilterById(id)), id ))
    }

    private suspend fun getFilterById(id: Int): Filter {
        return withContext(Dispatchers.IO) {
            db.filter().getFeedFilter(id)?.let { toFilter(it) }
                ?: Filter(isChangedByUser = false)
        }
    }


    /**
     * The city is rebuilt only when both cityId and cityName are present, while the country fields
     * may still be null. interestsFor and status go through enum valueOf, which throws
     * IllegalArgumentException for any stored name that matches no constant.
     */
    internal fun toFilter(filterEntity: FilterEntity): Filter {
        return Filter(
            isChangedByUser = filterEntity.isChangeByUser,
            pickedCity =
            if (filterEntity.cityId == null || filterEntity.cityName == null) {
                null
            } else PickedCity(
                filterEntity.cityId!!.toLong(),
                filterEntity.cityName,
                filterEntity.countryId,
                filterEntity.countryName, null
            ),
            // An empty value is what toFilterEntity stores for "no gender"
            interestsFor = filterEntity.interestsFor.takeIf { it.isNotEmpty() }?.let { Gender.valueOf(it) } ?: Gender.UNDEFINED,
            status = filterEntity.status.let { Filter.Status.valueOf(it) },
            ageStart = filterEntity.ageStart,
            ageEnd = filterEntity.ageEnd,
            isShowOnlyFriend = filterEntity.isShowOnlyFriend,
            showOnMapPeople = filterEntity.showOnMapPeople,
            showOnMapEvent = filterEntity.showOnMapEvent
        )
    }

    /**
     * id carries the slot id (111, 222 or 333) that getFeedFilter and flow look the row up
     * by.
     */
    private fun toFilterEntity(filter: Filter, id: Int): FilterEntity {
        // A null pickedCity writes null to all four location columns. A null interestsFor is
        // stored as an empty string, so it reads back as Gender.UNDEFINED rather than null.
        return FilterEntity(
            cityId = filter.pickedCity?.cityId,
            cityName = filter.pickedCity?.cityName,
            countryId = filter.pickedCity?.countryId,
            countryName = filter.pickedCity?.countryName,
            interestsFor = filter.interestsFor?.name ?: "",
            status = filter.status.name,
            ageStart = filter.ageStart,
            ageEnd = filter.ageEnd,
            isChangeByUser = filter.isChangedByUser,
            isShowOnlyFriend = filter.isShowOnlyFriend,
            showOnMapPeople = filter.showOnMapPeople,
            showOnMapEvent = filter.showOnMapEvent,
            id = id.toLong()

        )


    }


}
