/*
 * Property delegate that keeps an Int in SharedPreferences under the given key, or under the
 * delegated property's name when the key is null.
 */
package ae.d4y.d4youapp.data.preferences

import android.content.SharedPreferences
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class IntPreference(
    private val preferences: SharedPreferences,
    private val key: String?,
    private val defaultValue: Int
) : ReadWriteProperty<Any, Int> {

    override fun getValue(thisRef: Any, property: KProperty<*>): Int {
        return preferences.getInt(key ?: property.name, defaultValue)
    }

    override fun setValue(thisRef: Any, property: KProperty<*>, value: Int) {
        // commit writes synchronously and blocks the calling thread until the value is saved; its
        // success flag is ignored.
        preferences.edit()
            .putInt(key ?: property.name, value)
            .commit()
    }

}
