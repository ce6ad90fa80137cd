/*
 * Clears every stored deep link, so a later read of the deep-link store finds nothing.
 */
package com.bratevo.bratevo.domain.usecase.deep_links

import com.bratevo.bratevo.data.data_store.store_interfaces.DeepLinkDataStore
import javax.inject.Inject

class DeleteDeepLinkUseCase @Inject constructor(
    private val deepLinkDataStore: DeepLinkDataStore
) {
    suspend operator fun invoke() {
        deepLinkDataStore.deleteAllDeepLinks()
    }
}
