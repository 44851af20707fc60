/*
 * Names the numbers sent in a push payload's type attribute, which DeepLinkManagerImp compares
 * against typeNumber. NEW_COMMENT_ON_MY_POST and DID_COMMENT both use 30, so a number alone cannot
 * tell them apart.
 */
package ae.d4y.d4youapp.deeplink

enum class PushType(val typeNumber: Int) {

    NEW_COMMENT_ON_POST(33),
    NEW_COMMENT_ON_MY_POST(30),
    ANSWER_ON_COMMENT(34),
    DID_COMMENT(30),
    LIKE_COMMENT(32),
    LIKE_POST(31),
    EXTEND_VIP(11),
    ENDED_VIP(7),
    GIFT_VIP(8),
    GIFT_PRESENT(9),
    NEW_LOVE(36),
    NEW_MESSAGE(10),
    ADD_FRIEND(20),
    REMOVE_FRIEND(21),
    CONFIRM_FRIEND(22),
    TO_MY_PROFILE(13),
    SYMPATHY_SHE(37),
    SYMPATHY_HE(38),
    SUB(39),
    UNSUB(40),
    DECLINE_SUB(41),
    APPROVE_SUB(42),
    USER_UNSUB(43),

    EVENT_USER_SUB(44),
    EVENT_LIKE_COM(45),
    EVENT_ADD_COM(46),
    EVENT_ADD_REPOST(47),

    LIKE_MESSAGE(50),
    GROUP_INVITE(12),

}
