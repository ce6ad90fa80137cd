/*
 * Inputs for the user credits screen: initial load, the add funds, auto top-up and close clicks,
 * and an auto top-up refresh.
 */
package com.bratevo.bratevo.presentation.profile.ui2.user_credits

sealed class UserCreditsIntent {
    data object Init : UserCreditsIntent()
    data object OnAddFundsClick : UserCreditsIntent()
    data object OnAutoTopUpClick : UserCreditsIntent()
    data object OnCloseClick : UserCreditsIntent()
    data object RefreshAutoTopUp : UserCreditsIntent()
}
