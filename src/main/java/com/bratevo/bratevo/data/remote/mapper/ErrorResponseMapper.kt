/*
 * Turns a parsed error body plus the HTTP status into an ApiErrorThrowable.
 */
package com.bratevo.bratevo.data.remote.mapper

import com.bratevo.bratevo.data.remote.response.ErrorResponse
import com.bratevo.bratevo.domain.throwable.ApiErrorThrowable

fun ErrorResponse.toApiErrorThrowable(httpStatusCode: Int): ApiErrorThrowable {
    return ApiErrorThrowable(
            message = error ?: "",
            backendStatusCode = status ?: -1,
            httpStatusCode = httpStatusCode,
            payload = payload
    )
}
