// Stand-in for Google Play services' sign-in in this build: the client whose intent opens AccountPickerActivity.
package com.google.android.gms.auth.api.signin

import android.content.Context
import android.content.Intent
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

/**
 * signOut and revokeAccess both just forget the stored account; the library's revokeAccess also
 * withdraws granted access.
 */
class GoogleSignInClient internal constructor(context: Context, private val options: GoogleSignInOptions) {

    private val context = context.applicationContext ?: context

    val signInIntent: Intent
        get() = Intent(context, AccountPickerActivity::class.java)
            .setAction(AccountPickerActivity.ACTION_PICK_ACCOUNT)
            .putExtra(AccountPickerActivity.EXTRA_ID_TOKEN_REQUESTED, options.isIdTokenRequested)

    fun signOut(): Task<Void> {
        GoogleSignIn.forgetAccount(context)
        return Tasks.forResult(null)
    }

    fun revokeAccess(): Task<Void> {
        GoogleSignIn.forgetAccount(context)
        return Tasks.forResult(null)
    }
}
