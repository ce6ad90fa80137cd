package com.bratevo.bratevo.presentation.landing.home

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.bratevo.bratevo.domain.model.CustomerType
import com.bratevo.bratevo.domain.model.UserCurrentLocation
import com.bratevo.bratevo.domain.model.cellular_data.CellularData
import com.bratevo.bratevo.domain.model.content_engine.CTAModel
import com.bratevo.bratevo.domain.model.content_engine.HomeBannerModel
import com.bratevo.bratevo.domain.model.dollar.Dollar
import com.bratevo.bratevo.ui.component.BratevoToolbar
import com.bratevo.bratevo.ui.component.home_card.HomeCardUiModel
import com.bratevo.bratevo.ui.preview.PreviewSamples

/**
 * Cached composable lambdas used by the home tab previews.
 */

internal val toolbarPreviewContent: @Composable () -> Unit = {
  BratevoToolbar()
}

// Sample home tab screen filled with preview data; intents are ignored.
internal val homeTabCorePreviewContent: @Composable () -> Unit = {
  HomeTabUI2CoreScreen(
    false,
    null,
    Dollar(11.75),
    UserCurrentLocation.Location("US"),
    CustomerType.BICS,
    false,
    listOf(
      HomeBannerModel("", CTAModel("", "", "")),
      HomeBannerModel("", CTAModel("", "", "")),
    ),
    HomeCardUiModel("US", CellularData(0.24, CellularData.Unit.GB), null, PreviewSamples.sourcePlan, false),
    PreviewSamples.userNumbersPersistentList,
    true,
    Dollar(1.35),
    0,
    remember<(HomeTabIntent) -> Unit> { {} },
  )
}
