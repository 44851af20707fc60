/*
 * Converts one gift into its UI form, which may be null, through the model's toUI extension
 * brought into scope by with.
 */
package ae.d4y.d4youapp.viewmodel

import ae.d4y.d4youapp.api.encapsulated.model.Gift
import ae.d4y.d4youapp.model.ui.GiftUi

internal class GiftToUi(private val model: ProfileViewModel, private val gift: Gift) {


    suspend operator fun invoke(): GiftUi? {
        return with(model) { gift.toUI() }
    }

}
