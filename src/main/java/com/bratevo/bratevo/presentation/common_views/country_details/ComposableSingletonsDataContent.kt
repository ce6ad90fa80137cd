/*
 * Provides three composable lambdas: a lazy-list header with a title and a smaller note about
 * networks, a padded sample of DataContent fed one fixed network, and a wrapper that shows that
 * sample inside a Surface. The wrapper reads the padded sample field directly, so editing the
 * sample changes what the Surface displays.
 */
package com.bratevo.bratevo.presentation.common_views.country_details

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

import com.bratevo.bratevo.R
import com.bratevo.bratevo.domain.model.DestinationModel
import com.bratevo.bratevo.ui.theme.Design

/**
 * Each field is initialized once, in declaration order, when the object is first used.
 */
object `ComposableSingletons$DataContentKt` {

    /**
     * Medium spacing above and small spacing between the two texts; the title is larger (16) and
     * start-aligned, while the note uses regular weight at size 12 in the secondary colour.
     */
    internal val `lambda$_547725713`: @Composable LazyItemScope.() -> Unit = {
        Spacer(Modifier.height(Design.Spacing.M.dp))
        Text(
            text = stringResource(R.string.ui2_country_details_bottom_sheet_tab1_sub_title1),
            style = Design.StyleBuilder()
                .weightBold()
                .heightRegular()
                .setColor(Design.Colors.Text.Primary)
                .size16()
                .alignStart()
                .build()
        )
        Spacer(Modifier.height(Design.Spacing.S.dp))
        Text(
            text = stringResource(R.string.ui2_country_details_bottom_sheet_tab1_networks_info),
            style = Design.StyleBuilder()
                .weightRegular()
                .setColor(Design.Colors.Text.Secondary)
                .size12()
                .build()
        )
    }

    /**
     * Medium padding on every side keeps the sample content off the Surface edges.
     */
    internal val `lambda$1191755127`: @Composable () -> Unit = {
        Box(Modifier.padding(Design.Spacing.M.dp)) {
            // One network offering 4G and 5G, with tethering allowed and no throttling.
            DataContent(
                cellularDataModel = CountryDetailsCellularDataUIModel(
                    network = DestinationModel.Detail.NetworkModel(
                        networks = listOf(
                            DestinationModel.Detail.NetworkModel.Network(
                                name = "Vodafone",
                                capabilities = listOf(
                                    "4G",
                                    "5G"
                                ),
                            ),
                        ),
                        tether = true,
                        throttleAfter = 0
                    )
                )
            )
        }
    }

    /**
     * Must stay below the field it references: object properties initialize top to bottom, so
     * declaring it first would capture an uninitialized (null) content lambda. The Surface hands
     * contentColor down as the default colour for its children.
     */
    internal val `lambda$_743883492`: @Composable () -> Unit = {
        Surface(
            contentColor = Design.Colors.Surface.Regular.color,
            content = `lambda$1191755127`
        )
    }
}
