/*
 * Holds store product identifiers as constants and groups them into lists of in-app and
 * subscription IDs. It also maps a product ID to the number of credits or messages it grants.
 */
package ae.d4y.d4youapp.data.billing

object FlopiProductID {
    const val gift = "flopi.inapp.gift"

    const val gift1months = "gift_1month_user"
    const val gift3months = "gift_3month_user"
    const val gift6months = "gift_6month_user"
    const val gift12months = "gift_1year_user"
    const val messages = "flopi.inapp.messages"
    const val messages10 = "inapp.10messages"
    const val messages25 = "inapp.25messages"
    const val messages50 = "inapp.50messages"
    const val boost = "boost"
    const val afik1000 = "1000coins"
    const val afik4000 = "4000coins"
    const val afik10000 = "10000coins"
    const val sub12months = "12month"
    const val sub1months = "1month"
    const val sub6months = "6months"
    const val sub3months = "3months"

    /**
     * Flattens three groups into one list: the three coin packs and gift, then the three message
     * packs, then boost.
     */
    fun getAllInAppProducts() = listOf(
        listOf(afik10000, afik1000, afik4000, gift),
        getAllMessages(),
        getAllBoosts()
    ).flatten()

    fun getAllSubs() = listOf(sub12months, sub1months, sub6months, sub3months)

    fun getAllMessages() = listOf(messages10, messages25, messages50)

    fun getAllBoosts() = listOf(boost)

    /**
     * Throws IllegalArgumentException for any ID other than the three coin packs.
     */
    fun idToCreditsCount(id: String) =
        when (id) {
            afik1000 -> 1000
            afik4000 -> 4000
            afik10000 -> 10000
            else -> throw IllegalArgumentException()
        }

    /**
     * Any ID other than messages10 and messages25 yields 50, including IDs that are not message
     * packs.
     */
    fun idToMsgLimitCount(id: String) =
        when (id) {
            messages10 -> 10
            messages25 -> 25
            else -> 50
        }

}
