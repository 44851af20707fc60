/*
 * A create-or-edit form for a meeting. It renders CreateMeetingViewModel's state into the fields
 * and sends user input back as UiAction values through viewModel.accept. State is collected only
 * while the view is at least STARTED. Each emission rewrites a text field only when its text
 * differs from the state, so the echo that comes back through the watchers stops after one round.
 * One-shot events from news show toasts or, on NavBack, leave the screen and post two fragment
 * results. The picked photo and the chosen location come back from other destinations through
 * fragment result listeners that are registered in onViewCreated.
 */
package ae.d4y.d4youapp.ui.meeting.make

import ae.d4y.d4youapp.R
import ae.d4y.d4youapp.databinding.CreateMeetingFragmentBinding
import ae.d4y.d4youapp.photopicker.ImageSinglePicker
import ae.d4y.d4youapp.photopicker.filter.FilterData
import ae.d4y.d4youapp.util.extensions.afterTextChangedInFocus
import ae.d4y.d4youapp.util.extensions.collapse
import ae.d4y.d4youapp.util.extensions.load
import ae.d4y.d4youapp.util.extensions.setDateMask
import ae.d4y.d4youapp.util.extensions.setTimeMask
import ae.d4y.d4youapp.util.extensions.show
import ae.d4y.d4youapp.util.extensions.updateTextWithoutFocus
import ae.d4y.d4youapp.viewmodel.CreateMeetingViewModel
import ae.d4y.d4youapp.viewmodel.CreateMeetingViewModel.Event
import ae.d4y.d4youapp.viewmodel.CreateMeetingViewModel.UiAction
import ae.d4y.d4youapp.viewmodel.CreateMeetingViewModel.UiAction.AddPhoto
import ae.d4y.d4youapp.viewmodel.CreateMeetingViewModel.UiAction.Delete
import ae.d4y.d4youapp.viewmodel.CreateMeetingViewModel.UiAction.DescriptionChange
import ae.d4y.d4youapp.viewmodel.CreateMeetingViewModel.UiAction.Save
import ae.d4y.d4youapp.viewmodel.CreateMeetingViewModel.UiAction.SetAllowComment
import ae.d4y.d4youapp.viewmodel.CreateMeetingViewModel.UiAction.SetLocation
import ae.d4y.d4youapp.viewmodel.CreateMeetingViewModel.UiAction.SetTime
import ae.d4y.d4youapp.viewmodel.CreateMeetingViewModel.UiAction.TitleChange
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import timber.log.Timber

@AndroidEntryPoint
class CreateMeetingFragment : Hilt_CreateMeetingFragment(R.layout.create_meeting_fragment) {

    /**
     * Scoped to this fragment by viewModels(), so the form state outlives view recreation such as
     * rotation.
     */
    private val viewModel: CreateMeetingViewModel by viewModels()
    private val binding: CreateMeetingFragmentBinding by viewBinding(CreateMethod.BIND)


    /**
     * Stays null until onViewCreated builds it; the avatar click calls it with a safe call.
     */
    private var imagePicker: ImageSinglePicker? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The filter screen returns the image under "single", the same key passed in FilterData
        // below. A bundle without that Uri adds nothing, and one Uri is wrapped in a one-element
        // list for AddPhoto.
        setFragmentResultListener("filter_fragment_args") { _, bundle ->
            bundle.getParcelable<Uri>("single")?.let {
                viewModel.accept(AddPhoto(listOf(it)))
            }
        }
        imagePicker = ImageSinglePicker(fragment = this,
            openFilterFragment = { uri, _ ->
                try {
                    // Navigation throws IllegalArgumentException when the current destination has
                    // no such action, for example after a quick second pick. The exception is
                    // logged and the navigation is dropped.
                    findNavController().navigate(
                        CreateMeetingFragmentDirections.actionCreateMeetingFragmentToFilterFragment(
                            FilterData("single", uri)
                        )
                    )
                } catch (e: IllegalArgumentException) {
                    Timber.tag("CreateMeetingFragment").w("Error Pick Photo")
                }
            })



