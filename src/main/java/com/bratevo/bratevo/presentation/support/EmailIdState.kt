package com.bratevo.bratevo.presentation.support

/**
 * The default emailId repeats the APPLE_PRIVATE_EMAIL_LABEL text; keep the two in step.
 */
data class EmailIdState(
    val emailId: String = "registered AppleID email",
    val isError: Boolean = false
)

// Substring identifying an Apple private relay email address.
const val APPLE_PRIVATE_EMAIL_IDENTIFIER = "privaterelay"

private const val APPLE_PRIVATE_EMAIL_LABEL = "registered AppleID email"
