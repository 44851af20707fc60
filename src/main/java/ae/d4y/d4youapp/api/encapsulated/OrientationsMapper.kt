/*
 * Converts orientation response entries into Orientation models, one per entry and in the same
 * order.
 */
package ae.d4y.d4youapp.api.encapsulated

import ae.d4y.d4youapp.api.encapsulated.model.Orientation
import ae.d4y.d4youapp.api.response.GetOrientationsResponse

internal object OrientationsMapper : (List<GetOrientationsResponse.Response>) -> List<Orientation> {

    /**
     * Each id goes through toLong and the title is copied as is, so an empty list gives an empty
     * list.
     */
    override fun invoke(dtos: List<GetOrientationsResponse.Response>): List<Orientation> =
        dtos.map { Orientation(it.id.toLong(), it.title) }
}
