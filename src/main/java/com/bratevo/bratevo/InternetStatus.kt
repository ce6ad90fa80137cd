package com.bratevo.bratevo

/**
 * What the connectivity observer last saw. Each status but Unknown carries the network type of
 * the moment it was sent.
 */
sealed class InternetStatus {
    data class InternetConnected(val networkType: NetworkType) : InternetStatus()
    data class InternetDisconnected(val networkType: NetworkType) : InternetStatus()
    data class NetworkConnectionChanged(val networkType: NetworkType) : InternetStatus()
    object Unknown : InternetStatus()
}
