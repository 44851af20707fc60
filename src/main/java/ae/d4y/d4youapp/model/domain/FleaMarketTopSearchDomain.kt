/*
 * Closed set of two shapes: an id with a query string, or the same plus an optional icon, so a
 * when over it needs only these two branches.
 */
package ae.d4y.d4youapp.model.domain

sealed class FleaMarketTopSearchDomain {
    data class TopFleaMarketTopSearchDomain(
        val id: Long,
        val query: String
    ) : FleaMarketTopSearchDomain()

    data class CategoriesFleaMarketTopSearchDomain(
        val id: Long,
        val query: String,
        val icon: String?
    ) : FleaMarketTopSearchDomain()
}
