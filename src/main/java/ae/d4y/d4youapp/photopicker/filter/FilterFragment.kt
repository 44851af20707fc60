/*
 * Lets the user try filters on a picked picture and return the chosen result as a JPEG file. The
 * picture is decoded once from the Uri in the navigation argument. Each filter in the pack is run
 * on its own small scaled copy to make a thumbnail for a horizontal list. Tapping a thumbnail
 * applies that filter to a fresh copy of the full picture and shows it in the preview. Saving
 * writes the last previewed bitmap, or the original if no filter was tapped, to private storage.
 * It then posts the file Uri as a fragment result and navigates back.
 */
package ae.d4y.d4youapp.photopicker.filter

import ae.d4y.d4youapp.R
import ae.d4y.d4youapp.databinding.FragmentInstFilterBinding
import ae.d4y.d4youapp.util.extensions.adjustWithWindowInsets
import ae.d4y.d4youapp.util.extensions.collapse
import ae.d4y.d4youapp.util.extensions.show

import android.content.Context
import android.graphics.Bitmap
import android.graphics.ImageDecoder
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.view.View

import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding

import com.bumptech.glide.Glide
import com.zomato.photofilters.FilterPack
import com.zomato.photofilters.imageprocessors.Filter

import dagger.hilt.android.AndroidEntryPoint

import java.io.File
import java.io.FileOutputStream
import java.io.OutputStream
import java.util.UUID

import android.content.ContextWrapper

@AndroidEntryPoint
class FilterFragment : Hilt_FilterFragment(R.layout.fragment_inst_filter) {

    override val statusBarColor: Int
        get() = super.statusBarColor

    init {
        // Loaded when the fragment is constructed, so the library is in place before any filter
        // below is processed.
        System.loadLibrary("NativeImageProcessor")
    }

    private val binding: FragmentInstFilterBinding by viewBinding(CreateMethod.BIND)
    private val args: FilterFragmentArgs by navArgs()

    /**
     * Reads the picked image through the content resolver: below Android P with the MediaStore
     * call, otherwise with ImageDecoder.
     */
    private fun getBitmap(uri: Uri): Bitmap {
        val bitmap: Bitmap =
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
                MediaStore.Images.Media.getBitmap(requireActivity().contentResolver, uri)
            } else {
                val source: ImageDecoder.Source =
                    ImageDecoder.createSource(requireActivity().contentResolver, uri)
                // ImageDecoder can hand back an immutable bitmap, so it is copied to a mutable
                // ARGB_8888 bitmap that later copies and filters can edit.
                ImageDecoder.decodeBitmap(source).copy(Bitmap.Config.ARGB_8888, true)
            }
        return bitmap
    }

    /**
     * Gets one FilterItem per filter in the pack, built in init and passed to the adapter as its
     * list.
     */
    private val thumbnails: MutableList<FilterItem> = mutableListOf()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        init()
    }

    private fun init() {
        binding.fakeToolbar.adjustWithWindowInsets(
            adjustMarginTop = true
        )


        binding.closeImageView.setOnClickListener { back() }

        val selectedMediaUri = args.filterData.uri
        // The full-size original is kept untouched; every filtered preview and every thumbnail is
        // derived from it.
        val bitmap = getBitmap(selectedMediaUri)
        // Shared by the adapter callback and the save listener: it stays null until a filter is
        // tapped, and then holds the latest previewed result.
        var newBitmap: Bitmap? = null

        // Glide shows the unfiltered picture first; a tapped filter later replaces it through
        // setImageBitmap.
        Glide.with(this).load(selectedMediaUri).fitCenter().into(binding.filtersPreview)


        // Applies the chosen filter to a fresh copy of the original picture and previews it
        val adapter = FiltersAdapter {

            // The filtered preview is read from newBitmap itself. Copying from the original on
            // each tap means two taps in a row show only the second filter, not both stacked.
            newBitmap = bitmap.copy(bitmap.config, true)
            it.filter.processFilter(newBitmap)
            binding.filtersPreview.setImageBitmap(newBitmap)
        }


        binding.filtersRecycler.apply {
            this.layoutManager = LinearLayoutManager(this.context, RecyclerView.HORIZONTAL, false)
            this.adapter = adapter
        }


        val filterPack: List<Filter> = FilterPack.getFilterPack(requireActivity())

        // A new 150 by 150 copy is made for each filter, so no thumbnail picks up an earlier
        // filter. Any aspect ratio is squashed to a square, for example a 4000x3000 picture.
        filterPack.forEach { filter ->
            thumbnails.add(
                FilterItem(
                    filter, filter.processFilter(
                        Bitmap.createScaledBitmap(
                            bitmap, 150, 150, false
                        )
                    )
                )
            )

        }

        adapter.update(thumbnails)

        // The save button is reset to enabled, opaque and visible, and the progress bar is hidden,
        // each time the view is set up.
        binding.saveImageView.apply {
            isEnabled = true
        }
        binding.saveImageView.alpha = 1f
        binding.saveImageView.show()
        binding.savingProgressBar?.collapse()
        // The button is hidden and the spinner shown before the synchronous save runs.
        binding.saveImageView.setOnClickListener {
            binding.saveImageView?.collapse()
            binding.savingProgressBar?.show()
            save(newBitmap ?: bitmap)
        }

    }

    /**
     * The file is fully written before the result is posted, and back() follows, so the caller
     * receives a Uri that already exists.
     */
    private fun save(finalImage: Bitmap) {

        setFragmentResult(
            FILTER_FRAGMENT,
            bundleOf(args.filterData.fileKey to convertBitmapToFile(finalImage))
        )

        back()
    }

    /**
     * Writes [imageBitmap] as a JPEG into the app's private "Images" directory and returns
     * the [Uri] of the created file.
     */
    private fun convertBitmapToFile(imageBitmap: Bitmap): Uri {
        val cw = ContextWrapper(requireContext())
        // getDir returns this app's private directory of that name, creating it if it is absent.
        val directory: File = cw.getDir("Images", Context.MODE_PRIVATE)

        // A random UUID name gives each save a new file instead of overwriting an earlier one.
        val path = File(directory, "${UUID.randomUUID()}.jpg")

        val stream: OutputStream = FileOutputStream(path)
        // 25 is the JPEG quality on Bitmap.compress's 0 to 100 scale.
        imageBitmap.compress(Bitmap.CompressFormat.JPEG, 25, stream)
        stream.flush()
        stream.close()

        // The result is a file-scheme Uri pointing at the private file.
        return Uri.fromFile(path)
    }

    companion object {
        /**
         *  [FILTER_FRAGMENT]: result key under which the file of the filtered image is returned
         */
        const val FILTER_FRAGMENT = "filter_fragment_args"
    }
}
