/*
 * Re-resolves recent calls against the contact maps in two passes: it first persists a name and id
 * correction once per distinct number, then rebuilds the full list, duplicates included, and
 * publishes it unsorted into the recent sub-tab of the shared UI state.
 */
package com.bratevo.bratevo.presentation.landing.calls_v3

import com.bratevo.bratevo.data.database.entities.RecentWrapper
import com.bratevo.bratevo.presentation.landing.calls.Contact
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

class SyncRecentWithContacts(
    private val freshRecent: List<RecentWrapper>,
    private val model: CallsV3ViewModel,
    private val contactByEmailMap: Map<String, Contact>,
    private val contactByPhoneMap: Map<String, Contact>,
) {
    suspend fun sync() {
        // Each phone number is updated only once
        val uniqueEntries = freshRecent.distinctBy { it.phoneNumber }

        uniqueEntries.forEach { entry ->
            val contact = if (entry.phoneNumber.contains("@"))
                contactByEmailMap[entry.phoneNumber]
            else
                contactByPhoneMap[entry.phoneNumber]
            val resolvedName = contact?.name ?: ""
            // Contact ids are strings, so a non-numeric id, like a missing contact, becomes -1.
            val resolvedId = contact?.id?.toIntOrNull() ?: -1
            // Only the first entry kept for each number is compared, so no write happens when that
            // entry already matches.
            if (entry.name != resolvedName || entry.targetId != resolvedId) {
                model.updateRecentUseCase(entry.phoneNumber, resolvedName, resolvedId)
            }
        }

        // Resolution is repeated so every entry, not just the unique ones, carries the resolved
        // values.
        val updatedList = freshRecent.map { recent ->
            val contact = if (recent.phoneNumber.contains("@"))
                contactByEmailMap[recent.phoneNumber]
            else
                contactByPhoneMap[recent.phoneNumber]

            val resolvedName = contact?.name ?: ""
            val resolvedId = contact?.id?.toIntOrNull() ?: -1

            recent.copy(targetId = resolvedId, name = resolvedName)
        }

        (model.uiState as MutableStateFlow<CallsTabState>).update { current ->
            current.copy(
                recentSubTabState = current.recentSubTabState.copy(
                    recentList = updatedList,
                ),
            )
        }
    }
}
