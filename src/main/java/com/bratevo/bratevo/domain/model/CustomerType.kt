package com.bratevo.bratevo.domain.model

/**
 * Each serverId must stay unique, because find returns the first entry whose id matches.
 */
enum class CustomerType(val serverId: String) {
    VOICE("RV"),
    BICS("RB"),
    WORKZ_REGULAR("RWR"),
    WORKZ_SUBSCRIPTION("RWS");

    companion object {
        // Unknown or missing server ids fall back to the regular customer type
        fun find(serverId: String?): CustomerType {
            return entries.find { it.serverId == serverId } ?: WORKZ_REGULAR
        }
    }
}
