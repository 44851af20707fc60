/*
 * Turns a list of categories with gifts into one flat list, where each category adds a header with
 * its title and then a group of its gifts as GiftItem values.
 */
package ae.d4y.d4youapp.api.encapsulated

import ae.d4y.d4youapp.api.encapsulated.model.GiftFlattenItem
import ae.d4y.d4youapp.api.response.CategoryWithGiftsData
import ae.d4y.d4youapp.ui.sendgift.GiftItem

object CategoryGiftFlattener : (List<CategoryWithGiftsData>) -> List<GiftFlattenItem> {
    /**
     * The output is always twice as long as the input. For example, two categories give Header,
     * Group, Header, Group, and a category with no gifts still gives a header and an empty group.
     */
    override fun invoke(list: List<CategoryWithGiftsData>): List<GiftFlattenItem> =
        list.flatMap { category ->
            listOf(
                GiftFlattenItem.Header(name = category.title),
                GiftFlattenItem.Group(
                    category.gift.map { gift ->
                        GiftItem(
                            id = gift.id,
                            imageUrl = gift.imageUrl,
                            credits = gift.price,
                        )
                    }
                )
            )
        }
}
