/*
 * Deprecated enum pairing each named error case with the numeric code stored in codeNumber.
 */
package com.bratevo.bratevo.common

@Deprecated("Will be removed", ReplaceWith("ServerError", "com.bratevo.bratevo.domain.model.error.ServerError"))
enum class BratevoErrorCodes(val codeNumber: Int) {
    DEFAULT(-1),
    ASSIGN_ESIM_BLOCK(58),
    ASSIGN_ESIM_TOO_MANY_REQUEST(429),
}
