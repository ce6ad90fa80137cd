/*
 * Describes a connection as mobile or Wi-Fi, each with an online flag, or as unknown.
 */
package com.bratevo.bratevo

sealed class NetworkType {
    data class MOBILE(val isOnline: Boolean) : NetworkType()
    data class WIFI(val isOnline: Boolean) : NetworkType()
    object Unknown : NetworkType()
}
