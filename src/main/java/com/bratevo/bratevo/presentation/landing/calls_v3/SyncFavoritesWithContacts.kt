/*
 * Re-resolves each favorite's name and contact id from the contact maps, persists any that changed
 * through the view model, then writes the corrected list, sorted by name, into the favorites
 * sub-tab of the shared UI state.
 */
package com.bratevo.bratevo.presentation.landing.calls_v3

import com.bratevo.bratevo.data.database.entities.FavoritesWrapper
import com.bratevo.bratevo.presentation.landing.calls.Contact
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

class SyncFavoritesWithContacts(
    private val freshFavorites: List<FavoritesWrapper>,
    private val model: CallsV3ViewModel,
    private val contactByEmailMap: Map<String, Contact>,
    private val contactByPhoneMap: Map<String, Contact>,
    private val trackerId: String,
) {
    suspend fun sync() {
        val updatedList = freshFavorites.map { item ->
            val contact = if (item.formattedPhoneNumber.contains("@"))
                contactByEmailMap[item.formattedPhoneNumber]
            else
                contactByPhoneMap[item.formattedPhoneNumber]

            // A favorite with no matching contact gets an empty name and id "-1", so one stored as
            // "Ann" is rewritten and then sorts first.
            val resolvedName = contact?.name ?: ""
            val resolvedId = contact?.id ?: "-1"

            if (item.name != resolvedName || item.contactId != resolvedId) {
                model.updateFavorite(item.id, resolvedName, resolvedId, trackerId)
            }

            item.copy(name = resolvedName, contactId = resolvedId)
        }

        (model.uiState as MutableStateFlow<CallsTabState>).update { current ->
            current.copy(
                favoriteSubTabState = current.favoriteSubTabState.copy(
                    favoritesList = updatedList.sortedBy { it.name },
                ),
            )
        }
    }
}
