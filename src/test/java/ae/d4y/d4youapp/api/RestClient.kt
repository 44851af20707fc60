package ae.d4y.d4youapp.api

import ae.d4y.d4youapp.api.encapsulated.EncapsulatedApiImpl
import ae.d4y.d4youapp.api.encapsulated.RestService
import com.squareup.moshi.Moshi
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

/** The app's API client over HTTP: Retrofit with Moshi's generated adapters, as RestService needs it. */
fun apiAt(baseUrl: String): EncapsulatedApiImpl {
    val client = OkHttpClient.Builder().addInterceptor(BaseHeaderInterceptor()).build()
    val retrofit = Retrofit.Builder()
        .baseUrl(baseUrl)
        .client(client)
        .addConverterFactory(MoshiConverterFactory.create(Moshi.Builder().build()))
        .build()
    return EncapsulatedApiImpl(retrofit.create(RestService::class.java))
}
