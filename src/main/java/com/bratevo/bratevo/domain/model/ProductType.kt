/*
 * Maps server product ids to constants; PLAN and CREDIT use the server ids FIX and FLEX.
 */
package com.bratevo.bratevo.domain.model

enum class ProductType(val serverId: String) {
    PLAN("FIX"),
    CREDIT("FLEX"),
    NUMBER("NUMBER"),
    ;

    companion object {
        fun fromServerId(serverId: String?): ProductType {
            // Case is ignored; null or any unknown id yields CREDIT.
            return ProductType.entries.firstOrNull { it.serverId.equals(serverId, ignoreCase = true) } ?: CREDIT
        }
    }
}
