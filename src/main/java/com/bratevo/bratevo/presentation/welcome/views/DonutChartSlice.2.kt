package com.bratevo.bratevo.presentation.welcome.views

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import com.bratevo.bratevo.R
import com.bratevo.bratevo.domain.model.cellular_data.CellularData
import com.bratevo.bratevo.ui.component.home_card.HomeCardUiModel
import com.bratevo.bratevo.ui.theme.Design

private val HomeCardUiModel.Source.displayValue: CellularData
    get() = when (this) {
        is HomeCardUiModel.Source.Plan -> remainingData
        is HomeCardUiModel.Source.Reward.Data -> remainingData
        is HomeCardUiModel.Source.PayG -> data
        is HomeCardUiModel.Source.Reward.Credit -> data
    }

/**
 * Both Reward kinds, and any other Source subtype, fall to the else branch and get the reward
 * colour; keep this grouping in step with label().
 */
fun DonutChartSlice.color(): Color = when (type) {
    is HomeCardUiModel.Source.PayG -> Design.Colors.Subbrands.PayG.color
    is HomeCardUiModel.Source.Plan -> Design.Colors.Subbrands.Plan.color
    else -> Design.Colors.Subbrands.Reward.color
}

fun DonutChartSlice.value(): String = formattedValue()

@Composable
@ReadOnlyComposable
fun DonutChartSlice.label(): String = when (type) {
    is HomeCardUiModel.Source.PayG -> stringResource(R.string.product_pay_as_you_go)
    is HomeCardUiModel.Source.Plan -> stringResource(R.string.product_plan)
    else -> stringResource(R.string.product_reward)
}
