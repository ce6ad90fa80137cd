/*
 * Draws one labelled row of a benefit code's detail screen: the given title on the left and, on
 * the right, the destination coverage that getCoverage derives from the code, followed by a
 * divider. Coverage drives the right-hand text: a single country shows its country name, multiple
 * countries show a tappable label, and global coverage shows a localized string. Only the
 * multiple-country case reports back, through the callback, so the caller can show the country
 * list. When getCoverage yields null, nothing at all is emitted, divider included.
 */
package com.bratevo.bratevo.presentation.benefit_code.detail.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview

import com.bratevo.bratevo.R
import com.bratevo.bratevo.common.getCountryName
import com.bratevo.bratevo.domain.model.benefit.BENEFIT_SAMPLE_NUMBER_APPLIED
import com.bratevo.bratevo.domain.model.benefit.BenefitCode
import com.bratevo.bratevo.ui.component.getCoverage
import com.bratevo.bratevo.ui.theme.Design

@Composable
fun DestinationItem(
    title: String,
    benefitCode: BenefitCode,
    onMultipleCountriesClick: (benefitCodeName: String, coveredCountyCodes: List<String>) -> Unit
) {
    // Returning early here skips the whole Column, so a code without coverage leaves no empty row
    // or stray divider in the parent layout.
    val coverage = getCoverage(benefitCode) ?: return

    Column {
        // SpaceBetween pushes the value to the far right whatever the title length, and Top
        // alignment keeps both texts on the first line when either wraps.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = Design.Spacing.S.dp, horizontal = Design.Spacing.M.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top
        ) {
            Text(
                text = title,
                style = Design.StyleBuilder()
                    .size12()
                    .weightRegular()
                    .setColor(Design.Colors.Text.Tertiary)
                    .build()
            )

            // Each coverage case styles its text the same bold way except the multiple case, which
            // uses the link color to signal that it is tappable.
            when (coverage) {
                is BenefitCode.Destination.Single -> {
                    Text(
                        text = coverage.countryCode.getCountryName(),
                        style = Design.StyleBuilder()
                            .size12()
                            .weightBold()
                            .setColor(Design.Colors.Text.Secondary)
                            .build()
                    )
                }

                is BenefitCode.Destination.Multiple -> {
                    Text(
                        text = coverage.label,
                        modifier = Modifier.clickable {
                            // The callback receives the benefit code's name together with the
                            // covered country codes, not the displayed label, so the caller has
                            // what it needs to list the countries.
                            onMultipleCountriesClick(benefitCode.name, coverage.countryCodes)
                        },
                        style = Design.StyleBuilder()
                            .size12()
                            .weightBold()
                            .setColor(Design.Colors.Text.Link.Link_2)
                            .build()
                    )
                }

                // Matched by equality rather than a type check, so this branch applies only when
                // coverage equals Global itself.
                BenefitCode.Destination.Global -> {
                    Text(
                        text = stringResource(R.string.benefit_code_all_label),
                        style = Design.StyleBuilder()
                            .size12()
                            .weightBold()
                            .setColor(Design.Colors.Text.Secondary)
                            .build()
                    )
                }
            }
        }

        HorizontalDivider(
            modifier = Modifier.fillMaxWidth(),
            color = Design.Colors.Stroke.Gray.Regular.color
        )
    }
}

@Preview
@Composable
private fun DestinationItemPreview() {
    Column(
        modifier = Modifier
            .background(color = Design.Colors.Naturals.White.color)
            .padding(Design.Spacing.S.dp)
    ) {
        // The preview uses a sample benefit code with an empty callback, so tapping a
        // multiple-country label in the preview does nothing.
        DestinationItem(
            title = "Available Countries",
            benefitCode = BENEFIT_SAMPLE_NUMBER_APPLIED,
            onMultipleCountriesClick = { _, _ -> }
        )
    }
}
