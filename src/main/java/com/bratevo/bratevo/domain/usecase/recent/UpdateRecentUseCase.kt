/*
 * Updates a recent entry's number and name for the current user's analytics tracker id, adding a
 * plus to digit-only numbers in the same way the add use case does.
 */
package com.bratevo.bratevo.domain.usecase.recent

import com.bratevo.bratevo.data.data_store.store_interfaces.RecentDataStore
import com.bratevo.bratevo.presentation.common.UserStateManager
import javax.inject.Inject

class UpdateRecentUseCase @Inject constructor(
    private val userStateManager: UserStateManager,
    private val recentDataStore: RecentDataStore
) {
    suspend operator fun invoke(phoneNumber: String, name: String, id:Int) {
        val analyticsTrackerId = userStateManager.user.analyticsTrackerId
        // For example, "4412" becomes "+4412", while "+4412" already has a non-digit, so it is
        // kept as it is.
        val finalNumber = if(phoneNumber.all { it.isDigit() }) "+${phoneNumber}" else phoneNumber
        recentDataStore.updateRecent(finalNumber, name, id, analyticsTrackerId)
    }
}
