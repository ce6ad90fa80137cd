/*
 * Holds, as one immutable value, a country code and total cellular data text together with a
 * nullable destination detail, reward, plan, data-usage card and reward name.
 */
package com.bratevo.bratevo.domain.model

import com.bratevo.bratevo.domain.model.esim.EsimInfoV3Model
import com.bratevo.bratevo.presentation.welcome.views.WelcomeDataUsageCardModel

data class WelcomeModel(
    val countryCode: String,
    val destination: DestinationModel.Detail?,
    val reward: EsimInfoV3Model.Package.Reward?,
    val plan: EsimInfoV3Model.Package.Plan?,
    val dataUsageCardModel: WelcomeDataUsageCardModel?,
    val totalCellularData: String,
    val rewardName: String?
)
