/*
 * Models the rows of the new-message list: either a row for the search text being typed or a
 * contact with its phones.
 */
package com.bratevo.bratevo.presentation.landing.messages.new_message

sealed interface NewMessageItemUiModel {
    data class OngoingSearch(val text: String): NewMessageItemUiModel
    data class Contact(
        val refKey: String,
        val displayName: String,
        val phones: List<PhoneNumber>
    ): NewMessageItemUiModel {
        /**
         * A contact can list several numbers, each with its own label.
         */
        data class PhoneNumber(val number: String, val label: String)
    }
}
