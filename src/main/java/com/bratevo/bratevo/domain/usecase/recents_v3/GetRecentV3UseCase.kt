/*
 * Reads the current user's recent entries and emits them with the leading plus removed wherever
 * the rest of the number is only digits. The data store's flow is sampled once with first(), so
 * this flow emits a single list and does not pick up later changes.
 */
package com.bratevo.bratevo.domain.usecase.recents_v3

import com.bratevo.bratevo.data.data_store.store_interfaces.RecentDataStore
import com.bratevo.bratevo.data.database.entities.RecentWrapper
import com.bratevo.bratevo.presentation.common.UserStateManager
import jakarta.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class GetRecentV3UseCase @Inject constructor(
    private val userStateManager: UserStateManager,
    private val recentDataStore: RecentDataStore,
    private val dispatcher: CoroutineDispatcher
) {

    operator fun invoke(): Flow<List<RecentWrapper>> = flow {
        val analyticsTrackerId = userStateManager.user.analyticsTrackerId

        val recents = recentDataStore.getRecentV3(analyticsTrackerId).first()
        val newRecents = recents.map {
            // For example, "+4412" becomes "4412", while "+44 12" fails the digit check because of
            // the space and keeps its stored form.
            val number = it.phoneNumber.removePrefix("+")
            val correctedNumber = if (number.all { num -> num.isDigit() }) {
                number
            } else {
                it.phoneNumber
            }
            it.copy(phoneNumber = correctedNumber)
        }

        emit(newRecents)
    }.flowOn(dispatcher)

}
