/*
 * Bundles the welcome data-usage card's chart, total and sources; any of the three may be null.
 */
package com.bratevo.bratevo.presentation.welcome.views

import com.bratevo.bratevo.ui.component.home_card.HomeCardUiModel

data class WelcomeDataUsageCardModel(
    val chart: WelcomeDataUsageChartModel?,
    val totalExpandable: HomeCardUiModel.TotalExpandable?,
    val sources: List<HomeCardUiModel.Source>?
)
