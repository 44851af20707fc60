/*
 * Maps each editor FilterType to two kinds of renderer filter: an OpenGL GlFilter from the egl
 * package, and an optional GPUImageFilter built with a Context. Both functions are exhaustive when
 * expressions with no else branch, so adding a FilterType value fails compilation until both are
 * extended. The JvmName annotation fixes the facade class name FilterKt that Java callers use to
 * reach these extension functions.
 */
@file:JvmName("FilterKt")

package ae.d4y.d4youapp.videoeditor

import ae.d4y.d4youapp.egl.filter.FilterType as GFilterType
import ae.d4y.d4youapp.egl.filter.GlBilateralFilter
import ae.d4y.d4youapp.egl.filter.GlBoxBlurFilter
import ae.d4y.d4youapp.egl.filter.GlBrightnessFilter
import ae.d4y.d4youapp.egl.filter.GlEdgeFilter
import ae.d4y.d4youapp.egl.filter.GlFilter

import android.content.Context

import com.luck.picture.lib.instagram.filter.IF1977Filter
import com.luck.picture.lib.instagram.filter.IFAmaroFilter
import com.luck.picture.lib.instagram.filter.IFLordKelvinFilter
import com.luck.picture.lib.instagram.filter.IFNashvilleFilter
import com.luck.picture.lib.instagram.filter.IFRiseFilter
import com.luck.picture.lib.instagram.filter.IFSierraFilter
import com.luck.picture.lib.instagram.filter.IFWaldenFilter
import com.luck.picture.lib.instagram.filter.IFXprollFilter

import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter

/**
 * Never returns null. None yields a plain GlFilter, and Edge, BilateralBlur, BoxBlur and
 * Brightness construct their classes directly. Every other type goes through
 * GFilterType.createGlFilter with the matching constant.
 */
fun FilterType.convert(): GlFilter = when(this) {
    FilterType.None -> GlFilter()
    FilterType.Haze -> GFilterType.createGlFilter(GFilterType.HAZE)
    FilterType.Monochrome -> GFilterType.createGlFilter(GFilterType.MONOCHROME)
    FilterType.Edge -> GlEdgeFilter()
    FilterType.BilateralBlur -> GlBilateralFilter()
    FilterType.Highlight -> GFilterType.createGlFilter(GFilterType.HIGHLIGHT_SHADOW)
    FilterType.Sharp -> GFilterType.createGlFilter(GFilterType.SHARP)
    FilterType.BoxBlur -> GlBoxBlurFilter()
    FilterType.Hue -> GFilterType.createGlFilter(GFilterType.HUE)
    // Brightness is the only branch that configures its filter, setting brightness to 0.2 before
    // returning it.
    FilterType.Brightness -> GlBrightnessFilter().apply { setBrightness(0.2f) }
    FilterType.Contrast -> GFilterType.createGlFilter(GFilterType.CONTRAST)
    FilterType.RGB -> GFilterType.createGlFilter(GFilterType.RGB)
    FilterType.Saturation -> GFilterType.createGlFilter(GFilterType.SATURATION)
    FilterType.Sepia -> GFilterType.createGlFilter(GFilterType.SEPIA)
    FilterType.Exposure -> GFilterType.createGlFilter(GFilterType.EXPOSURE)
    FilterType.Gaussian -> GFilterType.createGlFilter(GFilterType.GAUSSIAN_FILTER)
    FilterType.Solarize -> GFilterType.createGlFilter(GFilterType.SOLARIZE)
    FilterType.Tone -> GFilterType.createGlFilter(GFilterType.TONE)
    FilterType.Vibrance -> GFilterType.createGlFilter(GFilterType.VIBRANCE)
    FilterType.WhiteBalance -> GFilterType.createGlFilter(GFilterType.WHITE_BALANCE)
}

/**
 * Returns null for twelve of the twenty types, None among them, so callers must treat null as no
 * GPUImage filter for that choice. Non-null results are new instances constructed with the given
 * context.
 */
fun FilterType.convertGPUImageFilter(context: Context): GPUImageFilter? = when(this) {
    FilterType.None -> null
    FilterType.Haze -> IFAmaroFilter(context)
    FilterType.Monochrome -> IFLordKelvinFilter(context)
    FilterType.Edge -> IFXprollFilter(context)
    FilterType.BilateralBlur -> null
    FilterType.Highlight -> IFSierraFilter(context)
    FilterType.Sharp -> null
    FilterType.BoxBlur -> null
    FilterType.Hue -> IF1977Filter(context)
    FilterType.Brightness -> IFWaldenFilter(context)
    FilterType.Contrast -> null
    FilterType.RGB -> null
    FilterType.Saturation -> null
    FilterType.Sepia -> IFRiseFilter(context)
    FilterType.Exposure -> IFNashvilleFilter(context)
    FilterType.Gaussian -> null
    FilterType.Solarize -> null
    FilterType.Tone -> null
    FilterType.Vibrance -> null
    FilterType.WhiteBalance -> null
}
