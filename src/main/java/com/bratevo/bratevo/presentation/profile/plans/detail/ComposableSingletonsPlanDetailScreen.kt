/*
 * Two composable lambdas render PlanDetailCoreScreen with sample data: one for a Single plan with
 * network details, one for a Multiple plan. Both pass no-op callbacks and set showQCode and
 * showCoverageButton to false, so nothing on screen can act.
 */
package com.bratevo.bratevo.presentation.profile.plans.detail

import androidx.compose.runtime.Composable
import com.bratevo.bratevo.domain.model.DestinationModel
import com.bratevo.bratevo.domain.model.PurchasedUserPlanModel
import com.bratevo.bratevo.ui.preview.PreviewSamples
import java.time.LocalDateTime

object ComposableSingletonsPlanDetailScreen {
  /**
   * The sample date is two days before the current clock, so output changes with the run date; the
   * model asks for a coverage button, but the screen flag hides it.
   */
  val singleNetworkPreview: @Composable () -> Unit = {
    val model = PlanDetailUIModel.Single(
      planModel = PurchasedUserPlanModel(
        model = PreviewSamples.sourcePlan.copy(
          date = LocalDateTime.now().minusDays(2),
        ),
      ),
      network = DestinationModel.Detail.NetworkModel(
        networks = listOf(
          DestinationModel.Detail.NetworkModel.Network(
            name = "Turkcell",
            types = listOf("3G", "4G", "5G"),
          ),
        ),
        shouldShowCoverageButton = true,
        destinationsCount = 0,
      ),
      countryCode = "tr",
    )

    PlanDetailCoreScreen(
      item = model,
      showQCode = false,
      showCoverageButton = false,
      showPlanDetailsButton = { },
      goToCoverage = { },
      onCloseClick = { },
      navigateUpListener = { },
    )
  }

  /**
   * Uses the shared sample plan unchanged, since Multiple carries no network or country code.
   */
  val multiplePlanPreview: @Composable () -> Unit = {
    val model = PlanDetailUIModel.Multiple(
      planModel = PurchasedUserPlanModel(
        model = PreviewSamples.sourcePlan,
      ),
    )

    PlanDetailCoreScreen(
      item = model,
      showQCode = false,
      showCoverageButton = false,
      showPlanDetailsButton = { },
      goToCoverage = { },
      onCloseClick = { },
      navigateUpListener = { },
    )
  }
}
