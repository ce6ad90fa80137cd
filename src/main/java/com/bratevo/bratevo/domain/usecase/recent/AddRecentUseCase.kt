/*
 * Saves a recent entry after normalizing its phone number: a number made only of digits gets a
 * leading plus, and any other text is stored as given.
 */
package com.bratevo.bratevo.domain.usecase.recent

import com.bratevo.bratevo.data.data_store.store_interfaces.RecentDataStore
import com.bratevo.bratevo.data.database.entities.RecentWrapper
import javax.inject.Inject

class AddRecentUseCase @Inject constructor(
    private val recentDataStore: RecentDataStore,
) {
    suspend operator fun invoke(recentWrapper: RecentWrapper) {
        // An empty number also passes this check and is saved as "+".
        val phoneNumber = if (recentWrapper.phoneNumber.all { it.isDigit() }) {
            "+${recentWrapper.phoneNumber}"
        } else {
            recentWrapper.phoneNumber
        }
        recentDataStore.insertRecent(recentWrapper.copy(phoneNumber = phoneNumber))
    }
}
