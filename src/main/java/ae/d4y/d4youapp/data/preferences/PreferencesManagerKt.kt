/*
 * Extension factories on SharedPreferences that build the property delegates PreferencesManager
 * uses. Each key defaults to null, which makes the Int and String delegates fall back to the
 * property's own name.
 */
@file:JvmName("PreferencesManagerKt")

package ae.d4y.d4youapp.data.preferences

import android.content.SharedPreferences
import com.squareup.moshi.JsonAdapter
import kotlin.properties.ReadWriteProperty
import org.threeten.bp.ZonedDateTime

fun SharedPreferences.stringProperty(key: String? = null, defaultValue: String? = null): ReadWriteProperty<Any, String?> =
    NullStringPreference(this, key, defaultValue)

/**
 * Values are converted to and from stored data by the given Moshi adapter inside TypedProperty.
 */
fun <T> SharedPreferences.property(adapter: JsonAdapter<T>, key: String? = null): ReadWriteProperty<Any, T?> =
    TypedProperty(adapter, this, key)

/**
 * defaultValue has no default, so callers must supply it; omitting key therefore requires naming
 * defaultValue.
 */
fun SharedPreferences.intProperty(key: String? = null, defaultValue: Int): ReadWriteProperty<Any, Int> =
    IntPreference(this, key, defaultValue)

fun SharedPreferences.zonedDateTimeProperty(key: String? = null, defaultValue: ZonedDateTime? = null): ReadWriteProperty<Any, ZonedDateTime?> =
    ZonedDateTimePreference(this, key, defaultValue)
