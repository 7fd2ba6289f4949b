package interceptor

import `in`.drarotix.dealer.di.RetrofitNetworkModule
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Adds the app's identity to every request: its package name, the Base64 SHA-1 of its signing
 * certificate and the key from the native keys library.
 */
class SignatureInterceptor(
    private val packageName: String,
    private val signatureHash: String,
    private val retrofitNetworkModule: RetrofitNetworkModule
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request().newBuilder()
            .header("X-Package-Name", packageName)
            .header("X-App-Signature", signatureHash)
            .header("X-Api-Key", retrofitNetworkModule.key)
            .build()
        return chain.proceed(request)
    }
}
