package com.bratevo.bratevo.domain.model.phone_number

/**
 * Suppressed so entries keep PascalCase; renaming one changes its name string.
 */
@Suppress("EnumEntryName")
enum class PhoneNumberType {
    Other,

    Bratevo,

    // A verified phone number
    Verified,
}
