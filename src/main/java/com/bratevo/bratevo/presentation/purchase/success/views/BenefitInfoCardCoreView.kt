/*
 * Draws a rounded card with an info icon and message text on the left and a caller-supplied image
 * pinned to the bottom right. The caller passes the text, a drawable resource id and a modifier.
 * The modifier applies only to the card, and all colours, radii and spacing come from Design
 * tokens. The left column takes the spare width, so a long message wraps instead of pushing the
 * image out. A preview renders a sample at full width.
 */
package com.bratevo.bratevo.presentation.purchase.success.views

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.bratevo.bratevo.R
import com.bratevo.bratevo.ui.component.BratevoCircleIcon
import com.bratevo.bratevo.ui.theme.Design

/**
 * imageResource must be a drawable id that painterResource can load, or composition fails.
 */
@Composable
fun BenefitInfoCardCoreView(
    modifier: Modifier = Modifier,
    message: String,
    imageResource: Int
) {
    Card(
        modifier = modifier,
        shape = RoundedCornerShape(
            Design.Radius.Large.dp
        ),
        colors = CardDefaults.cardColors(
            containerColor = Design.Colors.Surface.Regular.color
        )
    ) {
        Row(
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top
        ) {
            // weight(1f) gives this column all the width the image box leaves, so SpaceBetween has
            // no gap left to spread.
            Column(
                modifier = Modifier
                    .padding(Design.Spacing.M.dp)
                    .weight(1f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                BratevoCircleIcon(
                    modifier = Modifier,
                    size = Design.IconSize.Medium,
                    iconTintColor = Design.Colors.Fill.Accents.Purple.ExtraHigh,
                    iconResource = R.drawable.info_circle_custom
                )
                // In a Column only the spacer's height counts, so it separates the icon from the
                // text by Spacing.S.
                Spacer(modifier = Modifier.size(Design.Spacing.S.dp))
                Text(
                    text = message,
                    style = Design.StyleBuilder()
                        .size12()
                        .weightMedium()
                        .setColor(Design.Colors.Text.Secondary)
                        .build(),
                )
            }

            // align(Alignment.Bottom) overrides the Row's Top alignment for this box only. The
            // zero bottom padding lets the image sit flush on the card's lower edge, and because
            // background comes before padding, the gray fill also covers the padded area.
            Box(
                modifier = Modifier
                    .align(Alignment.Bottom)
                    .background(Design.Colors.Fill.Gray.Medium.color)
                    .padding(
                        top = Design.Spacing.M.dp,
                        end = Design.Spacing.M.dp,
                        start = Design.Spacing.M.dp,
                        bottom = 0.dp
                    ),
                contentAlignment = Alignment.Center
            ) {
                // A null contentDescription marks the image as decorative, so accessibility
                // services read only the message.
                Image(
                    painter = painterResource(
                        id = imageResource,
                    ),
                    contentDescription = null,
                    modifier = Modifier
                )
            }
        }
    }
}

@Preview
@Composable
private fun Preview() {
    BenefitInfoCardCoreView(
        modifier = Modifier.fillMaxWidth(),
        message = "You can see your redeemed rewards under Profile.",
        imageResource = R.drawable.purchase_success_type_flex_only
    )
}