        // The view lifecycle's scope is cancelled when the view is destroyed. repeatOnLifecycle
        // stops collecting below STARTED and restarts on each return, so every restart re-renders
        // the latest state.
        viewLifecycleOwner.lifecycle.coroutineScope.launch {
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.state.collect { state ->
                    val image = if (state.data.isNewImage) state.data.image
                    else state.data.image.let { if (it.toString() != "") it else null }

                    // A new image is loaded as is. Otherwise an image whose string form is empty
                    // counts as absent, and the view keeps what it already shows.
                    image?.let {
                        binding.avatarImageView.load(url = it.toString())
                    }

                    binding.nameEditField.label.setText(R.string.set_name)
                    // The field is rewritten only when its text differs from the title, which
                    // fires the TextWatcher below and sends the same title back as TitleChange.
                    if (binding.nameEditField.textInputEditText.text.toString() != state.data.title) {
                        binding.nameEditField.textInputEditText.setText(state.data.title)
                        // setText resets the cursor, so it is moved to the end of the new text,
                        // e.g. position 5 for a five-character title.
                        binding.nameEditField.textInputEditText.text?.let { edt ->
                            binding.nameEditField.textInputEditText.setSelection(edt.length)
                        }
                    }


                    // Same rule for the description: rewriting it fires the watcher at 142, which
                    // sends the identical text back as DescriptionChange.
                    if (binding.desc.text.toString() != state.data.description) {
                        binding.desc.setText(state.data.description)
                        binding.desc.text?.let { edt ->
                            binding.desc.setSelection(edt.length)
                        }
                    }

                    // Delete is offered only when the meeting already exists, i.e. isNew is false.
                    binding.delButton.isVisible = !state.data.isNew

                    // A location with visible characters is shown on the button with its label,
                    // and the empty input is hidden. Null, "" or "   " all fall to the else branch
                    // and show the input instead.
                    if (state.data.location != null && !state.data.location.isNullOrBlank()) {
                        binding.locationButton.text = state.data.location
                        binding.locationButton.show()
                        binding.locationLabel.show()
                        binding.locationInput.collapse()
                    } else {
                        binding.locationButton.collapse()
                        binding.locationLabel.collapse()
                        binding.locationInput.show()
                    }

                    // The user's date and time reach the model only on focus loss (see
                    // setupFocusChangeListener), not while typing.
                    binding.dateTextInputEditText.updateTextWithoutFocus(state.data.date)
                    binding.timeTextInputEditText.updateTextWithoutFocus(state.data.time)
                    // Setting isChecked to a different value fires the listener at 127, which
                    // echoes SetAllowComment with the same value.
                    binding.allowCommentsSwitch.isChecked = state.data.isAllowComment
                }
            }
        }

        binding.allowCommentsSwitch.setOnCheckedChangeListener { _, isChecked ->
            viewModel.accept(SetAllowComment(isChecked))
        }



        binding.nameEditField.textInputEditText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(p0: Editable?) {
                // Fires for programmatic setText from the collector as well as for typing, so
                // every title change reaches the model.
                viewModel.accept(TitleChange(p0.toString()))
            }

            override fun beforeTextChanged(text: CharSequence?, p1: Int, p2: Int, p3: Int) {}
            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
        })

        binding.desc.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(p0: Editable?) {
                viewModel.accept(DescriptionChange(p0.toString()))
            }

            override fun beforeTextChanged(text: CharSequence?, p1: Int, p2: Int, p3: Int) {}
            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
        })

        // Unlike NavBack, closing leaves without saving and posts no fragment result.
        binding.closeImageView.setOnClickListener {
            back()
        }

        binding.delButton.setOnClickListener {
            viewModel.accept(Delete)
        }

        binding.saveImageView.setOnClickListener {
            // Clearing focus runs the focus listeners, which send SetDate and SetTime with the
            // current text before Save. Without this, a value still being typed would be missing
            // from the save.
            binding.timeTextInputEditText.clearFocus()
            binding.dateTextInputEditText.clearFocus()
            viewModel.accept(Save)
        }

        binding.avatarImageView.setOnClickListener {
            hideKeyboard()
            imagePicker?.start()
        }


        // news is observed with viewLifecycleOwner, so the observer is removed with the view.
        viewModel.news.observe(viewLifecycleOwner) { event ->
            when (event) {
                is Event.ToastMsg -> {
                    toast(event.msg)
                }
                is Event.NavBack -> {
                    back()
                    // The isDel flag lets the receiver tell a deletion from a save;
                    // MEETING_REFRESH_MAIN carries an empty bundle as a bare signal.
                    setFragmentResult(
                        MEETING_REFRESH,
                        bundleOf(MEETING_REFRESH to event.isDel)
                    )
                    setFragmentResult(
                        MEETING_REFRESH_MAIN, bundleOf()
                    )
                }
                is Event.ErrorDate -> toast(R.string.check_date)
                is Event.ErrorTime -> toast(R.string.check_time)
                is Event.SomeSaveError -> {
                    toast(R.string.check_data)
                }

            }
        }

        // Both fields get a mask, error clearing and focus-loss reporting; only the hint and the
        // action differ.
        initDateOfBirth()
        initTimeOfBirth()

        // The empty input and the filled location button both open the same location screen, whose
        // answer arrives at 210.
        binding.locationInput.setOnClickListener {
            findNavController().navigate(
                CreateMeetingFragmentDirections.actionCreateMeetingFragmentToSetLocationFragment()
            )
        }

        binding.locationButton.setOnClickListener {
            findNavController().navigate(
                CreateMeetingFragmentDirections.actionCreateMeetingFragmentToSetLocationFragment()
            )
        }

        setFragmentResultListener(MEETING_LOCATE) { _, bundle ->
            val lat = bundle.getDouble("lat")
            val lon = bundle.getDouble("lon")
            val location = bundle.getString("location")
            viewModel.accept(SetLocation(lat, lon, location))
        }
    }

    /**
     * While the field has focus, edits clear the layout's error. Leaving the field sends its text
     * as SetDate.
     */
    private fun initDateOfBirth() {
        binding.dateTextInputEditText.apply {
            setDateMask {}
            afterTextChangedInFocus {
                binding.dateTextInputLayout.error = null
            }
            // This hint is reapplied on every focus change.
            setupFocusChangeListener(requireContext().getString(R.string.dateHint)) {
                viewModel.accept(UiAction.SetDate(it))
            }
        }
    }

    /**
     * Mirrors initDateOfBirth for the time field, sending SetTime on focus loss.
     */
    private fun initTimeOfBirth() {
        binding.timeTextInputEditText.apply {
            setTimeMask {}
            afterTextChangedInFocus {
                binding.timeTextInputLayout.error = null
            }
            setupFocusChangeListener(requireContext().getString(R.string.timeHint)) {
                viewModel.accept(SetTime(it))
            }
        }
    }

    // Restores the hint and reports the entered text once the field loses focus.
    private fun EditText.setupFocusChangeListener(hint: String, disableFocusAction: (String) -> Unit) {
        // The listener runs on both gaining and losing focus. Only losing focus reports the text,
        // and empty text is reported too.
        setOnFocusChangeListener { _, hasFocus ->
            setHint(hint)
            if (!hasFocus) disableFocusAction(this.text.toString())
        }
    }

    /**
     * Result keys; a listener gets a result only when its key matches the sender's exactly.
     */
    companion object {
        private const val MEETING_REFRESH = "MEETING-refresh"
        private const val MEETING_REFRESH_MAIN = "MEETING-refresh-MAIN"
        private const val MEETING_LOCATE = "MEETING-LOCATE"
    }

}
