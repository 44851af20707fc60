/*
 * Turns push payload attributes, or string ids taken from links, into one pending DeepLinkTarget
 * and hands out its URI once. setPushNavigationDeepLink and the provide methods each overwrite the
 * stored target through the private setters. navigateToDeeplink returns that URI and clears it, so
 * a second call returns null until something new is set. Input that matches no case, or lacks the
 * id a case needs, leaves any earlier pending target in place.
 */
package ae.d4y.d4youapp.deeplink

import android.net.Uri
import javax.inject.Inject

class DeepLinkManagerImp @Inject constructor() : DeepLinkManager {

    /**
     * Null means nothing is pending. Each setter replaces the value, so the last call before
     * navigateToDeeplink decides where navigation goes.
     */
    private var deepLinkUrl: DeepLinkTarget? = null

    /**
     * Keys read from the push attribute map, where every value arrives as a Long.
     */
    companion object {

        const val TYPE = "type"

        const val POST_ID = "post_id"

        const val UID = "uid"

        const val COMMENT_ID = "comment_id"

        const val EVENT_ID = "event_id"

        const val GROUP_ID = "group_id"
    }

    /**
     * Chooses a target from the numeric TYPE value. Message types go to chat by UID. Sympathy,
     * subscription, friend and love types go to a profile by UID. Comment and like types go to a
     * post by POST_ID with an optional COMMENT_ID. Event types go to a meeting by EVENT_ID. Gift
     * and VIP types go to fixed screens. Long.toInt keeps only the low 32 bits of an id.
     */
    override fun setPushNavigationDeepLink(attributes: HashMap<String, Long>) {
        // A missing TYPE gives null, which matches no branch, so the pending target stays as it
        // was.
        val type: Int? = attributes[TYPE]?.toInt()
        when (type) {
            PushType.NEW_MESSAGE.typeNumber -> attributes[UID]?.let {
                setDeeplinkToChat(it.toInt())
            }
            PushType.LIKE_MESSAGE.typeNumber -> attributes[UID]?.let {
                setDeeplinkToChat(it.toInt())
            }
            PushType.NEW_LOVE.typeNumber -> attributes[UID]?.let {
                setDeeplinkToProfile(it.toInt())
            }
            PushType.SYMPATHY_SHE.typeNumber -> attributes[UID]?.let {
                setDeeplinkToProfile(it.toInt())
            }
            PushType.SYMPATHY_HE.typeNumber -> attributes[UID]?.let {
                setDeeplinkToProfile(it.toInt())
            }
            PushType.SUB.typeNumber -> attributes[UID]?.let {
                setDeeplinkToProfile(it.toInt())
            }
            PushType.UNSUB.typeNumber -> attributes[UID]?.let {
                setDeeplinkToProfile(it.toInt())
            }
            PushType.DECLINE_SUB.typeNumber -> attributes[UID]?.let {
                setDeeplinkToProfile(it.toInt())
            }
            PushType.APPROVE_SUB.typeNumber -> attributes[UID]?.let {
                setDeeplinkToProfile(it.toInt())
            }
            PushType.USER_UNSUB.typeNumber -> attributes[UID]?.let {
                setDeeplinkToProfile(it.toInt())
            }
            PushType.EVENT_USER_SUB.typeNumber -> attributes[EVENT_ID]?.let {
                setDeepLinkToMeeting(it.toInt())
            }
            // These branches need no id, so they set a target whenever the type matches.
            PushType.GIFT_PRESENT.typeNumber -> {
                setDeeplinkToPresent()
            }
            PushType.GIFT_VIP.typeNumber -> {
                setDeeplinkToMyProfile()
            }
            PushType.ENDED_VIP.typeNumber -> {
                setDeeplinkToMyProfile()
            }
            PushType.TO_MY_PROFILE.typeNumber -> {
                setDeeplinkToMyProfile()
            }
            PushType.EXTEND_VIP.typeNumber -> {
                setDeeplinkToMyProfile()
            }

            PushType.NEW_COMMENT_ON_POST.typeNumber -> attributes[POST_ID]?.let {
                setDeeplinkToPost(
                    it,
                    attributes[COMMENT_ID]
                )
            }
            // NEW_COMMENT_ON_MY_POST and DID_COMMENT both carry 30. The when takes the first
            // matching branch, and both branches build the same post target anyway.
            PushType.NEW_COMMENT_ON_MY_POST.typeNumber -> attributes[POST_ID]?.let {
                setDeeplinkToPost(
                    it,
                    attributes[COMMENT_ID]
                )
            }
            PushType.ANSWER_ON_COMMENT.typeNumber -> attributes[POST_ID]?.let {
                setDeeplinkToPost(
                    it,
                    attributes[COMMENT_ID]
                )
            }
            PushType.DID_COMMENT.typeNumber -> attributes[POST_ID]?.let {
                setDeeplinkToPost(
                    it,
                    attributes[COMMENT_ID]
                )
            }
            PushType.LIKE_COMMENT.typeNumber -> attributes[POST_ID]?.let {
                setDeeplinkToPost(
                    it,
                    attributes[COMMENT_ID]
                )
            }
            PushType.LIKE_POST.typeNumber -> attributes[POST_ID]?.let {
                setDeeplinkToPost(
                    it,
                    attributes[COMMENT_ID]
                )
            }
            PushType.ADD_FRIEND.typeNumber -> attributes[UID]?.let {
                setDeeplinkToProfile(it.toInt())
            }
            PushType.REMOVE_FRIEND.typeNumber -> attributes[UID]?.let {
                setDeeplinkToProfile(it.toInt())
            }
            PushType.CONFIRM_FRIEND.typeNumber -> attributes[UID]?.let {
                setDeeplinkToProfile(it.toInt())
            }
            PushType.EVENT_LIKE_COM.typeNumber -> attributes[EVENT_ID]?.let {
                setDeepLinkToMeeting(it.toInt())
            }
            PushType.EVENT_ADD_COM.typeNumber -> attributes[EVENT_ID]?.let {
                setDeepLinkToMeeting(it.toInt())
            }
            PushType.EVENT_ADD_REPOST.typeNumber -> attributes[EVENT_ID]?.let {
                setDeepLinkToMeeting(it.toInt())
            }
            PushType.GROUP_INVITE.typeNumber -> attributes[GROUP_ID]?.let {
                setDeepLinkToGroup(it.toInt())
            }
        }
    }

