/*
 * Turns a home card source into everything the donut chart and its legend need. The color and
 * label are chosen by source type. The numeric size and the display text both come from one data
 * amount per source, expressed in GB. `value` gives the chart a number for sizing, and
 * `formattedValue`/`value()` give the legend its text.
 */
package com.bratevo.bratevo.presentation.welcome.views

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import com.bratevo.bratevo.R
import com.bratevo.bratevo.domain.model.cellular_data.CellularData
import com.bratevo.bratevo.domain.model.cellular_data.CellularDataPrinter
import com.bratevo.bratevo.ui.component.home_card.HomeCardUiModel
import com.bratevo.bratevo.ui.theme.Design

/**
 * Plans and data rewards show their remaining data, while pay-as-you-go and credit rewards show
 * their `data` field. The `when` has no `else`, so a new source subtype will not compile until it
 * is mapped here.
 */
private val HomeCardUiModel.Source.displayValue: CellularData
    get() = when (this) {
        is HomeCardUiModel.Source.Plan -> remainingData
        is HomeCardUiModel.Source.Reward.Data -> remainingData
        is HomeCardUiModel.Source.PayG -> data
        is HomeCardUiModel.Source.Reward.Credit -> data
    }

/**
 * Every source that is neither pay-as-you-go nor a plan, including both reward kinds, falls to the
 * reward color.
 */
fun DonutChartSlice.color(): Color = when (type) {
    is HomeCardUiModel.Source.PayG -> Design.Colors.Subbrands.PayG.color
    is HomeCardUiModel.Source.Plan -> Design.Colors.Subbrands.Plan.color
    else -> Design.Colors.Subbrands.Reward.color
}

fun DonutChartSlice.value(): String = formattedValue()

/**
 * The function only reads string resources, which is why it can be marked read-only composable.
 * Reward subtypes share one label through `else`.
 */
@Composable
@ReadOnlyComposable
fun DonutChartSlice.label(): String = when (type) {
    is HomeCardUiModel.Source.PayG -> stringResource(R.string.product_pay_as_you_go)
    is HomeCardUiModel.Source.Plan -> stringResource(R.string.product_plan)
    else -> stringResource(R.string.product_reward)
}

/**
 * A single slice of the data usage donut chart, backed by its home card source.
 */
data class DonutChartSlice(val type: HomeCardUiModel.Source) {

    /**
     * The value is recomputed from the source on every read and never cached.
     */
    val value: Float
        get() = this.type.displayValue.toGb().toFloat()

    /**
     * The text always shows GB, whatever the amount, so the legend matches the GB-based `value`
     * used by the chart.
     */
    fun formattedValue(): String =
        CellularDataPrinter(this.type.displayValue)
            .print(CellularDataPrinter.DisplayMode.Fixed(CellularData.Unit.GB))
}
