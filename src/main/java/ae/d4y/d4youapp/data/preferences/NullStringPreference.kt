/*
 * Property delegate backing a nullable String with SharedPreferences, keyed by the given key or
 * else by the property's name.
 */
package ae.d4y.d4youapp.data.preferences

import android.content.SharedPreferences
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class NullStringPreference(
    private val preferences: SharedPreferences,
    private val key: String?,
    private val defaultValue: String?
) : ReadWriteProperty<Any, String?> {

    /**
     * A key that is absent or was removed yields defaultValue.
     */
    override fun getValue(thisRef: Any, property: KProperty<*>): String? {
        return preferences.getString(key ?: property.name, defaultValue)
    }

    override fun setValue(thisRef: Any, property: KProperty<*>, value: String?) {
        // Assigning null removes the key rather than storing null, so the next read falls back to
        // defaultValue. For example, with default "x", setting null and then reading gives "x".
        if (value == null) {
            preferences.edit()
                .remove(key ?: property.name)
                .commit()
        } else {
            preferences.edit()
                .putString(key ?: property.name, value)
                .commit()
        }
    }

}
