/*
 * Screen state for a purchased plan: Single adds nullable network details and a country code,
 * Multiple carries only the plan, which both expose through planModel.
 */
package com.bratevo.bratevo.presentation.profile.plans.detail

import com.bratevo.bratevo.domain.model.DestinationModel
import com.bratevo.bratevo.domain.model.PurchasedUserPlanModel

sealed class PlanDetailUIModel {
  abstract val planModel: PurchasedUserPlanModel

  data class Single(
    override val planModel: PurchasedUserPlanModel,
    val network: DestinationModel.Detail.NetworkModel?,
    val countryCode: String,
  ) : PlanDetailUIModel()

  data class Multiple(
    override val planModel: PurchasedUserPlanModel,
  ) : PlanDetailUIModel()
}
