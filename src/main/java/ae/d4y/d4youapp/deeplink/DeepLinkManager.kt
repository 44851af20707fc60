/*
 * Declares setters that supply group, flea-market ad, meeting, post and push-attribute deep-link
 * targets, plus navigateToDeeplink, which returns a nullable Uri.
 */
package ae.d4y.d4youapp.deeplink

import android.net.Uri
import java.util.HashMap

interface DeepLinkManager {

    fun navigateToDeeplink(): Uri?
    fun provideDeeplinkToGroup(id: String)
    fun provideDeeplinkToFleaMarket(adId: String)
    fun provideDeeplinkToMeeting(id: String)
    fun setPushNavigationDeepLink(attributes: HashMap<String, Long>)
    fun provideDeeplinkToPost(postId: String, commentId: String?)

}
