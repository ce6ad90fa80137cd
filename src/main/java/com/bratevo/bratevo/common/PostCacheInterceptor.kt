/*
 * Caches responses to POST requests whose path ends with phone-numbers/rates/batch in
 * ApiResponseCache, keyed on the path and the request body text. A cache hit short-circuits the
 * chain with a synthesized 200 JSON response. A miss goes to the network, and the body is stored
 * only when the response is successful. Every other request passes through unchanged.
 */
package com.bratevo.bratevo.common

import java.nio.charset.StandardCharsets

import javax.inject.Inject

import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.Protocol
import okhttp3.RequestBody
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody

import okio.Buffer

import timber.log.Timber

class PostCacheInterceptor @Inject constructor(
    private val apiResponseCache: ApiResponseCache
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val path = request.url.encodedPath

        if (request.method != "POST" || !path.endsWith("phone-numbers/rates/batch")) {
            return chain.proceed(request)
        }

        val requestBodyString = bodyToString(request.body)
        val cacheKey = apiResponseCache.generateKey(path, requestBodyString)

        // A hit never reaches the network; the X-Cache: HIT header marks the synthesized response.
        apiResponseCache.get(cacheKey)?.let { cachedJson ->
            return Response.Builder()
                .code(200)
                .message("OK (From Cache)")
                .request(request)
                .protocol(Protocol.HTTP_1_1)
                .header("Content-Type", "application/json")
                .header("X-Cache", "HIT")
                .body(cachedJson.toResponseBody("application/json".toMediaTypeOrNull()))
                .build()
        }

        val response = chain.proceed(request)

        if (response.isSuccessful) {
            // peekBody copies the body without consuming it, so the caller can still read the
            // returned response.
            val responseBodyString = response.peekBody(Long.MAX_VALUE).string()
            apiResponseCache.put(cacheKey, responseBodyString)
        }

        return response
    }

    private fun bodyToString(requestBody: RequestBody?): String {
        return try {
            val buffer = Buffer()
            // A null body yields an empty string, as does any failure while writing the body, so
            // the key is then generated with an empty body string.
            requestBody?.writeTo(buffer) ?: return ""
            buffer.readString(StandardCharsets.UTF_8)
        } catch (t: Throwable) {
            Timber.w(t, "PostCacheInterceptor: failed to read request body")
            ""
        }
    }
}
