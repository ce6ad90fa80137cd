/*
 * Draws a clickable header row for the home card, with the country's flag and name on the left and
 * the total data amount plus a chevron on the right. The total, when given, is turned into GB and
 * rounded to one decimal place, and that value only picks the text color. The amount shown on
 * screen is formatted separately by CellularDataPrinter in fixed GB mode. A preview renders the
 * row under a US locale provided through LocalLocale.
 */
package com.bratevo.bratevo.ui.component.home_card

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Devices
import androidx.compose.ui.tooling.preview.Preview

import com.bratevo.bratevo.R
import com.bratevo.bratevo.common.LocalLocale
import com.bratevo.bratevo.common.getCountryName
import com.bratevo.bratevo.domain.model.cellular_data.CellularData
import com.bratevo.bratevo.domain.model.cellular_data.CellularDataPrinter
import com.bratevo.bratevo.ui.component.FlagIcon
import com.bratevo.bratevo.ui.theme.Design

import java.math.BigDecimal
import java.math.RoundingMode
import java.util.Locale

/**
 * A null total hides the label and amount but keeps the chevron, and the whole row stays
 * clickable. The color is worked out from CellularData.EMPTY in that case even though nothing uses
 * it. Because gbValue is rounded to one decimal first, only 0.3, 0.4 and 0.5 land in Warning, and
 * only 0.1 and 0.2 land in Sensitive. For example, a raw 0.26 becomes 0.3 and shows as Warning,
 * 0.24 becomes 0.2 and shows as Sensitive, and 0.04 becomes 0.0, which misses both ranges and
 * shows as Secondary.
 */
@Composable
fun TotalView(
        modifier: Modifier = Modifier,
        countryCode: String,
        total: CellularData? = null,
        onClick: () -> Unit,
) {
    // 전체 용량을 GB 단위로 변환해 소수점 첫째 자리로 반올림합니다.
    val gbValue =
            BigDecimal.valueOf(total?.toGb() ?: CellularData.EMPTY.toGb())
                    .setScale(1, RoundingMode.HALF_UP)
                    .toDouble()
    // ! 전체 용량에 따라 텍스트 색상을 정함
    // ! 0.25 <= GB <= 0.5   -> Warning
    // ! 0.01 <= GB <= 0.249 -> Sensitive
    // ! 그 외               -> Secondary
    val color =
            if (gbValue in 0.25..0.5) Design.Colors.Text.Semantics.Warning
            else if (gbValue in 0.01..0.249) Design.Colors.Text.Semantics.Sensitive
            else Design.Colors.Text.Secondary

    // The caller's modifier comes first in the chain, so anything it adds sits outside the test
    // tag, click handling and padding. Since clickable comes before padding, the padded area also
    // responds to taps.
    Row(
            modifier =
                    modifier.testTag("totalView")
                            .fillMaxWidth()
                            .clickable { onClick() }
                            .padding(
                                    start = Design.Spacing.M.dp,
                                    top = Design.Spacing.S.dp,
                                    end = Design.Spacing.SM.dp,
                                    bottom = Design.Spacing.S.dp,
                            ),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
    ) {
        // 국기 및 국가 이름
        Row(verticalAlignment = Alignment.CenterVertically) {
            // The same countryCode drives both the flag icon and the country name, so the two
            // always match.
            FlagIcon(countryCode = countryCode)

            Spacer(modifier = Modifier.size(Design.Spacing.SM.dp))

            Column {
                Text(
                        text = stringResource(R.string.home_card_welcome_title),
                        style =
                                Design.StyleBuilder().size12().weightMedium()
                                        .setColor(Design.Colors.Text.Tertiary)
                                        .build(),
                )

                // The country name comes from the countryCode.getCountryName extension, and the
                // preview sets LocalLocale around it.
                Text(
                        modifier = Modifier.testTag("totalViewCountryName"),
                        text = countryCode.getCountryName(),
                        style =
                                Design.StyleBuilder().size14().weightBold()
                                        .setColor(Design.Colors.Text.Secondary)
                                        .build(),
                )
            }
        }

        // 전체 데이터 용량 및 화살표 아이콘
        Row(verticalAlignment = Alignment.CenterVertically) {
            // This null check is the only thing that decides whether the total label and value
            // appear.
            if (total != null) {
                Text(
                        text = stringResource(R.string.home_card_total_title),
                        style =
                                Design.StyleBuilder().size14().weightBold()
                                        .setColor(Design.Colors.Text.Tertiary)
                                        .build(),
                )

                Spacer(modifier = Modifier.size(Design.Spacing.X2S.dp))

                // The formatted text is built from the unrounded total, so it can differ from the
                // rounded gbValue that was used to pick the color.
                Text(
                        modifier = Modifier.testTag("totalViewCellularDataValue"),
                        text =
                                CellularDataPrinter(total)
                                        .print(
                                                CellularDataPrinter.DisplayMode.Fixed(CellularData.Unit.GB),
                                        ),
                        style = Design.StyleBuilder().size14().weightBold().setColor(color).build(),
                )
            }

            // This spacer sits outside the null check, so the chevron keeps the same gap whether
            // or not a total is shown.
            Spacer(modifier = Modifier.size(Design.Spacing.S.dp))

            // The chevron has no content description, so the row's text is what describes it.
            Icon(
                    painter = painterResource(id = R.drawable.chevron_right),
                    contentDescription = null,
                    modifier = Modifier.size(size = Design.IconSize.Regular.dp),
                    tint = Design.Colors.Icon.Primary.color,
            )
        }
    }
}

@Preview(showBackground = true, device = Devices.NEXUS_5)
@Composable
fun TotalViewPreview() {
    // The preview needs LocalLocale provided here so the country name resolves. It passes a 40 MB
    // total, which means the label and amount are shown.
    CompositionLocalProvider(
            value = LocalLocale provides Locale.US,
    ) { TotalView(countryCode = "US", total = CellularData(40.0, CellularData.Unit.MB), onClick = {}) }
}
