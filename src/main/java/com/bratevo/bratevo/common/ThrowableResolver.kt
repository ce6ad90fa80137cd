/*
 * Turns any Throwable into an ErrorModel, and fills at most one of serverError or clientError,
 * chosen by the throwable's type.
 */
package com.bratevo.bratevo.common

import com.bratevo.bratevo.domain.model.error.ErrorModel
import com.bratevo.bratevo.domain.model.error.ServerError
import com.bratevo.bratevo.domain.throwable.ApiErrorThrowable
import com.bratevo.bratevo.domain.throwable.ClientErrorThrowable

object ThrowableResolver {
    fun resolve(throwable: Throwable): ErrorModel {
        return if (throwable is ApiErrorThrowable) {
            // The server error is built from the backend status code, the HTTP status code and the
            // payload that the ApiErrorThrowable carries, and its message passes through
            // unchanged.
            val error = ServerError.fromServerStatus(
                throwable.backendStatusCode,
                throwable.httpStatusCode,
                throwable.payload
            )
            ErrorModel(
                message = throwable.message,
                serverError = error,
                clientError = null
            )
        } else if (throwable is ClientErrorThrowable) {
            // A client error carries an empty message and only the client error taken from the
            // throwable.
            ErrorModel(
                message = "",
                serverError = null,
                clientError = throwable.clientError
            )
        } else {
            // Any other throwable keeps only its message, with null becoming an empty string, and
            // both error fields are null.
            ErrorModel(
                message = throwable.message.orEmpty(),
                serverError = null,
                clientError = null
            )
        }
    }
}
