/*
 * Navigation requests for the user credits screen: go back, open auto top-up, or open add funds.
 */
package com.bratevo.bratevo.presentation.profile.ui2.user_credits

sealed class UserCreditsEvent {
    data object NavigateUp : UserCreditsEvent()
    data object NavigateToAutoTopUp : UserCreditsEvent()
    data object NavigateToAddFunds : UserCreditsEvent()
}
