/*
 * Describes one session's device, user-given name, location and already-formatted time-ago text.
 */
package com.bratevo.bratevo.domain.model

data class ActiveSessionsTokenModel(
    val deviceType: DeviceType,
    val deviceId: String,
    val userAssignedDeviceName: String,
    val country: String,
    val city: String,
    val lastTimeAgoString: String
)
