// Stand-in for Google Play services' sign-in in this build: the account picker, answering at once.
package com.google.android.gms.auth.api.signin

import android.app.Activity
import android.content.Intent
import android.os.Bundle

/**
 * Signs in the account on this device ([deviceAccount]) and hands it back as the activity
 * result, with an id token only when one was requested and valid for an hour. With no account it
 * returns a cancelled result.
 */
class AccountPickerActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val account = deviceAccount
        if (account == null) {
            setResult(RESULT_CANCELED)
        } else {
            val (email, idToken) = account
            val json = GoogleSignIn.accountJson(
                email,
                idToken.takeIf { intent.getBooleanExtra(EXTRA_ID_TOKEN_REQUESTED, false) },
                System.currentTimeMillis() / 1000 + TOKEN_LIFETIME_SECONDS
            )
            GoogleSignIn.saveAccount(this, json)
            setResult(RESULT_OK, Intent().putExtra(GoogleSignIn.EXTRA_ACCOUNT, json))
        }
        finish()
    }

    companion object {
        internal const val ACTION_PICK_ACCOUNT = "com.google.android.gms.auth.PICK_ACCOUNT"
        internal const val EXTRA_ID_TOKEN_REQUESTED = "id_token_requested"
        private const val TOKEN_LIFETIME_SECONDS = 3600L

        /**
         * The Google account on this device as (e-mail, id token), set by a test or the start
         * command before signing in; null means none, and the picker is cancelled.
         */
        @JvmStatic
        var deviceAccount: Pair<String, String>? = null
    }
}
