/*
 * Builds the data tab of the pay-as-you-go plan detail screen as one lazy column. It stacks a row
 * of three feature badges, an eSIM note, connection and expiration notes, an optional
 * see-all-rates card, and then network coverage. The showSeeAllRatesButton flag decides both
 * whether the card appears and which pair of strings the connection and expiration notes use.
 * Coverage comes from cellularDataModel for one country when cellularDataModelsOfRegion is empty,
 * and otherwise from the region list, one row per country under a shared header. The private
 * helpers draw only fixed strings and icons, so all variable data enters through DataTab's
 * parameters.
 */
package com.bratevo.bratevo.presentation.payg_plan_detail.views

import androidx.compose.foundation.background
import com.bratevo.bratevo.domain.model.DestinationModel
import androidx.compose.ui.res.painterResource
import androidx.compose.material3.Icon
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material.icons.Icons
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview

import com.bratevo.bratevo.R
import com.bratevo.bratevo.common.LocalLocale
import com.bratevo.bratevo.presentation.common_views.country_details.CountryDetailsCellularDataUIModel
import com.bratevo.bratevo.ui.component.ProviderCapabilitiesWithCountryView
import com.bratevo.bratevo.ui.component.BratevoActionCard
import com.bratevo.bratevo.ui.component.TitleDescriptionView
import com.bratevo.bratevo.ui.icons.Link03
import com.bratevo.bratevo.ui.icons.Simcard
import com.bratevo.bratevo.ui.icons.Speedometer01
import com.bratevo.bratevo.ui.theme.Design

import java.util.Locale

/**
 * countryCode is read only in the single-country branch, because region rows take their code from
 * the first element of each pair. onSeeAllRatesClick is wired only to the card, so it can never
 * fire when showSeeAllRatesButton is false.
 */
@Composable
fun DataTab(
    countryCode: String,
    cellularDataModel: CountryDetailsCellularDataUIModel,
    cellularDataModelsOfRegion: List<Pair<String, CountryDetailsCellularDataUIModel>> = emptyList(),
    onSeeAllRatesClick: () -> Unit,
    showSeeAllRatesButton: Boolean = true
) {
    // Each item gets a fixed string key, so Compose keeps item identity when the optional card or
    // the coverage branch appears or disappears between recompositions.
    LazyColumn {
        item(key = "features") {
            DataTabFeatureRow()
        }

        item(key = "info_esim") {
            esimInfo()
        }

        item(key = "info_connection") {
            Spacer(modifier = Modifier.size(Design.Spacing.M.dp))
            // With the button shown, this note explains the connection. With it hidden, the note
            // switches to the using-your-plan wording, so the title and description resources
            // change together as a pair.
            TitleDescriptionView(
                titleRes = if (showSeeAllRatesButton) R.string.payg_plan_detail_screen_info_connection_title else R.string.payg_plan_detail_screen_info_using_your_plan_title,
                descriptionRes = if (showSeeAllRatesButton) R.string.country_details_data_details_message2_1 else R.string.payg_plan_detail_screen_info_using_your_plan_description,
            )
        }   

        // The card exists only when the flag is true, and it brings its own M-sized top gap so the
        // spacing above the expiration note stays the same either way.
        if (showSeeAllRatesButton) {
            item(key = "see_all_rates") {
                Spacer(modifier = Modifier.height(Design.Spacing.M.dp))
                BratevoActionCard(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = Design.Spacing.M.dp),
                    leftIconConfiguration = BratevoActionCard.LeftIconConfiguration.WithContent(
                        seeAllRatesIcon()
                    ),
                    title = stringResource(R.string.add_credits_see_all_rates_button),
                    onClick = onSeeAllRatesClick,
                    backgroundColor = Design.Colors.Surface.Contrast.Light
                )
            }
        }

        item(key = "info_expiration") {
            Spacer(modifier = Modifier.height(Design.Spacing.M.dp))
            // This uses the same flag switch as the connection note: expiration wording when the
            // button is shown, after-expiration wording when it is hidden.
            TitleDescriptionView(
                titleRes = if (showSeeAllRatesButton)R.string.payg_plan_detail_screen_info_expiration_title else  R.string.payg_plan_detail_screen_info_after_expiration_title,
                descriptionRes = if (showSeeAllRatesButton)R.string.payg_plan_detail_screen_info_expiration_description else  R.string.payg_plan_detail_screen_info_after_expiration_description
            )
        }

        // An empty region list is treated as a single-country plan, so coverage comes from
        // cellularDataModel and no region header is drawn.
        if (cellularDataModelsOfRegion.isEmpty()) {
            item(
                key = "single_country_networks",
            ) {
                Spacer(modifier = Modifier.height(Design.Spacing.M.dp))
                // Here isCountryFlagStyle is false, while region rows pass true, so the two
                // branches render the same view in different styles.
                ProviderCapabilitiesWithCountryView(
                    modifier = Modifier
                        .background(color = Design.Colors.Surface.Regular.color)
                        .padding(horizontal = Design.Spacing.M.dp),
                    countryCode = countryCode,
                    networks = cellularDataModel.network.networks,
                    isCountryFlagStyle = false,
                )
            }
        } else {
            item(key = "region_header") {
                RegionNetworkHeader()
            }
            // Each row's key is built from its country code, and LazyColumn rejects duplicate keys
            // at runtime, so every country may appear only once in the list. The pair is
            // destructured into the code and that country's model.
            itemsIndexed(
                items = cellularDataModelsOfRegion,
                key = { _, item -> "region_${item.first}" }
            ) { index, (country, countryCellularDataModel) ->
                ProviderCapabilitiesWithCountryView(
                    modifier = Modifier
                        .background(color = Design.Colors.Surface.Regular.color)
                        .padding(horizontal = Design.Spacing.M.dp),
                    countryCode = country,
                    networks = countryCellularDataModel.network.networks,
                    isCountryFlagStyle = true,
                )
                // Dividers separate rows but never follow the last one. For example, with three
                // countries lastIndex is 2, so dividers are drawn after index 0 and index 1 only.
                if (index < cellularDataModelsOfRegion.lastIndex) {
                    HorizontalDivider(
                        modifier = Modifier.padding(Design.Spacing.M.dp),
                        thickness = Design.Stroke.Default.dp,
                        color = Design.Colors.Stroke.Gray.Light.color
                    )
                }
            }
        }
    }
}

