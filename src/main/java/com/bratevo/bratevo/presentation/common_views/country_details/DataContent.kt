/*
 * Renders a cellular-data tab for country details in Jetpack Compose. DataContent picks one of two
 * lazy lists based on whether regional data is given. Without regional data it lists one country's
 * networks, then a note and, optionally, tethering and throttling rows. With regional data it
 * shows a flagged block for each country code across all the maps. Both paths draw each network
 * through the private NetworkItem, which places a name beside a row of Chip labels, and two
 * previews run under a US locale supplied through LocalLocale.
 */
package com.bratevo.bratevo.presentation.common_views.country_details

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import com.bratevo.bratevo.R
import com.bratevo.bratevo.common.CountryWithIconView
import com.bratevo.bratevo.common.LocalLocale
import com.bratevo.bratevo.domain.model.DestinationModel
import com.bratevo.bratevo.ui.theme.Design
import com.bratevo.bratevo.ui.theme.Design.StyleBuilder
import java.util.Locale

/**
 * Entry composable for the tab. cellularDataModel, customTitle and showAdditionalInfo are read
 * only in the single-country branch. headerContent is placed first in both branches. modifier
 * applies only to the outer LazyColumn, and every inner element builds its own Modifier.
 */
@Composable
fun DataContent(
    modifier: Modifier = Modifier,
    cellularDataModel: CountryDetailsCellularDataUIModel,
    cellularDataModelsOfRegion: List<Map<String, CountryDetailsCellularDataUIModel>> = listOf(),
    showAdditionalInfo: Boolean = true,
    customTitle: String? = null,
    headerContent: @Composable (() -> Unit)? = null,
) {

    // The choice rests only on list emptiness. A non-empty list whose maps are all empty still
    // takes the regional branch and shows only the header and a spacer.
    if (cellularDataModelsOfRegion.isEmpty()) {
        LazyColumn(
            modifier = modifier.fillMaxSize()
        ) {
            // A null header adds no item, so the list opens directly with the spacer and title
            // item.
            headerContent?.let { header ->
                item {
                    header()
                }
            }
            item {
                Spacer(modifier = Modifier.height(Design.Spacing.M.dp))

                // Only null falls back to the string resource, so an empty customTitle is shown as
                // blank text rather than the default title.
                Text(
                    text = customTitle ?: stringResource(id = R.string.ui2_country_details_bottom_sheet_tab1_sub_title1),
                    style = StyleBuilder()
                        .weightBold()
                        .heightRegular()
                        .setColor(Design.Colors.Text.Primary)
                        .size16()
                        .alignStart()
                        .build(),
                )
            }

            // One lazy item per network, keyed by position. Each CellularView gets the whole model
            // plus an index, so a model with two networks yields items for index 0 and 1, each
            // followed by its own divider.
            items(cellularDataModel.network.networks.size) { index ->
                CellularView(
                    cellularDataModel = cellularDataModel,
                    index = index
                )
            }
            // The note and the optional detail block share one lazy item, so they compose and
            // scroll together as a single unit.
            item {
                Spacer(modifier = Modifier.height(Design.Spacing.M.dp))
                Text(
                    modifier = Modifier,
                    text = stringResource(id = R.string.ui2_country_details_bottom_sheet_tab1_networks_info),
                    style = StyleBuilder()
                        .weightRegular()
                        .setColor(Design.Colors.Text.Tertiary)
                        .size12()
                        .build(),
                )

                // When false, the tethering and throttling rows and their dividers are dropped,
                // and the list ends after the note.
                if (showAdditionalInfo) {
                    Spacer(modifier = Modifier.height(Design.Spacing.X2L.dp))

                    Text(
                        text = stringResource(id = R.string.ui2_country_details_bottom_sheet_tab1_sub_title2),
                        style = StyleBuilder()
                            .weightBold()
                            .heightRegular()
                            .setColor(Design.Colors.Text.Primary)
                            .size16()
                            .build(),
                    )

                    // Each detail row below is a label on the left and a value on the right,
                    // pushed apart by SpaceBetween. A divider closes each row.
                    Spacer(modifier = Modifier.height(Design.Spacing.S.dp))
                    // Tethering/Hotspot
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(vertical = Design.Spacing.M.dp),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Text(
                            text = stringResource(id = R.string.ui2_country_details_bottom_sheet_tab1_tethering_hotspot),
                            style = StyleBuilder()
                                .weightRegular()
                                .heightRegular()
                                .setColor(Design.Colors.Text.Primary)
                                .size14()
                                .build(),
                        )
                        // The boolean tether flag selects between two localized strings. No other
                        // state influences this value.
                        Text(
                            text = if (cellularDataModel.network.tether) stringResource(id = R.string.ui2_country_details_bottom_sheet_tab1_tethering_allowed)
                            else stringResource(id = R.string.ui2_country_details_bottom_sheet_tab1_tethering_not_allowed),
                            style = StyleBuilder()
                                .weightRegular()
                                .heightRegular()
                                .setColor(Design.Colors.Text.Primary)
                                .size14()
                                .build(),
                        )

                    }
                    HorizontalDivider(
                        thickness = Design.Stroke.Default.dp,
                        color = Design.Colors.Stroke.Gray.Light.color
                    )
                    // Throttling speed limit
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(vertical = Design.Spacing.M.dp),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Text(
                            text = stringResource(id = R.string.ui2_country_details_bottom_sheet_tab1_throttling_speed_limit),
                            style = StyleBuilder()
                                .weightRegular()
                                .heightRegular()
                                .setColor(Design.Colors.Text.Primary)
                                .size14()
                                .build(),
                        )
                        // Zero is the only value mapped to the localized "never" text. Any other
                        // value, including a negative one, is printed as the bare integer with no
                        // unit, so 500 appears as "500".
                        Text(
                            text = if (cellularDataModel.network.throttleAfter == 0) {
                                stringResource(id = R.string.ui2_country_details_bottom_sheet_tab1_throttling_never)
                            } else {
                                cellularDataModel.network.throttleAfter.toString()
                            },
                            style = StyleBuilder()
                                .weightRegular()
                                .heightRegular()
                                .setColor(Design.Colors.Text.Primary)
                                .size14()
                                .build(),
                        )
                    }

                    HorizontalDivider(
                        thickness = Design.Stroke.Default.dp,
                        color = Design.Colors.Stroke.Gray.Light.color
                    )
                }
            }

        }
    } else {
        LazyColumn(modifier = modifier.fillMaxSize()) {
            headerContent?.let { header ->
                item {
                    header()
                }
            }

            item {
                Spacer(modifier = Modifier.height(Design.Spacing.XL.dp))
            }

            // Every map entry becomes its own lazy item, ordered first by list position and then
            // by each map's iteration order. In the preview the two single-entry maps give DE then
            // TR. The same code appearing in two maps is rendered twice.
            cellularDataModelsOfRegion.forEach { cellularData ->
                cellularData.forEach { (countryCode, data) ->
                    item {
                        CountryCellularWithFlagView(
                            countryCode = countryCode,
                            data = data,
                        )
                    }
                }
            }
        }
    }
}

