/*
 * Adds the stored bearer token to outgoing requests and turns failed responses into outcomes
 * callers can act on. A 401 on a request that carried a token clears the token and posts an
 * authorization-failed status through the shared AuthorizationListener. Any other non-2xx status
 * is thrown as a BratevoIOException carrying an ApiErrorThrowable mapped from the error body.
 */
package com.bratevo.bratevo.data.interceptor

import com.google.gson.Gson
import com.bratevo.bratevo.common.AuthorizationListener
import com.bratevo.bratevo.common.AuthorizationStatus
import com.bratevo.bratevo.data.remote.mapper.toApiErrorThrowable
import com.bratevo.bratevo.data.remote.response.ErrorResponse
import com.bratevo.bratevo.domain.throwable.ApiErrorThrowable
import com.bratevo.bratevo.presentation.common.TokenManager

import javax.inject.Inject

import okhttp3.Interceptor
import okhttp3.Response

class BratevoInterceptor @Inject constructor(
    private val tokenManager: TokenManager,
    private val authorizationListener: AuthorizationListener
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val builderInterceptor = chain.request().newBuilder()
        // add Authorization header if we have authorization token
        if (tokenManager.getToken().isNotEmpty()) {
            builderInterceptor.addHeader("Authorization", "Bearer ${tokenManager.getToken()}")
        }

        val actualRequest = builderInterceptor.build()
        val response = chain.proceed(actualRequest)
        // only act when it was a request that needed authorization
        val expectingAuthorization = actualRequest.headers["Authorization"] != null
        if (response.isSuccessful) {
            return response
        } else {
            when {
                response.code == 401 -> {
                    if (expectingAuthorization) {
                        tokenManager.deleteToken()
                        authorizationListener.updateAuthorizationStatus(
                            AuthorizationStatus(
                                authorizationFailed = true
                            )
                        )
                    }
                    // A 401 is returned, not thrown, whether or not a token was sent, so callers
                    // still get the raw response.
                    return response
                }
                else -> {
                    // map the error body to custom body
                    val customError = tryToGetCustomBody(response)
                    // As an IOException subtype, it reaches Retrofit callers as a call failure
                    // that carries the mapped error, instead of as a response.
                    throw BratevoIOException(customError)
                }
            }
        }
    }

    private fun tryToGetCustomBody(
        response: Response
    ): ApiErrorThrowable {
        return try {
            // string() consumes the body, so it can be read only once. A null body makes !! throw,
            // and a body whose JSON doesn't fit ErrorResponse fails in Gson; both land in the
            // catch below.
            val errorBody = response.body!!.string()
            // Simply check if the error body contains the keyword "error"
            // If it does, map the error body to the custom error
            if (errorBody.contains("error")) {
                val errorResponse = Gson().fromJson(
                    errorBody, ErrorResponse::class.java
                )
                errorResponse.toApiErrorThrowable(response.code)
            } else
                throw Exception()
        } catch (e: Exception) {
            // Fallback, e.g. a 502 whose body is plain text without "error": the HTTP reason
            // phrase, -1 and 502 are passed in, with null last.
            ApiErrorThrowable(response.message, -1, response.code, null)
        }
    }
}