/**
 * Each of the three items has weight 1f, so each takes an equal third of the row width that
 * remains after the horizontal padding.
 */
@Composable
private fun DataTabFeatureRow() {
    Row(
        modifier = Modifier.padding(
            horizontal = Design.Spacing.M.dp,
            vertical = Design.Spacing.XS.dp
        ),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        FeatureItem(
            modifier = Modifier.weight(weight = 1f),
            text = stringResource(R.string.payg_plan_detail_screen_features_esim),
            icon = Icons.Simcard,
        )
        FeatureItem(
            modifier = Modifier.weight(weight = 1f),
            text = stringResource(R.string.payg_plan_detail_screen_features_speed_limit),
            icon = Icons.Speedometer01,
        )
        FeatureItem(
            modifier = Modifier.weight(weight = 1f),
            text = stringResource(R.string.payg_plan_detail_screen_features_hotspot),
            icon = Icons.Link03,
        )
    }
}

/**
 * Draws a bold title and a smaller secondary explanation, separated by an S-sized gap and followed
 * by an M-sized gap before the first country row.
 */
@Composable
private fun RegionNetworkHeader() {
    Text(
        text = stringResource(R.string.ui2_country_details_bottom_sheet_tab1_sub_title1),
        modifier = Modifier.padding(
            top = Design.Spacing.M.dp,
            start = Design.Spacing.M.dp,
            end = Design.Spacing.M.dp
        ),
        style = Design.StyleBuilder()
            .weightBold()
            .heightRegular()
            .setColor(Design.Colors.Text.Primary)
            .size16()
            .alignStart()
            .build()
    )

    Spacer(modifier = Modifier.height(Design.Spacing.S.dp))

    Text(
        text = stringResource(R.string.ui2_country_details_bottom_sheet_tab1_networks_info),
        modifier = Modifier.padding(
            horizontal = Design.Spacing.M.dp
        ),
        style = Design.StyleBuilder()
            .weightRegular()
            .setColor(Design.Colors.Text.Secondary)
            .size12()
            .build()
    )

    Spacer(modifier = Modifier.height(Design.Spacing.M.dp))
}

/**
 * The preview wraps the content so composables that read LocalLocale see a fixed US locale instead
 * of the device locale.
 */
@Preview(showBackground = true, backgroundColor = 0xFFFFFFFF)
@Composable
fun DataTabPreview() {
    CompositionLocalProvider(LocalLocale provides Locale.US) {
        dataTabPreviewContent()
    }
}

/** The eSIM note at the top of the data tab; the call tab shows its own variant. */
@Composable
private fun esimInfo() {
    // This gap uses size rather than height, so it reserves M in both directions; in a vertical
    // stack, only the height affects layout.
    Spacer(modifier = Modifier.size(Design.Spacing.M.dp))
    TitleDescriptionView(
        titleRes = R.string.payg_plan_detail_screen_info_esim_title,
        descriptionRes = R.string.payg_plan_detail_screen_info_data_tab_esim_description,
    )
}

/** Leading icon of the see-all-rates card. */
private fun seeAllRatesIcon(): @Composable RowScope.() -> Unit = {
    Icon(
        painter = painterResource(R.drawable.actions),
        contentDescription = null,
    )
}

@Composable
private fun dataTabPreviewContent() {
    // The region list and the button flag are left at their defaults, so the preview shows the
    // single-country branch with no networks and with the see-all-rates card present.
    DataTab(
        countryCode = "US",
        cellularDataModel = CountryDetailsCellularDataUIModel(
            network = DestinationModel.Detail.NetworkModel(networks = emptyList(), tether = true, throttleAfter = 0)
        ),
        onSeeAllRatesClick = {}
    )
}
