/*
 * Runs one suspending request and returns its value unchanged on success, while any IOException it
 * throws is rethrown as a domain error throwable.
 */
package com.bratevo.bratevo.data.repository

import com.bratevo.bratevo.data.interceptor.BratevoIOException
import com.bratevo.bratevo.domain.model.error.ClientError
import com.bratevo.bratevo.domain.throwable.ClientErrorThrowable
import java.io.IOException

suspend fun <T : Any> exceptionHandler(
    apiRequest: suspend () -> T
): T {
    // Non-IO exceptions, including coroutine cancellation, are not caught here and propagate as
    // they are.
    try {
        return apiRequest.invoke()
    } catch (e: IOException) {
        // A BratevoIOException yields the error it carries; any other IOException becomes
        // NoInternet.
        throw when (e) {
            is BratevoIOException -> {
                e.apiErrorThrowable
            }
            else -> {
                ClientErrorThrowable(ClientError.NoInternet)
            }
        }
    }
}
