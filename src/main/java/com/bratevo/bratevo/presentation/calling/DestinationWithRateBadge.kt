/*
 * Renders a rounded gray badge that shows a call destination's label beside its per-minute rate.
 * The raw destination string is parsed into a two-letter code and any remaining text, which are
 * merged into one display label. The label and the formatted rate are then laid out side by side
 * in a centered row. The label uses passive text styling and the rate uses bold negative styling.
 * A private preview shows the badge for the destination "Bratevo" under a US locale.
 */
package com.bratevo.bratevo.presentation.calling

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import com.bratevo.bratevo.R
import com.bratevo.bratevo.common.LocalLocale
import com.bratevo.bratevo.common.getCountryName
import com.bratevo.bratevo.common.parseDestination
import com.bratevo.bratevo.domain.model.dollar.Dollar
import com.bratevo.bratevo.ui.theme.Design
import java.util.Locale

@Composable
fun DestinationWithRateBadge(destination: String, ratePerMin: Dollar) {
    // parseDestination splits the string into the alpha2Code and remainingText fields read below;
    // the branches that follow depend only on these two values.
    val destinationModel = parseDestination( destination)
    val alpha2Code = destinationModel.alpha2Code
    val remainingText = destinationModel.remainingText
    // A non-empty remainder takes priority and is appended after the country name. So the
    // "Bratevo" check applies only when there is no remainder, and then the text is shown as is
    // rather than passed to getCountryName.
    val destinationDisplay = if (remainingText.isNotEmpty()) {
        "${alpha2Code.getCountryName()} ${remainingText}"
    } else if (alpha2Code == "Bratevo") {
        "Bratevo"
    } else {
        alpha2Code.getCountryName()
    }

    // Modifier order matters here. clip comes before background so the gray fill is cut to the
    // rounded corners. padding comes after background so the spacing falls inside the fill.
    // wrapContentHeight keeps the box at its content's height, centered vertically if the parent
    // forces it taller.
    Box(
        modifier = Modifier
            .clip(RoundedCornerShape(Design.Radius.Regular.dp))
            .background(Design.Colors.Fill.Gray.ExtraHigh.color)
            .padding(horizontal = Design.Spacing.M.dp, vertical = Design.Spacing.XS.dp)
            .wrapContentHeight(Alignment.CenterVertically),
        contentAlignment = Alignment.Center
    ) {
        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Center
        ) {
            // The label goes first and the rate second, separated by an extra-small horizontal
            // gap.
            Text(
                text = destinationDisplay,
                style = Design.StyleBuilder()
                    .size12()
                    .weightRegular()
                    .heightXSmall()
                    .alignCenter()
                    .setColor(Design.Colors.Text.Passive)
                    .build()
            )
            Spacer(modifier = Modifier.width(Design.Spacing.XS.dp))
            // The rate text comes from a string resource with the signed dollar string inserted,
            // so its wording and placement can change per translation.
            Text(
                text = stringResource(id = R.string.calling_screen_rate_per_min, ratePerMin.toStringWithSign()),
                style = Design.StyleBuilder()
                    .size12()
                    .weightBold()
                    .heightXSmall()
                    .alignCenter()
                    .setColor(Design.Colors.Text.Negative)
                    .build()
            )
        }
    }
}

@Preview
@Composable
private fun Preview() {
    // The preview provides LocalLocale so that locale-dependent code has a fixed US locale when
    // rendered in tooling.
    CompositionLocalProvider(LocalLocale provides Locale.US) {
        DestinationWithRateBadge(
            destination = "Bratevo",
            ratePerMin = Dollar(1.23)
        )
    }
}
