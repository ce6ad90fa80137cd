/*
 * Draws the device row at index i of a lazy list by passing one DeviceModel's type, name, current
 * flag, location and time text to DeviceView.
 */
package com.bratevo.bratevo.presentation.profile.ui2.logout

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.bratevo.bratevo.domain.model.DeviceModel

// Renders one device row of the active sessions list.
private class ItemsIndexedItemLambda(
    private val items: List<DeviceModel>,
    private val deviceList: List<DeviceModel>
) {


    @Composable
    fun invoke(lazyItemScope: LazyItemScope, i: Int) {

        val item = items[i]

        // Reads deviceList at the same index as items, so deviceList must have at least as many
        // entries as items.
        val deviceModel: DeviceModel = deviceList[i]

        DeviceView(
            deviceType = deviceModel.type,
            deviceName = deviceModel.name,
            isCurrentDevice = deviceModel.isCurrent,
            deviceLocation = deviceModel.location,
            timeAgo = deviceModel.lastTimeAgoString
        )
    }

}
