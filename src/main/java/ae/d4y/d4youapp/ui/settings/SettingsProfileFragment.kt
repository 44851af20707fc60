/*
 * Shows and edits the signed-in user's profile and privacy settings, and sends every change to
 * SettingsProfileViewModel as a UiAction. The view model's state flow is collected while the view
 * is started and redraws the location, the privacy switches, the map visibility buttons, the
 * profile fields and the deletion banner. One-off events from the news live data can show toasts,
 * go back or restart the app at SplashActivity. Edits made in the fields are held in the views,
 * plus a picked birthday in a field, until the apply button collects them into one UpdateProfile
 * action.
 */
package ae.d4y.d4youapp.ui.settings

import ae.d4y.d4youapp.R
import ae.d4y.d4youapp.api.encapsulated.model.ShowOnMapType
import ae.d4y.d4youapp.databinding.SettingProfileFragmentBinding
import ae.d4y.d4youapp.model.domain.genderToStringResMap
import ae.d4y.d4youapp.model.domain.stringResToGenderMap
import ae.d4y.d4youapp.ui.BaseFragment
import ae.d4y.d4youapp.ui.SplashActivity
import ae.d4y.d4youapp.ui.countypick.PickCountryActivity
import ae.d4y.d4youapp.ui.countypick.PickedCity
import ae.d4y.d4youapp.util.extensions.adjust
import ae.d4y.d4youapp.util.extensions.adjustWithWindowInsets
import ae.d4y.d4youapp.util.extensions.hide
import ae.d4y.d4youapp.util.extensions.initWith
import ae.d4y.d4youapp.util.extensions.show
import ae.d4y.d4youapp.util.extensions.visibleIf
import ae.d4y.d4youapp.viewmodel.SettingsProfileViewModel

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

import kotlinx.coroutines.launch

import org.threeten.bp.Instant
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime
import org.threeten.bp.Period
import org.threeten.bp.ZoneOffset
import org.threeten.bp.ZonedDateTime
import org.threeten.bp.format.DateTimeFormatter
import org.threeten.bp.temporal.ChronoUnit

@AndroidEntryPoint
class SettingsProfileFragment : Hilt_SettingsProfileFragment(R.layout.setting_profile_fragment) {
    /**
     * The binding delegate binds to the fragment's view, so it may be read only between view
     * creation and view destruction.
     */
    private val binding: SettingProfileFragmentBinding by viewBinding(
        SettingProfileFragmentBinding::bind
    )
    private val viewModel: SettingsProfileViewModel by viewModels()

    /**
     * Used for a deletion less than one day away, so the time is shown without a day.
     */
    private val hhmmssFormatter = DateTimeFormatter.ofPattern("HH:mm:ss")
    private val dateFormatter = DateTimeFormatter.ofPattern("d MMMM")

    /**
     * The map is lazy because getString needs an attached context. Its keys are the localized
     * gender labels, so a label typed or picked in the gender field maps back to a gender value.
     */
    private val stringToGenderMap by lazy {
        stringResToGenderMap.mapKeys { requireContext().getString(it.key) }
    }
    
    /**
     * This is the reverse of stringToGenderMap and fills the gender field from state. A gender
     * with no entry gives null and an empty field.
     */
    private val genderToStringMap by lazy {
        genderToStringResMap.entries.associate { it.key to requireContext().getString(it.value) }
    }

    /**
     * The picker result is read from the "picked_city_extra" parcelable. If the result has no
     * intent or no such extra, nothing is sent and a "city was not picked" toast is shown.
     */
    private val countryLaunch = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        it.data?.getParcelableExtra<PickedCity>(
            "picked_city_extra"
        )?.let { pickedCountry ->
            viewModel.accept(
                SettingsProfileViewModel.UiAction.UpdateLocation(
                    pickedCountry.takeIf { picked ->
                        // a cityId of -1 is passed on as no city
                        picked.cityId != -1L
                    }
                )
            )
        } ?: toast(R.string.city_was_not_picked)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Only the top padding takes the window insets, so the header clears the status bar.
        binding.root.adjustWithWindowInsets(adjustPaddingTop = true)
        bind()
        // This runs after bind(), so it replaces the popBackStack listener that bind() set on the
        // same view.
        binding.backImageView.setOnClickListener { back() }

