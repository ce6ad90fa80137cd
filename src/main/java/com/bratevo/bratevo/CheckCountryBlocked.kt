package com.bratevo.bratevo

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.bratevo.bratevo.data.remote.response.location_from_ip.IPLocationResponse

/**
 * Compares the current IP location country code against the remote config
 * blocked-region list and sets the blocked-region dialog visibility accordingly.
 */
internal suspend fun checkCountryBlocked(
    activity: MainActivity,
    ipLocationState: State<IPLocationResponse>,
    showCountryBlockedRegionDialogState: MutableState<Boolean>
) {
    val location = ipLocationState.value
    val isBlocked = activity.activityViewModel.remoteConfigManager.isRegionInBlockedList(
        location.countryCode
    )
    // Assigned on every call, so a country that is not blocked hides a dialog that an earlier
    // result showed.
    showCountryBlockedRegionDialogState.value = isBlocked
}
