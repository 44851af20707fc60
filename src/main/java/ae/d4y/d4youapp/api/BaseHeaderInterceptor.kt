/*
 * OkHttp interceptor that copies each outgoing request and adds an Accept-Language header from
 * getCurrentLanguage before passing it on.
 */
package ae.d4y.d4youapp.api

import ae.d4y.d4youapp.util.extensions.getCurrentLanguage
import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Response

class BaseHeaderInterceptor : Interceptor {
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val builder = chain.request().newBuilder()
        // addHeader appends rather than replaces, so an Accept-Language already set stays as a
        // second value.
        builder.addHeader("Accept-Language", getCurrentLanguage())
        return chain.proceed(builder.build())
    }
}
