/*
 * Closed set of eSIM connection states for exhaustive when checks; only NotInstalled carries data,
 * a canGetReward flag.
 */
package com.bratevo.bratevo.domain.model.esim

sealed interface ESIMConnectionStatus {
    data object Offline : ESIMConnectionStatus
    data object Online : ESIMConnectionStatus
    data class NotInstalled(val canGetReward: Boolean) : ESIMConnectionStatus
}
