/*
 * User actions for the plan detail logic; Init supplies the purchased plan to show, the others
 * carry no data.
 */
package com.bratevo.bratevo.presentation.profile.plans.detail

import com.bratevo.bratevo.domain.model.PurchasedUserPlanModel

sealed class PlanDetailIntent {
  data class Init(val model: PurchasedUserPlanModel) : PlanDetailIntent()

  data object OnCoverageClick : PlanDetailIntent()

  data object OnCloseClick : PlanDetailIntent()

  data object OnSeeAllNetworksClick : PlanDetailIntent()
}
