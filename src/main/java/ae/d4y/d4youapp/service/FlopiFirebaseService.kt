/*
 * Receives Firebase push messages and new registration tokens. A message whose data "type" is "10"
 * becomes a local broadcast for in-app chat handling. Any other message with a notification body
 * becomes a local notification, after the body and tag are merged into its data map. A new token
 * is saved to preferences first and then uploaded through the API on the service's IO coroutine
 * scope, but only when an API key is stored. That scope lives as long as the service and is
 * cancelled in onDestroy.
 */
package ae.d4y.d4youapp.service

import ae.d4y.d4youapp.api.encapsulated.Api
import ae.d4y.d4youapp.api.encapsulated.model.FlopiToken
import ae.d4y.d4youapp.data.repository.PreferencesRepository
import ae.d4y.d4youapp.data.repository.getApiKey
import ae.d4y.d4youapp.util.Either
import ae.d4y.d4youapp.util.timberHandler
import ae.d4y.d4youapp.util.extensions.sendNotification

import android.content.Intent

import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.google.firebase.messaging.RemoteMessage

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

import timber.log.Timber

@AndroidEntryPoint
class FlopiFirebaseService : Hilt_FlopiFirebaseService() {

    @Inject
    lateinit var api: Api

    @Inject
    lateinit var preferencesRepository: PreferencesRepository

    /**
     * These keys are used both to read the incoming data map and as the extra names on the
     * broadcast Intent, so a receiver of BROADCAST_CHAT_MSG must read its extras with these same
     * constants.
     */
    companion object {
        const val UID = "uid"
        const val TYPE = "type"
        const val PUSH_TAG = "tag"
        const val MSG_BODY = "messageBody"
        const val POST_ID = "post_id"
        const val EVENT_ID = "event_id"
        const val GROUP_ID = "group_id"
        /**
         * This is compared as a string against data["type"], so only the exact text "10" takes the
         * broadcast path.
         */
        const val NEW_MSG_TYPE = "10"
        const val CHANNEL_ID = "firebase_push"
        const val BROADCAST_CHAT_MSG = "ae.d4y.d4youapp.action.chatmsg"
    }

    /**
     * The SupervisorJob keeps one failed token upload from cancelling the scope, so later uploads
     * can still be launched.
     */
    private val scope = CoroutineScope(Dispatchers.IO + SupervisorJob() + timberHandler)

    override fun onCreate() {
        super.onCreate()
        instanceLocalBroadcastManager = LocalBroadcastManager.getInstance(this)
    }

    /**
     * This stays null until onCreate runs, and the safe call in onMessageReceived then sends no
     * broadcast.
     */
    private var instanceLocalBroadcastManager: LocalBroadcastManager? = null

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        Timber.tag("Firebase").d("Message Data: ${remoteMessage.data.entries.joinToString { "${it.key} - ${it.value}" }}")

        /**
         * Check the type of the data payload
         */
        when (remoteMessage.data[TYPE]) {
            // send a local broadcast if the type is a new message
            NEW_MSG_TYPE -> instanceLocalBroadcastManager?.sendBroadcast(
                Intent(BROADCAST_CHAT_MSG)
                    .putExtra(TYPE, remoteMessage.data[TYPE])
                    .putExtra(UID, remoteMessage.data[UID])
                    .putExtra(PUSH_TAG, remoteMessage.notification?.tag)
                    .putExtra(MSG_BODY, remoteMessage.notification?.body)
                    .putExtra(POST_ID, remoteMessage.data[POST_ID])
                    .putExtra(EVENT_ID, remoteMessage.data[EVENT_ID])
                    .putExtra(GROUP_ID, remoteMessage.data[GROUP_ID])
            )
            // send a notification for the rest of the types
            else -> {
                // A message with no notification body falls through silently, so no notification
                // is shown for it.
                remoteMessage.notification?.body?.let {
                    /**
                     * add required attributes to the [RemoteMessage.data] map and send the message to
                     * [sendNotification] function.
                     */
                    remoteMessage.data.apply {
                        // Writing into remoteMessage.data overwrites any entry already stored
                        // under MSG_BODY or PUSH_TAG, so sendNotification reads the body, the tag
                        // and the original data fields from one map.
                        put(MSG_BODY, it)
                        /**
                         * add notification's tag to the data map to be used in [sendNotification]
                         */
                        remoteMessage.notification?.tag?.let { tag -> put(PUSH_TAG, tag) }
                    }.also { msgMap ->
                        this.sendNotification(msgMap)
                    }
                }
            }
        }

    }

    override fun onNewToken(token: String) {
        Timber.tag("Firebase").d("Token received: $token")
        sendToken(token)
    }

    private fun sendToken(token: String) {
        /**
         * save the [token] in the preferences
         */
        preferencesRepository.updateFcmToken(token)
        // When no API key is stored, the token is only kept in preferences and is not sent.
        getApiKey(preferencesRepository)?.let { apiKey ->
            scope.launch {
                // A Left result is only logged as a warning; the upload is not retried.
                when (val result = api.sendFcmToken(FlopiToken(apiKey), token)) {
                    is Either.Left -> Timber.tag("FCM").w("API error on sending FCM token. Message: ${result.a.message}")
                    is Either.Right -> Timber.tag("FCM").d("Successful sending FCM token")
                }
            }
        }
    }

    override fun onDestroy() {
        // Cancelling the scope stops any token upload still in flight when the service is torn
        // down.
        scope.cancel()
        super.onDestroy()
    }
}
