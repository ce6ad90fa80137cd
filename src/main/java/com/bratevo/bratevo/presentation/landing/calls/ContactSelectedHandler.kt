/*
 * Handles a contact tap by storing that contact in shared Compose state, then opening the bottom
 * contact sheet to show it.
 */
package com.bratevo.bratevo.presentation.landing.calls

import androidx.compose.runtime.MutableState

class ContactSelectedHandler(
    private val selectedContact: MutableState<Contact?>,
    private val isBottomContactSheetOpen: MutableState<Boolean>,
) : (Contact) -> Unit {
    override fun invoke(contact: Contact) {
        selectedContact.value = contact
        isBottomContactSheetOpen.value = true
    }
}
