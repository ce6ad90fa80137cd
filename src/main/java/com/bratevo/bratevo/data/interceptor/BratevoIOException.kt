/*
 * Wraps an ApiErrorThrowable so an OkHttp interceptor can throw it.
 */
package com.bratevo.bratevo.data.interceptor

import com.bratevo.bratevo.domain.throwable.ApiErrorThrowable

import java.io.IOException

data class BratevoIOException(
    val apiErrorThrowable: ApiErrorThrowable
) : IOException()
