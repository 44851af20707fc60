package ae.d4y.d4youapp.api.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Every field is nullable, so a missing key or a JSON null yields null rather than an error when
 * parsing.
 */
@JsonClass(generateAdapter = true)
data class WhoInfo(
    // Время установки аватара
    @Json(name = "avatar_changed_at")
    val avatarChangedAt: Long?,
    // URL аватара большого размера
    @Json(name = "avatar_url")
    val avatarUrl: String?,
    // ID пользователя
    @Json(name = "id")
    val id: Long?,
    // Онлайн ли пользователь
    @Json(name = "is_online")
    val isOnline: Int?,
    // Ник пользователя
    @Json(name = "name")
    val name: String?,
    // Пол пользователя
    @Json(name = "sex")
    val sex: Int?,
    // URL аватара маленького размера
    @Json(name = "small_avatar_url")
    val smallAvatarUrl: String?,
    @Json(name = "vip")
    val vip: Int?,
    @Json(name = "vip_bg")
    val vipBg: String?
)
