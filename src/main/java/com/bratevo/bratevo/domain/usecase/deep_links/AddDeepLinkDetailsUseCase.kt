/*
 * Keeps a single saved deep link by clearing every stored deep link before inserting the given
 * one, so a later read sees only this one.
 */
package com.bratevo.bratevo.domain.usecase.deep_links

import com.bratevo.bratevo.data.data_store.store_interfaces.DeepLinkDataStore
import com.bratevo.bratevo.data.database.entities.DeepLinkWrapper
import javax.inject.Inject

class AddDeepLinkDetailsUseCase @Inject constructor(
    private val deepLinkDataStore: DeepLinkDataStore
) {
    suspend operator fun invoke(deepLinkWrapper: DeepLinkWrapper) {
        deepLinkDataStore.deleteAllDeepLinks()
        deepLinkDataStore.insertDeepLink(deepLinkWrapper = deepLinkWrapper)
    }
}