/**
 * Draws one network row and its divider. index must lie within network.networks, since the plain
 * list access throws for any position outside it.
 */
@Composable
fun CellularView(
    cellularDataModel: CountryDetailsCellularDataUIModel,
    index: Int,
) {
    val network = cellularDataModel.network.networks[index]

    NetworkItem(name = network.name, capabilities = network.capabilities)
    HorizontalDivider(
        thickness = Design.Stroke.Default.dp,
        color = Design.Colors.Stroke.Gray.Light.color
    )
}

/**
 * Renders a whole country as one block: a flag header, every network row, then a single divider
 * under the block. In the single-country branch, by contrast, each network row gets its own
 * divider.
 */
@Composable
fun CountryCellularWithFlagView(
    countryCode: String,
    data: CountryDetailsCellularDataUIModel,
) {
    // The top padding separates consecutive country blocks, and it adds to the XL spacer placed
    // before the first block.
    Column(
        modifier = Modifier.padding(top = Design.Spacing.XL.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        CountryWithIconView(
            countryCode = countryCode,
            textStyle = StyleBuilder()
                .weightMedium()
                .heightRegular()
                .setColor(Design.Colors.Text.Primary)
                .size14()
        )

        // An empty networks list leaves just the flag header and the divider.
        data.network.networks.forEach { network ->
            NetworkItem(name = network.name, capabilities = network.capabilities)
        }

        HorizontalDivider(
            thickness = Design.Stroke.Default.dp,
            color = Design.Colors.Stroke.Gray.Light.color
        )
    }
}

/**
 * Shared row used by both branches, with the name in tertiary colour on the left and capability
 * chips on the right.
 */
@Composable
private fun NetworkItem(
    name: String,
    capabilities: List<String>,
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = Design.Spacing.M.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = name,
            style = StyleBuilder()
                .weightRegular()
                .heightRegular()
                .setColor(Design.Colors.Text.Tertiary)
                .size14()
                .build(),
        )
        // Chips are laid out in list order with S spacing between them. An empty capabilities list
        // leaves this inner row empty, so only the name shows.
        Row(
            horizontalArrangement = Arrangement.spacedBy(Design.Spacing.S.dp),
            verticalAlignment = Alignment.Top
        ) {
            capabilities.forEach { capability ->
                Chip(text = capability)
            }
        }
    }
}

