/*
 * Screen state whose fields default to not loading, no error, no pending event and no model.
 */
package com.bratevo.bratevo.presentation.profile.rewards.detail

import com.bratevo.bratevo.domain.model.error.ErrorModel

data class RewardDetailState(
    val isLoading: Boolean = false,
    val errorModel: ErrorModel? = null,
    val event: RewardDetailEvent? = null,
    val uiModel: RewardDetailUIModel? = null,
)
