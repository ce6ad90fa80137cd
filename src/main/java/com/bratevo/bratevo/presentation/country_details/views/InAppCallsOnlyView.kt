/*
 * Draws a full-width notice box with a light gray fill and a gray border, holding an info icon
 * beside a bold title and a smaller secondary description. It takes no parameters, so what it
 * shows depends only on the string resources for the current locale and the shared Design tokens.
 */
package com.bratevo.bratevo.presentation.country_details.views

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview

import com.bratevo.bratevo.R
import com.bratevo.bratevo.ui.theme.Design

@Composable
fun InAppCallsOnlyView() {
    // Modifier order matters: the fill and border are applied before the padding, so they reach
    // the box edges, while the M padding only insets the content inside the border.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(Design.Colors.Fill.Gray.Light.color)
            .border(width = Design.Stroke.Default.dp, color = Design.Colors.Stroke.Gray.Regular.color)
            .padding(Design.Spacing.M.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // The null contentDescription makes accessibility services skip the icon and read only the
        // two texts.
        Icon(
            painter = painterResource(R.drawable.info_circle_custom),
            contentDescription = null,
            modifier = Modifier.size(Design.IconSize.Medium.dp),
            tint = Design.Colors.Icon.Primary.color
        )

        // The SM gap separates the icon from the text column.
        Spacer(modifier = Modifier.width(Design.Spacing.SM.dp))

        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                text = stringResource(R.string.ui2_country_details_in_app_calls_only_title),
                style = Design.StyleBuilder()
                    .weightBold()
                    .heightRegular()
                    .size16()
                    .setColor(Design.Colors.Text.Primary)
                    .build()
            )

            // The XS gap keeps the title and description visually grouped while still separating
            // them.
            Spacer(modifier = Modifier.height(Design.Spacing.XS.dp))

            // Medium weight, size 12 and the secondary color make the description read as
            // subordinate to the bold size-16 title.
            Text(
                text = stringResource(R.string.ui2_country_details_in_app_calls_only_description),
                style = Design.StyleBuilder()
                    .weightMedium()
                    .size12()
                    .setColor(Design.Colors.Text.Secondary)
                    .build()
            )
        }
    }
}

/**
 * The view needs no arguments, so the IDE preview can render it directly.
 */
@Composable
@Preview
private fun Preview() {
    InAppCallsOnlyView()
}
