package ae.d4y.d4youapp.deeplink

import android.net.Uri

sealed class DeepLinkTarget(val uri: Uri) {

    class ChatMsg(userId: Int) : DeepLinkTarget(Uri.parse("flopi://chatMsg/$userId"))

    class MyProfile : DeepLinkTarget(Uri.parse("flopi://profile"))

    class ToProfile(userId: Int) : DeepLinkTarget(Uri.parse("flopi://toProfile/$userId"))

    class Present : DeepLinkTarget(Uri.parse("flopi://present"))

    /**
     * The comment segment is always filled in. DeepLinkManagerImp passes -1 when there is no
     * comment.
     */
    class Post(postId: Long, commentId: Long) :
        DeepLinkTarget(Uri.parse("flopi://post/$postId/$commentId"))

    class Services : DeepLinkTarget(Uri.parse("flopi://services"))

    class FleaMarket(advId: Int) : DeepLinkTarget(Uri.parse("flopi://fleamarket/$advId"))

    class Group(id: Int) : DeepLinkTarget(Uri.parse("flopi://group/$id"))

    class Meeting(id: Int) : DeepLinkTarget(Uri.parse("flopi://event/$id"))
}
