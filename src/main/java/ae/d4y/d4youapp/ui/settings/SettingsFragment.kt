/*
 * Shows the user's profile settings screen, with name, status text, avatar, credit count and a VIP
 * promotion, and sends taps to other screens. User input goes one way, as UiAction values passed
 * to viewModel.accept. Data comes back two ways. The state flow is collected only while the view
 * is STARTED and rewrites every view on each emission. The news LiveData carries one-off toasts
 * and the request to open the status dialog. Status edits come either from the StatusDialog's
 * saveStatus or from typing in the status field, and both end as UpdateStatus actions.
 */
package ae.d4y.d4youapp.ui.settings

import ae.d4y.d4youapp.R
import ae.d4y.d4youapp.databinding.SettingsFragmentBinding
import ae.d4y.d4youapp.ui.status.StatusDialog
import ae.d4y.d4youapp.util.extensions.adjustWithWindowInsets
import ae.d4y.d4youapp.util.extensions.buildFadeNavOptions
import ae.d4y.d4youapp.util.extensions.load
import ae.d4y.d4youapp.viewmodel.SettingsViewModel
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import by.kirich1409.viewbindingdelegate.viewBinding
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint
class SettingsFragment : Hilt_SettingsFragment(R.layout.settings_fragment) {

    private val viewModel by viewModels<SettingsViewModel>()
    private val binding by viewBinding(SettingsFragmentBinding::bind)
    /**
     * Created once per fragment instance rather than per view, so the same dialog object is reused
     * when the view is recreated.
     */
    private val statusDialog: StatusDialog = StatusDialog()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.settingsContentLayout.adjustWithWindowInsets(adjustPaddingBottom = true)
        // Reset here because the fragment can outlive its view: a fresh EditText has no watcher
        // even if an earlier view already set the flag to true.
        isStatusTextWatcherAttached = false
        bind()
        // A saved status closes the dialog and is forwarded to the view model; binding to
        // viewLifecycleOwner removes this observer along with the view.
        statusDialog.saveStatus.observe(viewLifecycleOwner) { status ->
            statusDialog.dismiss()
            viewModel.accept(SettingsViewModel.UiAction.UpdateStatus(status))
        }
        binding.statusClickArea.setOnClickListener {
            viewModel.accept(SettingsViewModel.UiAction.StatusDialogClicked)
        }
        // setOnClickListener replaces the popBackStack listener set in bind(), so a tap on the
        // back image calls back().
        binding.backImageView.setOnClickListener {
            back()
        }
        binding.addPhotoFab.setOnClickListener {
            val navOptions = buildFadeNavOptions()
            findNavController().navigate(
                SettingsFragmentDirections.actionSettingsFragmentToProfilePhotoFragment(),
                navOptions
            )
        }
        binding.settingsFab.setOnClickListener {
            findNavController().navigate(
                SettingsFragmentDirections.actionSettingsFragmentToSettingsProfileFragment()
            )
        }
        // A toast event also clears the loading flag, while ShowStatusDialog opens the dialog held
        // in statusDialog.
        viewModel.news.observe(viewLifecycleOwner) { e ->
            when (e) {
                is SettingsViewModel.Event.Toast -> {
                    isLoading = false
                    toast(e.msg)
                }

                is SettingsViewModel.Event.ShowStatusDialog -> {
                    statusDialog.show(childFragmentManager)
                }
            }
        }
        binding.replenishBalanceButton.setOnClickListener {
            // navigate throws IllegalArgumentException when the action is not valid from the
            // current destination, as after a quick second tap; swallowing it makes such a tap do
            // nothing.
            try {
                findNavController().navigate(
                    SettingsFragmentDirections.actionSettingsFragmentToCreditsFragment()
                )
            } catch (e: IllegalArgumentException) {
            }
        }

        val state = viewModel.state
        viewLifecycleOwner.lifecycle.coroutineScope.launch {
            // Collection is cancelled below STARTED and restarted on return, so the views are
            // refilled from state each time the view starts again.
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                state.collect { uiState ->
                    isLoading = uiState.isLoading
                    if (uiState.hasVip) hideGetVip() else showGetVip()

                    with(binding) {
                        nameTextView.text = uiState.name
                        // setText also fires the status watcher; its focus check keeps this
                        // state-driven text from being sent back as a user edit.
                        statusEditText.setText(uiState.status)
                        // A null avatarUrl leaves whatever image is already shown.
                        uiState.avatarUrl?.let { avatarImageView.load(it) }
                        creditsTextView.text = uiState.credits.toString()

                        attachStatusTextWatcher()
                    }
                }
            }
        }
        // With focus cleared, the watcher ignores text changes until the user taps into the field.
        binding.statusEditText.clearFocus()
    }

    override fun onPause() {
        hideKeyboard()
        super.onPause()
    }

    private var isStatusTextWatcherAttached = false
    /**
     * Guarded by a flag because the state collector calls this on every emission, and each call
     * would otherwise add one more watcher. The flag is reset in onViewCreated, so the watcher is
     * added once per view.
     */
    private fun attachStatusTextWatcher() {
        if (isStatusTextWatcherAttached) return
        isStatusTextWatcherAttached = true

        binding.statusEditText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // Only user edits are forwarded, not text set from state updates
                if (binding.statusEditText.hasFocus()) {
                    // A null Editable is forwarded as UpdateStatus(null).
                    viewModel.accept(SettingsViewModel.UiAction.UpdateStatus(s?.toString()))
                }
            }

            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {}
        })
    }

    /**
     * Starts with loading off and gives the back image a popBackStack handler, which the later
     * listener in onViewCreated replaces.
     */
    private fun bind() = binding.run {
        isLoading = false
        backImageView.setOnClickListener {
            findNavController().popBackStack()
        }
    }

    /**
     * Runs on each state emission without VIP; each call sets the click listener again, replacing
     * the last one, and the promo navigation ignores the same exception as the credits button.
     */
    private fun showGetVip() = binding.run {
        buyVipFab.visibility = View.VISIBLE
        vipLogo.visibility = View.VISIBLE
        buyVipFab.setOnClickListener {
            try {
                findNavController().navigate(
                    SettingsFragmentDirections.actionSettingsFragmentToPromoFragment()
                )
            } catch (e: IllegalArgumentException) {
            }
        }
        vipFabLabel.visibility = View.VISIBLE
    }

    /**
     * GONE rather than INVISIBLE, so the hidden promo views take no layout space.
     */
    private fun hideGetVip() = binding.run {
        buyVipFab.visibility = View.GONE
        vipLogo.visibility = View.GONE
        vipFabLabel.visibility = View.GONE
    }
}
