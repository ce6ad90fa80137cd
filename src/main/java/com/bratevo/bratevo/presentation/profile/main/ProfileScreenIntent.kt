/*
 * Lists, as a sealed interface, every action the profile screen can raise; each is a payload-free
 * data object, so a handler matches them by identity and a `when` over the type is exhaustive
 * without an else branch.
 */
package com.bratevo.bratevo.presentation.profile.main

sealed interface ProfileScreenIntent {
    /**
     * OnResume is a lifecycle event rather than a tap, the only case not named as a click or
     * dismiss.
     */
    data object OnResume : ProfileScreenIntent
    data object OnPlanClick : ProfileScreenIntent
    data object OnBratevoNumberClick : ProfileScreenIntent
    data object OnVerifiedNumberClick : ProfileScreenIntent
    data object OnRewardsClick : ProfileScreenIntent
    data object OnTransactionHistoryClick : ProfileScreenIntent
    data object OnReferAFriendClick : ProfileScreenIntent
    data object OnCarrierDeveloperClick : ProfileScreenIntent
    data object OnAccountSettingsClick : ProfileScreenIntent
    data object OnSelectLanguageClick : ProfileScreenIntent
    data object OnMessagesClick : ProfileScreenIntent
    data object OnPrivacyPolicyClick : ProfileScreenIntent
    data object OnTermsAndConditionsClick : ProfileScreenIntent
    data object OnLogoutClick : ProfileScreenIntent
    /**
     * Dismissing logout has its own case, distinct from OnLogoutClick, so a handler can tell the
     * two apart.
     */
    data object OnLogoutDismiss : ProfileScreenIntent
    data object OnCreditsClick : ProfileScreenIntent
    data object OnSendLogsClick : ProfileScreenIntent

    data object OnFlagsClick : ProfileScreenIntent
    data object OnDesignSystemClick : ProfileScreenIntent
    data object OnGoogleSSOClearClick : ProfileScreenIntent
    data object OnPromoReferralCodesClick : ProfileScreenIntent
    data object OnStripeErrorCodesClick : ProfileScreenIntent
}
