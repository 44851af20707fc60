package ae.d4y.d4youapp.ui.buyboosts

import androidx.annotation.LayoutRes
import androidx.fragment.app.DialogFragment

/**
 * Base of the dialogs that take their content from a layout and their data from a view model.
 */
abstract class BaseVMDialogFragment(@LayoutRes contentLayoutId: Int) : DialogFragment(contentLayoutId)
