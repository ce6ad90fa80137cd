package com.bratevo.bratevo.presentation.common

import com.bratevo.bratevo.data.data_store.store_interfaces.UserDataStore
import com.bratevo.bratevo.domain.model.UserModel
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.runBlocking

/**
 * Caches the user in memory after the first read. updateUser replaces only this cache and does not
 * write to userDataStore.
 */
@Singleton
class UserStateManager @Inject constructor(private val userDataStore: UserDataStore) {

    private var _user: UserModel? = null

    /**
     * The same value as getUser(). Its JVM getter is renamed so it does not clash with getUser().
     */
    val user: UserModel
        @JvmName("currentUser") get() = getUser()
    /**
     * Retrieves the user from persistent storage.
     *
     * Because this call uses `runBlocking`, it should be used with caution;
     * frequent or unexpected blocking operations can lead to poor performance
     * and potential ANRs.
     *
     * @return The user saved in persistent storage, or a default user object
     *         if none is found.
     */
    fun getUser(): UserModel {
        if (_user == null) {
            // Blocks the calling thread until the store read finishes, but only on the first call.
            _user = runBlocking {
                // When the store has no user, an empty default is cached, so later calls do not
                // read the store again.
                userDataStore.getUser() ?: UserModel(
                    "",
                    "",
                    "",
                    "",
                    "",
                    false,
                    false,
                    emptyList(),
                    UserModel.ESIMInfo.DEFAULT,
                    false,
                    false,
                    emptyList()
                )
            }
        }
        return _user!!
    }

    fun updateUser(newUser: UserModel) {
        _user = newUser
    }

}
