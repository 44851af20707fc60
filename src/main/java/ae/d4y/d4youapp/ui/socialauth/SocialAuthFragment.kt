/*
 * Handles Google sign-in for either login or registration and reacts to what the view model
 * reports. A button tap reuses the last cached Google account or launches the sign-in contract.
 * Either way the account reaches onGoogleAccountGot, which sends a login or register action
 * depending on the isLogin argument. The view model's state flow then navigates on success, shows
 * errors, relaunches sign-in when the token has expired, and clears the cached account when login
 * did not succeed. Its one-off news events route to the account-not-found screen or show toasts.
 */
package ae.d4y.d4youapp.ui.socialauth

import ae.d4y.d4youapp.R
import ae.d4y.d4youapp.databinding.SocialAuthFragmentBinding
import ae.d4y.d4youapp.ui.MainActivity
import ae.d4y.d4youapp.util.resultcontracts.GoogleAuthContract
import ae.d4y.d4youapp.viewmodel.SocialAuthViewModel
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

@AndroidEntryPoint
class SocialAuthFragment : Hilt_SocialAuthFragment(R.layout.social_auth_fragment) {

    private val viewModel by viewModels<SocialAuthViewModel>()

    private val binding by viewBinding<SocialAuthFragmentBinding>(CreateMethod.BIND)
    /**
     * Lazy because building the client needs requireContext, which cannot be called while fields
     * are initialised during construction.
     */
    private val googleClient: GoogleSignInClient by lazy { getGoogleAuthClient() }
    private val args: SocialAuthFragmentArgs by navArgs()

    private val googleAuth = registerForActivityResult(GoogleAuthContract()) { task ->
        googleClient.signOut()
        // Reading result from an unsuccessful task throws, so a cancelled or failed sign-in
        // reaches the catch and shows the error toast instead of crashing.
        try {
            task.result?.let { onGoogleAccountGot(it) }
        } catch (t: Throwable) {
            toast(R.string.social_auth_error)
        }
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.googleSignInButton.setOnClickListener {
            googleLogin()
        }


        // In the oops-confirm flow, any cached account is submitted at once without a tap. If no
        // account is cached, nothing happens.
        if (args.isOopsConfirm) {
            val account = GoogleSignIn.getLastSignedInAccount(requireContext())
            account?.let { onGoogleAccountGot(it) }
        }


        viewModel.state.onEach { state ->
            if (state.isInitialised) {
                if (state.isLoginSuccess) {
                    // Login mode, or a Google login, sets the payment user id and goes straight to
                    // the profile tab. Otherwise registration continues to the name screen with
                    // true as its argument.
                    if (args.isLogin || state.isGoogleLogin) {
                        (requireActivity() as MainActivity).setUserIdForPayments()
                        findNavController().navigate(R.id.action_global_bottom_nav_profile)
                    } else {
                        findNavController().navigate(
                            SocialAuthFragmentDirections.actionSocialAuthFragmentToNameFragment(
                                true
                            )
                        )
                    }
                }

                state.error?.let { toast(it) }

                // An expired token relaunches the Google sign-in contract, and its result
                // re-enters onGoogleAccountGot.
                if (state.isTokenExpired) {
                    googleAuth.launch(googleClient)
                }

                // Drop the cached Google account when the login did not succeed
                if (!state.isLoginSuccess) {
                    val lastLocalAcc = GoogleSignIn.getLastSignedInAccount(requireContext())
                    if (lastLocalAcc != null) {
                        googleClient.revokeAccess()
                        googleClient.signOut()
                    }
                }
            }


        }.launchIn(viewLifecycleOwner.lifecycleScope)


        // News is LiveData observed on the view lifecycle, separately from the state flow. Events
        // other than the two handled here are ignored.
        viewModel.news.observe(viewLifecycleOwner) {
            when (it) {
                SocialAuthViewModel.Event.NavOops -> {
                    findNavController().navigate(
                        SocialAuthFragmentDirections.actionSocialAuthFragmentToAccountNotFoundFragment()
                    )
                }
                is SocialAuthViewModel.Event.ToastMessage -> {
                    toast(it.msg)
                }
                else -> {}
            }

        }
    }

    private fun getGoogleSocialAuthOptions(): GoogleSignInOptions {
        // Requesting an ID token for the web client id puts a token on the returned account,
        // alongside the requested email.
        return GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestIdToken(getString(R.string.default_web_client_id))
            .requestEmail()
            .build()
    }

    private fun getGoogleAuthClient(): GoogleSignInClient =
        GoogleSignIn.getClient(requireContext(), getGoogleSocialAuthOptions())

    private fun googleLogin() {
        val lastSignedInAccount = GoogleSignIn.getLastSignedInAccount(requireContext())
        if (lastSignedInAccount == null) googleAuth.launch(googleClient)
        else onGoogleAccountGot(lastSignedInAccount)
    }

    private fun onGoogleAccountGot(account: GoogleSignInAccount) {
        if (args.isLogin) viewModel.accept(SocialAuthViewModel.UiAction.GoogleLogin(account))
        else viewModel.accept(SocialAuthViewModel.UiAction.GoogleRegister((account)))
    }


}
