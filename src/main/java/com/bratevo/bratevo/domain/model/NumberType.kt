/*
 * Maps server number-type strings to constants.
 */
package com.bratevo.bratevo.domain.model

enum class NumberType(val serverId: String) {
    DID("DID"),
    VERIFIED("VERIFIED"),
    ANONYMOUS("ANONYMOUS");

    companion object {
        fun fromServerId(serverId: String?): NumberType {
            // Case is ignored, so "did" gives DID; null or any unknown value falls back to
            // ANONYMOUS.
            return entries.find { it.serverId.equals(serverId, ignoreCase = true) } ?: ANONYMOUS
        }
    }
}
