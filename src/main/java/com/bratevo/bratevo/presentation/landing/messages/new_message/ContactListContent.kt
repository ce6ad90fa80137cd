package com.bratevo.bratevo.presentation.landing.messages.new_message

/**
 * Describes how the contact list section should be rendered.
 */
sealed interface ContactListContent {
    // Contacts grouped by a character key
    data class Grouped(val groups: Map<Char, List<NewMessageItemUiModel.Contact>>) :
        ContactListContent

    // Flat list of items
    data class Flat(val items: List<NewMessageItemUiModel>) : ContactListContent

    /**
     * Grouped counts as empty only with no keys; a key mapped to an empty list still counts as
     * content.
     */
    val isEmpty: Boolean
        get() = when (this) {
            is Grouped -> groups.isEmpty()
            is Flat -> items.isEmpty()
        }
}
