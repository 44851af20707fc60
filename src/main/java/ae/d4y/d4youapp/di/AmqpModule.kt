/*
 * Supplies the chat layer with its broker settings and its REST client. The providers are static
 * members of the companion, so Dagger never needs an instance of this abstract module.
 */
package ae.d4y.d4youapp.di

import ae.d4y.d4youapp.R
import com.drabetro.chat.amqp.AmqpCredentials
import com.drabetro.chat.api.ChatRestApi
import com.drabetro.chat.api.ChatRestApiImpl
import com.drabetro.chat.api.ChatRetrofitContract
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import retrofit2.Retrofit

/**
 * The chat: the broker's credentials from the settings of the app, and the chat REST API on the same
 * Retrofit as the rest of the backend.
 */
@Module
@InstallIn(SingletonComponent::class)
abstract class AmqpModule {

    companion object {
        @Provides
        fun amqpCredentials(): AmqpCredentials = AppModule.settings().run {
            AmqpCredentials(
                login = getString(R.string.amqp_login),
                password = getString(R.string.amqp_password),
                virtualHost = getString(R.string.amqp_virtual_host),
                host = getString(R.string.amqp_host),
                port = getString(R.string.amqp_port).toInt(),
                urlConnection = getString(R.string.amqp_url),
            )
        }

        @Provides
        @Singleton
        fun chatRetrofitContract(retrofit: Retrofit): ChatRetrofitContract =
            retrofit.create(ChatRetrofitContract::class.java)

        @Provides
        @Singleton
        fun chatRestApi(api: ChatRetrofitContract): ChatRestApi = ChatRestApiImpl(api)
    }
}
