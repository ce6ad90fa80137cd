/*
 * Turns a server eSIM state string into an ESIMConnectionStatus by comparing it with each
 * ESIMState server ID.
 */
@file:JvmName("ESIMStateKt")

package com.bratevo.bratevo.data.remote.response

import com.bratevo.bratevo.domain.model.esim.ESIMConnectionStatus

/**
 * A null or unrecognised string falls back to Offline, the same result as SIM_NOT_IN_USE.
 */
fun String?.fromServerId(): ESIMConnectionStatus {
    return when (this) {
        ESIMState.SIM_IN_USE.serverId -> ESIMConnectionStatus.Online
        ESIMState.SIM_NOT_IN_USE.serverId -> ESIMConnectionStatus.Offline
        // NotInstalled carries true only for SIM_NOT_ASSIGNED and false for SIM_NOT_INSTALLED.
        ESIMState.SIM_NOT_INSTALLED.serverId -> ESIMConnectionStatus.NotInstalled(false)
        ESIMState.SIM_NOT_ASSIGNED.serverId -> ESIMConnectionStatus.NotInstalled(true)
        else -> ESIMConnectionStatus.Offline
    }
}
