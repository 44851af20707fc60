/*
 * Declares reading all orientation options and setting one, where null is allowed for
 * setOrientation and both calls return Either with Failure.
 */
package ae.d4y.d4youapp.data.repository

import ae.d4y.d4youapp.api.encapsulated.Failure
import ae.d4y.d4youapp.api.encapsulated.Success
import ae.d4y.d4youapp.api.encapsulated.model.Orientation
import ae.d4y.d4youapp.util.Either

interface OrientationRepository {
    suspend fun getAll(): Either<Failure<Unit>, List<Orientation>>
    suspend fun setOrientation(orientation: Orientation?): Either<Failure<Unit>, Success>
}
