/*
 * Draws the plan product badge: a circle icon with the plan subbrand background and primary tint,
 * framed by a thin gray circular border.
 */
package com.bratevo.bratevo.ui.component

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview

import com.bratevo.bratevo.R
import com.bratevo.bratevo.ui.theme.Design

@Composable
fun ProductPlanIcon() {
    // The border uses CircleShape so it follows the round icon. No caller modifier is taken, so
    // the child sets the size.
    Box(
        modifier = Modifier
            .border(Design.Stroke.Default.dp, Design.Colors.Stroke.Gray.Regular.color, CircleShape),
    ) {
        BratevoCircleIcon(
            circleBackgroundColor = Design.Colors.Subbrands.Plan,
            iconTintColor = Design.Colors.Icon.Primary,
            iconResource = R.drawable.flag_05,
        )
    }
}

@Preview
@Composable
private fun Preview() {
    ProductPlanIcon()
}
