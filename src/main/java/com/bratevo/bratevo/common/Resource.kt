/*
 * Deprecated wrapper for a result state: Success carries data, Error carries a message with
 * optional payload and data, and Loading may carry earlier data.
 */
package com.bratevo.bratevo.common

import com.bratevo.bratevo.data.remote.response.PayloadErrorResponse

@Deprecated("Will be removed", ReplaceWith("exceptionHandler", "com.bratevo.bratevo.data.repository.exceptionHandler"))
sealed class Resource<T>(
    val data: T? = null,
    val message: String? = null,
    val payload: PayloadErrorResponse? = null
    ) {
    class Success<T>(data: T) : Resource<T>(data)
    class Error<T>(message: String, payload: PayloadErrorResponse? = null,  data: T? = null) : Resource<T>(data, message, payload)
    class Loading<T>(data: T? = null) : Resource<T>(data)
}
