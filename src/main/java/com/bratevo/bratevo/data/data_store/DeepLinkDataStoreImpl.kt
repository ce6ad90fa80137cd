/*
 * Stores, reads and clears the pending deep link through the DAO, converting DeepLinkWrapper to
 * and from the stored entity. Each DAO call runs inside withContext(Dispatchers.IO), so the
 * caller's coroutine suspends while the database work happens off its own dispatcher.
 */
package com.bratevo.bratevo.data.data_store

import com.bratevo.bratevo.data.data_store.store_interfaces.DeepLinkDataStore
import com.bratevo.bratevo.data.database.entities.DeepLinkWrapper
import com.bratevo.bratevo.data.database.entities.dao.DeepLinksDao
import com.bratevo.bratevo.data.database.entities.toDeepLinkEntity
import com.bratevo.bratevo.data.database.entities.toDeepLinkWrapper

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class DeepLinkDataStoreImpl @Inject constructor(private val deepLinksDao: DeepLinksDao) :
    DeepLinkDataStore {

    override suspend fun insertDeepLink(deepLinkWrapper: DeepLinkWrapper) {
        withContext(Dispatchers.IO) {
            deepLinksDao.insert(deepLinkWrapper.toDeepLinkEntity())
        }
    }

    /**
     * Returns null when the DAO finds no in-process deep link; otherwise it maps the entity back
     * to a wrapper.
     */
    override suspend fun getDeepLinkDetails(): DeepLinkWrapper? {
        return withContext(Dispatchers.IO) {
            deepLinksDao.getInProcessDeepLink()?.toDeepLinkWrapper()
        }
    }

    /**
     * Removes every stored deep link.
     */
    override suspend fun deleteAllDeepLinks() {
        withContext(Dispatchers.IO) {
            deepLinksDao.deleteAll()
        }
    }
}
