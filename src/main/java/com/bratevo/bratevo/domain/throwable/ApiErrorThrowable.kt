/*
 * Exception carrying a backend error's message, backend status code, HTTP status code and an
 * optional error payload.
 */
package com.bratevo.bratevo.domain.throwable

import com.bratevo.bratevo.data.remote.response.PayloadErrorResponse

data class ApiErrorThrowable(
    override val message: String,
    val backendStatusCode: Int,
    val httpStatusCode: Int,
    val payload: PayloadErrorResponse? = null
) : Throwable()
