/*
 * Keeps composable lambdas as object properties so each is created once. Two of them supply tip
 * icons, and the third renders a tips section. That section passes the icon lambdas by reference
 * into two TipBlock calls separated by a divider.
 */
package com.bratevo.bratevo.presentation.landing.data

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.res.stringResource

import com.bratevo.bratevo.R
import com.bratevo.bratevo.ui.icons.InfoCircleCustomSolid
import com.bratevo.bratevo.ui.icons.SimcardSolid
import com.bratevo.bratevo.ui.theme.Design

object ComposableSingletonsDataESimSettingsScreen {

    /**
     * Sim-card icon for the first tip, drawn through a remembered vector painter. The null content
     * description leaves it without accessibility text.
     */
    internal val lambda_1789658134: @Composable () -> Unit = {
        Icon(
            painter = rememberVectorPainter(Icons.SimcardSolid),
            contentDescription = null,
            tint = Design.Colors.Icon.Tertiary.color
        )
    }

    /**
     * Unlike the sim-card icon, this one is built from the ImageVector directly and is explicitly
     * sized to the medium icon size.
     */
    internal val lambda_207811917: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.InfoCircleCustomSolid,
            contentDescription = null,
            modifier = Modifier.size(Design.IconSize.Medium.dp),
            tint = Design.Colors.Icon.Tertiary.color
        )
    }

    /**
     * Content for a column-scoped slot; the inner Column stacks the tips from the top and aligns
     * them to the start edge.
     */
    internal val lambda_140706657: @Composable ColumnScope.() -> Unit = {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The first tip gets a single bullet string.
            TipBlock(
                icon = lambda_1789658134,
                title = stringResource(R.string.data_esim_settings_screen_tips_and_tricks_title_1),
                bullets = listOf(stringResource(R.string.data_esim_settings_screen_tips_and_tricks_label_1))
            )
            // Separates the two tips using the default stroke width and the regular gray stroke
            // color.
            HorizontalDivider(
                thickness = Design.Stroke.Default.dp,
                color = Design.Colors.Stroke.Gray.Regular.color
            )
            // The second tip gets three bullet strings, listed in fixed resource order.
            TipBlock(
                icon = lambda_207811917,
                title = stringResource(R.string.data_esim_settings_screen_tips_and_tricks_title_2),
                bullets = listOf(
                    stringResource(R.string.data_esim_settings_screen_tips_and_tricks_label_2_1),
                    stringResource(R.string.data_esim_settings_screen_tips_and_tricks_label_2_2),
                    stringResource(R.string.data_esim_settings_screen_tips_and_tricks_label_2_3)
                )
            )
        }
    }
}