        privateButtonToPrivateType.forEach { (button, type) ->
            button.setOnClickListener { viewModel.accept(SettingsProfileViewModel.UiAction.SetPrivateMapState(type)) }
        }
        // The observer is tied to the view lifecycle, so events stop when the view is destroyed.
        viewModel.news.observe(viewLifecycleOwner) {
            when (it) {
                is SettingsProfileViewModel.Event.Toast -> {
                    // The loading flag set by the apply button is cleared here, because a Toast
                    // event can end an update.
                    isLoading = false
                    toast(it.msg)
                }
                is SettingsProfileViewModel.Event.Back -> back()
                is SettingsProfileViewModel.Event.AccountWasDeleted -> toast(it.msg)
                SettingsProfileViewModel.Event.GetOuttaHere -> {
                    // Starting the splash screen and then finishing the host activity leaves only
                    // the splash screen running.
                    Intent(requireContext(), SplashActivity::class.java).apply {
                        startActivity(this)
                    }
                    requireActivity().finish()
                }
            }
        }
        binding.cancelDeletion.setOnClickListener {
            viewModel.accept(SettingsProfileViewModel.UiAction.NotDeleteClicked)
        }
        // shownProfile is declared outside repeatOnLifecycle, so it survives a stop and restart of
        // the same view. A new view starts from null and fills its fields again.
        viewLifecycleOwner.lifecycle.coroutineScope.launch {
            // The profile values last written to the fields of this view.
            var shownProfile: List<Any?>? = null
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // The state flow hands its current value to each new collection, so returning to
                // STARTED redraws every field.
                viewModel.state.collect {
                    isLoading = it.isLoading
                    // With both names set the label reads "country, city". With only one name set
                    // it shows that name, and with neither it is left empty.
                    binding.locationValue.text = when {
                        it.countryName != null && it.cityName != null -> "${it.countryName}, ${it.cityName}"
                        it.countryName != null -> it.countryName
                        else -> it.cityName
                    }
                    // Each switch reads the same index that its listener in bind() writes, for
                    // indexes 0 to 4. A null mask leaves the switches as they are.
                    it.privateSettings?.let { settingsMask ->
                        binding.msgSwitch.isChecked =
                            viewModel.getPrivacySetting(0, settingsMask)
                        binding.friendSwitch.isChecked =
                            viewModel.getPrivacySetting(1, settingsMask)
                        binding.likeSwitch.isChecked =
                            viewModel.getPrivacySetting(2, settingsMask)
                        binding.commentSwitch.isChecked =
                            viewModel.getPrivacySetting(3, settingsMask)
                        binding.requestSwitch.isChecked =
                            viewModel.getPrivacySetting(4, settingsMask)
                    }
                    setShowOnMapState(it.showOnMap)
                    // Unlike the other switches, this one is set from isOnlyFriendVisible and not
                    // from the mask. Its listener in bind() writes index 5.
                    binding.notShowProfileSwitch.isChecked = it.isOnlyFriendVisible
                    val profile = listOf(it.name, it.identity, it.printedBirthday, it.gender, it.email)
                    // The text fields are rewritten only when one of these five values changes.
                    // State changes caused by loading or privacy toggles therefore do not
                    // overwrite text the user is typing.
                    if (profile != shownProfile) {
                        shownProfile = profile
                        binding.nameEditField.textInputEditText.setText(it.name)
                        binding.identifyEditField.textInputEditText.setText(it.identity)
                        binding.birthdayValue.text = it.printedBirthday
                        // The false argument sets the text without filtering, so the dropdown does
                        // not pop open.
                        binding.genderEditField.autoComplete.setText(genderToStringMap[it.gender], false)
                        binding.emailEditField.textInputEditText.setText(it.email)
                    }
                    // `until` counts whole days. A deletion 5 hours ahead gives 0, which is below
                    // 1, so a time like 14:30:00 is shown. A deletion 3 days ahead gives 3, so the
                    // day and month name are shown instead. A past time also counts as below 1.
                    it.deleteDt?.let { deleteDt ->
                        val now = ZonedDateTime.now()
                        val formattedDt =
                            if (now.until(deleteDt, ChronoUnit.DAYS) < 1) hhmmssFormatter.format(deleteDt)
                            else dateFormatter.format(deleteDt)
                        binding.deleteAccountButton.text =
                            getString(R.string.your_account_will_be_deleted_at_s, formattedDt)
                        binding.cancelDeletion.show()
                    } ?: kotlin.run {
                        binding.deleteAccountButton.text = getString(R.string.delete_account)
                        binding.cancelDeletion.hide()
                    }
                }
            }
        }
    }

    /**
     * The button whose type equals showOnMap gets the highlighted background and white text with
     * no tint. The others lose their background and get a transparent tint, so exactly one button
     * looks selected.
     */
    private fun setShowOnMapState(showOnMap: ShowOnMapType) {
        privateButtonToPrivateType.forEach { (button, type) ->
            if(showOnMap == type) {
                button.setBackgroundResource(R.drawable.bg_edit_profile_private)
                button.setTextColor(requireContext().getColor(R.color.white))
                button.backgroundTintList = null
            } else {
                button.background = null
                button.setTextColor(requireContext().getColor(R.color.button_color))
                button.backgroundTintList =
                    ColorStateList.valueOf(requireContext().getColor(R.color.transparency))
            }
        }
    }

    /**
     * This list is rebuilt from binding on each read, so it must only be read while the view
     * exists.
     */
    private val privateButtonToPrivateType
        get() = listOf(
            binding.profileEditBtWhoAll to ShowOnMapType.ALL,
            binding.profileEditBtWhoFriends to ShowOnMapType.FRIEND,
            binding.profileEditBtWhoNobody to ShowOnMapType.NOBODY
        )

    /**
     * Holds a birthday only after it passes the age check. Apply sends it, and it stays null if no
     * valid date was picked.
     */
    private var lastPickedBirthday: LocalDate? = null

    private var genderAdapter: ArrayAdapter<String>? = null

    /**
     * bind() wires the click, switch and text listeners and sets the field labels. It runs once
     * per view, from onViewCreated.
     */
    private fun bind() {
        isLoading = false
        binding.logoutButton.setOnClickListener {
            viewModel.accept(SettingsProfileViewModel.UiAction.LogoutClicked)
        }
        binding.deleteAccountButton.setOnClickListener {
            // a deletion already scheduled opens no dialog
            if(viewModel.state.value.deleteDt == null) {
                MaterialDialog(requireContext()).show {
                    title(R.string.delete_dialog_title)
                    message(R.string.delete_dialog_body)
                    positiveButton(R.string.yes) {
                        viewModel.accept(SettingsProfileViewModel.UiAction.DeleteClicked)
                    }
                    negativeButton(R.string.no)
                }
            }
        }
        // Each switch writes its own index: msg 0, friend 1, like 2, comment 3, request 4,
        // notShowProfile 5.
        binding.friendSwitch.setOnCheckedChangeListener { buttonView, isChecked ->
            viewModel.setPrivacySetting(1, isChecked)
        }
        binding.msgSwitch.setOnCheckedChangeListener { buttonView, isChecked ->
            viewModel.setPrivacySetting(0, isChecked)
        }
        binding.commentSwitch.setOnCheckedChangeListener { buttonView, isChecked ->
            viewModel.setPrivacySetting(3, isChecked)
        }
        binding.likeSwitch.setOnCheckedChangeListener { buttonView, isChecked ->
            viewModel.setPrivacySetting(2, isChecked)
        }
        binding.requestSwitch.setOnCheckedChangeListener { buttonView, isChecked ->
            viewModel.setPrivacySetting(4, isChecked)
        }
        binding.notShowProfileSwitch.setOnCheckedChangeListener { buttonView, isChecked ->
            viewModel.setPrivacySetting(5, isChecked)
        }
        binding.blackListButton.setOnClickListener {
            findNavController().navigate(
                SettingsProfileFragmentDirections.actionSettingsProfileFragmentToBlackListFragment()
            )
        }
        binding.backImageView.setOnClickListener {
            findNavController().popBackStack()
        }
        binding.nameEditField.adjust(R.string.my_name)
        binding.identifyEditField.adjust(R.string.identifier)
        binding.birthdayLabel.setText(R.string.birthday)
        binding.genderEditField.adjust(R.string.gender)
        binding.locationLabel.setText(R.string.location)
        binding.emailEditField.adjust(R.string.email)

        binding.oldPasswordEditField.adjust(
            R.string.change_password, R.string.profile_edit_hint_old_pass
        )
        binding.changePasswordFakeHintTextView.setText(R.string.enter_your_password)
        // The fake hint is shown only while the new password field is empty, null or "".
        binding.changePasswordTextInputEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                binding.changePasswordFakeHintTextView.visibleIf(s.isNullOrEmpty())
            }
        })

        // The dropdown lists the localized labels from stringToGenderMap, so any pick can be
        // mapped back on apply.
        genderAdapter = binding.genderEditField.autoComplete.initWith(
            stringToGenderMap.keys.toList(),
            R.layout.item_simple_dropdown
        )
        binding.birthdayClickArea.setOnClickListener {
            // Pickable dates run from 100 years ago to 18 years ago. The picker opens at the
            // stored birthday, or at epoch millis 0 if there is none.
            MaterialDatePicker.Builder.datePicker()
                .setCalendarConstraints(
                    CalendarConstraints.Builder()
                        .setStart(
                            LocalDateTime.now().minusYears(100).toInstant(ZoneOffset.UTC).toEpochMilli()
                        )
                        .setEnd(
                            LocalDateTime.now().minusYears(18).toInstant(ZoneOffset.UTC).toEpochMilli()
                        )
                        .setOpenAt(
                            viewModel.state.value.birthday?.toInstant(ZoneOffset.UTC)?.toEpochMilli() ?: 0L
                        ).build()
                )
                .build().also { picker ->
                    picker.show(childFragmentManager, "tag")
                    picker.addOnPositiveButtonClickListener {
                        // the picker hands over UTC midnight of the chosen day
                        val birthDate = Instant.ofEpochMilli(it)
                            .atZone(ZoneOffset.UTC)
                            .toLocalDate()
                        // The picker's end limit still lets a day be chosen that is not yet 18
                        // full years ago. Someone aged 17 years and 11 months gives years = 17 and
                        // is rejected with a toast.
                        val age = Period.between(birthDate, LocalDate.now())
                        if (age.years < 18) {
                            toast(R.string.error_incorrect_data)
                        } else {
                            binding.birthdayValue.text = DateTimeFormatter.ISO_LOCAL_DATE.format(birthDate)
                            lastPickedBirthday = birthDate
                        }
                    }
                }
        }
        // The chosen city comes back through countryLaunch.
        binding.locationClickArea.setOnClickListener { countryLaunch.launch(Intent(requireContext(), PickCountryActivity::class.java)) }
        binding.applyImageView.setOnClickListener {
            // Without a connection, no action is sent and the loading flag stays off.
            if (checkInternet(requireContext())) {
                hideKeyboard()
                isLoading = true
                // Passwords are trimmed, and a blank one becomes null. Typing only spaces
                // therefore sends no password change.
                var notEmptyPassword: String? = binding.changePasswordTextInputEditText.text.toString().trim()
                if(notEmptyPassword?.isBlank() == true) {
                    notEmptyPassword = null
                }
                var notEmptyOldPassword: String? = binding.oldPasswordEditField.textInputEditText.text.toString().trim()
                if(notEmptyOldPassword?.isBlank() == true) {
                    notEmptyOldPassword = null
                }
                // Name and identity are sent untrimmed, while email is trimmed. A gender text that
                // matches no label sends a null gender.
                viewModel.accept(
                    SettingsProfileViewModel.UiAction.UpdateProfile(
                        name = binding.nameEditField.textInputEditText.text.toString(),
                        birthday = lastPickedBirthday,
                        gender = stringToGenderMap[binding.genderEditField.autoComplete.text.toString()],
                        email = binding.emailEditField.textInputEditText.text.toString().trim(),
                        changedPassword = notEmptyPassword,
                        currentPassword = notEmptyOldPassword,
                        notShowProfileSwitch = binding.notShowProfileSwitch.isChecked,
                        identity = binding.identifyEditField.textInputEditText.text.toString()
                    )
                )
            } else {
                toast(R.string.no_internet)
            }
        }
    }

    /**
     * The keyboard is hidden before super.onPause, while the fragment's view is still attached.
     */
    override fun onPause() {
        hideKeyboard()
        super.onPause()
    }
}
