package ae.d4y.d4youapp.di

import ae.d4y.d4youapp.R
import ae.d4y.d4youapp.api.BaseHeaderInterceptor
import ae.d4y.d4youapp.api.encapsulated.Api
import ae.d4y.d4youapp.api.encapsulated.EncapsulatedApiImpl
import ae.d4y.d4youapp.api.encapsulated.RestService
import ae.d4y.d4youapp.data.persistence.LocalDB
import ae.d4y.d4youapp.data.preferences.PreferencesManager
import ae.d4y.d4youapp.data.repository.impl.InstallReferrerRepository
import ae.d4y.d4youapp.ui.video.cache.ExoPlayerVideoCache
import ae.d4y.d4youapp.util.moshi.UuidMoshiAdapter
import ae.d4y.d4youapp.util.moshi.ZonedDateTimeMoshiAdapter
import android.app.ActivityThread
import android.content.Context
import android.content.res.Resources
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

/**
 * App-wide bindings: the backend client (Retrofit on the base URL of the settings, Moshi, OkHttp with
 * [BaseHeaderInterceptor]), the Room database, preferences, the video cache and the install referrer.
 */
@Module
@InstallIn(SingletonComponent::class)
class AppModule {

    private var localDb: LocalDB? = null

    @Provides
    fun provideMoshi(): Moshi = Moshi.Builder()
        .add(ZonedDateTimeMoshiAdapter())
        .add(UuidMoshiAdapter())
        .add(KotlinJsonAdapterFactory())
        .build()

    @Provides
    fun provideOkHttpClient(): OkHttpClient = OkHttpClient.Builder()
        .addInterceptor(BaseHeaderInterceptor())
        .build()

    @Provides
    @Singleton
    fun retrofit(moshi: Moshi, client: OkHttpClient): Retrofit = Retrofit.Builder()
        .baseUrl(settings().getString(R.string.api_base_url))
        .client(client)
        .addConverterFactory(MoshiConverterFactory.create(moshi))
        .build()

    @Provides
    fun provideService(retrofit: Retrofit): RestService = retrofit.create(RestService::class.java)

    @Provides
    @Singleton
    fun encapsulatedApi(api: RestService): Api = EncapsulatedApiImpl(api)

    /**
     * The component calls this for every repository that takes the database; they share one, so a
     * change written by one is seen by the flows and paging sources of the others.
     */
    @Provides
    @Synchronized
    fun localDb(@ApplicationContext context: Context): LocalDB =
        localDb ?: LocalDB.build(context).also { localDb = it }

    @Provides
    @Singleton
    fun preferencesManager(@ApplicationContext context: Context, moshi: Moshi): PreferencesManager =
        PreferencesManager(context, moshi)

    @Provides
    @Singleton
    fun exoPlayerVideoCache(@ApplicationContext context: Context): ExoPlayerVideoCache =
        ExoPlayerVideoCache(context)

    @Provides
    @Singleton
    fun provideInstallReferrerRepository(): InstallReferrerRepository = InstallReferrerRepository()

    companion object {
        /**
         * The settings of the app (res/values/settings.xml). The component hands the providers of
         * Retrofit and of the AMQP credentials no Context, so they read the running application's.
         */
        internal fun settings(): Resources = ActivityThread.currentApplication().resources
    }
}
