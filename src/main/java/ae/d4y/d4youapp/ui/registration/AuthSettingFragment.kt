/*
 * Lets the signed-in user edit their profile, privacy switches, map visibility and location, and
 * log out, delete the account or cancel a pending deletion. User input is sent to
 * AuthSettingViewModel as UiAction objects or setPrivacySetting calls, and the view model's state
 * flow is collected while the view is STARTED and written back into the views. One-off events from
 * its news LiveData show toasts, restart the app at SplashActivity, or open the profile screen or
 * an error dialog. The picked birthday is kept locally and only sent when Apply builds an
 * UpdateProfile action.
 */
package ae.d4y.d4youapp.ui.registration

import ae.d4y.d4youapp.R
import ae.d4y.d4youapp.api.encapsulated.model.ShowOnMapType
import ae.d4y.d4youapp.data.repository.PreferencesRepository
import ae.d4y.d4youapp.databinding.SettingProfileFragmentBinding
import ae.d4y.d4youapp.model.domain.genderToStringResMap
import ae.d4y.d4youapp.model.domain.stringResToGenderMap
import ae.d4y.d4youapp.ui.SplashActivity
import ae.d4y.d4youapp.ui.countypick.PickCountryActivity
import ae.d4y.d4youapp.ui.countypick.PickedCity
import ae.d4y.d4youapp.ui.settings.SettingsProfileFragmentDirections
import ae.d4y.d4youapp.util.extensions.adjust
import ae.d4y.d4youapp.util.extensions.adjustWithWindowInsets
import ae.d4y.d4youapp.util.extensions.hide
import ae.d4y.d4youapp.util.extensions.initWith
import ae.d4y.d4youapp.util.extensions.show
import ae.d4y.d4youapp.util.extensions.visibleIf
import ae.d4y.d4youapp.viewmodel.AuthSettingViewModel

import android.content.Intent
import android.content.res.ColorStateList
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.ArrayAdapter

import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController

import by.kirich1409.viewbindingdelegate.viewBinding

import com.afollestad.materialdialogs.MaterialDialog
import com.google.android.material.datepicker.CalendarConstraints
import com.google.android.material.datepicker.MaterialDatePicker

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

import kotlinx.coroutines.launch

import org.threeten.bp.Instant
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime
import org.threeten.bp.Period
import org.threeten.bp.ZoneOffset
import org.threeten.bp.ZonedDateTime
import org.threeten.bp.format.DateTimeFormatter
import org.threeten.bp.temporal.ChronoUnit

/**
 * Fragment bound to setting_profile_fragment, with Hilt injecting preferencesRepository; the view
 * binding is only valid between view creation and destruction.
 */
@AndroidEntryPoint
class AuthSettingFragment : Hilt_AuthSettingFragment(R.layout.setting_profile_fragment) {

    private val binding by viewBinding(SettingProfileFragmentBinding::bind)
    private val viewModel: AuthSettingViewModel by viewModels()
    private lateinit var genderAdapter : ArrayAdapter<String>
    /**
     * Set only by a picker selection that passes the age check; Apply sends it as the birthday, so
     * applying without picking a date sends null.
     */
    private var lastPickedBirthday: LocalDate? = null
    @Inject
    lateinit var preferencesRepository: PreferencesRepository
    /**
     * Used for a deletion time less than one whole day away; dateFormatter gives day and month
     * name for anything later.
     */
    private val hhmmssFormatter = DateTimeFormatter.ofPattern("HH:mm:ss")
    private val dateFormatter = DateTimeFormatter.ofPattern("d MMMM")


