/*
 * Draws a full-width rounded card that acts as one tap target for applying a promo or benefit
 * code. The left side shows a promo outline icon next to a localized label. The right side passes
 * totalBenefitCodeSize unchanged to CircleNumberWithChevronView. Every tap anywhere on the card
 * calls onClick, and the card keeps no state of its own.
 */
package com.bratevo.bratevo.presentation.purchase.summary.views

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource

import com.bratevo.bratevo.R
import com.bratevo.bratevo.ui.component.ProductIcon
import com.bratevo.bratevo.ui.component.ProductIconType
import com.bratevo.bratevo.ui.theme.Design

@Composable
fun NoBenefitItemView(
    onClick: () -> Unit,
    totalBenefitCodeSize: Int,
) {
    // The modifier order matters here. Padding comes before clip and background, so the card is
    // inset from the screen edges. Clickable comes after clip, so the ripple and touch area stay
    // inside the rounded shape.
    Box(
        modifier =
            Modifier
                .fillMaxWidth()
                .padding(horizontal = Design.Spacing.M.dp)
                .clip(RoundedCornerShape(Design.Radius.Large.dp))
                .background(Design.Colors.Surface.Regular.color)
                .clickable { onClick() },
        contentAlignment = Alignment.TopStart
    ) {
        // SpaceBetween pushes the icon-and-label group to the start and the count badge to the
        // end, however long the localized label is.
        Row(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .padding(
                        horizontal = Design.Spacing.M.dp,
                        vertical = Design.Spacing.SM.dp
                    ),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The icon and label are grouped in their own Row, so the outer Row treats them as one
            // child and keeps them vertically centred together.
            Row(
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                ProductIcon(
                    type = ProductIconType.Promo.Outline,
                    size = Design.IconSize.Medium
                )
                Spacer(modifier = Modifier.width(Design.Spacing.S.dp))
                Text(
                    text = stringResource(R.string.ui2_purchase_summary_apply_label),
                    style =
                        Design
                            .StyleBuilder()
                            .size14()
                            .weightMedium()
                            .setColor(Design.Colors.Text.Primary)
                            .build()
                )
            }
            // The count is passed through as given, so the caller decides what number the badge
            // shows, for example 12 in the preview.
            CircleNumberWithChevronView(number = totalBenefitCodeSize)
        }
    }
}

/**
 * Renders the card with a no-op click handler and a sample count of 12.
 */
@Composable
private fun Preview() {
    NoBenefitItemView(
        onClick = { },
        totalBenefitCodeSize = 12
    )
}
