package ae.d4y.d4youapp.data.persistence

import ae.d4y.d4youapp.model.room.UserLikesEntity
import androidx.room.TypeConverter
import org.json.JSONArray
import org.json.JSONObject

/**
 * Stores the likes of a message as a JSON array; null reads back as an empty list.
 */
class UsersLikesListConverter {
    @TypeConverter
    fun from(list: List<UserLikesEntity>?): String? = list?.let {
        JSONArray(it.map { l ->
            JSONObject().put("id", l.id).put("idUsr", l.idUsr).put("msgId", l.msgId)
                .put("likeType", l.likeType).put("avatarUrl", l.avatarUrl)
        }).toString()
    }

    @TypeConverter
    fun to(json: String?): List<UserLikesEntity> {
        val array = JSONArray(json ?: return emptyList())
        return List(array.length()) { i ->
            array.getJSONObject(i).let {
                UserLikesEntity(it.getInt("id"), it.getString("idUsr"), it.getString("msgId"),
                    it.getInt("likeType"), it.getString("avatarUrl"))
            }
        }
    }
}
