/*
 * These are one-shot navigation signals that the plans screen sends out: open a chosen plan's
 * detail, or go back.
 */
package com.bratevo.bratevo.presentation.profile.plans

import com.bratevo.bratevo.domain.model.PurchasedUserPlanModel

sealed interface UserPlansEvent {
    data class NavigateToDetail(
        val item: PurchasedUserPlanModel,
    ) : UserPlansEvent

    data object NavigateUp : UserPlansEvent
}
