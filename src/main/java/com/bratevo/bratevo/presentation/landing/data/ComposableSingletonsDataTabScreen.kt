/*
 * Keeps Compose content in top-level lambda values, each built once when the file's values are
 * initialized. One lambda fills a scaffold body with a title above a loading view. Two render the
 * toolbar with its defaults. Three pass DataTabCoreScreen fixed inputs that differ in sign-in
 * state, eSIM state and how much of the DataTabUiModel is filled in. Every callback given to the
 * screen does nothing, so these values show layout only and respond to no taps.
 */
package com.bratevo.bratevo.presentation.landing.data

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.bratevo.bratevo.R
import com.bratevo.bratevo.domain.model.cellular_data.CellularData
import com.bratevo.bratevo.domain.model.dollar.Dollar
import com.bratevo.bratevo.ui.component.LoadingView
import com.bratevo.bratevo.ui.component.BratevoTitle
import com.bratevo.bratevo.ui.component.BratevoToolbar
import com.bratevo.bratevo.ui.preview.PreviewSamples
import com.bratevo.bratevo.ui.theme.Design
import kotlinx.collections.immutable.persistentListOf

/**
 * Only the scaffold's top inset is used. The bottom gets the fixed M spacing in place of
 * innerPadding's bottom value, and start and end padding stay zero, so the scaffold's bottom and
 * side insets have no effect here.
 */
internal val scaffoldContent: @Composable (PaddingValues) -> Unit = { innerPadding -> Column(
        modifier = Modifier
            .fillMaxSize()
            .background(Design.Colors.Surface.Regular.color)
            .padding(
                PaddingValues(
                    top = innerPadding.calculateTopPadding(),
                    bottom = Design.Spacing.M.dp,
                )
            )
    ) {
        BratevoTitle(
            title = stringResource(R.string.ui2_used_data_title),
        )
        // weight(1f) gives the Box all the Column height left after the title, so the LoadingView
        // area stretches to the bottom padding instead of taking only its own size.
        Box(modifier = Modifier.weight(1f)) {
            LoadingView()
        }
    }
}

/**
 * Renders BratevoToolbar with all defaults. toolbarSecondPreview below is identical.
 */
internal val toolbarPreview: @Composable () -> Unit = { BratevoToolbar() }

internal val toolbarSecondPreview: @Composable () -> Unit = { BratevoToolbar() }

/**
 * Signed-out state with no country name and no eSIM. The model is built from CellularData.EMPTY
 * and zero Dollar amounts, and its isAuthenticated is false, matching the screen's own flag.
 */
internal val emptyPreview: @Composable (ColumnScope.() -> Unit) = { DataTabCoreScreen(
        isAuthenticated = false,
        countryName = null,
        isESimInstalled = false,
        dataInformationScreenUiModel = DataTabUiModel(
            isAuthenticated = false,
            localCellularData = CellularData.EMPTY,
            localDollarValue = Dollar(amount = 0),
            homeCellularData = CellularData.EMPTY,
            homeDollarValue = Dollar(amount = 0),
        ),
        onLogSnackbarShown = {},
        hasError = {},
        onExploreDataOptionsClick = {},
        onSeeAllUsageClick = {},
        onDataClick = {},
        onGoToRewards = {},
    ) }

/**
 * Signed in with an eSIM installed, but the model is null. It is the only one of these three
 * screen values that passes no DataTabUiModel.
 */
internal val loadingPreview: @Composable (ColumnScope.() -> Unit) = { DataTabCoreScreen(
        isAuthenticated = true,
        countryName = null,
        isESimInstalled = true,
        dataInformationScreenUiModel = null,
        onLogSnackbarShown = {},
        hasError = {},
        onExploreDataOptionsClick = {},
        onSeeAllUsageClick = {},
        onDataClick = {},
        onGoToRewards = {},
    ) }

/**
 * The fullest state has local and home usage plus a PaygCardUiModel and two reward packages. One
 * reward carries data directly, with 2.0 as both value and transfer amount. The other pairs 5.0 of
 * credit with 2.1 of data. The model's isAuthenticated matches the screen's flag, as in
 * emptyPreview.
 */
internal val populatedPreview: @Composable (ColumnScope.() -> Unit) = { DataTabCoreScreen(
        isAuthenticated = true,
        countryName = "Germany Vodafone",
        isESimInstalled = false,
        dataInformationScreenUiModel = DataTabUiModel(
            isAuthenticated = true,
            localCellularData = CellularData(8.3),
            localDollarValue = Dollar(4.96),
            homeCellularData = CellularData(7.9),
            homeDollarValue = Dollar(3.89),
            paygCardUiModel = PaygCardUiModel(
                countryCode = "TR",
                countryName = "Türkiye",
                balance = Dollar(5.00),
                data = CellularData(4.8),
                rate = Dollar(2.45),
            ),
            dataPackageCardUiModels = persistentListOf(
                DataPackageCardUiModel.Reward(
                    name = "SNOW25",
                    value = DataPackageCardUiModel.Reward.Value.Data(
                        dataValue = CellularData(2.0),
                        dataTransferAmount = CellularData(2.0),
                    ),
                    source = PreviewSamples.sourceRewardData,
                ),
                DataPackageCardUiModel.Reward(
                    name = "Extra Credit 50",
                    value = DataPackageCardUiModel.Reward.Value.CreditConverted(
                        credit = Dollar(amount = 5.0),
                        data = CellularData(amount = 2.1),
                    ),
                    source = PreviewSamples.sourceRewardCredit,
                ),
            ),
        ),
        onLogSnackbarShown = {},
        hasError = {},
        onExploreDataOptionsClick = {},
        onSeeAllUsageClick = {},
        onDataClick = {},
        onGoToRewards = {},
    ) }
