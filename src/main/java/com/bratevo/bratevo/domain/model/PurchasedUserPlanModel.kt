/*
 * Serializable wrapper for one home card Plan, so kotlinx needs Plan serializable too.
 */
package com.bratevo.bratevo.domain.model

import com.bratevo.bratevo.ui.component.home_card.HomeCardUiModel
import kotlinx.serialization.Serializable

@Serializable
data class PurchasedUserPlanModel(
    val plan: HomeCardUiModel.Source.Plan
)
