package ae.d4y.d4youapp.service

import com.google.firebase.messaging.FirebaseMessaging

import java.io.IOException

object FCMHandler {

    /**
     * Enable Firebase Cloud Messaging.
     */
    fun enableFCM() {
        FirebaseMessaging.getInstance().isAutoInitEnabled = true
    }

    /**
     * Disable Firebase Cloud Messaging service and delete the current token.
     */
    fun disableFCM() {
        // Auto-init is switched off before the token is deleted; the deletion runs on a new thread
        // and only logs an IOException.
        FirebaseMessaging.getInstance().isAutoInitEnabled = false
        Thread{
            try {
                FirebaseMessaging.getInstance().deleteToken()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }.start()
    }
}
