/*
 * Reads the saved deep-link details from the store; the result is nullable, so callers must handle
 * the case where none is saved.
 */
package com.bratevo.bratevo.domain.usecase.deep_links

import com.bratevo.bratevo.data.data_store.store_interfaces.DeepLinkDataStore
import com.bratevo.bratevo.data.database.entities.DeepLinkWrapper
import javax.inject.Inject

class GetDeepLinkDetailsUseCase @Inject constructor(
    private val deepLinkDataStore: DeepLinkDataStore
) {
    suspend operator fun invoke(): DeepLinkWrapper? {
        return deepLinkDataStore.getDeepLinkDetails()
    }
}
