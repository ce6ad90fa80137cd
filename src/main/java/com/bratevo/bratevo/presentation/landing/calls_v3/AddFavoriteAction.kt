/*
 * Builds a favorites record from the contact, tracker id, both phone number forms and the SIP user
 * name, then hands it to the add-favorite use case.
 */
package com.bratevo.bratevo.presentation.landing.calls_v3

import com.bratevo.bratevo.data.database.entities.FavoritesWrapper
import com.bratevo.bratevo.presentation.landing.calls.Contact
import kotlinx.coroutines.delay
import kotlin.time.Duration.Companion.milliseconds

suspend fun CallsV3ViewModel.addFavoriteAndRefresh(contact: Contact, trackerId: String, rawPhoneNumber: String, formattedPhoneNumber: String, sipUserName: String) {
    val favoritesWrapper = FavoritesWrapper(
        -1,
        trackerId,
        contact.id,
        contact.name,
        rawPhoneNumber,
        formattedPhoneNumber,
        sipUserName
    )
    addFavoriteContactUseCase.invoke(favoritesWrapper)
    // After the use case returns, waits 100 ms, then reloads the favorites for the same tracker
    // id.
    delay(100.milliseconds)
    getFavorites(trackerId)
}
