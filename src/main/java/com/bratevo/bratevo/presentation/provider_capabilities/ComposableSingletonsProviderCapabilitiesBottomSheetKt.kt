/*
 * Keeps three composable lambdas as values of one shared object, so each is built once and reused.
 * The first draws nothing. The second shows a networks-info string in regular size-14 secondary
 * text, then a spacer. The third builds a fixed sample of networks for three country codes and an
 * empty text-field state. It passes them, with a title and two empty callbacks, to
 * ProviderCapabilitiesCoreBottomSheet. The lambdas share no state.
 */
package com.bratevo.bratevo.presentation.provider_capabilities

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.TextFieldValue

import com.bratevo.bratevo.R
import com.bratevo.bratevo.domain.model.DestinationModel
import com.bratevo.bratevo.ui.theme.Design

internal object ComposableSingletonsProviderCapabilitiesBottomSheetKt {
    // Empty composable content
    internal val `lambda$1886198073`: @Composable () -> Unit = {
    }

    /**
     * The LazyItemScope receiver means this can only run as an item block inside a lazy list.
     */
    internal val `lambda$937828543`: @Composable LazyItemScope.() -> Unit = {
        Text(
            stringResource(R.string.ui2_country_details_bottom_sheet_tab1_networks_info),
            style = Design.StyleBuilder()
                .size14()
                .weightRegular()
                .setColor(Design.Colors.Text.Secondary)
                .build()
        )
        Spacer(
            Modifier.size(Design.Spacing.XS.dp)
        )
    }

    /**
     * The title's code "tr" matches the first sample item. remember keeps the field value across
     * recompositions, so typed text is not reset.
     */
    internal val `lambda$705402938`: @Composable () -> Unit = {
        val title: ProviderCapabilitiesBottomSheetTitle = ProviderCapabilitiesBottomSheetTitle.SuffixNetworks("tr")
        val state = remember { mutableStateOf(TextFieldValue("")) }
        val networks = listOf(
            ProviderCapabilityItem("tr", listOf(
                DestinationModel.Detail.NetworkModel.Network("Turkcell", listOf("4G", "5G", "VoLTE")),
                DestinationModel.Detail.NetworkModel.Network("Vodafone", listOf("4G", "LTE"))
            )),
            ProviderCapabilityItem("us", listOf(
                DestinationModel.Detail.NetworkModel.Network("T-Mobile", listOf("4G", "5G")),
                DestinationModel.Detail.NetworkModel.Network("AT&T", listOf("4G", "5G", "VoLTE"))
            )),
            ProviderCapabilityItem("de", listOf(
                DestinationModel.Detail.NetworkModel.Network("Deutsche Telekom", listOf("4G", "5G"))
            ))
        )
        ProviderCapabilitiesCoreBottomSheet(
            title,
            state,
            networks,
            {},
            {}
        )
    }
}
