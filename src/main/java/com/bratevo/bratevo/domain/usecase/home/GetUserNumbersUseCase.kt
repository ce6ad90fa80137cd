/*
 * Loads the user's numbers from the repository, caches the raw result in the user data store, maps
 * it to UserNumbersModel values and stores them on the current user held by UserStateManager. If
 * the Linphone manager has no selected number, it picks a default from the mapped list. All of
 * this runs inside a cold flow on the injected dispatcher, so nothing happens until collection,
 * and each collection repeats the fetch and side effects before emitting the list once.
 */
package com.bratevo.bratevo.domain.usecase.home

import com.bratevo.bratevo.data.data_store.store_interfaces.UserDataStore
import com.bratevo.bratevo.data.remote.mapper.toUserNumbersModel
import com.bratevo.bratevo.domain.model.UserNumbersModel
import com.bratevo.bratevo.domain.model.phone_number.PurchasedPhoneNumber
import com.bratevo.bratevo.domain.repository.BratevoRepository
import com.bratevo.bratevo.presentation.common.BratevoLinphoneManager
import com.bratevo.bratevo.presentation.common.UserStateManager
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class GetUserNumbersUseCase @Inject constructor(
    private val repository: BratevoRepository,
    private val userStateManager: UserStateManager,
    private val linphoneManager: BratevoLinphoneManager,
    private val userDataStore: UserDataStore,
    private val dispatcher: CoroutineDispatcher
) {
    operator fun invoke(
        includeAnonymous: Boolean
    ): Flow<List<UserNumbersModel>> {
        return flow {
            val rawNumbers = repository.getUserNumbers(includeAnonymous)
            
            // Any exception from the cache write is swallowed, so the numbers are still mapped and
            // emitted; a failure in getUserNumbers above is not caught and ends the flow.
            runCatching { 
                userDataStore.updateUserNumbers(rawNumbers) 
            }
            
            val numbers = rawNumbers.toUserNumbersModel()
            
            val currentUser = userStateManager.getUser()
            // copy keeps every other field of the stored user and replaces only the numbers list.
            val updatedUser = currentUser.copy(userNumbersList = numbers)
            userStateManager.updateUser(updatedUser)
            
            // Only set selected number if none is currently selected
            if (linphoneManager.selectedUserNumber.value == null) {
                // Null when the list is empty or every number is a suspended Bratevo number,
                // which leaves the selection empty.
                val selectedNumber = numbers.getFirstNumberForUse()
                linphoneManager.updateSelectedUserNumber(selectedNumber)
            }
            
            // Emission comes after the user state and selection updates, so a collector already
            // sees both applied when it receives the list.
            emit(numbers)
        }.flowOn(dispatcher)
    }
    
    // First number that is not a suspended Bratevo number
    private fun List<UserNumbersModel>.getFirstNumberForUse(): UserNumbersModel? {
        // List order decides priority: for [suspended BratevoNumber, Verified] the Verified entry
        // is returned.
        return firstOrNull { number ->
            when (number) {
                is UserNumbersModel.Anonymous -> true
                is UserNumbersModel.BratevoNumber -> 
                    number.purchasedNumber.status !is PurchasedPhoneNumber.Status.Suspended
                is UserNumbersModel.Verified -> true
            }
        }
    }
}
