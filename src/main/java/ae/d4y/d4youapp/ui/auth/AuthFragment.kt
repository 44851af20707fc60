/*
 * Login screen that sends email and password logins to one view model and Google sign-in accounts
 * to another, then reacts to their events and state with toasts and navigation. Google sign-in
 * uses a lazily built client. The button reuses the cached account when one exists and otherwise
 * launches the sign-in contract, whose result handler signs the client out before forwarding the
 * account. The social view model's state is collected only while the view is started. Login
 * success opens the profile, token expiry relaunches sign-in, and any other unsuccessful state
 * drops a cached Google account.
 */
package ae.d4y.d4youapp.ui.auth

import ae.d4y.d4youapp.R
import ae.d4y.d4youapp.data.repository.PreferencesRepository
import ae.d4y.d4youapp.databinding.AuthFragmentBinding
import ae.d4y.d4youapp.ui.BaseFragment
import ae.d4y.d4youapp.ui.MainActivity
import ae.d4y.d4youapp.util.resultcontracts.GoogleAuthContract
import ae.d4y.d4youapp.viewmodel.AuthViewModel
import ae.d4y.d4youapp.viewmodel.SocialAuthViewModel

import android.os.Bundle
import android.view.View

import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController

import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding

import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

import kotlinx.coroutines.launch

@AndroidEntryPoint
class AuthFragment : Hilt_AuthFragment(R.layout.auth_fragment) {

  @Inject
  lateinit var preferencesRepository: PreferencesRepository

  private val viewModel by viewModels<AuthViewModel>()
  private val binding by viewBinding<AuthFragmentBinding>(CreateMethod.BIND)
  private val viewModelGoogleAuth: SocialAuthViewModel by viewModels<SocialAuthViewModel>()

  /**
   * Built lazily because the options need requireContext() and a string resource, which are not
   * available while the fragment is being constructed.
   */
  val googleClient by lazy {
    getGoogleAuthClient()
  }

  /**
   * The client is signed out before the result is read, so a later button press shows the account
   * picker again. Reading task.result throws when sign-in failed or was cancelled, and that ends
   * in the error toast.
   */
  val googleAuth = registerForActivityResult(GoogleAuthContract()) { task ->
    googleClient.signOut()
    try {
      task.result?.let { onGoogleAccountGot(it) }
    } catch (reason: Throwable) {
      toast(R.string.social_auth_error)
    }
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    binding.loginButton.setOnClickListener {
      // The email is trimmed but the password is sent exactly as typed.
      viewModel.accept(
        AuthViewModel.UiAction.Login(
          binding.emailEditText.text.toString().trim(),
          binding.passwordEditText.text.toString()
        )
      )
    }
    binding.googleSignInButton.setOnClickListener {
      googleLogin()
    }
    binding.forgotPasswordTextView.setOnClickListener {
      viewModel.accept(AuthViewModel.UiAction.ForgotPasswordClicked)
    }
    viewModel.news.observe(viewLifecycleOwner) { event ->
      when (event) {
        is AuthViewModel.Event.ToastMessage -> toast(event.msg)
        AuthViewModel.Event.NavProfileFragment -> navigateToProfile()
        is AuthViewModel.Event.NavSocialAuth -> navigateToSocialAuth()
        is AuthViewModel.Event.NavForgotPassword -> navigateToForgotPassword()
      }
    }
    viewModelGoogleAuth.setLoginState()

    val stateFlow = viewModelGoogleAuth.state
    viewLifecycleOwner.lifecycle.coroutineScope.launch {
      viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
        stateFlow.collect { state ->
          if (state.isInitialised) {
            if (state.isLoginSuccess) navigateToProfile()

            if (state.error != null) {
              toast(state.error)
            }
            if (state.isTokenExpired) {
              // Relaunching the contract sends the fresh account back through the result handler
              // to the social view model.
              googleAuth.launch(googleClient)
            }
            // A failed login must not keep the Google account signed in
            if (!state.isLoginSuccess && GoogleSignIn.getLastSignedInAccount(requireContext()) != null) {
              googleClient.revokeAccess()
              googleClient.signOut()
            }
          }
        }
      }
    }

    viewModelGoogleAuth.news.observe(viewLifecycleOwner) { event ->
      when (event) {
        is SocialAuthViewModel.Event.ToastMessage -> toast(event.msg)
        SocialAuthViewModel.Event.NavOops -> findNavController().navigate(AuthFragmentDirections.actionAuthFragmentToAccountNotFoundFragment())
      }
    }
  }

  private fun navigateToProfile() {
    // A null login data value counts as unverified and leads to the auth settings screen.
    val loginData = preferencesRepository.loginData.value
    if (loginData?.accountVerified == true) {
      findNavController().navigate(R.id.action_global_bottom_nav_profile)
    } else {
      findNavController().navigate(AuthFragmentDirections.actionAuthFragmentToAuthSettingFragment())
    }
    (requireActivity() as MainActivity).checkUnreadMsg()
    (requireActivity() as MainActivity).setUserIdForPayments()
  }

  private fun navigateToSocialAuth() {
    findNavController().navigate(AuthFragmentDirections.actionAuthFragmentToSocialAuthFragment(true))
  }

  private fun navigateToForgotPassword() {
    findNavController().navigate(AuthFragmentDirections.actionAuthFragmentToRecoveryFragment())
  }

  private fun getGoogleAuthClient(): GoogleSignInClient {
    return GoogleSignIn.getClient(requireContext(), getGoogleSocialAuthOptions())
  }

  private fun getGoogleSocialAuthOptions(): GoogleSignInOptions =
    GoogleSignInOptions.Builder(
      GoogleSignInOptions.DEFAULT_SIGN_IN,
    )
      .requestIdToken(getString(R.string.default_web_client_id))
      .requestEmail().build()

  private fun googleLogin() {
    // A cached account skips the sign-in UI and goes straight to the view model.
    val googleAcc = GoogleSignIn.getLastSignedInAccount(requireContext())
    if (googleAcc == null) {
      googleAuth.launch(googleClient)
    } else {
      onGoogleAccountGot(googleAcc)
    }
  }

  private fun onGoogleAccountGot(account: GoogleSignInAccount) {
    viewModelGoogleAuth.accept(SocialAuthViewModel.UiAction.GoogleLogin(account))
  }


  override val lightStatusBarText: Boolean = false
  override val statusBarColor: Int = R.color.white
}
