/*
 * Image helpers, mostly built on Glide. They turn a picked media item into a file URI, share text,
 * fetch bitmaps synchronously, save a remote picture to the public pictures folder, and load URLs,
 * URIs, drawables or bitmaps into ImageViews with optional circle crop, blur, mask or callbacks.
 * loadUrl hands its arguments to a private builder, which adds error and placeholder images, then
 * either a mask or, for remote URLs, a thumbnail, and ends with a cross-fade into a callback
 * target. The synchronous fetchers block, so they are marked for worker threads.
 */
package ae.d4y.d4youapp.util.extensions

import ae.d4y.d4youapp.R
import ae.d4y.d4youapp.util.image.CallbackDrawableImageViewTarget
import ae.d4y.d4youapp.util.image.MaskTransformation
import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Environment
import android.widget.ImageView
import android.widget.Toast
import androidx.annotation.WorkerThread
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions.withCrossFade
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.RequestOptions.bitmapTransform
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.luck.picture.lib.entity.LocalMedia
import java.io.File
import java.io.FileOutputStream
import jp.wasabeef.glide.transformations.BlurTransformation
import timber.log.Timber

/**
 * Picks the path from the crop and compress flags. A cropped, uncompressed item gives cutPath. If
 * the first branch fails, the second matches only when the item is neither cropped nor compressed
 * and gives path. Every compressed item gives compressPath.
 */
fun LocalMedia.getUri(): Uri {
	val uri: Uri = when {
		isCut && !isCompressed -> Uri.parse("file:///${cutPath}")
		!isCompressed && !(isCut && isCompressed) -> Uri.parse("file:///${path}")
		else -> Uri.parse("file:///${compressPath}")
	}
	return uri
}

/**
 * Builds an implicit plain-text send intent and starts it directly from this context, without a
 * chooser.
 */
fun Context.sendShareIntent(text: String) {
	Intent().apply {
		action = Intent.ACTION_SEND
		putExtra(Intent.EXTRA_TEXT, text)
		type = "text/plain"
	}
		.run(this::startActivity)
}

/**
 * Blocks on submit().get() until Glide returns the circle-cropped bitmap. Any failure is logged
 * and gives null.
 */
@WorkerThread
fun String.urlToBitmapGlideCircle(context: Context): Bitmap? {
	var bitmap: Bitmap? = null
	try {
		bitmap = Glide.with(context).asBitmap().load(this)
		.apply(bitmapTransform(CircleCrop()))
		.submit().get()

	} catch (e: Exception) {
		Timber.w(e)
	}

	return bitmap
}

/**
 * Same as the circle version but with no transformation. It returns null on any failure.
 */
@WorkerThread
fun String.urlToBitmapGlide(context: Context): Bitmap? {
	var bitmap: Bitmap? = null
	try {
		bitmap = Glide.with(context).asBitmap().load(this).submit().get()

	} catch (e: Exception) {
		Timber.w(e)
	}

	return bitmap
}

/**
 * Loads the URL as a bitmap in the background. Once it is ready, the bitmap is saved as a JPEG at
 * quality 100 in a folder named after the app inside the public pictures directory, the media
 * scanner is asked to index it, and a success toast is shown. Without write-storage permission,
 * only a toast is shown and nothing is saved.
 */
fun Context.downloadPicture(url: String) {
	Glide.with(this)
		.asBitmap()
		.load(url)
		.into(object : CustomTarget<Bitmap>() {
			override fun onLoadCleared(placeholder: Drawable?) {}
			override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
				val res = ContextCompat.checkSelfPermission(
					this@downloadPicture,
					Manifest.permission.WRITE_EXTERNAL_STORAGE
				)
				if (res != PackageManager.PERMISSION_GRANTED) {
					Toast.makeText(
						this@downloadPicture,
						this@downloadPicture.getText(R.string.permission_todir),
						Toast.LENGTH_LONG
					).show()
				} else {
					var name: String
					try {
						name = "" +
								url.substring(
									url.lastIndexOf("/") + 1,
									url.length
								)
					} catch (e: Exception) {
						e.printStackTrace()
						// Uses the current time in milliseconds as the file name instead.
						name = "" + System.currentTimeMillis()
					}

					val mPath =
						Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
							.toString() + "/" + this@downloadPicture.getString(R.string.app_name)
					val dir = File(mPath)
					// mk is true when the folder already exists or was just created. If creation
					// fails, nothing is written and no toast appears.
					val mk = if (!dir.exists()) dir.mkdirs() else true
					if (mk) {
						val filePath = File(dir, name)
						val fileName = filePath.absolutePath
						try {
							// If opening, compressing or closing throws, the trace is printed and
							// the method returns before the scan broadcast and the success toast.
							val out = FileOutputStream(filePath)
							resource.compress(
								Bitmap.CompressFormat.JPEG,
								100,
								out
							)
							out.close()
						} catch (e: Exception) {
							e.printStackTrace()
							return
						}

						// This broadcast asks the media scanner to add the new file, so gallery
						// apps can list it.
						val i =
							Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE")
						val f = File(fileName)
						val contentUri = Uri.fromFile(f)
						i.data = contentUri
						this@downloadPicture.sendBroadcast(i)
						Toast.makeText(
							this@downloadPicture,
							this@downloadPicture.getText(R.string.successfully),
							Toast.LENGTH_LONG
						).show()
					}
				}
			}
		})
}