/**
 * Small outlined label for one capability string such as "4G".
 */
@Composable
private fun Chip(text: String) {
    // The border is applied before the padding, so the outline follows the box edge and the XS
    // padding sits inside it, around the text.
    Box(
        modifier = Modifier
            .border(
                width = Design.Stroke.Default.dp,
                color = Design.Colors.Stroke.Gray.High.color,
                shape = RoundedCornerShape(Design.Radius.Small.dp)
            )
            .padding(Design.Spacing.XS.dp),
        contentAlignment = Alignment.TopStart
    ) {
        Text(
            text = text,
            style = StyleBuilder()
                .weightMedium()
                .setColor(Design.Colors.Text.Secondary)
                .size10()
                .build(),
        )
    }
}


@Preview(showBackground = true)
@Composable
private fun Preview_Country() {
    CompositionLocalProvider(
        value = LocalLocale provides Locale.US
    ) {
    }
}

@Preview(showBackground = true)
@Composable
private fun Preview_Region() {
    // One model with a single network, tethering allowed and a throttle value of zero is reused
    // for both countries below.
    val cellularDataModel = CountryDetailsCellularDataUIModel(
        DestinationModel.Detail.NetworkModel(
            networks = listOf(
                DestinationModel.Detail.NetworkModel.Network(
                    name = "Vodafone",
                    capabilities = listOf("4G", "5G")
                )
            ),
            tether = true,
            throttleAfter = 0,
        )
    )

    // A non-empty list selects the regional branch, so the cellularDataModel passed alongside it
    // is not rendered.
    val regionalReviews = listOf(
        mapOf("DE" to cellularDataModel),
        mapOf("TR" to cellularDataModel))

    // Any child that reads LocalLocale sees Locale.US here.
    CompositionLocalProvider(
        value = LocalLocale provides Locale.US
    ) {
        // Surface sets the content colour. The padded Box then mimics the inset that a host screen
        // would give the tab.
        Surface(contentColor = Design.Colors.Surface.Regular.color) {
            Box(modifier = Modifier.padding(Design.Spacing.M.dp), contentAlignment = Alignment.TopStart) {
                DataContent(
                    cellularDataModel = cellularDataModel,
                    cellularDataModelsOfRegion = regionalReviews,
                )
            }
        }
    }
}
