/*
 * Blocks the calling thread until Glide has fetched a URL into its cache and returns that cached
 * file, or null when anything fails. The two methods reach the same result through different Glide
 * request-builder styles.
 */
package ae.d4y.d4youapp.util.image

import android.content.Context
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.Target
import java.io.File

object ImageCacheUtils {

    fun getCacheFileTo4x(context: Context?, url: String?): File? {
        return try {
            // A null context throws here, and the catch turns that into a null result.
            Glide.with(context!!)
                .downloadOnly()
                .load(url)
                .submit()
                .get()
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    fun getCacheFileTo3x(context: Context?, url: String?): File? {
        return try {
            Glide.with(context!!)
                .load(url)
                .downloadOnly(
                    Target.SIZE_ORIGINAL,
                    Target.SIZE_ORIGINAL
                )
                .get()
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }
}
