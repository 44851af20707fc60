/*
 * Checks under Robolectric that GoogleAuthContract turns an account-picker run into a sign-in
 * task. Each test sets `AccountPickerActivity.deviceAccount` or leaves it unset, then calls
 * `pick()`. `pick()` builds the picker from the contract's intent and passes the result the picker
 * recorded back to `parseResult`. All tests share one client that asks for an id token and the
 * e-mail.
 */
package ae.d4y.d4youapp.util.resultcontracts

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.google.android.gms.auth.api.signin.AccountPickerActivity
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.ApiException
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * A4/A5: the Google button's contract. The account chosen in the picker comes back as the task the
 * screens read (with the id token they asked for); a cancelled picker gives a failed task, which
 * the screens turn into their error toast.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class GoogleAuthContractTest {

    private val context: Application = ApplicationProvider.getApplicationContext()
    /**
     * The options ask for an id token and the e-mail, so a successful task can carry both.
     */
    private val client = GoogleSignIn.getClient(
        context,
        GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestIdToken("web-client").requestEmail().build()
    )

    @After
    fun noAccount() {
        // `deviceAccount` is static on the activity class, so without this reset an account set in
        // one test would still be there in the next.
        AccountPickerActivity.deviceAccount = null
    }

    private fun pick() = GoogleAuthContract().let { contract ->
        val picker = Robolectric.buildActivity(AccountPickerActivity::class.java, contract.createIntent(context, client))
            .setup().get()
        // `setup()` runs the picker through its start. Its shadow then holds the result code and
        // intent the picker set, and `parseResult` turns them into the task.
        contract.parseResult(shadowOf(picker).resultCode, shadowOf(picker).resultIntent)
    }

    @Test
    fun pickedAccountComesBackWithItsIdToken() {
        AccountPickerActivity.deviceAccount = "ann@mail.example" to "token-1"
        val task = pick()
        assertTrue(task.isSuccessful)
        assertEquals("ann@mail.example", task.result.email)
        assertEquals("token-1", task.result.idToken)
        // Besides filling the task, the pick also leaves the account as the last signed-in one,
        // which `getLastSignedInAccount` reads back.
        assertEquals("ann@mail.example", GoogleSignIn.getLastSignedInAccount(context)?.email)
    }

    @Test
    fun cancelledPickerGivesAFailedTask() {
        // With `deviceAccount` left null, the picker's result parses to a task that failed with an
        // `ApiException`.
        val task = pick()
        assertFalse(task.isSuccessful)
        assertTrue(task.exception is ApiException)
    }
}
