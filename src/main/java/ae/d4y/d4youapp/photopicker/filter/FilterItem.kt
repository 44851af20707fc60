/*
 * Pairs a photo filter with the thumbnail bitmap that shows its effect.
 */
package ae.d4y.d4youapp.photopicker.filter

import android.graphics.Bitmap

import com.zomato.photofilters.imageprocessors.Filter

data class FilterItem(val filter: Filter, val image: Bitmap)
