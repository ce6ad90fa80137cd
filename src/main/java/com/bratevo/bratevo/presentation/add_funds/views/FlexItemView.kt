/*
 * Renders one row of the add-funds screen that pairs a top-up amount with the cellular data it
 * buys. The left group shows a flag and a localized sentence built from the signed dollar amount
 * and the country name, an arrow icon sits in the middle, and the right group shows a signal icon
 * and the formatted data amount. FlexItemView holds no state: every value comes in as a parameter.
 */
package com.bratevo.bratevo.presentation.add_funds.views

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.bratevo.bratevo.R
import com.bratevo.bratevo.common.LocalLocale
import com.bratevo.bratevo.common.getCountryName
import com.bratevo.bratevo.domain.model.cellular_data.CellularData
import com.bratevo.bratevo.domain.model.cellular_data.CellularDataPrinter
import com.bratevo.bratevo.domain.model.dollar.Dollar
import com.bratevo.bratevo.ui.component.FlagIcon
import com.bratevo.bratevo.ui.theme.Design

import java.util.Locale

/**
 * The modifier reaches only the outer Column. countryCode feeds both the flag and the country
 * name, so the two always describe the same country.
 */
@Composable
fun FlexItemView(
    modifier: Modifier = Modifier,
    countryCode: String,
    selectedAmount: Dollar,
    cellularData: CellularData,
) {

    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        // SpaceBetween over three children puts the text group at the start and the data group at
        // the end, and leaves equal gaps on either side of the arrow. The arrow is therefore
        // centred between the two groups, not on the row.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = Design.Spacing.S.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {

            Row(
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                FlagIcon(countryCode = countryCode)

                Spacer(modifier = Modifier.width(Design.Spacing.S.dp))

                // The two format arguments go in this order: signed amount first, then country
                // name. The placeholders in add_credit_rate_info_item must follow the same order.
                Text(
                    text = stringResource(
                        R.string.add_credit_rate_info_item,
                        selectedAmount.toStringWithSign(true),
                        countryCode.getCountryName()
                    ),
                    style = Design.StyleBuilder()
                        .size14()
                        .weightRegular()
                        .setColor(Design.Colors.Text.Secondary)
                        .build()
                )
            }
            Icon(
                painter = painterResource(R.drawable.arrow_right),
                contentDescription = null,
                modifier = Modifier.size(Design.IconSize.Small.dp),
                tint = Design.Colors.Icon.Tertiary.color
            )

            Row(
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Padding comes before size, so the icon keeps IconSize.Small and its footprint
                // grows to Small plus 2×Spacing.S on each axis. The unpadded arrow icon does not
                // get this extra space.
                Icon(
                    painter = painterResource(R.drawable.signal_02),
                    contentDescription = null,
                    modifier = Modifier
                        .padding(Design.Spacing.S.dp)
                        .size(Design.IconSize.Small.dp),
                    tint = Design.Colors.Icon.Primary.color
                )

                Spacer(modifier = Modifier.width(Design.Spacing.XS.dp))

                // A new printer wraps cellularData on every recomposition and produces the
                // displayed data text.
                Text(
                    text = CellularDataPrinter(cellularData).print(),
                    style = Design.StyleBuilder()
                        .size16()
                        .heightRegular()
                        .weightBold()
                        .setColor(Design.Colors.Text.Primary)
                        .build()

                )
            }
        }

    }

}

@Preview(showBackground = true)
@Composable
private fun Preview() {
    // The preview provides Locale.US through LocalLocale, so the sample row renders under a fixed
    // locale.
    CompositionLocalProvider(LocalLocale provides Locale.US) {
        FlexItemView(
            modifier = Modifier.padding(40.dp),
            countryCode = "AO",
            selectedAmount = Dollar(10.0),
            cellularData = CellularData(amount = 1.0)
        )
    }

}
