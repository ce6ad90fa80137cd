/*
 * One-off refer-a-friend screen events; Share bundles the code, reward and link to share.
 */
package com.bratevo.bratevo.presentation.refer_a_friend

import com.bratevo.bratevo.domain.model.dollar.Dollar

sealed interface ReferAFriendEvent {
    data class Share(val referralCode: String, val referralReward: Dollar, val referralLink: String) :
        ReferAFriendEvent
}