    /**
     * Lazy because requireContext() needs an attached fragment. Keys are the localized labels,
     * used as the dropdown entries and to turn the chosen label back into a gender on Apply; if
     * two labels resolve to the same text, mapKeys keeps the last entry.
     */
    private val stringToGenderMap by lazy {
        stringResToGenderMap.mapKeys {
            requireContext().getString(it.key)
        }
    }
    /**
     * Reverse lookup for display; a gender missing from the map yields null, which clears the
     * dropdown text.
     */
    private val genderToStringMap by lazy {
        genderToStringResMap.mapValues {
            requireContext().getString(it.value)
        }
    }
    /**
     * Registered as a field because activity result callbacks must be registered before the
     * fragment reaches STARTED. A result without the picked_city_extra parcelable, such as a
     * cancelled pick, only shows a toast; a city with cityId -1 is passed on as a null location.
     */
    private val countryLaunch = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        val cityExtra = result.data?.getParcelableExtra<PickedCity>("picked_city_extra")
        if (cityExtra == null) {
            toast(R.string.city_was_not_picked)
        } else {
            val actualFetchedCity = if(cityExtra.cityId != -1L) {
                cityExtra
            } else {
                null
            }
            viewModel.accept(AuthSettingViewModel.UiAction.UpdateLocation(actualFetchedCity))
        }
    }
    /**
     * A getter, not a stored list, so each use reads the current view binding rather than buttons
     * from a destroyed view; shared by the click listeners and setShowOnMapState.
     */
    private val privateButtonToPrivateType
        get() = listOf(
                binding.profileEditBtWhoAll to ShowOnMapType.ALL,
                binding.profileEditBtWhoFriends to ShowOnMapType.FRIEND,
                binding.profileEditBtWhoNobody to ShowOnMapType.NOBODY
        )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.root.adjustWithWindowInsets(adjustPaddingTop = true)

        bind()
        // Replaces the popBackStack listener set inside bind(), because a view keeps only its last
        // click listener.
        binding.backImageView.setOnClickListener { back() }
        privateButtonToPrivateType.forEach { (button, privateType) ->
            button.setOnClickListener {
                viewModel.accept(AuthSettingViewModel.UiAction.SetPrivateMapState(privateType))
            }
        }
        binding.cancelDeletion.setOnClickListener {
            viewModel.accept(AuthSettingViewModel.UiAction.NotDeleteClicked)
        }

        // Observed with viewLifecycleOwner so the observer is removed with the view. Only the
        // Toast event clears the loading flag.
        viewModel.news.observe(viewLifecycleOwner) { event ->
            when (event) {
                is AuthSettingViewModel.Event.Toast -> {
                    isLoading = false
                    toast(event.msg)
                }
                is AuthSettingViewModel.Event.AccountWasDeleted -> {
                    toast(event.msg)
                }
                // Finishing the host activity after starting SplashActivity keeps Back from
                // returning to this screen.
                AuthSettingViewModel.Event.GetOuttaHere -> {
                    with(Intent(requireContext(), SplashActivity::class.java)) {
                        this@AuthSettingFragment.startActivity(this)
                        requireActivity().finish()
                    }
                }
                AuthSettingViewModel.Event.CheckEmail -> {
                    // A null loginData counts as unverified and shows the dialog.
                    if (preferencesRepository.loginData.value?.accountVerified == true) {
                        findNavController().navigate(R.id.action_global_bottom_nav_profile)
                    } else {
                        MaterialDialog(requireContext()).apply {
                            title(R.string.error_title)
                            message(R.string.email_not_auth)
                            positiveButton(R.string.yes ){
                                // only closes the dialog
                            }
                        }.show()
                    }
                }
            }
        }
        // repeatOnLifecycle cancels collection on STOP and restarts it on START; shownProfile
        // lives outside that block, so after a restart an unchanged profile is not written over
        // the fields again.
        viewLifecycleOwner.lifecycle.coroutineScope.launch {
            // The profile values last written to the fields of this view.
            var shownProfile: List<Any?>? = null
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.state.collect { state ->
                    isLoading = state.isLoading

                    // Shows "country, city" when both exist, otherwise whichever one is present,
                    // otherwise clears the text.
                    binding.locationValue.setText(
                        state.countryName?.let { country -> state.cityName?.let { city -> "$country, $city" } } ?:
                        state.countryName ?:
                        state.cityName ?: null
                    )
                    // Indices 0 to 4 match the ones bind() passes to setPrivacySetting. Changing
                    // isChecked to a new value here also fires the bind() listeners, so that value
                    // is sent back through setPrivacySetting.
                    state.privateSettings?.let { settings ->
                        binding.msgSwitch.isChecked = viewModel.getPrivacySetting(0, settings)
                        binding.friendSwitch.isChecked = viewModel.getPrivacySetting(1, settings)
                        binding.likeSwitch.isChecked = viewModel.getPrivacySetting(2, settings)
                        binding.commentSwitch.isChecked = viewModel.getPrivacySetting(3, settings)
                        binding.requestSwitch.isChecked = viewModel.getPrivacySetting(4, settings)
                    }
                    setShowOnMapState(state.showOnMap)
                    binding.notShowProfileSwitch.isChecked = state.isOnlyFriendVisible
                    // The fields are rewritten only when these values change, so text typed but
                    // not applied survives other state emissions.
                    val profile = listOf(state.name, state.identity, state.printedBirthday, state.gender, state.email)
                    // List equality compares element by element, so one changed value rewrites all
                    // five fields.
                    if (profile != shownProfile) {
                        shownProfile = profile
                        binding.nameEditField.textInputEditText.setText(state.name)
                        binding.identifyEditField.textInputEditText.setText(state.identity)
                        binding.birthdayValue.text = state.printedBirthday
                        // Passing false for filtering keeps the dropdown from filtering or opening
                        // while the text is set.
                        binding.genderEditField.autoComplete.setText(genderToStringMap[state.gender], false)
                        binding.emailEditField.textInputEditText.setText(state.email)
                    }
                    // ChronoUnit.DAYS.between counts whole days and truncates, so a deletion 20
                    // hours away gives 0 and shows a time, while 30 hours away gives 1 and shows
                    // the date; a time already past is negative and also shows a time.
                    state.deleteDt?.let {
                        val now = ZonedDateTime.now()
                        val userFriendlyDate =
                            if (ChronoUnit.DAYS.between(now, it) < 1) {
                                it.format(hhmmssFormatter)
                            } else {
                                it.format(dateFormatter)
                            }
                        binding.deleteAccountButton.text = getString(R.string.your_account_will_be_deleted_at_s, userFriendlyDate)
                        binding.cancelDeletion.show()
                    } ?: run {
                        binding.deleteAccountButton.text = getString(R.string.delete_account)
                        binding.cancelDeletion.hide()
                    }
                }
            }
        }
    }

    /**
     * Hides the keyboard before the fragment pauses, while its views still exist.
     */
    override fun onPause() {
        hideKeyboard()
        super.onPause()
    }

    /**
     * Highlights the button whose type equals the state's value and resets the rest; a null type
     * leaves every button plain.
     */
    private fun setShowOnMapState(type: ShowOnMapType?) {
        privateButtonToPrivateType.forEach { (button, privateType) ->
            if (type == privateType) {
                button.setBackgroundResource(R.drawable.bg_edit_profile_private)
                button.setTextColor(requireContext().getColor(R.color.white))
                button.backgroundTintList = null
            } else {
                button.background = null
                button.setTextColor(requireContext().getColor(R.color.button_color))
                button.backgroundTintList = ColorStateList.valueOf(requireContext().getColor(R.color.transparency))
            }
        }
    }
    private fun bind() {
        isLoading = false
        binding.logoutButton.setOnClickListener {
            viewModel.accept(AuthSettingViewModel.UiAction.LogoutClicked)
        }
        binding.deleteAccountButton.setOnClickListener {
            // Opens the confirmation only when no deletion is scheduled; while one is pending,
            // taps do nothing and cancelDeletion is the way back.
            if (viewModel.state.value.deleteDt == null) {
                MaterialDialog(requireContext()).apply {
                    title(R.string.delete_dialog_title)
                    message(R.string.delete_dialog_body)
                    positiveButton(R.string.yes ){
                        viewModel.accept(AuthSettingViewModel.UiAction.DeleteClicked)
                    }
                    negativeButton(R.string.no)
                }.show()
            }
        }
        binding.friendSwitch.setOnCheckedChangeListener { _, state ->
            viewModel.setPrivacySetting(1, state)
        }
        binding.msgSwitch.setOnCheckedChangeListener { _, state ->
            viewModel.setPrivacySetting(0, state)
        }
        binding.commentSwitch.setOnCheckedChangeListener { _, state ->
            viewModel.setPrivacySetting(3, state)
        }
        binding.likeSwitch.setOnCheckedChangeListener { _, state ->
            viewModel.setPrivacySetting(2, state)
        }
        binding.requestSwitch.setOnCheckedChangeListener { _, state ->
            viewModel.setPrivacySetting(4, state)
        }
        binding.notShowProfileSwitch.setOnCheckedChangeListener { _, state ->
            viewModel.setPrivacySetting(5, state)
        }
        // Hidden, so its navigation to the black list stays unreachable from here.
        binding.blackListButton.hide()
        binding.blackListButton.setOnClickListener {
            findNavController().navigate(SettingsProfileFragmentDirections.actionSettingsProfileFragmentToBlackListFragment())
        }

        binding.backImageView.hide()
        binding.backImageView.setOnClickListener {
            findNavController().popBackStack()
        }
        binding.nameEditField.adjust(R.string.my_name)
        binding.identifyEditField.adjust(R.string.identifier)
        binding.birthdayLabel.setText(R.string.birthday)
        binding.genderEditField.adjust(R.string.gender)
        binding.locationLabel.setText(R.string.location)
        binding.emailEditField.adjust(R.string.email)
        binding.oldPasswordEditField.adjust(R.string.change_password, R.string.profile_edit_hint_old_pass)
        binding.changePasswordFakeHintTextView.setText(R.string.enter_your_password)
        // The fake hint is visible only while the new-password field is empty.
        binding.changePasswordTextInputEditText.addTextChangedListener(
        object: TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {
                //no op
            }

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
                //no op
            }

            override fun afterTextChanged(s: Editable?) {
                binding.changePasswordFakeHintTextView.visibleIf(s.isNullOrEmpty())
            }
        })
        // Dropdown entries are the localized gender labels, matching the keys looked up on Apply.
        genderAdapter = binding.genderEditField.autoComplete.initWith(stringToGenderMap.keys.toList(), R.layout.item_simple_dropdown)
        binding.birthdayClickArea.setOnClickListener {
            // The selectable range runs from 100 to 18 years before now, with the local date-time
            // read as UTC. Without a stored birthday, the picker opens at epoch millisecond 0.
            val constraintsBuilder = CalendarConstraints.Builder()
                .setStart(
                    LocalDateTime.now().minusYears(100)
                        .toInstant(ZoneOffset.UTC)
                        .toEpochMilli()
                )
                .setEnd(
                    LocalDateTime.now().minusYears(18)
                        .toInstant(ZoneOffset.UTC)
                        .toEpochMilli()
                )
                .setOpenAt(
                    viewModel.state.value.birthday?.toInstant(ZoneOffset.UTC)?.toEpochMilli() ?: 0
                )
                .build()

            // The picker is added to childFragmentManager so it belongs to this fragment.
            val picker = MaterialDatePicker.Builder.datePicker()
                .setCalendarConstraints(
                    constraintsBuilder
                ).build()
            picker.show(childFragmentManager, "tag")
            picker.addOnPositiveButtonClickListener {
                // the picker reports the selected day as UTC milliseconds
                val date = Instant.ofEpochMilli(it).atZone(ZoneOffset.UTC).toLocalDate()
                // Period years count completed years, so a birthday 17 years and 11 months back
                // gives 17 and is rejected.
                if (Period.between(date, LocalDate.now()).years < 18) {
                    toast(R.string.error_incorrect_data)
                } else {
                    // Shown as yyyy-MM-dd; a later state emission overwrites it only if one of the
                    // tracked profile values changes.
                    binding.birthdayValue.text = DateTimeFormatter.ISO_LOCAL_DATE.format(date)
                    lastPickedBirthday = date
                }
            }
        }

        binding.locationClickArea.setOnClickListener {
            countryLaunch.launch(Intent(requireContext(), PickCountryActivity::class.java))
        }

        binding.applyImageView.setOnClickListener {
            // Nothing is sent and only a toast is shown when checkInternet returns false.
            if (checkInternet(requireContext())) {
                hideKeyboard()
                isLoading = true
                // Email and passwords are trimmed and name and identity are not; a blank password
                // becomes null. Gender is null when the dropdown text matches no known label.
                viewModel.accept(
                    AuthSettingViewModel.UiAction.UpdateProfile(
                        name         = binding.nameEditField.textInputEditText.text.toString(),
                        birthday     = lastPickedBirthday,
                        gender       = stringToGenderMap[binding.genderEditField.autoComplete.text.toString()],
                        email        = binding.emailEditField.textInputEditText.text.toString().trim(),
                        changedPassword = binding.changePasswordTextInputEditText.text.toString().trim().let { if (it.isBlank()) null else it },
                        currentPassword = binding.oldPasswordEditField.textInputEditText.text.toString().trim().let { if (it.isBlank()) null else it },
                        notShowProfileSwitch = binding.notShowProfileSwitch.isChecked,
                        identity = binding.identifyEditField.textInputEditText.text.toString(),
                    )
                )
            } else {
                toast(R.string.no_internet)
            }
        }
    }

}
