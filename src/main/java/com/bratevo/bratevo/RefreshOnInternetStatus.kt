/*
 * Sets a flag when the connection drops, so the domain provider refreshes once on the next network
 * change. The flag is then reset until the next disconnect.
 */
package com.bratevo.bratevo

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

internal suspend fun refreshOnInternetStatus(
    activity: MainActivity,
    internetState: State<InternetState>,
    needIpLocationRefresh: MutableState<Boolean>,
) {
    when {
        internetState.value.internetStatus is InternetStatus.InternetDisconnected -> {
            needIpLocationRefresh.value = true
        }
        // A network change with no disconnect before it does not trigger a refresh.
        internetState.value.internetStatus is InternetStatus.NetworkConnectionChanged && needIpLocationRefresh.value -> {
            activity.activityViewModel.domainProvider.refresh()
            needIpLocationRefresh.value = false
        }
    }
}
