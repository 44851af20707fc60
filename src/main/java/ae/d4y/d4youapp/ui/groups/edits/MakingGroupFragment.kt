/*
 * Edits one group's name, description, picture, open or closed mode and posting permission, and
 * can save or delete it. Input flows from text watchers, clicks and the photo filter result into
 * the view model as UiAction values, and the view model's state flow is drawn back onto the same
 * views, so the views and the state feed each other. One-off events such as toasts and closing the
 * screen come separately through the news stream.
 */
package ae.d4y.d4youapp.ui.groups.edits

import ae.d4y.d4youapp.R
import ae.d4y.d4youapp.databinding.MakingGroupFragmentBinding
import ae.d4y.d4youapp.photopicker.ImageSinglePicker
import ae.d4y.d4youapp.photopicker.filter.FilterData
import ae.d4y.d4youapp.util.extensions.load
import ae.d4y.d4youapp.viewmodel.MakingGroupViewModel
import android.content.res.ColorStateList
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent
import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEventListener
import timber.log.Timber

@AndroidEntryPoint
class MakingGroupFragment : Hilt_MakingGroupFragment(R.layout.making_group_fragment) {

    private val viewModel: MakingGroupViewModel by viewModels()
    private val binding: MakingGroupFragmentBinding by viewBinding(CreateMethod.BIND)
    /**
     * Created anew in each onViewCreated; stays null until then, so the avatar click does nothing
     * without it.
     */
    private var imagePicker: ImageSinglePicker? = null
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The filter screen returns the picked picture under the "single" key, the same tag passed
        // in FilterData below, and it is sent as a one-item list.
        setFragmentResultListener("filter_fragment_args") { _, bundle ->
            bundle.getParcelable<Uri>("single")?.let {
                viewModel.accept(MakingGroupViewModel.UiAction.AddPhoto(listOf(it)))
            }
        }
        // The picker hands over a Uri, which is opened in the filter screen first; the callback's
        // second argument is not used.
        imagePicker =
            ImageSinglePicker(this,
                openFilterFragment = { uri, _ ->
                    try {
                        findNavController().navigate(
                            MakingGroupFragmentDirections.actionMakingGroupFragmentToFilterFragment(
                                FilterData("single", uri)
                            )
                        )
                    } catch (e: IllegalArgumentException) {
                        Timber.tag("MakingGroupFragment").w("Error Pick Photo")
                    }
                }
            )
        val model = viewModel
        viewLifecycleOwner.lifecycle.coroutineScope.launch {
            // Collection stops when the view falls below STARTED and restarts from scratch on
            // return, so lastTitle and lastDesc start again as null and the first emission after a
            // restart checks both fields again.
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // The title and description last taken from the state. A field is set only when
                // its own value in the state changed, so an emission for another field does not
                // put back text that is still waiting out the 500 ms pause.
                var lastTitle: String? = null
                var lastDesc: String? = null
                model.state.collect { state ->
                    val img: Uri? = if (state.data.isNewImage) {
                        state.data.image
                    } else if (state.data.image != null && state.data.image.toString() != "") {
                        state.data.image
                    } else {
                        null
                    }
                    img?.let { binding.avatarImageView.load(it.toString()) }
                    binding.nameEditField.label.setText(R.string.set_name)
                    // The text is set only when it differs from what is shown. setText fires the
                    // afterTextChanged watcher below, which sends the same title back as
                    // TitleChange. The caret is then moved to the end.
                    if (state.data.title != lastTitle) {
                        lastTitle = state.data.title
                        if (binding.nameEditField.textInputEditText.text.toString() != state.data.title) {
                            binding.nameEditField.textInputEditText.setText(state.data.title)
                            binding.nameEditField.textInputEditText.text?.let {
                                binding.nameEditField.textInputEditText.setSelection(it.length)
                            }
                        }
                    }
                    // setChecked calls the checked listener only when the value actually changes,
                    // so an unchanged state does not send AllowPostChange again.
                    binding.allowPostSwitch.isChecked = state.data.isPostAllow
                    if (state.data.description != lastDesc) {
                        lastDesc = state.data.description
                        if (binding.desc.text.toString() != state.data.description) {
                            binding.desc.setText(state.data.description)
                            binding.desc.text?.let {
                                binding.desc.setSelection(it.length)
                            }
                        }
                    }
                    // A group that is not yet created cannot be deleted, so the button is hidden.
                    binding.delButton.visibility = if (state.data.isNew) View.GONE else View.VISIBLE
                    setOpenState(state.data.isOpen)
                }
            }
        }
        // Tied to the view lifecycle, so the listener ends with the view; the navigation bar is
        // hidden while the keyboard is up.
        KeyboardVisibilityEvent.setEventListener(requireActivity(),
            this.viewLifecycleOwner,
            object : KeyboardVisibilityEventListener {
                override fun onVisibilityChanged(isOpen: Boolean) {
                    if (isOpen) {
                        hideNavigationBar()
                    } else {
                        showNavigationBar()
                    }
                }
            })

        // Sends the whole current text on every edit, including edits made by setText in the
        // collector above.
        binding.nameEditField.textInputEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun afterTextChanged(p0: Editable?) {
                viewModel.accept(MakingGroupViewModel.UiAction.TitleChange(p0.toString()))
            }
        })

        binding.desc.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun afterTextChanged(p0: Editable?) {
                viewModel.accept(MakingGroupViewModel.UiAction.DescriptionChange(p0.toString()))
            }
        })

        // The two buttons act as one toggle; they only send the choice, and the highlight follows
        // from the next state through setOpenState.
        binding.openButton.setOnClickListener {
            viewModel.accept(MakingGroupViewModel.UiAction.SetOpen(true))
        }
        binding.closeButtons.setOnClickListener {
            viewModel.accept(MakingGroupViewModel.UiAction.SetOpen(false))
        }
        binding.allowPostSwitch.setOnCheckedChangeListener { _, isChecked ->
            viewModel.accept(MakingGroupViewModel.UiAction.AllowPostChange(isChecked))

        }
        binding.closeImageView.setOnClickListener {
            back()
        }
        binding.delButton.setOnClickListener {
            viewModel.accept(MakingGroupViewModel.UiAction.Delete)
        }
        binding.saveImageView.setOnClickListener {
            viewModel.accept(MakingGroupViewModel.UiAction.Save)
        }
        // The keyboard is closed before the picker opens.
        binding.avatarImageView.setOnClickListener {
            hideKeyboard()
            imagePicker?.start()
        }
        // Events come through a LiveData bound to the view lifecycle, so they are not handled
        // while the view is gone.
        viewModel.news.observe(viewLifecycleOwner, Observer {
            when (it) {
                is MakingGroupViewModel.Event.ToastMsg -> {
                    toast(it.msg)
                }

                is MakingGroupViewModel.Event.NavBack -> {
                    back()
                    // The first result carries whether the group was deleted, under the same key
                    // as its name; the second is an empty bundle that only signals a refresh.
                    setFragmentResult(GROUP_REFRESH, bundleOf(GROUP_REFRESH to it.isDel))
                    setFragmentResult(GROUP_REFRESH_MAIN, bundleOf())
                }
            }
        })
    }

    /**
     * Paints the chosen button black with white text and clears its tint so the drawable shows;
     * the other gets no background, black text and a transparent tint. Example: isOpen false makes
     * closeButtons the black one and openButton plain.
     */
    private fun setOpenState(isOpen: Boolean) {
        val on = if (isOpen) binding.openButton
        else binding.closeButtons
        val off = if (isOpen) binding.closeButtons
        else binding.openButton

        on.setBackgroundResource(R.drawable.bg_button_black)
        on.setTextColor(requireContext().getColor(R.color.white))
        on.backgroundTintList = null

        off.background = null
        off.setTextColor(requireContext().getColor(R.color.black))
        off.backgroundTintList = ColorStateList.valueOf(requireContext().getColor(R.color.transparency))
    }

    /**
     * Result keys that the screens listening for these results must use exactly as written.
     */
    companion object {
        private const val GROUP_REFRESH = "group-refresh"
        private const val GROUP_REFRESH_MAIN = "group-refresh-MAIN"
    }
}
