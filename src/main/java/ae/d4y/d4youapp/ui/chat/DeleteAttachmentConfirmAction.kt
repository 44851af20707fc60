/*
 * Runs when deleting an attachment is confirmed: it sends DeleteAttachment to the view model, then
 * updates the send button from whether the text box is empty and attachments remain.
 */
package ae.d4y.d4youapp.ui.chat

import ae.d4y.d4youapp.viewmodel.ChatViewModel
import com.afollestad.materialdialogs.MaterialDialog

internal class DeleteAttachmentConfirmAction(
    private val fragment: ChatFragment,
) : (MaterialDialog) -> Unit {
    override fun invoke(dialog: MaterialDialog) {
        fragment.viewModel.accept(ChatViewModel.UiAction.DeleteAttachment)
        fragment.activateSendMessageButton(
            fragment.binding.messageEditText.text?.length == 0,
            (fragment.viewModel.state.value).attachments.isNotEmpty(),
        )
    }
}
