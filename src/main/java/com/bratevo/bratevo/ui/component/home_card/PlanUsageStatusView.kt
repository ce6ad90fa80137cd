/*
 * Draws a one-line status indicator: a small coloured dot, a fixed gap, then a bold 12-size label.
 * The single isInUse flag drives all three varying parts (text colour, dot colour and label
 * string), so the dot and the wording can never disagree. The row is vertically centred so the 6dp
 * dot lines up with the middle of the text.
 */
package com.bratevo.bratevo.ui.component.home_card

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.bratevo.bratevo.R
import com.bratevo.bratevo.ui.theme.Design

@Composable
fun PlanUsageStatusView(
    isInUse: Boolean,
) {
    // true gives Secondary text with a Success dot; false gives Passive text with a Gray dot.
    val color = if (isInUse) Design.Colors.Text.Secondary else Design.Colors.Text.Passive
    val dot =
        if (isInUse) {
            Design.Colors.Fill.Semantics.Success.High
        } else {
            Design.Colors.Fill.Gray.High
        }
    Row(
        modifier = Modifier,
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start,
    ) {
        // Clipping to CircleShape before drawing the background makes the box render as a round
        // dot rather than a square.
        Box(
            modifier =
            Modifier
                .size(6.dp)
                .clip(CircleShape)
                .background(dot.color),
        )
        Spacer(modifier = Modifier.size(Design.Spacing.XS.dp))
        Text(
            modifier = Modifier.testTag("inUseText"),
            text =
            if (isInUse) {
                stringResource(R.string.general_usage_status_in_use)
            } else {
                stringResource(R.string.general_usage_status_not_in_use)
            },
            style =
            Design
                .StyleBuilder()
                .size12()
                .weightBold()
                .setColor(color)
                .build(),
        )
    }
}

@Preview()
@Composable
private fun Preview() {
    // Only the in-use state is previewed.
    PlanUsageStatusView(isInUse = true)
}
