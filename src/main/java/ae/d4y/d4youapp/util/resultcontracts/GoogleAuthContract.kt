/*
 * Adapts Google sign-in to the Activity Result API. The launcher input is a GoogleSignInClient
 * whose sign-in intent is started, and the returned intent becomes a Task that carries the account
 * or the failure.
 */
package ae.d4y.d4youapp.util.resultcontracts

import android.content.Context
import android.content.Intent

import androidx.activity.result.contract.ActivityResultContract

import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.tasks.Task

import timber.log.Timber

class GoogleAuthContract : ActivityResultContract<GoogleSignInClient, Task<GoogleSignInAccount>>() {

    override fun createIntent(context: Context, input: GoogleSignInClient): Intent {
        Timber.tag("SocialAuthFragment").d("createIntent input = ${input.signInIntent.action}")
        return input.signInIntent
    }

    /**
     * resultCode is only logged, and even a null intent is passed to GoogleSignIn, so the caller
     * reads success or failure from the Task.
     */
    override fun parseResult(resultCode: Int, intent: Intent?): Task<GoogleSignInAccount> {
        Timber.tag("SocialAuthFragment").d("parseResult intent = ${intent?.action}, resultCode = $resultCode")
        return GoogleSignIn.getSignedInAccountFromIntent(intent)
    }
}
