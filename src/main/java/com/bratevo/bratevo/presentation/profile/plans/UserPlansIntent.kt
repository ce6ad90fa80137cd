/*
 * These are the actions the plans screen takes in: the initial load, opening a plan, switching
 * tabs by index, and closing.
 */
package com.bratevo.bratevo.presentation.profile.plans

import com.bratevo.bratevo.domain.model.PurchasedUserPlanModel

sealed interface UserPlansIntent {
    data object Init : UserPlansIntent

    data class OnDetailClick(
        val item: PurchasedUserPlanModel,
    ) : UserPlansIntent

    data class OnTabChanged(
        val index: Int,
    ) : UserPlansIntent

    data object OnCloseClick : UserPlansIntent
}
