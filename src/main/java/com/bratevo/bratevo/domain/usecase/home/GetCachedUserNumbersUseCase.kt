/*
 * Returns the user's numbers, taking the list held in the user state when the last fetch was under
 * an hour ago. Otherwise it fetches from the repository, stores the mapped list in the user state
 * and records the fetch time. It then makes sure the call manager has a selected number, choosing
 * one only when none is set, and emits the list once on the injected dispatcher.
 */
package com.bratevo.bratevo.domain.usecase.home

import com.bratevo.bratevo.data.remote.mapper.toUserNumbersModel
import com.bratevo.bratevo.domain.model.UserNumbersModel
import com.bratevo.bratevo.domain.model.phone_number.PurchasedPhoneNumber
import com.bratevo.bratevo.domain.repository.BratevoRepository
import com.bratevo.bratevo.presentation.common.BratevoLinphoneManager
import com.bratevo.bratevo.presentation.common.SharedPreferencesManager
import com.bratevo.bratevo.presentation.common.UserStateManager

import java.util.concurrent.TimeUnit

import javax.inject.Inject

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class GetCachedUserNumbersUseCase @Inject constructor(
    private val repository: BratevoRepository,
    private val userStateManager: UserStateManager,
    private val linphoneManager: BratevoLinphoneManager,
    private val sharedPreferencesManager: SharedPreferencesManager,
    private val dispatcher: CoroutineDispatcher
) {
    operator fun invoke(includeAnonymous: Boolean): Flow<List<UserNumbersModel>> = flow {
        // For example, 5,400,000 ms gives 5400 s, which is not below 3600, so a fresh fetch runs,
        // while 1,800,000 ms gives 1800 s and the cached list is used.
        val diffBetweenLastGetNumbersInSeconds = TimeUnit.MILLISECONDS.toSeconds(
            sharedPreferencesManager.getTimeDifferenceInMillisFromGetNumbers()
        )

        // Use the cached numbers if they were fetched less than an hour ago
        val userNumbersModelList =
            if (diffBetweenLastGetNumbersInSeconds < TimeUnit.HOURS.toSeconds(1)) {
                // includeAnonymous is not applied on this path, so the list reflects the flag
                // passed on the last fetch.
                userStateManager.getUser().userNumbersList
            } else {
                repository.getUserNumbers(includeAnonymous).let {
                    userStateManager.updateUser(
                        userStateManager.getUser()
                            .copy(userNumbersList = it.toUserNumbersModel())
                    )
                    // Saving the time after updating the user means a call within the next hour
                    // reads this same list.
                    sharedPreferencesManager.saveLastGetNumbersTime()
                    it.toUserNumbersModel()
                }
            }

        // An existing selection is kept as it is, even if it is not in the current list.
        if (linphoneManager.selectedUserNumber.value == null) {
            // The first usable entry is picked, skipping suspended Bratevo numbers; if none
            // qualify, null is passed on.
            val selectedUserNumber = userNumbersModelList.firstOrNull {
                when (it) {
                    is UserNumbersModel.Verified -> true
                    is UserNumbersModel.BratevoNumber -> it.purchasedNumber.status !is PurchasedPhoneNumber.Status.Suspended
                    UserNumbersModel.Anonymous -> true
                }
            }
            linphoneManager.updateSelectedUserNumber(selectedUserNumber)
        }

        emit(
            userNumbersModelList
        )
    }.flowOn(dispatcher)
}
