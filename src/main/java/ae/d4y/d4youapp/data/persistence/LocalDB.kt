/*
 * Room database caching filters, posts, messages, message likes, countries and cities, plus
 * remote-key tables for posts, countries and cities. Room's generated code implements each
 * abstract accessor, and the accessor hands out the DAO for its tables. The type converters let
 * list, date-time and message-type fields be stored in columns. UserLikesEntity has no accessor of
 * its own; MessageDao reads and writes its user_message_likes rows.
 */
package ae.d4y.d4youapp.data.persistence

import ae.d4y.d4youapp.model.room.CityEntity
import ae.d4y.d4youapp.model.room.CityRemoteKeys
import ae.d4y.d4youapp.model.room.CountryEntity
import ae.d4y.d4youapp.model.room.CountryRemoteKeys
import ae.d4y.d4youapp.model.room.FilterEntity
import ae.d4y.d4youapp.model.room.MessageEntity
import ae.d4y.d4youapp.model.room.PostEntity
import ae.d4y.d4youapp.model.room.PostRemoteKeys
import ae.d4y.d4youapp.model.room.UserLikesEntity
import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters

@Database(
    entities = [FilterEntity::class, PostEntity::class, PostRemoteKeys::class,
        MessageEntity::class, UserLikesEntity::class, CountryEntity::class,
        CountryRemoteKeys::class, CityEntity::class, CityRemoteKeys::class],
    version = 1
)
@TypeConverters(
    CityListConverter::class, CountriesListConverter::class, ZonedDateTimeConverter::class,
    MessageTypeConverter::class, UsersLikesListConverter::class
)
abstract class LocalDB : RoomDatabase() {

    abstract fun filter(): FilterDao

    abstract fun posts(): PostDao

    abstract fun postsRemoteKeys(): PostRemoteKeysDao

    abstract fun messages(): MessageDao

    abstract fun countryRemoteKeys(): CountryRemoteKeysDao

    abstract fun countries(): CountryDao

    abstract fun cityRemoteKeys(): CityRemoteKeysDao

    abstract fun cities(): CityDao

    companion object {
        fun build(context: Context): LocalDB {
            return Room.databaseBuilder(context, LocalDB::class.java, "local")
                .fallbackToDestructiveMigration()
                .build()
        }
    }
}
