/*
 * Entry screen that reads the launching intent, hands any recognised web link or push-notification
 * ids to DeepLinkManager, then re-logs the user in and replaces itself with MainActivity. Web
 * links are matched against four patterns, and each match extracts an id from the path. Push
 * extras are parsed into a map of Longs. Only after both are stored does a coroutine run relogin
 * on the IO dispatcher and then start MainActivity on the main thread.
 */
package ae.d4y.d4youapp.ui

import ae.d4y.d4youapp.data.repository.AuthRepository
import ae.d4y.d4youapp.deeplink.DeepLinkManager
import android.content.Intent
import android.os.Bundle
import androidx.core.app.ActivityOptionsCompat
import androidx.lifecycle.lifecycleScope
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber

@AndroidEntryPoint
class SplashActivity : Hilt_SplashActivity() {

    @Inject
    lateinit var authRepository: AuthRepository

    @Inject
    lateinit var deepLinkManager: DeepLinkManager

    companion object {
        /**
         * Each pattern must match the whole data string, with the id as its group and an optional
         * trailing slash. A null data string prints as "null" and matches none of them.
         */
        val POST_DEEPLINK =
            Regex("https://d4y\\.(?:by|ru|ua|kz|ae|com|com.tr)/post/([^/]*)/?")
        val FLEAMARKET_DEEPLINK =
            Regex("https://d4y\\.(?:by|ru|ua|kz|ae|com|com.tr)/fleamarket/([^/]*)/?")
        val GROUP_DEEPLINK =
            Regex("https://d4y\\.(?:by|ru|ua|kz|ae|com|com.tr)/group/([^/]*)/?")
        val MEETING_DEEPLINK =
            Regex("https://d4y\\.(?:by|ru|ua|kz|ae|com|com.tr)/event/([^/]*)/?")

        /**
         * Push extras are read under these keys, and the same keys are used in the map handed to
         * deepLinkManager.
         */
        const val POST_ID = "post_id"
        const val EVENT_ID = "event_id"
        const val GROUP_ID = "group_id"
        const val TYPE = "type"
        const val UID = "uid"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Deeplink to post
        if ("${intent.data}".matches(POST_DEEPLINK)) {
            // Takes the path after post/ without its query. A trailing slash leaves an empty
            // second segment, which becomes a null commentId, so post/42/ gives postId 42.
            val pathSegments = "${intent.data}".substringAfter("post/").substringBefore('?').split("/")

            val postId = pathSegments.getOrNull(0) ?: return
            deepLinkManager.provideDeeplinkToPost(
                postId = postId,
                commentId = pathSegments.getOrNull(1)?.takeIf { it.isNotEmpty() }
            )
        }

        // Deeplink to Flea Market
        if ("${intent.data}".matches(FLEAMARKET_DEEPLINK)) {
            // Drops the query and one trailing slash, then takes the last segment as the id, so
            // fleamarket/15?ref=x yields 15.
            val lastSegment = "${intent.data}".substringBefore('?').removeSuffix("/").split("/")
            deepLinkManager.provideDeeplinkToFleaMarket(
                adId = lastSegment.last()
            )
        }

        if ("${intent.data}".matches(GROUP_DEEPLINK)) {
            val lastSegment = "${intent.data}".substringBefore('?').removeSuffix("/").split("/")
            deepLinkManager.provideDeeplinkToGroup(
                id = lastSegment.last()
            )
        }

        if ("${intent.data}".matches(MEETING_DEEPLINK)) {
            val lastSegment = "${intent.data}".substringBefore('?').removeSuffix("/").split("/")
            deepLinkManager.provideDeeplinkToMeeting(
                id = lastSegment.last()
            )
        }

        intent.extras?.let { bundle ->
            val map = HashMap<String, Long>()
            // Each value must parse as a Long or toLong throws. Absent keys are left out, so an
            // empty map is still passed on.
            bundle.getString(UID)?.let { map[UID] = it.toLong() }
            bundle.getString(TYPE)?.let { map[TYPE] = it.toLong() }
            bundle.getString(POST_ID)?.let { map[POST_ID] = it.toLong() }
            bundle.getString(EVENT_ID)?.let { map[EVENT_ID] = it.toLong() }
            bundle.getString(GROUP_ID)?.let { map[GROUP_ID] = it.toLong() }

            // provide deeplink to push navigation
            deepLinkManager.setPushNavigationDeepLink(map)
        }

        // relogin user and navigate to MainActivity
        lifecycleScope.launchWhenCreated {
            // Both fold branches are empty and exceptions are only logged, so navigation goes
            // ahead whether or not relogin succeeded.
            withContext(Dispatchers.IO) {
                try {
                    authRepository.relogin()
                        .fold({ }, { })
                } catch (e: Exception) {
                    Timber.w(e)
                }
            }
            withContext(Dispatchers.Main) {
                val options = ActivityOptionsCompat.makeCustomAnimation(
                    this@SplashActivity,
                    android.R.anim.fade_in,
                    android.R.anim.fade_out
                )
                // CLEAR_TASK with NEW_TASK empties the current task, so MainActivity becomes its
                // root and Back cannot return to the splash.
                val intent =
                    Intent(this@SplashActivity, MainActivity::class.java)
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                startActivity(intent, options.toBundle())
                finish()
            }
        }
    }
}
