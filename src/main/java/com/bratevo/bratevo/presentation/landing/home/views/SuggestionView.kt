/*
 * Draws a horizontally scrolling row of four product suggestion tiles, and each tile passes its
 * tap to a callback supplied by the caller. SuggestionsView builds the row, adds a shimmer effect
 * while isLoading is true, and calls the private Item composable once for each tile with an icon,
 * a title string resource and an optional badge flag. Item draws a rounded, bordered card and can
 * place a badge over its bottom edge. Preview shows the row with empty callbacks in both light and
 * dark themes.
 */
package com.bratevo.bratevo.presentation.landing.home.views

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.unit.dp

import com.bratevo.bratevo.R
import com.bratevo.bratevo.ui.component.BratevoBadge
import com.bratevo.bratevo.ui.icons.NumbersFlat
import com.bratevo.bratevo.ui.icons.PayGFlat
import com.bratevo.bratevo.ui.icons.PlanFlat
import com.bratevo.bratevo.ui.icons.PromoFlat
import com.bratevo.bratevo.ui.theme.Design
import com.valentinilk.shimmer.shimmer

@Composable
fun SuggestionsView(
    onPayGClick: () -> Unit,
    onDataPlanClick: () -> Unit,
    onNumberClick: () -> Unit,
    onPromoClick: () -> Unit,
    isLoading: Boolean
) {
    // The shimmer modifier is added through then() after the background and before the padding and
    // scroll. While loading, the whole row shimmers, tiles included. When not loading, the bare
    // Modifier adds nothing.
    val modifier = if (isLoading) {
        Modifier.shimmer()
    } else {
        Modifier
    }
    // Because the height is IntrinsicSize.Max, the row is as tall as its tallest tile. The padding
    // comes before horizontalScroll, so the top and bottom insets stay fixed and do not scroll
    // with the content.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(IntrinsicSize.Max)
            .background(Design.Colors.Surface.Regular.color)
            .then(modifier)
            .padding(
                top = Design.Spacing.S.dp, bottom = Design.Spacing.M.dp
            )
            .horizontalScroll(rememberScrollState()),
        horizontalArrangement = Arrangement.spacedBy(Design.Spacing.S.dp)
    ) {
        // This spacer and the one at the end add to the spacedBy gap. The first and last tiles
        // therefore sit twice the S spacing in from the scrolled edges.
        Spacer(modifier = Modifier.size(Design.Spacing.S.dp))
        // This is the only tile that passes isNew = true, so it is the only one with a badge. The
        // order of these calls sets the order of the tiles from left to right.
        Item(
            onClick = onNumberClick,
            imageVector = Icons.NumbersFlat,
            titleResource = R.string.product_number,
            isNew = true
        )

        Item(
            onClick = onPayGClick,
            imageVector = Icons.PayGFlat,
            titleResource = R.string.product_pay_as_you_go
        )

        Item(
            onClick = onDataPlanClick,
            imageVector = Icons.PlanFlat,
            titleResource = R.string.data_plan_screen_title
        )

        Item(
            onClick = onPromoClick,
            imageVector = Icons.PromoFlat,
            titleResource = R.string.purchase_summary_promo_code_sub_title
        )
        Spacer(modifier = Modifier.size(Design.Spacing.S.dp))
    }
}

@Composable
private fun Item(
    onClick: () -> Unit,
    imageVector: ImageVector,
    titleResource: Int,     // String Resource
    isNew: Boolean = false
) {
    Box(
        contentAlignment = Alignment.Center
    ) {
        // The fixed 102dp height and the 1.058 aspect ratio give a width of about 108dp (102 ×
        // 1.058 ≈ 107.9). The clip comes before clickable, so the touch ripple stays inside the
        // rounded corners.
        Column(
            modifier = Modifier
                .height(102.dp)
                .aspectRatio(1.058f)
                .clip(shape = RoundedCornerShape(Design.Radius.Large.dp))
                .border(
                    width = Design.Stroke.Default.dp,
                    color = Design.Colors.Stroke.Gray.Light.color,
                    shape = RoundedCornerShape(Design.Radius.Large.dp)
                )
                .clickable { onClick() },
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Box(
                modifier = Modifier.padding(
                    horizontal = 30.dp, vertical = 0.dp
                ).size(Design.IconSize.X2Large.dp),
                contentAlignment = Alignment.TopStart
            ) {
                // A null contentDescription hides the icon from accessibility services, and the
                // title text below carries the tile's meaning.
                Image(imageVector = imageVector, contentDescription = null)
            }
            Spacer(modifier = Modifier.size(Design.Spacing.S.dp))
            // With a limit of two lines and ellipsis overflow, a long localized title is cut short
            // instead of growing past the fixed card height.
            Text(
                text = stringResource(titleResource),
                modifier = Modifier.padding(
                    horizontal = Design.Spacing.XS.dp, vertical = 0.dp
                ),
                textAlign = TextAlign.Center,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
                style = Design.StyleBuilder()
                    .size12()
                    .weightBold()
                    .setColor(Design.Colors.Text.Primary)
                    .build()
            )
        }

        // The badge sits in the outer Box, not inside the clipped Column. That way the 10dp
        // downward offset lets it hang over the card's bottom border without being cut off.
        if (isNew) {
            BratevoBadge(
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .offset(y = 10.dp),
                title = stringResource(R.string.suggestion_view_new_sticker),
                type = BratevoBadge.Type.Promotional,
                style = BratevoBadge.Style.Solid
            )
        }
    }
}

@PreviewLightDark
@Composable
private fun Preview() {
    // All callbacks here are empty, and isLoading is false, so the preview shows the tiles without
    // shimmer.
    SuggestionsView(
        onPayGClick = { },
        onDataPlanClick = { },
        onNumberClick = { },
        onPromoClick = { },
        isLoading = false
    )
}