/**
 * Public entry point. It reorders the arguments for the private builder, where maskResId comes
 * second.
 */
fun ImageView.loadUrl(
	imageUri: Uri,
	errorImageResId: Int? = null,
	placeholderResId: Int? = null,
	successAction: (() -> Unit)? = null,
	errorAction: (() -> Unit)? = null,
	maskResId: Int? = null,
) {

	loadWithGlide(imageUri, maskResId, errorImageResId, placeholderResId,
		successAction, errorAction)

}

private fun ImageView.loadWithGlide(
	imageUri: Uri,
	maskResId: Int? = null,
	errorImageResId: Int? = null,
	placeholderResId: Int? = null,
	successAction: (() -> Unit)? = null,
	errorAction: (() -> Unit)? = null,
) {
	// DiskCacheStrategy.ALL caches both the source data and the transformed result.
	val builder = Glide.with(this)
		.load(imageUri)
		.diskCacheStrategy(DiskCacheStrategy.ALL)

	// Error and placeholder images are set only when a resource id is given.
	errorImageResId?.let { builder.error(it) }
	placeholderResId?.let { builder.placeholder(it) }

	// A mask takes priority: the image is center-cropped and then masked, and the thumbnail step
	// is skipped even for http URLs.
	if (maskResId != null) {
		val multi = MultiTransformation<Bitmap>(
			CenterCrop(),
			MaskTransformation(maskResId, ContextCompat.getDrawable(context, maskResId))
		)
		val options = RequestOptions.bitmapTransform(multi)
		builder.apply(options)
	} else if (imageUri.scheme == "http" || imageUri.scheme == "https") {
		// Remote images without a mask first show a thumbnail at 10 percent of full size while the
		// full image loads.
		builder.thumbnail(0.1f)
	}

	// The target gets the caller's success and error callbacks.
	builder.transition(withCrossFade())
		.into(CallbackDrawableImageViewTarget(this, successAction, errorAction))

}

/**
 * Without blur, a 10 percent thumbnail is shown before the full image. With blur, the URL is
 * decoded as a bitmap so the bitmap blur transformation can apply.
 */
fun ImageView.load(url: String, isBlur: Boolean = false) {
	if (!isBlur) Glide.with(context).load(url).thumbnail(0.1f).into(this)
	else Glide.with(context).asBitmap().load(url).apply(
			bitmapTransform(BlurTransformation(
				22, 3)))
			.into(this)

}
/**
 * Drawable version. It uses no thumbnail, and its blur takes different arguments from the URL
 * version.
 */
fun ImageView.load(url: Drawable, isBlur: Boolean = false) {
	if (!isBlur) Glide.with(context).load(url).into(this)
	else Glide.with(context).asBitmap().load(url).apply(
			bitmapTransform(BlurTransformation(
				11, 1)))
			.into(this)
}

/**
 * url can be any model Glide accepts. When blurred, the blur runs before the circle crop, in the
 * order given to MultiTransformation.
 */
fun ImageView.loadCircle(url: Any, radiusDp: Int = 20, isBlurred: Boolean = false) {
	if (isBlurred) Glide.with(context).load(url).apply(
			bitmapTransform(MultiTransformation<Bitmap>(BlurTransformation(
				11, 1), CircleCrop())))
			.into(this)
	else  Glide.with(context).load(url).apply(bitmapTransform(CircleCrop())).into(this)
}

/**
 * Cancels any pending Glide load for this view and releases the resource it holds.
 */
fun ImageView.clear() {
	Glide.with(context).clear(this)
}

fun ImageView.load(url: Uri) {
	Glide.with(context).load(url).thumbnail(0.1f).into(this)
}

fun ImageView.load(url: Bitmap) {
	Glide.with(context).load(url).into(this)
}
