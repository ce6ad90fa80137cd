package com.bratevo.bratevo.presentation.landing.data

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable

import com.bratevo.bratevo.domain.model.cellular_data.CellularData
import com.bratevo.bratevo.domain.model.dollar.Dollar

/**
 * A singleton [Composable] lambda for previewing the [PaygCard] with a fully populated
 * sample [PaygCardUiModel].
 */
@Suppress("ktlint")
internal val `lambda-543760532`: @Composable ColumnScope.() -> Unit =
    {
        val cardModel =
            PaygCardUiModel(
                name = "TR",
                countryName = "Türkiye",
                price = Dollar(5.0),
                data = CellularData(4.8),
                tip = Dollar(2.45),
            )

        PaygCard(
            payg = cardModel,
            onSeeAllRatesClick = {},
        )
    }

/**
 * A singleton [Composable] lambda for previewing the [PaygCard] without optional parameters.
 *
 * Only the price is set; the `country`, `data` and `tip` properties are `null`.
 */
@Suppress("ktlint")
internal val `lambda-1743651830`: @Composable ColumnScope.() -> Unit =
    {
        val baseCardModel =
            PaygCardUiModel(
                name = "",
                countryName = null,
                price = Dollar(5.0),
                data = null,
                tip = null,
            )

        PaygCard(
            payg = baseCardModel,
            onSeeAllRatesClick = {},
        )
    }
