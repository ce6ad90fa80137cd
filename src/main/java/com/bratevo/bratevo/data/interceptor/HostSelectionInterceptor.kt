package com.bratevo.bratevo.data.interceptor

import com.bratevo.bratevo.common.DomainProvider

import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Intercept the request and replace the scheme and host with those of the base URL
 */
class HostSelectionInterceptor(
    private val domainProvider: DomainProvider
) : Interceptor {
    /**
     * The base URL is read on every request, so a domain change applies to the next call. Only its
     * scheme and host are copied, not its port or path.
     */
    override fun intercept(chain: Interceptor.Chain): Response {
        val baseUrl = domainProvider.getBaseUrl()
        val newUrl = baseUrl.toHttpUrl()
        val request = chain.request()
        val newRequestUrl = request.url.newBuilder()
            .scheme(newUrl.scheme)
            .host(newUrl.host)
            .build()

        return chain.proceed(request.newBuilder().url(newRequestUrl).build())
    }
}
