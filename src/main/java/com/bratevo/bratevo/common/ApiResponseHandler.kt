package com.bratevo.bratevo.common

import com.google.gson.Gson
import com.bratevo.bratevo.domain.model.ErrorResponse
import retrofit2.Response

/**
 * Calls success with the body of a 2xx response (null when it has none), otherwise error with the
 * backend's error body; a missing or unreadable error body falls back to the HTTP message and code.
 */
suspend fun <T> Response<T>.handleApiResponse(
    success: suspend (T?) -> Unit,
    error: suspend (ErrorResponse) -> Unit
) {
    if (isSuccessful) {
        success(body())
        return
    }
    val parsed = runCatching {
        Gson().fromJson(
            errorBody()?.string().orEmpty(),
            com.bratevo.bratevo.data.remote.response.ErrorResponse::class.java
        )
    }.getOrNull()
    error(
        ErrorResponse(
            error = parsed?.error ?: message(),
            status = parsed?.status ?: code()
        )
    )
}
