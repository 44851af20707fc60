/*
 * Backs a delegated property with one SharedPreferences string entry holding an ISO zoned
 * date-time. The setter formats the value and stores it, or removes the entry for null. The getter
 * reads the entry back and parses it, using the property name as the key when no key is given.
 */
package ae.d4y.d4youapp.data.preferences

import android.content.SharedPreferences
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty
import org.threeten.bp.ZonedDateTime
import org.threeten.bp.format.DateTimeFormatter

/**
 * [ReadWriteProperty] which stores a [ZonedDateTime] as an ISO zoned date-time string,
 * converting either both from/to serialized string, or null, from/to null.
 */
class ZonedDateTimePreference(
    private val preferences: SharedPreferences,
    private val key: String?,
    private val defaultValue: ZonedDateTime?
) : ReadWriteProperty<Any, ZonedDateTime?> {

    override fun setValue(
        thisRef: Any,
        property: KProperty<*>,
        value: ZonedDateTime?
    ) {
        // A null value gives a null string, which leads to removing the entry. A later read then
        // returns the formatted default, not the null that was written.
        val serialized = value?.let { it.format(DateTimeFormatter.ISO_ZONED_DATE_TIME) }
        val preferenceKey = key ?: property.name
        if (serialized == null) {
            preferences.edit().remove(preferenceKey)
                .commit()
            return
        }
        preferences.edit().putString(preferenceKey, serialized)
            .commit()
    }

    override fun getValue(thisRef: Any, property: KProperty<*>): ZonedDateTime? {
        val preferenceKey = key ?: property.name
        // The default is formatted into the same ISO form, so stored text and default text both
        // take one parse path. With no entry and a null default, the result is null.
        val localDateTimeStr = preferences.getString(preferenceKey,
            defaultValue?.format(DateTimeFormatter.ISO_ZONED_DATE_TIME)
        )
        return localDateTimeStr?.let { ZonedDateTime.parse(it, DateTimeFormatter.ISO_ZONED_DATE_TIME)}
    }


}
