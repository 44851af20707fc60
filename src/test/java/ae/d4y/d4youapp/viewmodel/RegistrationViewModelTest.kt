/*
 * Exercises RegistrationViewModel built from Backend's repositories over the local server.
 * `step()` sends one `UiAction` and waits until the state satisfies its predicate. `steps()` uses
 * it to feed name, gender, birthday, e-mail and password in that order, each one only after the
 * previous is held. Each test records one of the view model's LiveData streams before the action
 * it watches. It then checks the state together with what the server or the preferences hold
 * afterwards. `photo()` writes a small PNG to the cache directory and returns its file Uri.
 */
package ae.d4y.d4youapp.viewmodel

import ae.d4y.d4youapp.R
import ae.d4y.d4youapp.api.encapsulated.model.Gender
import ae.d4y.d4youapp.data.repository.impl.AppUserRepositoryImpl
import ae.d4y.d4youapp.data.repository.impl.GeocodingRepositoryImpl
import ae.d4y.d4youapp.data.repository.impl.InstallReferrerRepository
import ae.d4y.d4youapp.util.Either
import ae.d4y.d4youapp.viewmodel.RegistrationViewModel.State.EmailValidation
import ae.d4y.d4youapp.viewmodel.RegistrationViewModel.State.RegistrationValidation
import ae.d4y.d4youapp.viewmodel.RegistrationViewModel.UiAction
import android.app.Application
import android.graphics.Bitmap
import android.net.Uri
import androidx.lifecycle.SavedStateHandle
import io.branch.referral.Branch
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.threeten.bp.LocalDate
import java.io.File

/** The e-mail registration wizard (A7): its checks before and at submission, against the replacement backend. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RegistrationViewModelTest {
    private lateinit var backend: Backend
    private lateinit var model: RegistrationViewModel

    @Before
    fun setUp() {
        backend = Backend()
        // As the app's start-up does (O6): the referral code of the submission is read from Branch.
        Branch.getAutoInstance(backend.context)
        model = with(backend) {
            // An empty `SavedStateHandle`, so the wizard starts with no restored values.
            keep(RegistrationViewModel(
                filters, preferences, AppUserRepositoryImpl(preferences, db, api), auth, SavedStateHandle(),
                context, GeocodingRepositoryImpl(api, db), InstallReferrerRepository()
            ))
        }
    }

    @After
    fun tearDown() = backend.close()

    /** One wizard step; the next waits until the view model holds it, as the screens follow one another. */
    private fun step(action: UiAction, done: (RegistrationViewModel.State) -> Boolean) {
        model.accept(action)
        // `eventually` rechecks the predicate after each looper idle and throws an AssertionError
        // after 15 seconds without a match.
        eventually { model.state.value.takeIf(done) }
    }

    /**
     * The default is the password `Backend.signUp` uses. The refused-submission test passes a
     * different one.
     */
    private fun steps(password: String = Backend.PASSWORD) {
        step(UiAction.UpdateName("Bob")) { it.name == "Bob" }
        step(UiAction.UpdateGender(Gender.MALE)) { it.gender == Gender.MALE }
        step(UiAction.UpdateBirthday(LocalDate.of(1990, 1, 2))) { it.birthday == LocalDate.of(1990, 1, 2) }
        step(UiAction.UpdateEmail("bob@example.com")) { it.email == "bob@example.com" }
        step(UiAction.UpdatePassword(password)) { it.password == password }
    }

    private fun photo(): Uri {
        val file = File(backend.context.cacheDir, "face.png")
        // An 8×8 bitmap written as PNG, enough for `AddPhoto` to have a real image file.
        file.outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        return Uri.fromFile(file)
    }

    @Test
    fun anAddressAlreadyRegisteredIsRejectedAndNotKept() {
        backend.signUp("ann@example.com")
        // Recorded before the check, so the `false` it sends is captured.
        val valid = model.mailValid.record()

        model.accept(UiAction.CheckEmail("ann@example.com"))

        // Waits past `IN_PROGRESS` to the final answer, `EMAIL_EXISTS` for an address Ann already
        // holds.
        assertEquals(EmailValidation.EMAIL_EXISTS, eventually { model.state.value.emailValidation.takeIf { it != EmailValidation.IN_PROGRESS } })
        assertEquals(listOf(false), eventually { valid.takeIf { it.isNotEmpty() } })
        // A rejected address is not stored: the state's e-mail stays empty.
        assertEquals("", model.state.value.email)

        // The same model checks a free address. It is accepted, and this time the address is
        // stored.
        model.accept(UiAction.CheckEmail("bob@example.com"))

        assertEquals(EmailValidation.VALID, eventually { model.state.value.emailValidation.takeIf { it != EmailValidation.IN_PROGRESS } })
        assertEquals("bob@example.com", model.state.value.email)
    }

    @Test
    fun submittingWithoutAPhotoAsksForOneAndCreatesNoAccount() {
        steps()
        // Recorded after the steps, so only errors from the submission are seen.
        val errors = model.errorMsg.record()

        model.accept(UiAction.OnRegistrationComplete)

        // A local check's error comes as a `Right` holding a string resource id.
        assertEquals(R.string.please_add_photo, (eventually { errors.lastOrNull() } as Either.Right).b)
        // The registration state never leaves `EMPTY`, since nothing was submitted.
        assertEquals(RegistrationValidation.EMPTY, model.state.value.registrationValidation)
        // Logging in as Bob fails, which shows that no account reached the server.
        assertTrue(runBlocking { backend.api.login("bob@example.com", Backend.PASSWORD, "en", "test", "4.0.4") } is Either.Left)
    }

    @Test
    fun theCompletedWizardCreatesTheAccountAndSignsIn() {
        steps()
        // The wizard's one photo; the step waits until the state holds it.
        step(UiAction.AddPhoto(listOf(photo()), true)) { it.photos.size == 1 }
        val success = model.registerSuccess.record()

        model.accept(UiAction.OnRegistrationComplete)

        // Waits for either final value, so a `FAILURE` ends the wait at once and fails the
        // assertion instead of timing out.
        assertEquals(RegistrationValidation.SUCCESS, eventually {
            model.state.value.registrationValidation.takeIf { it == RegistrationValidation.SUCCESS || it == RegistrationValidation.FAILURE }
        })
        assertEquals(true, eventually { success.lastOrNull() })
        // The signed-in profile in the preferences carries the name, gender and birthday entered
        // in the wizard.
        val me = backend.preferences.profileInfo.value!!
        assertEquals("Bob", me.name)
        assertEquals(Gender.MALE, me.gender)
        assertEquals(LocalDate.of(1990, 1, 2), me.birthday)
    }

    @Test
    fun aRefusedSubmissionFailsWithTheServersWords() {
        // Bob already exists with `Backend.PASSWORD`. The wizard then submits the same e-mail with
        // `"other1"`.
        backend.signUp("bob@example.com")
        steps(password = "other1")
        step(UiAction.AddPhoto(listOf(photo()), true)) { it.photos.size == 1 }
        val errors = model.errorMsg.record()

        model.accept(UiAction.OnRegistrationComplete)

        // The server's refusal comes through as a `Left` holding its own text, unlike the resource
        // ids of local checks.
        assertEquals("This e-mail is already registered", (eventually { errors.lastOrNull() } as Either.Left).a)
        assertEquals(RegistrationValidation.FAILURE, eventually {
            model.state.value.registrationValidation.takeIf { it == RegistrationValidation.SUCCESS || it == RegistrationValidation.FAILURE }
        })
        // No session is stored after a refused submission.
        assertEquals(null, backend.preferences.loginData.value)
    }
}
