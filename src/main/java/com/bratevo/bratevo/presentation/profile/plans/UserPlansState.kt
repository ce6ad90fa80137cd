/*
 * Holds one snapshot of the plans screen. rawItems keeps current and expired plans in separate
 * lists, items is a flat list, and event holds pending navigation or is null.
 */
package com.bratevo.bratevo.presentation.profile.plans

import com.bratevo.bratevo.domain.model.PurchasedUserPlanModel
import com.bratevo.bratevo.domain.model.UserPlansScreenModel
import com.bratevo.bratevo.domain.model.error.ErrorModel

data class UserPlansState(
    val isLoading: Boolean = false,
    val rawItems: UserPlansScreenModel = UserPlansScreenModel(currentPlans = emptyList(), expiredPlans = emptyList()),
    val items: List<PurchasedUserPlanModel> = emptyList(),
    val errorModel: ErrorModel? = null,
    val isInitialRequestSent: Boolean = false,
    val selectedTabIndex: Int = 0,
    val event: UserPlansEvent? = null,
)
