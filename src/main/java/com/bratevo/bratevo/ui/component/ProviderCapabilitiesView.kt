/*
 * Shows mobile network providers as rows, each with the provider name at the start and its
 * capability tags at the end, plus an optional divider. ProviderCapabilitiesWithCountryView stacks
 * a header for the country, then one ProviderCapabilitiesView per network, then an optional info
 * note. The header is either a flag-and-name view or a bold title built from a string resource.
 * The previews supply LocalLocale as Locale.US and render sample networks in both header styles.
 */
package com.bratevo.bratevo.ui.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.HorizontalDivider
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
import com.bratevo.bratevo.common.getCountryName
import com.bratevo.bratevo.domain.model.DestinationModel
import com.bratevo.bratevo.ui.theme.Design

import java.util.Locale

/**
 * The name is pinned to the start and the tags to the end by SpaceBetween, both centred vertically
 * on a Surface.Regular background. The divider is emitted after the Row as a sibling, so it
 * appears below the row only when the caller places this inside a vertical layout such as the
 * Column in ProviderCapabilitiesWithCountryView.
 */
@Composable
fun ProviderCapabilitiesView(modifier: Modifier = Modifier, network: DestinationModel.Detail.NetworkModel.Network, isDividerVisible: Boolean = true){
    Row (modifier = modifier
        .fillMaxWidth()
        .background(Design.Colors.Surface.Regular.color)
        .padding(vertical = Design.Spacing.SM.dp)
        , horizontalArrangement = Arrangement.SpaceBetween
        , verticalAlignment = Alignment.CenterVertically)
    {
        // provider name
        Text(
            text =  network.name,
            style = Design.StyleBuilder().size14().weightRegular().setColor(Design.Colors.Text.Secondary).build()
        )

        Row (horizontalArrangement = Arrangement.spacedBy(Design.Spacing.S.dp), verticalAlignment = Alignment.Top){
            // Emits one BratevoTag per capability string, in list order and spaced by Spacing.S.
            // Duplicate strings give duplicate tags, and an empty list leaves an empty Row while
            // the name still shows.
            network.capabilities.forEach { caps ->
                BratevoTag(text = caps)

            }
        }

    }

    // The country view forwards isInlineDividerVisible here, so when it is true every row gets a
    // divider, including the last one.
    if (isDividerVisible) {
        HorizontalDivider(thickness = Design.Stroke.Default.dp,
            color = Design.Colors.Stroke.Gray.Light.color)
    }

}

@Composable
fun ProviderCapabilitiesWithCountryView(modifier: Modifier = Modifier, countryCode:String, networks: List<DestinationModel.Detail.NetworkModel.Network>, isCountryFlagStyle:Boolean = true, isAutoConnectTextVisible: Boolean = true, isInlineDividerVisible: Boolean = true){
    Column(modifier = modifier.background(Design.Colors.Surface.Regular.color),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start)
    {

        // With the flag style the header is CountryWithIconView. Otherwise it is a 16sp bold
        // title. Both branches add the same Spacing.S gap before the rows.
        if (isCountryFlagStyle) {
            CountryWithIconView(countryCode = countryCode, textStyle = Design.StyleBuilder().size14().weightMedium().setColor(Design.Colors.Text.Primary))

            Spacer(Modifier.size(Design.Spacing.S.dp))

        } else {
            // The country name from countryCode.getCountryName() is substituted into the title
            // resource. For example, the "US" preview passes "US" as the code.
            Text(
                text = stringResource(R.string.provider_capabilities_view_networks_title, countryCode.getCountryName()),
                style = Design.StyleBuilder().size16().weightBold().setColor(Design.Colors.Text.Primary).build()
            )
            Spacer(Modifier.size(Design.Spacing.S.dp))
        }
        // Rows follow the order of networks. An empty list leaves only the header and, if enabled,
        // the info text.
        networks.forEach {
            ProviderCapabilitiesView(network = it,
                isDividerVisible = isInlineDividerVisible)
        }

        // The info note gets a larger Spacing.M gap, which sets it apart from the network rows
        // above it.
        if (isAutoConnectTextVisible) {
            Spacer(Modifier.size(Design.Spacing.M.dp))
            Text(
                text = stringResource(R.string.ui2_country_details_bottom_sheet_tab1_networks_info),
                style = Design.StyleBuilder().size12().weightRegular().setColor(Design.Colors.Text.Tertiary).build()

            )
        }
    }
}

@Preview
@Composable
private fun ProviderCapabilitiesViewPreview() {

    ProviderCapabilitiesView(network = DestinationModel.Detail.NetworkModel.Network(name = "Network Name", capabilities = listOf("3G", "4G")))


}

@Preview
@Composable
private fun ProviderCapabilitiesWithCountryViewPreview() {
    // Both country previews provide Locale.US through LocalLocale, so this preview runs the title
    // branch under that locale.
    CompositionLocalProvider(LocalLocale provides Locale.US) {
        ProviderCapabilitiesWithCountryView(countryCode = "US",
            isCountryFlagStyle = false,
            networks = listOf(
                DestinationModel.Detail.NetworkModel.Network(
                    name = "Network Name", capabilities =
                    listOf("3G", "4G")
                ), DestinationModel.Detail.NetworkModel.Network(
                    name = "Fastweb Mobile",
                    capabilities = listOf("4G")
                )
            )
        )
    }

}

@Preview
@Composable
private fun CountryFlagStylePreview() {
    CompositionLocalProvider(LocalLocale provides Locale.US) {
        ProviderCapabilitiesWithCountryView(countryCode = "US",
            isCountryFlagStyle = true,
            networks = listOf(
                DestinationModel.Detail.NetworkModel.Network(
                    name = "Network Name", capabilities =
                    listOf("3G", "4G")
                ), DestinationModel.Detail.NetworkModel.Network(
                    name = "Fastweb Mobile",
                    capabilities = listOf("4G")
                )
            )
        )
    }
}
