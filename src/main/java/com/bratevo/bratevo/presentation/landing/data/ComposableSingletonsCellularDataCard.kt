/*
 * Holds one composable lambda, created once as an object property, that draws a CellularDataCard
 * in a column scope with fixed sample values and a click handler that does nothing.
 */
package com.bratevo.bratevo.presentation.landing.data

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.bratevo.bratevo.domain.model.cellular_data.CellularData
import com.bratevo.bratevo.domain.model.dollar.Dollar
import com.bratevo.bratevo.ui.theme.Design

object ComposableSingletonsCellularDataCard {

    /**
     * The daily price of 2.45 is given directly and is not computed from the 5.0 price or the 4.8
     * data amount.
     */
    internal val lambda2130246334: @Composable ColumnScope.() -> Unit = {
        CellularDataCard(
            countryName = "Country Name",
            countryPrice = Dollar(5.0),
            data = CellularData(4.8),
            countryPriceDaily = Dollar(2.45),
            onSeeAllRatesClick = {},
            modifier = Modifier.padding(Design.Spacing.M.dp)
        )
    }
}
