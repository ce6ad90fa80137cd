/*
 * Loads a favorite by id, returns null if none is stored, and strips the leading plus that
 * AddFavoriteContactUseCase adds.
 */
package com.bratevo.bratevo.domain.usecase.favorites

import com.bratevo.bratevo.data.data_store.store_interfaces.FavoritesDataStore
import com.bratevo.bratevo.data.database.entities.FavoritesWrapper
import javax.inject.Inject

class GetFavoriteUseCase @Inject constructor(
    private val favoritesDataStore: FavoritesDataStore
) {
    suspend operator fun invoke(id: String): FavoritesWrapper? {
        // removePrefix drops at most one leading plus: "+4412" returns "4412", "+44 12" keeps its
        // plus because of the space, and a bare "+" returns an empty string.
        return favoritesDataStore.getFavorite(id)?.let { favorite ->
            val strippedNumber = favorite.formattedPhoneNumber.removePrefix("+")
            // Drop the + prefix only if the rest is purely digits, otherwise keep the original
            val formattedPhoneNumber = if (strippedNumber.all { it.isDigit() }) {
                strippedNumber
            } else {
                favorite.formattedPhoneNumber
            }
            favorite.copy(formattedPhoneNumber = formattedPhoneNumber)
        }
    }
}
