/*
 * Removes one recent entry by passing its string id straight to the recent data store.
 */
package com.bratevo.bratevo.domain.usecase.recent

import com.bratevo.bratevo.data.data_store.store_interfaces.RecentDataStore
import javax.inject.Inject

class DeleteRecentUseCase @Inject constructor(
    private val recentDataStore: RecentDataStore
) {
    suspend operator fun invoke(id: String) {
        recentDataStore.deleteRecent(id)
    }
}
