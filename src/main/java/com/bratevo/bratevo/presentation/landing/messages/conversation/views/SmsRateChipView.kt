/*
 * Shows one message chip with two lines of text: a destination taken from the chip's provider
 * name, then the per-SMS rate. parseDestination splits the provider name into a country code and
 * leftover text. The code is turned into a country name for display, and the rate is formatted
 * with its sign into a string resource.
 */
package com.bratevo.bratevo.presentation.landing.messages.conversation.views

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Devices
import androidx.compose.ui.tooling.preview.Preview
import com.bratevo.bratevo.R
import com.bratevo.bratevo.common.LocalLocale
import com.bratevo.bratevo.common.getCountryName
import com.bratevo.bratevo.common.parseDestination
import com.bratevo.bratevo.domain.model.dollar.Dollar
import com.bratevo.bratevo.domain.model.messages.SmsRateChip
import com.bratevo.bratevo.ui.theme.Design
import java.util.Locale

@Composable
fun SmsRateChipView(smsRateChip: SmsRateChip) {
    val providerInfo = parseDestination(smsRateChip.providerName)
    // Holds the alpha-2 code, not a name; getCountryName converts it when the text is built.
    val countryName = providerInfo.alpha2Code
    val availableData = providerInfo.remainingText

    MessageChipBox {
        Text(
            text = "${countryName.getCountryName()} $availableData",
            modifier = Modifier,
            style = Design.StyleBuilder()
                .size12()
                .weightRegular()
                .setColor(Design.Colors.Text.Secondary)
                .build()
        )
        // The rate comes from toStringWithSign and fills the general_slash_sms resource.
        Text(
            text = stringResource(R.string.general_slash_sms, smsRateChip.smsRate.toStringWithSign()),
            modifier = Modifier,
            style = Design.StyleBuilder()
                .size12()
                .weightBold()
                .setColor(Design.Colors.Text.Primary)
                .build()
        )
    }
}

@Preview(showBackground = true, device = Devices.PIXEL_4)
@Composable
private fun Preview() {
    // Supplies a US locale through LocalLocale so the preview renders with a fixed locale.
    CompositionLocalProvider(LocalLocale provides Locale.US) {
        SmsRateChipView(
            smsRateChip = SmsRateChip(
                providerName = "US  (2 GB left)",
                smsRate = Dollar(0.012)
            )
        )
    }
}
