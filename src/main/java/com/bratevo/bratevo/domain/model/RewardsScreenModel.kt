/*
 * Groups purchased user rewards into current, expired and a separate items list.
 */
package com.bratevo.bratevo.domain.model

data class RewardsScreenModel(
    val currentRewards: List<PurchasedUserRewardModel>,
    val expiredRewards: List<PurchasedUserRewardModel>,
    val items: List<PurchasedUserRewardModel>
)
