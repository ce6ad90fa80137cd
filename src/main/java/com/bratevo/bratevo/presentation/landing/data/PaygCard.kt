/*
 * Shows a pay-as-you-go card. It picks the country label and passes the model's balance, data and
 * rate to CellularDataCard. Both previews pass a null countryName, so both show the fallback
 * label. They differ in balance and in how the data amount is given.
 */
package com.bratevo.bratevo.presentation.landing.data

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import com.bratevo.bratevo.R
import com.bratevo.bratevo.domain.model.cellular_data.CellularData
import com.bratevo.bratevo.domain.model.dollar.Dollar
import com.bratevo.bratevo.ui.preview.BratevoPreview
import com.bratevo.bratevo.ui.theme.Design

@Composable
fun PaygCard(
    payg: PaygCardUiModel,
    onSeeAllRatesClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // A null countryName falls back to a localized no-location text. The value is a resolved
    // String, not a resource id, and stringResource is only called in this branch.
    val countryNameStringRes = if (payg.countryName != null) {
        payg.countryName
    } else {
        stringResource(
            id = R.string.data_tab_payg_no_location
        )
    }
    // The balance goes in as cost, and the nullable data and rate pass through unchanged.
    CellularDataCard(
        countryName = countryNameStringRes,
        cost = payg.balance,
        data = payg.data,
        currentRate = payg.rate,
        onSeeAllRatesClick = onSeeAllRatesClick,
        modifier = modifier,
    )
}

@Preview
@Composable
private fun PaygCard_Preview() {
    BratevoPreview(
        backgroundColor = Design.Colors.Surface.Regular.color,
    ) {
        // Zero balance with 12.0 data in CellularData's default unit.
        PaygCard(
            payg = PaygCardUiModel(
                countryCode = "CA",
                countryName = null,
                balance = Dollar(0),
                data = CellularData(12.0),
                rate = Dollar(0.012)
            ),
            onSeeAllRatesClick = {},
        )
    }
}

@Preview
@Composable
private fun PaygCardNoLocation_Preview() {
    BratevoPreview(
        backgroundColor = Design.Colors.Surface.Regular.color,
    ) {
        // Nonzero balance with 868000000.0 data given explicitly in bytes.
        PaygCard(
            payg = PaygCardUiModel(
                countryCode = "CA",
                countryName = null,
                balance = Dollar(7.29),
                data = CellularData(868000000.0, CellularData.Unit.BYTE),
                rate = Dollar(0.012)
            ),
            onSeeAllRatesClick = {},
        )
    }
}
