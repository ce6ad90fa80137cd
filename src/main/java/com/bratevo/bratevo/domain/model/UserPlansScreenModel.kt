/*
 * Holds a user's purchased plans, split into current and expired lists.
 */
package com.bratevo.bratevo.domain.model

data class UserPlansScreenModel(
    val currentPlans: List<PurchasedUserPlanModel>,
    val expiredPlans: List<PurchasedUserPlanModel>,
)
