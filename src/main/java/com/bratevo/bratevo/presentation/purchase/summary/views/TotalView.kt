/*
 * Renders the purchase total as one full-width rounded strip, with a localized label on the left
 * and the amount on the right. The amount is taken from the caller's Dollar and formatted with its
 * sign by toStringWithSign, so the view keeps no state of its own.
 */
package com.bratevo.bratevo.presentation.purchase.summary.views

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.PreviewLightDark

import com.bratevo.bratevo.R
import com.bratevo.bratevo.domain.model.dollar.Dollar
import com.bratevo.bratevo.ui.theme.Design

@Composable
fun TotalView(
    total: Dollar
) {
    // Modifier order matters here. The first XS padding sits outside the clip and background,
    // which leaves a margin around the strip. The SM padding after background insets the two texts
    // inside the coloured area. SpaceBetween pushes the label and the amount to opposite ends.
    Row(
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.SpaceBetween,
        modifier = Modifier
            .fillMaxWidth()
            .padding(Design.Spacing.XS.dp)
            .clip(RoundedCornerShape(Design.Radius.Large.dp))
            .background(Design.Colors.Surface.Contrast.Light.color)
            .padding(Design.Spacing.SM.dp)
    ) {
        Text(
            text = stringResource(R.string.purchase_summary_total_label),
            style = Design.StyleBuilder()
                .size14()
                .weightMedium()
                .setColor(Design.Colors.Text.Primary).build()
        )
        // The amount uses a larger, bold style than the medium-weight label, so the figure stands
        // out in the same primary colour.
        Text(
            text = total.toStringWithSign(),
            style = Design.StyleBuilder()
                .size18()
                .weightBold()
                .setColor(Design.Colors.Text.Primary).build()
        )
    }
}

@PreviewLightDark
@Composable
private fun Preview() {
    // Shows the strip with a Dollar built from 20, rendered in both the light and the dark theme.
    TotalView(Dollar(20))
}
