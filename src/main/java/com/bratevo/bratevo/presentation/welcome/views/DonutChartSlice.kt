package com.bratevo.bratevo.presentation.welcome.views

import com.bratevo.bratevo.domain.model.cellular_data.CellularData
import com.bratevo.bratevo.domain.model.cellular_data.CellularDataPrinter
import com.bratevo.bratevo.ui.component.home_card.HomeCardUiModel

/**
 * A single slice of the data usage donut chart, backed by its home card source.
 */
data class DonutChartSlice(val type: HomeCardUiModel.Source) {

    /**
     * The display value in gigabytes as a Float, so 1.5 GB gives 1.5f.
     */
    val value: Float
        get() = this.type.getDisplayValue().toGb().toFloat()

    /**
     * Always printed in fixed GB units, whatever the amount's size.
     */
    fun formattedValue(): String =
        CellularDataPrinter(this.type.getDisplayValue())
            .print(CellularDataPrinter.DisplayMode.Fixed(CellularData.Unit.GB))
}
