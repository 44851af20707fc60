package ae.d4y.d4youapp.data.persistence

import ae.d4y.d4youapp.model.room.CountryEntity
import androidx.room.TypeConverter
import org.json.JSONArray
import org.json.JSONObject

/**
 * Stores a list of countries as a JSON array of {id, name}; null reads back as an empty list.
 */
class CountriesListConverter {
    @TypeConverter
    fun from(list: List<CountryEntity>?): String? = list?.let {
        JSONArray(it.map { c -> JSONObject().put("id", c.id).put("name", c.name) }).toString()
    }

    @TypeConverter
    fun to(json: String?): List<CountryEntity> {
        val array = JSONArray(json ?: return emptyList())
        return List(array.length()) { i ->
            array.getJSONObject(i).let { CountryEntity(it.getLong("id"), it.getString("name")) }
        }
    }
}
