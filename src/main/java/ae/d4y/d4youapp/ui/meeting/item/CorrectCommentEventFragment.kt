/*
 * Lets the user edit an existing event comment. It fills the text field from the navigation
 * arguments and enables saving only while the trimmed text is non-empty. On save it passes the
 * comment id, the event id and the text to the view model. The view model's news stream then
 * either shows a toast or posts an empty fragment result before navigating back.
 */
package ae.d4y.d4youapp.ui.meeting.item

import ae.d4y.d4youapp.R
import ae.d4y.d4youapp.databinding.CorrectCommentMeetingFragmentBinding
import ae.d4y.d4youapp.ui.BaseFragment
import ae.d4y.d4youapp.viewmodel.CorrectCommentEventViewModel

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View

import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs

import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding

import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class CorrectCommentEventFragment :
    Hilt_CorrectCommentEventFragment(R.layout.correct_comment_meeting_fragment) {

    companion object {
        /**
         * Result key sent by setFragmentResult; any fragment listening for this result must
         * register under exactly this string.
         */
        private const val MEETING_REFRESH_ITEM = "MEETING-refresh-ITEM"
    }

    private val viewModel: CorrectCommentEventViewModel by viewModels()
    private val binding: CorrectCommentMeetingFragmentBinding by viewBinding(CreateMethod.BIND)
    private val arg: CorrectCommentEventFragmentArgs by navArgs()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The text is set before the watcher is attached, so this prefill does not change the save
        // button; the button keeps its layout state until the first edit.
        binding.postContentEditText.setText(arg.comment)
        binding.postContentEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) =
                activateSavePostButton(s.toString().trim().isEmpty())

            override fun afterTextChanged(s: Editable?) = Unit
        })
        binding.saveImageView.setOnClickListener {
            // The raw, untrimmed text is sent; trimming only gates the button.
            viewModel.save(arg.idComment, arg.idEvent, binding.postContentEditText.text.toString())
        }

        binding.closeImageView.setOnClickListener {
            back()
        }

        viewModel.news.observe(viewLifecycleOwner, { event ->
            when (event) {
                CorrectCommentEventViewModel.Event.NavBack -> {
                    // The bundle is empty, so the result is only a signal to refresh, with no data
                    // attached.
                    setFragmentResult(MEETING_REFRESH_ITEM, bundleOf())
                    back()
                }
                is CorrectCommentEventViewModel.Event.ToastMsg -> {
                    toast(event.msg.toString())
                }
            }
        })
    }

    /**
     * A disabled button is also dimmed to 10% opacity so the user can see it is inactive.
     */
    private fun activateSavePostButton(isPostContentEmpty: Boolean) {
        if (isPostContentEmpty) {
            binding.saveImageView.isEnabled = false
            binding.saveImageView.alpha = 0.1f
        } else {
            binding.saveImageView.isEnabled = true
            binding.saveImageView.alpha = 1f
        }
    }
}
