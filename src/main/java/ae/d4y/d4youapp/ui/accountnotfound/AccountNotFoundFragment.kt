/*
 * Shows a screen saying no social account was found, with "Google" filled into the message, and a
 * register button that opens the social auth screen with isLogin false and isOopsConfirm true.
 */
package ae.d4y.d4youapp.ui.accountnotfound

import ae.d4y.d4youapp.R
import ae.d4y.d4youapp.databinding.AccountNotFoundFragmentBinding
import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import by.kirich1409.viewbindingdelegate.viewBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class AccountNotFoundFragment : Hilt_AccountNotFoundFragment(R.layout.account_not_found_fragment) {

    /**
     * The binding is made by bind on the fragment's inflated layout, so it can only be used once
     * the view exists, as in onViewCreated.
     */
    private val binding by viewBinding(AccountNotFoundFragmentBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The string resource takes one format argument, and "Google" fills it.
        binding.oopsText.setText(getString(R.string.we_cannot_find_social_account, "Google"))
        binding.registerButton.setOnClickListener {
            findNavController().navigate(
                AccountNotFoundFragmentDirections.actionAccountNotFoundFragmentToSocialAuthFragment(
                    isLogin = false,
                    isOopsConfirm = true
                )
            )
        }
    }
}
