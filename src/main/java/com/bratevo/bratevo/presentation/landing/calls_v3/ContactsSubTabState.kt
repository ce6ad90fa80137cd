package com.bratevo.bratevo.presentation.landing.calls_v3

import androidx.compose.ui.text.input.TextFieldValue
import com.bratevo.bratevo.domain.model.error.ErrorModel
import com.bratevo.bratevo.presentation.landing.calls.Contact

/**
 * State of the contacts sub-tab.
 */
data class ContactsSubTabState(
    val isLoading: Boolean = false,
    val errorModel: ErrorModel? = null,
    val contactList: List<Contact> = emptyList(),
    val groupedContactList: Map<Char, List<Contact>> = emptyMap(),
    val isMultiplePhoneNumberListDialogVisible: Boolean = false,
    val searchQuery: TextFieldValue = TextFieldValue(""),
)
