package ae.d4y.d4youapp.data.preferences

import android.content.SharedPreferences
import com.squareup.moshi.JsonAdapter
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * [ReadWriteProperty] which stores [T] as a JSON string value using the provided
 * [JsonAdapter], removing the preference when the value is null.
 */
class TypedProperty<T>(
    private val adapter: JsonAdapter<T>,
    private val preferences: SharedPreferences,
    private val key: String?
) : ReadWriteProperty<Any, T?> {

    override fun getValue(thisRef: Any, property: KProperty<*>): T? {
        // A null key falls back to the property name, so one delegate can back several differently
        // named properties.
        val serialized = preferences.getString(key ?: property.name, null)
        // A missing entry returns null without calling the adapter.
        return serialized?.let { adapter.fromJson(it) }
    }

    override fun setValue(thisRef: Any, property: KProperty<*>, value: T?) {
        // Null removes the entry rather than storing serialized JSON null, so a later read returns
        // null.
        if (value == null) {
            preferences.edit()
                .remove(key ?: property.name)
                .commit()
            return
        }
        // commit() writes synchronously and blocks the calling thread until the write finishes.
        val serialized = adapter.toJson(value)
        preferences.edit()
            .putString(key ?: property.name, serialized)
            .commit()
    }
}
