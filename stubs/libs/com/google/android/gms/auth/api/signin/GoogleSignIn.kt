// Stand-in for Google Play services' sign-in in this build: the entry point; accounts come from AccountPickerActivity.
package com.google.android.gms.auth.api.signin

import android.content.Context
import android.content.Intent
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import org.json.JSONArray
import org.json.JSONObject

/**
 * GoogleSignInAccount and GoogleSignInOptions are the real classes of play-services-base. An
 * account travels, and is kept in the app's SharedPreferences, as the JSON those classes read.
 */
object GoogleSignIn {
    private const val PREFERENCES = "google_sign_in_stand_in"
    private const val KEY_ACCOUNT = "account"
    internal const val EXTRA_ACCOUNT = "account"

    @JvmStatic
    fun getClient(context: Context, options: GoogleSignInOptions) = GoogleSignInClient(context, options)

    /**
     * The account last signed in through the picker, until a sign-out or revoke.
     */
    @JvmStatic
    fun getLastSignedInAccount(context: Context): GoogleSignInAccount? =
        preferences(context).getString(KEY_ACCOUNT, null)?.let { GoogleSignInAccount.zab(it) }

    /**
     * Reads the picker's result; without an account (cancelled, or no data) the task fails with
     * an ApiException.
     */
    @JvmStatic
    fun getSignedInAccountFromIntent(data: Intent?): Task<GoogleSignInAccount> {
        val json = data?.getStringExtra(EXTRA_ACCOUNT)
            ?: return Tasks.forException(ApiException(Status(CommonStatusCodes.CANCELED)))
        return Tasks.forResult(GoogleSignInAccount.zab(json))
    }

    internal fun accountJson(email: String, idToken: String?, expiresAtSeconds: Long): String =
        JSONObject()
            .put("id", email)
            .put("email", email)
            .apply { if (idToken != null) put("tokenId", idToken) }
            .put("expirationTime", expiresAtSeconds.toString())
            .put("obfuscatedIdentifier", email)
            .put("grantedScopes", JSONArray())
            .toString()

    internal fun saveAccount(context: Context, json: String) =
        preferences(context).edit().putString(KEY_ACCOUNT, json).apply()

    internal fun forgetAccount(context: Context) =
        preferences(context).edit().remove(KEY_ACCOUNT).apply()

    private fun preferences(context: Context) =
        context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE)
}
