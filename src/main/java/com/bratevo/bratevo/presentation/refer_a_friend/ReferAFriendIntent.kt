/*
 * User actions and the initial page load that drive the refer-a-friend screen, sent as intents.
 */
package com.bratevo.bratevo.presentation.refer_a_friend

import com.bratevo.bratevo.domain.model.dollar.Dollar

sealed interface ReferAFriendIntent {
    data object LoadPage : ReferAFriendIntent
    data object OnErrorDialogPositiveClick : ReferAFriendIntent
    data object OnErrorDialogNegativeClick : ReferAFriendIntent
    data class OnInviteAFriendClick(
        val referralCode: String,
        val referralReward: Dollar,
        val referralLink: String
    ) : ReferAFriendIntent
    /**
     * Carries no payload, unlike the invite intent above.
     */
    data object OnCopyCodeClick : ReferAFriendIntent
}
