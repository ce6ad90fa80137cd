/*
 * Maps server device identifiers to enum entries, falling back to UNKNOWN.
 */
package com.bratevo.bratevo.domain.model

enum class DeviceType(val serverId: String) {
    ANDROID("ANDROID"),
    APPLE("APPLE"),
    WEB("WEB"),
    WINDOWS("WINDOWS"),
    LINUX("LINUX"),
    UNKNOWN("UNKNOWN");

    companion object {
        /**
         * Matches case-insensitively, so "android" yields ANDROID; null or unmatched input yields
         * UNKNOWN.
         */
        fun fromServerId(serverId: String?): DeviceType =
            entries.firstOrNull { it.serverId.equals(serverId, ignoreCase = true) }
                ?: UNKNOWN
    }
}
