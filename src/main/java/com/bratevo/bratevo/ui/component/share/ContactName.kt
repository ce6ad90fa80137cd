package com.bratevo.bratevo.ui.component.share

data class ContactName(val firstName: String, val lastName: String) {
    /**
     * Whitespace-only parts count as blank, matching displayName, which would then be empty.
     */
    val isBlank: Boolean get() = firstName.isBlank() && lastName.isBlank()

    /** "First Last" joined by a single space; blank parts are left out. */
    val displayName: String
        get() = listOf(firstName, lastName)
            .map { it.trim() }
            .filter { it.isNotEmpty() }
            .joinToString(" ")

    companion object {
        val Empty = ContactName(firstName = "", lastName = "")
    }
}
