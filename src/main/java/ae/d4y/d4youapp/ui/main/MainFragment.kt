/*
 * Drives the app's entry screen, where the user must tick an agreement box before registering,
 * logging in or signing in with Google. Button taps either navigate directly or start Google
 * sign-in, reusing a cached account when one exists. The chosen account is passed to
 * SocialAuthViewModel, and the screen reacts to the view model's state flow and one-off events by
 * navigating, showing toasts or clearing the Google session. googleClient is created lazily and
 * shared by the launcher callback, the click handler and the state collector.
 */
package ae.d4y.d4youapp.ui.main

import ae.d4y.d4youapp.R
import ae.d4y.d4youapp.databinding.MainFragmentBinding
import ae.d4y.d4youapp.ui.BaseFragment
import ae.d4y.d4youapp.ui.MainActivity
import ae.d4y.d4youapp.util.resultcontracts.GoogleAuthContract
import ae.d4y.d4youapp.viewmodel.SocialAuthViewModel

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View

import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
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

import kotlinx.coroutines.launch

@AndroidEntryPoint
class MainFragment : Hilt_MainFragment(R.layout.main_fragment) {
    /**
     * BIND means the binding attaches to the view already inflated from R.layout.main_fragment by
     * the superclass constructor, rather than inflating its own.
     */
    private val binding by viewBinding<MainFragmentBinding>(CreateMethod.BIND)

    private val viewModelGoogleAuth: SocialAuthViewModel by viewModels()

    /**
     * Lazy creation defers requireContext() until first use, which happens only after the fragment
     * is attached.
     */
    private val googleClient: GoogleSignInClient by lazy { getGoogleAuthClient() }
    /**
     * The Activity Result API requires the launcher to be registered during construction, before
     * the fragment reaches STARTED. The callback signs out first, so the next launch shows the
     * account picker again. Any Throwable raised while reading the result becomes an error toast.
     */
    private val googleAuth =
        registerForActivityResult(GoogleAuthContract()) {
            googleClient.signOut()
            try {
                it.result?.let { googleAccount ->
                    onGoogleAccountGot(googleAccount)
                }
            }catch (e: Throwable){
                toast(R.string.social_auth_error)
            }
        }

    override val statusBarColor = R.color.white

    override val lightStatusBarText = false


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Opens the terms page in whatever app handles ACTION_VIEW for that URI.
        binding.termsTextView.setOnClickListener {
            val intent = Intent(Intent.ACTION_VIEW)
            intent.data = Uri.parse("https://app.example/regulations.html")
            startActivity(intent)
        }

        // All three entry actions are gated by checkAgreement, which also shows its own toast on
        // refusal.
        binding.registerButton.setOnClickListener {
            if (checkAgreement()) {
                onRegisterClicked()
            }
        }
        binding.loginButton.setOnClickListener {
            if (checkAgreement()) {
                onLoginClicked()
            }
        }
        binding.googleSignInButton.setOnClickListener {
            if(checkAgreement()){
                googleLogin()
            }
        }

        val stateFlow = viewModelGoogleAuth.state
        viewLifecycleOwner.lifecycle.coroutineScope.launch {
            // Collection runs only while the view is at least STARTED and restarts on each return
            // to that state.
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                stateFlow.collect { state ->
                    if (state.isInitialised) {
                        try {
                            if (state.isLoginSuccess) {
                                // A Google login goes to the profile tab. A successful non-Google
                                // login opens the name screen with true, while the register button
                                // passes false.
                                if (state.isGoogleLogin) {
                                    (requireActivity() as MainActivity).setUserIdForPayments()
                                    findNavController().navigate(R.id.action_global_bottom_nav_profile)
                                    (requireActivity() as MainActivity).checkUnreadMsg()

                                } else {
                                    findNavController().navigate(
                                        MainFragmentDirections.actionMainFragmentToNameFragment(true)
                                    )
                                }
                            }
                        }catch (e: IllegalArgumentException){

                        }
                        state.error?.let { toast(it) }
                        if(state.isTokenExpired){
                            // An expired token sends the user back through the interactive Google
                            // picker.
                            googleAuth.launch(googleClient)
                        }
                        // Drop the cached Google session when the login did not succeed
                        if(!state.isLoginSuccess && GoogleSignIn.getLastSignedInAccount(requireContext()) != null){
                            googleClient.revokeAccess()
                            googleClient.signOut()
                        }
                    }
                }
            }
        }
        viewModelGoogleAuth.news.observe(viewLifecycleOwner, Observer { event ->
            when (event) {
                // An event reporting that no account was found redirects to a dedicated screen.
                SocialAuthViewModel.Event.NavOops -> {
                    try {
                        findNavController().navigate(
                            MainFragmentDirections.actionMainFragmentToAccountNotFoundFragment()
                        )
                    }catch (e: IllegalArgumentException){

                    }
                }
                is SocialAuthViewModel.Event.ToastMessage -> toast(event.msg)
            }
        })
    }

    /**
     * Returns whether the agreement box is ticked, showing an error toast when it is not.
     */
    private fun checkAgreement(): Boolean {
        return if (!binding.agreementCheckBox.isChecked) {
            toast(R.string.error_agreement_not_checked)
            false
        }else{
            true
        }
    }

    private fun onRegisterClicked() {
        try {
            findNavController().navigate(MainFragmentDirections.actionMainFragmentToNameFragment(false))
        }catch (e: IllegalArgumentException){

        }
    }

    private fun onLoginClicked() {
        try {
            findNavController().navigate(R.id.action_mainFragment_to_authFragment)
        }catch (e: IllegalArgumentException){

        }
    }

    /**
     * Requesting an ID token for the web client id means the returned account carries a token the
     * view model can send on, along with the email.
     */
    private fun getGoogleSocialAuthOptions(): GoogleSignInOptions {
        return GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestIdToken(getString(R.string.default_web_client_id))
            .requestEmail()
            .build()
    }

    private fun getGoogleAuthClient(): GoogleSignInClient {
        return GoogleSignIn.getClient(
            requireContext(),
            getGoogleSocialAuthOptions()
        )
    }

    /**
     * A previously signed-in account skips the picker and goes straight to the view model.
     */
    private fun googleLogin(){
        val account = GoogleSignIn.getLastSignedInAccount(requireContext())
        if(account == null){
            googleAuth.launch(googleClient)
        }else{
            onGoogleAccountGot(account)
        }
    }

    /**
     * Only hands the account over; the outcome arrives later through the state flow collected
     * above.
     */
    private fun onGoogleAccountGot(googleAccount: GoogleSignInAccount){
        viewModelGoogleAuth.accept(SocialAuthViewModel.UiAction.GoogleRegister(googleAccount))
    }
}
