/*
 * Shows a dialog where the user types a status. Save trims the text. If anything remains, it
 * clears the field and emits the text once through saveStatus; otherwise it shows a toast. Cancel
 * only dismisses. Saving does not dismiss the dialog, so closing it is up to the observers. On
 * resume the field takes focus and the keyboard is shown shortly after.
 */
package ae.d4y.d4youapp.ui.status

import ae.d4y.d4youapp.R
import ae.d4y.d4youapp.databinding.StatusDialogBinding
import ae.d4y.d4youapp.ui.BaseDialogFragment
import ae.d4y.d4youapp.util.SingleLiveEvent
import ae.d4y.d4youapp.util.asRight
import ae.d4y.d4youapp.util.extensions.makeBackgroundTransparent
import ae.d4y.d4youapp.util.extensions.resize
import ae.d4y.d4youapp.util.extensions.showKeyboard
import ae.d4y.d4youapp.util.extensions.toast
import android.os.Bundle
import android.view.View
import androidx.lifecycle.LiveData
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding

class StatusDialog: BaseDialogFragment(R.layout.status_dialog) {
    private val binding by viewBinding<StatusDialogBinding>(createMethod = CreateMethod.BIND)
    /**
     * Single-delivery event that only this dialog writes; observers get the read-only LiveData
     * below.
     */
    private val _saveStatus = SingleLiveEvent<String>()
    val saveStatus: LiveData<String> = _saveStatus

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        makeBackgroundTransparent()
        resize()
        binding.save.setOnClickListener {
            // A blank status counts as not filled in
            val string = binding.editText.text?.trim()?.toString()?.takeIf { it.isNotEmpty() }
            if (string != null) {
                binding.editText.setText(null)
                // The field is cleared before posting, so a second tap on Save with the emptied
                // field shows the toast instead of emitting again.
                _saveStatus.postValue(string)
            } else {
                toast(R.string.please_fill_status_field.asRight())
            }
        }
        binding.cancel.setOnClickListener {
            dismiss()
        }
    }

    override fun onResume() {
        super.onResume()
        binding.editText.requestFocus()
        // Runs showKeyboard 50 ms later through the view's message queue, after requestFocus has
        // been issued, instead of calling it directly.
        binding.editText.postDelayed(
            {
                val editText = binding.editText
                showKeyboard(editText)
            }, 50
        )
    }
}
