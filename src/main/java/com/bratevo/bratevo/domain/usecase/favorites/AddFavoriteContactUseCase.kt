/*
 * Saves a favorite contact after normalizing its phone number so that an all-digit number is
 * stored with a leading plus.
 */
package com.bratevo.bratevo.domain.usecase.favorites

import com.bratevo.bratevo.data.data_store.store_interfaces.FavoritesDataStore
import com.bratevo.bratevo.data.database.entities.FavoritesWrapper
import javax.inject.Inject

class AddFavoriteContactUseCase @Inject constructor(
    private val favoritesDataStore: FavoritesDataStore
) {
    suspend operator fun invoke(favoritesWrapper: FavoritesWrapper) {
        // all() is true for an empty string, so an empty number is stored as "+"; "4412345"
        // becomes "+4412345", while "+44 12" is stored unchanged.
        var formattedPhoneNumber = favoritesWrapper.formattedPhoneNumber
        
        // Add + prefix if it consists only of digits
        if (formattedPhoneNumber.all { it.isDigit() }) {
            formattedPhoneNumber = "+$formattedPhoneNumber"
        }
        
        val updatedFavorite = favoritesWrapper.copy(
            formattedPhoneNumber = formattedPhoneNumber
        )
        
        favoritesDataStore.insertFavorite(updatedFavorite)
    }
}
