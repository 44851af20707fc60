/*
 * Reads the image as a Uri argument and loads it with Glide into the zoomable photo view. The
 * full-screen, untitled theme is set in onCreate, ahead of any view work.
 */
package ae.d4y.d4youapp.ui.image

import ae.d4y.d4youapp.R
import ae.d4y.d4youapp.databinding.DialogFullscreenImageBinding
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.core.os.BundleCompat
import androidx.fragment.app.DialogFragment
import by.kirich1409.viewbindingdelegate.viewBinding
import com.bumptech.glide.Glide

/**
 * Shows the image of the navigation argument `imageUrl` over the whole screen, zoomable; the close
 * button dismisses it.
 */
class FullScreenImageDialog : DialogFragment(R.layout.dialog_fullscreen_image) {

    private val binding by viewBinding(DialogFullscreenImageBinding::bind)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set in onCreate because a DialogFragment's style must be chosen before its dialog is
        // created.
        setStyle(STYLE_NO_TITLE, android.R.style.Theme_Black_NoTitleBar_Fullscreen)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // requireArguments throws if the dialog has no arguments. If the key is absent or not a
        // Uri, the result is null.
        val imageUrl = BundleCompat.getParcelable(requireArguments(), "imageUrl", Uri::class.java)
        // Glide.with(this) ties the load to this dialog's lifecycle.
        Glide.with(this).load(imageUrl).into(binding.fullscreenImagePhotoView)
        binding.fullscreenImageCloseImageView.setOnClickListener { dismiss() }
    }
}