    override fun navigateToDeeplink(): Uri? {
        val resultUrl = deepLinkUrl?.uri
        deepLinkUrl = null
        return resultUrl
    }

    override fun provideDeeplinkToPost(postId: String, commentId: String?) {
        postId.toLongOrNull()?.let { setDeeplinkToPost(it, commentId?.toLongOrNull()) }
    }

    /**
     * A non-numeric id, or one outside the Int range, is ignored, and the pending target stays
     * unchanged. The group and meeting variants below work the same way.
     */
    override fun provideDeeplinkToFleaMarket(adId: String) {
        adId.toIntOrNull()?.let { setDeeplinkToFleaMarket(it) }
    }

    override fun provideDeeplinkToGroup(adId: String) {
        adId.toIntOrNull()?.let { setDeepLinkToGroup(it) }
    }

    override fun provideDeeplinkToMeeting(adId: String) {
        adId.toIntOrNull()?.let { setDeepLinkToMeeting(it) }
    }


    private fun setDeeplinkToChat(uid: Int) {
        deepLinkUrl = DeepLinkTarget.ChatMsg(uid)
    }

    private fun setDeeplinkToMyProfile() {
        deepLinkUrl = DeepLinkTarget.MyProfile()
    }

    private fun setDeeplinkToProfile(uid: Int) {
        deepLinkUrl = DeepLinkTarget.ToProfile(uid)
    }

    private fun setDeeplinkToPresent() {
        deepLinkUrl = DeepLinkTarget.Present()
    }

    /**
     * A null commentId is written as -1, so the post URI always has both path segments.
     */
    private fun setDeeplinkToPost(postId: Long, commentId: Long?) {
        deepLinkUrl = DeepLinkTarget.Post(postId, commentId ?: -1)
    }

    private fun setDeeplinkToFleaMarket(advId: Int) {
        deepLinkUrl = DeepLinkTarget.FleaMarket(advId)
    }

    private fun setDeepLinkToGroup(id: Int) {
        deepLinkUrl = DeepLinkTarget.Group(id)
    }

    private fun setDeepLinkToMeeting(id: Int) {
        deepLinkUrl = DeepLinkTarget.Meeting(id)
    }


}
