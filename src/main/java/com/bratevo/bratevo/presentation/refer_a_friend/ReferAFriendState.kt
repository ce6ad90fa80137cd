/*
 * Immutable refer-a-friend screen snapshot; defaults give an idle state with no error, referral
 * data or pending event.
 */
package com.bratevo.bratevo.presentation.refer_a_friend

import com.bratevo.bratevo.domain.model.ReferralCodeModel
import com.bratevo.bratevo.domain.model.error.ErrorModel

data class ReferAFriendState(
    val isLoading: Boolean = false,
    val errorModel: ErrorModel? = null,
    val successModel: ReferralCodeModel? = null,
    val event: ReferAFriendEvent? = null
)
