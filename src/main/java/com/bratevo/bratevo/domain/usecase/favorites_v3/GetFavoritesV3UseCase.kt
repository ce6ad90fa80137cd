/*
 * Reads the favorites stored for one tracker a single time and strips a leading plus from each
 * entry's formatted phone number when everything after it is digits. It emits the adjusted list as
 * one value, on the injected dispatcher.
 */
package com.bratevo.bratevo.domain.usecase.favorites_v3

import com.bratevo.bratevo.data.data_store.store_interfaces.FavoritesDataStore
import com.bratevo.bratevo.data.database.entities.FavoritesWrapper

import jakarta.inject.Inject

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class GetFavoritesV3UseCase @Inject constructor(
    private val favoritesDataStore: FavoritesDataStore,
    private val dispatcher: CoroutineDispatcher
) {
    operator fun invoke(trackerId: String): Flow<List<FavoritesWrapper>> = flow {
        // first() takes only the current snapshot, so later changes in the store are not emitted
        // and the flow completes after one list.
        val favorites = favoritesDataStore.getFavoritesV3(trackerId).first()

        // Drop the leading "+" when the rest of the number is all digits
        val formattedFavorites = favorites.map { wrapper ->
            val formattedPhoneNumber = wrapper.formattedPhoneNumber
                .removePrefix("+")
                .let { number ->
                    if (number.all { it.isDigit() }) number else wrapper.formattedPhoneNumber
                }

            // For example, "+4471234" becomes "4471234", while "+44 71" is kept as it was because
            // the space is not a digit.
            wrapper.copy(formattedPhoneNumber = formattedPhoneNumber)
        }

        emit(formattedFavorites)
    }.flowOn(dispatcher)
}
