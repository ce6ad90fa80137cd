/*
 * Draws one feature tile: a tinted circular icon above a centered, medium-weight 12-size label,
 * laid out in a column meant to sit inside a horizontal Row. The caller's modifier is extended
 * with horizontal M padding, so several tiles placed side by side get even gaps between them. The
 * label reserves two to three lines so that tiles whose texts differ in length keep the same
 * height. A preview shows a single tile inside a Row under a fixed locale.
 */
package com.bratevo.bratevo.presentation.payg_plan_detail.views

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Call
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector

import com.bratevo.bratevo.common.LocalLocale
import com.bratevo.bratevo.ui.component.BratevoCircleIcon
import com.bratevo.bratevo.ui.theme.Design

import java.util.Locale

/**
 * The RowScope receiver limits calls to Row content, where callers can pass row-only modifiers
 * such as weight through the modifier parameter.
 */
@Composable
fun RowScope.FeatureItem(
    modifier: Modifier = Modifier,
    text: String,
    icon: ImageVector,
) {
    // The caller's modifier is applied first and the padding after it, so any width or weight the
    // caller sets includes the horizontal padding.
    Column(
        modifier = modifier.padding(horizontal = Design.Spacing.M.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        BratevoCircleIcon(
            imageVector = icon,
            centerIconSize = Design.IconSize.Medium,
            circleBackgroundColor = Design.Colors.Fill.Accents.Purple.ExtraLight,
            iconTintColor = Design.Colors.Icon.Accents.Accent,
            contentPadding = Design.Spacing.SM.dp,
        )

        Spacer(modifier = Modifier.size(Design.Spacing.S.dp))

        // With minLines 2, a one-line label still takes two lines of height, and with maxLines 3,
        // text longer than three lines is cut off.
        Text(
            text = text,
            modifier = Modifier.fillMaxWidth(),
            maxLines = 3,
            minLines = 2,
            style = Design.StyleBuilder()
                .weightMedium()
                .size12()
                .setColor(Design.Colors.Text.Primary)
                .alignCenter()
                .build(),
        )
    }
}

@Composable
fun FeatureItemPreview() {
    // Fixed locale so the preview renders consistently
    CompositionLocalProvider(LocalLocale provides Locale.US) {
        Row {
            // Giving the preview a Row supplies the RowScope that FeatureItem requires as its
            // receiver.
            FeatureItem(
                text = "Calls",
                icon = Icons.Default.Call,
            )
        }
    }
}
