/*
 * Enumerates the fixed reasons that can be given for deleting an account.
 */
package com.bratevo.bratevo.domain.model

enum class DeleteAccountReason {
    NO_LONGER_NEEDED,
    APP_ISSUES,
    BETTER_ALTERNATIVE,
    TOO_EXPENSIVE,
    PRIVACY_CONCERNS
}
