/*
 * Shows the picked photos in a horizontal snapping list and lets the user crop a tapped photo with
 * UCrop. The crop result goes to the filter screen, and the filtered Uri is folded back into the
 * list. State is shared through RepositoryFilter: startCrop records the tapped id in selectedUri,
 * and the filter result listener uses that id as the bundle key to find the new Uri, then updates
 * the entry and resubmits the list. Save publishes RepositoryFilter's data under
 * MULTI_FILTER_FRAGMENT, while close discards it; both clear the repository before calling back().
 */
package ae.d4y.d4youapp.photopicker.multiselect

import ae.d4y.d4youapp.R
import ae.d4y.d4youapp.databinding.FragmentMultiSelectBinding
import ae.d4y.d4youapp.photopicker.MultipleFilterData
import ae.d4y.d4youapp.photopicker.filter.FilterData
import ae.d4y.d4youapp.util.extensions.adjustWithWindowInsets
import ae.d4y.d4youapp.util.extensions.collapse
import ae.d4y.d4youapp.util.extensions.show
import ae.d4y.d4youapp.util.recycler.decorations.OffsetItemDecoration

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View

import androidx.activity.result.contract.ActivityResultContract
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.setFragmentResultListener
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView

import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding

import com.yalantis.ucrop.UCrop

import dagger.hilt.android.AndroidEntryPoint

import java.io.File

import org.threeten.bp.LocalDateTime
import org.threeten.bp.format.DateTimeFormatter

import timber.log.Timber

@AndroidEntryPoint
class MultiSelectFragment : Hilt_MultiSelectFragment(R.layout.fragment_multi_select) {

    private val binding: FragmentMultiSelectBinding by viewBinding(CreateMethod.BIND)

    private val args: MultiSelectFragmentArgs by navArgs()

    /**
     * Registered as a field initializer because activity-result launchers must be registered
     * before the fragment reaches STARTED. A null result, which CropImage returns when the crop is
     * not RESULT_OK, is only logged.
     */
    private val cropLauncher = registerForActivityResult(CropImage()) { uri ->
        if (uri != null) {
            openFilterFragment(uri)
        } else {
            Timber.tag("MultiSelectFragment").w("UCrop empty uri")
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The filter result bundle is keyed by item id, so if the item with id "3" was cropped,
        // the filtered Uri is read from key "3". The lambda's args parameter shadows the
        // fragment's navArgs property.
        setFragmentResultListener("filter_fragment_args") { _, args ->
            RepositoryFilter.selectedUri?.let {
                args.getParcelable<Uri>(it)?.let { uri ->
                    RepositoryFilter.update(it, uri)
                    submit(RepositoryFilter.getSelected())
                }
            }
        }

        binding.fakeToolbar.adjustWithWindowInsets(adjustPaddingTop = true)

        binding.closeImageView.setOnClickListener {
            RepositoryFilter.clear()
            back()
        }

        val data = args.data
        // Seeds RepositoryFilter from the navigation argument each time the view is created;
        // getSelected below reads from it.
        RepositoryFilter.saveInit(data)

        // The button is reset to an enabled, visible state and the progress bar is hidden, because
        // a previous save collapsed the button.
        binding.saveImageView.apply {
            isEnabled = true
            alpha = 1f
            show()
        }

        binding.savingProgressBar?.collapse()

        // Swaps the button for the progress bar before saving so the tap cannot be repeated while
        // the save runs.
        binding.saveImageView.setOnClickListener {
            binding?.saveImageView?.collapse()
            binding?.savingProgressBar?.show()
            save(RepositoryFilter.getData())
        }

        initViewPager(RepositoryFilter.getSelected())
    }

    /**
     * The data argument was already taken from the repository at the call site, before clear runs
     * here.
     */
    private fun save(data: MultipleFilterData) {
        RepositoryFilter.clear()
        setFragmentResult(MULTI_FILTER_FRAGMENT, bundleOf("data" to data))
        back()
    }

    private fun initViewPager(uri: List<MultiSelectData>) {
        binding.multiSelectRecyclerView.apply {
            // Crop the original image of the tapped item when it is still known
            adapter = MultiSelectPagerAdapter {
                // findLast returns the last initial entry with the same id; when no id matches,
                // the displayed item itself is cropped.
                startCrop(RepositoryFilter.initialUri.findLast { s -> s.id == it.id } ?: it)
            }
        }
        LinearSnapHelper().attachToRecyclerView(binding.multiSelectRecyclerView)
        // This decoration and the margin decoration below both apply, so their offsets add
        // together.
        binding.multiSelectRecyclerView.addItemDecoration(OffsetItemDecoration(16, 16, 16, 16, requireContext(), false))
        binding.multiSelectRecyclerView.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
        binding.multiSelectRecyclerView.addItemDecoration(HorizontalMarginItemDecoration(requireContext(), R.dimen.dimenPhoto))
        submit(uri)
    }

    /**
     * Does nothing if no MultiSelectPagerAdapter is attached yet.
     */
    private fun submit(data: List<MultiSelectData>) {
        (binding?.multiSelectRecyclerView?.adapter as? MultiSelectPagerAdapter)?.submitList(data)
    }

    private fun startCrop(data: MultiSelectData) {
        RepositoryFilter.selectedUri = data.id
        // The id is recorded before launching so the filter result can be matched back to this
        // item. The crop output goes to a cache-dir file named by getDate.
        cropLauncher.launch(data.uri to Uri.fromFile(File(context?.cacheDir, getDate())))
    }

    private fun getDate(): String {
        // Gives year and month, an underscore, the day, a dash, then hour, minute and second, with
        // no file extension; names therefore change only once per second.
        val formatter = DateTimeFormatter.ofPattern("yyyyMM_dd-HHmmss")
        val current = LocalDateTime.now().format(formatter)
        return current
    }

    private fun openFilterFragment(uri: Uri) {
        // navigate throws IllegalArgumentException when the action is not valid from the current
        // destination; that case is logged and no navigation happens.
        try {
            findNavController().navigate(
                MultiSelectFragmentDirections.actionMultiSelectFragmentToFilterFragment(
                    FilterData(RepositoryFilter.selectedUri ?: "single", uri)
                )
            )
        } catch (e: IllegalArgumentException) {
            Timber.tag("MultiSelectFragment").w("Error Pick Photo")
        }

    }

    /**
     * Takes a source and destination Uri pair for UCrop and yields UCrop's output Uri, or null
     * when the result is not OK or has no intent.
     */
    private class CropImage : ActivityResultContract<Pair<Uri, Uri>, Uri?>() {

        override fun createIntent(context: Context, input: Pair<Uri, Uri>): Intent =
            UCrop.of(input.first, input.second).getIntent(context)

        override fun parseResult(resultCode: Int, intent: Intent?): Uri? =
            if (resultCode == Activity.RESULT_OK && intent != null) {
                UCrop.getOutput(intent)
            } else null

    }

    companion object {
        /**
         * Key for the saved MultipleFilterData, which is stored in the result bundle under "data".
         */
        const val MULTI_FILTER_FRAGMENT = "multi_filter_fragment_args"
    }

}
