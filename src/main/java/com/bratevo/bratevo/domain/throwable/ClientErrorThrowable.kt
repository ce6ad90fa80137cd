/*
 * Wraps a ClientError value in a Throwable so it can be thrown and caught.
 */
package com.bratevo.bratevo.domain.throwable

import com.bratevo.bratevo.domain.model.error.ClientError

data class ClientErrorThrowable(val clientError: ClientError) : Throwable()
