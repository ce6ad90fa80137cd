/*
 * Defines a closed set of profile events; all but one carry no data, and OpenWebView carries a URL
 * and a title resource.
 */
package com.bratevo.bratevo.presentation.profile.main

import androidx.annotation.StringRes

/**
 * Because the interface is sealed, a when over these events can be exhaustive without an else
 * branch.
 */
sealed interface ProfileScreenEvent {
    /**
     * Data objects are singletons with generated equals and toString.
     */
    data object ClearGoogleSso : ProfileScreenEvent
    data object NavigateSelectLanguage : ProfileScreenEvent
    data object ShareLogs : ProfileScreenEvent
    data object NavigateDesignSystem : ProfileScreenEvent
    data object NavigateFlags: ProfileScreenEvent
    data object NavigateVerifiedNumbers : ProfileScreenEvent
    data object NavigatePlans : ProfileScreenEvent
    data object NavigateCarrierDeveloper : ProfileScreenEvent
    data object NavigateMessages : ProfileScreenEvent
    data object NavigateStripeErrorCodes : ProfileScreenEvent
    data object NavigateBratevoNumbers : ProfileScreenEvent
    data object NavigateUserCredits : ProfileScreenEvent
    data object NavigatePromoReferralCodes : ProfileScreenEvent
    data object NavigateRewards : ProfileScreenEvent
    data object NavigateReferAFriend : ProfileScreenEvent
    data object NavigateTransactionHistory : ProfileScreenEvent
    data object NavigateAccountSettings : ProfileScreenEvent

    data class OpenWebView(val url: String, @field:StringRes val titleRes: Int) : ProfileScreenEvent
}
