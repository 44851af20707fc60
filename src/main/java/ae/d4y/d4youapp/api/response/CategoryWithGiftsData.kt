/*
 * Describes the JSON shape of a category record that carries a nested list of gifts, mapping each
 * snake_case key to a camelCase property. Every property is non-null and has no default, so a
 * missing key or a JSON null fails parsing. Nearly every value is kept as a String, including
 * dates, priority and price. Only Gift.id is read as a Long.
 */
package ae.d4y.d4youapp.api.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Top-level record: the category's own fields plus the gifts that belong to it.
 */
@JsonClass(generateAdapter = true)
data class CategoryWithGiftsData(
    @Json(name="date_end")
    val dateEnd: String,
    @Json(name="date_start")
    val dateStart: String,
    @Json(name="description")
    val description: String,
    @Json(name="gift")
    val gift: List<Gift>,
    @Json(name="id")
    val id: String,
    @Json(name="priority")
    val priority: String,
    @Json(name="title")
    val title: String,
    @Json(name="type")
    val type: String
) {
    /**
     * One gift entry within a category; it carries both category_id and id_category as separate
     * keys.
     */
    @JsonClass(generateAdapter = true)
    data class Gift(
        @Json(name="category_id")
        val categoryId: String,
        @Json(name="date")
        val date: String,
        @Json(name="description")
        val description: String,
        @Json(name="id")
        val id: Long,
        @Json(name="id_category")
        val idCategory: String,
        @Json(name="image_url")
        val imageUrl: String,
        @Json(name="price")
        val price: String,
        @Json(name="priority")
        val priority: String,
        @Json(name="small_image_url")
        val smallImageUrl: String,
        @Json(name="title")
        val title: String,
    )
}
