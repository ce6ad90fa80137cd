/*
 * Suspending contract for saving, reading back and clearing a pending deep link.
 */
package com.bratevo.bratevo.data.data_store.store_interfaces

import com.bratevo.bratevo.data.database.entities.DeepLinkWrapper

interface DeepLinkDataStore {

    suspend fun insertDeepLink(deepLinkWrapper: DeepLinkWrapper)

    /**
     * Null means no in-process deep link is stored.
     */
    suspend fun getDeepLinkDetails(): DeepLinkWrapper?

    suspend fun deleteAllDeepLinks()
}
