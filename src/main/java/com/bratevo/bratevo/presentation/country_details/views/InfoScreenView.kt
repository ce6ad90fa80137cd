/*
 * Builds the country details information screen from fixed string resources. It assembles two
 * sections as InfoSectionUIModel values: a data section of five bullets and a call section of
 * three. It then picks which sections to show based on isDataAvailable. The chosen sections are
 * stacked in a padded, full-width Column, and each one is handed to InfoSectionView, which draws
 * its title and bullets. No state is held, and the models are rebuilt from resources on every
 * composition, so they follow the current locale and configuration.
 */
package com.bratevo.bratevo.presentation.country_details.views

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import com.bratevo.bratevo.R
import com.bratevo.bratevo.presentation.country_details.BulletItemUIModel
import com.bratevo.bratevo.presentation.country_details.InfoSectionUIModel
import com.bratevo.bratevo.presentation.country_details.TextPartUIModel
import com.bratevo.bratevo.ui.theme.Design

@Composable
fun InfoScreenView(isDataAvailable: Boolean) {
    // Each bullet is a list of text parts: bullets one and three join two string resources, and
    // the others use one. Every part here is non-bold, so nothing in this section is emphasised.
    val sectionData = InfoSectionUIModel(
        title = stringResource(id = R.string.ui2_country_details_data_details_title),
        bullets = listOf(
            BulletItemUIModel(
                parts = listOf(
                    TextPartUIModel(
                        text = stringResource(id = R.string.country_details_data_details_message1_1),
                        isBold = false,
                    ),
                    TextPartUIModel(
                        text = stringResource(id = R.string.ui2_country_details_data_details_message1_2),
                        isBold = false,
                    ),
                ),
            ),
            BulletItemUIModel(
                parts = listOf(
                    TextPartUIModel(
                        text = stringResource(id = R.string.country_details_data_details_message2_1),
                        isBold = false,
                    ),
                ),
            ),
            BulletItemUIModel(
                parts = listOf(
                    TextPartUIModel(
                        text = stringResource(id = R.string.country_details_data_details_message3_1),
                        isBold = false,
                    ),
                    TextPartUIModel(
                        text = stringResource(id = R.string.ui2_country_details_data_details_message3_2),
                        isBold = false,
                    ),
                ),
            ),
            BulletItemUIModel(
                parts = listOf(
                    TextPartUIModel(
                        text = stringResource(id = R.string.country_details_data_details_message4_1),
                        isBold = false,
                    ),
                ),
            ),
            BulletItemUIModel(
                parts = listOf(
                    TextPartUIModel(
                        text = stringResource(id = R.string.country_details_data_details_message5_1),
                        isBold = false,
                    ),
                ),
            ),
        ),
    )

    // The call section has three bullets, and only the first joins two parts. Unlike sectionData,
    // it is shown whatever the value of isDataAvailable.
    val callSectionData = InfoSectionUIModel(
        title = stringResource(id = R.string.ui2_country_details_call_details_title),
        bullets = listOf(
            BulletItemUIModel(
                parts = listOf(
                    TextPartUIModel(
                        text = stringResource(id = R.string.ui2_country_details_call_details_message1_1),
                        isBold = false,
                    ),
                    TextPartUIModel(
                        text = stringResource(id = R.string.ui2_country_details_call_details_message1_2),
                        isBold = false,
                    ),
                )
            ),
            BulletItemUIModel(
                parts = listOf(
                    TextPartUIModel(
                        text = stringResource(id = R.string.country_details_call_details_message2),
                        isBold = false,
                    ),
                )
            ),
            BulletItemUIModel(
                parts = listOf(
                    TextPartUIModel(
                        text = stringResource(id = R.string.ui2_country_details_call_details_message6_1),
                        isBold = false,
                    ),
                )
            )
        ),
    )

    // Order matters here, because the data section comes first when it is shown. With true the
    // list is [sectionData, callSectionData]. With false it is just [callSectionData], and
    // sectionData, though built above, is not drawn.
    val data = if (isDataAvailable) listOf(sectionData, callSectionData) else listOf(callSectionData)

    // spacedBy puts the XL gap only between sections, so a single section gets just the outer
    // padding: L horizontally and XL vertically.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(PaddingValues(horizontal = Design.Spacing.L.dp, vertical = Design.Spacing.XL.dp)),
        verticalArrangement = Arrangement.spacedBy(Design.Spacing.XL.dp),
    ) {
        // Sections are drawn in list order.
        data.forEach { InfoSectionView(it) }
    }
}

@Preview
@Composable
private fun Preview() {
    // Previews the false case, which shows only the call section.
    InfoScreenView(
        isDataAvailable = false,
    )
}
