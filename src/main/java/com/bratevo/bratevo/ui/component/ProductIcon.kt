/*
 * Picks a drawing for each ProductIconType case and sizes it from one Design.IconSize. Flat cases,
 * and every Promo and VerifiedNumber case, become a plain Image whose size comes from the modifier
 * chain. The other outline and solid cases hand a product colour, a vector, and the two values
 * worked out up front to BratevoCircleIcon, which does the circle layout. The preview function
 * puts every variant in a grid, with one column per product and rows labelled flat, solid and
 * outline.
 */
package com.bratevo.bratevo.ui.component

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.bratevo.bratevo.ui.icons.CreditsFlat
import com.bratevo.bratevo.ui.icons.CreditsOutline
import com.bratevo.bratevo.ui.icons.CreditsSolid
import com.bratevo.bratevo.ui.icons.NumberSolid
import com.bratevo.bratevo.ui.icons.NumbersFlat
import com.bratevo.bratevo.ui.icons.PayGFlat
import com.bratevo.bratevo.ui.icons.PayGOutline
import com.bratevo.bratevo.ui.icons.PlanFlat
import com.bratevo.bratevo.ui.icons.PlanOutline
import com.bratevo.bratevo.ui.icons.PlanSolid
import com.bratevo.bratevo.ui.icons.PromoFlat
import com.bratevo.bratevo.ui.icons.PromoOutline
import com.bratevo.bratevo.ui.icons.PromoSolid
import com.bratevo.bratevo.ui.icons.RewardFlat
import com.bratevo.bratevo.ui.icons.RewardOutline
import com.bratevo.bratevo.ui.icons.RewardSolid
import com.bratevo.bratevo.ui.icons.VerifiedNumberOutline
import com.bratevo.bratevo.ui.icons.VerifiedNumberSolid
import com.bratevo.bratevo.ui.theme.Design

/**
 * Draws the icon for one product type. Flat variants and every Promo and VerifiedNumber variant
 * are a bare Image at the requested size. The other outline and solid variants go through
 * BratevoCircleIcon with a colour per product, using iconPadding and circleSize from below.
 */
@Composable
fun ProductIcon(
    modifier: Modifier = Modifier,
    type: ProductIconType,
    size: Design.IconSize = Design.IconSize.Medium,
) {
    // Space between the circle edge and the vector, passed to BratevoCircleIcon as contentPadding.
    // It is only read by the circle branches; the Image branches ignore it. Any size without its
    // own case here, such as XSmall or Small, falls to the else branch and gets XS.
    val iconPadding = when (size) {
        Design.IconSize.Regular -> Design.Spacing.XS.dp
        Design.IconSize.Medium -> Design.Spacing.XS.dp
        // Large is the only size whose padding is a sum of two spacing steps. For example, a Large
        // request gives XS plus X2S of padding around a Regular-sized centre vector.
        Design.IconSize.Large -> Design.Spacing.XS.dp + Design.Spacing.X2S.dp
        Design.IconSize.XLarge -> Design.Spacing.S.dp
        Design.IconSize.X2Large -> Design.Spacing.S.dp
        else -> Design.Spacing.XS.dp
    }

    // The circle of an outline/solid icon is one size step below the requested size
    val circleSize = when (size) {
        // The else branch gives XSmall. So an XSmall request draws a circle the same size as the
        // request, and a Small request also gets XSmall, rather than one step down.
        Design.IconSize.Regular -> Design.IconSize.XSmall
        Design.IconSize.Medium -> Design.IconSize.Small
        Design.IconSize.Large -> Design.IconSize.Regular
        Design.IconSize.XLarge -> Design.IconSize.Medium
        Design.IconSize.X2Large -> Design.IconSize.Large
        else -> Design.IconSize.XSmall
    }

    // This is a statement, not an expression, so nothing is returned. Each branch emits exactly
    // one composable. The caller's modifier is passed straight to BratevoCircleIcon, but Image
    // branches append size(size.dp) after the caller's modifier.
    when (type) {
        // With contentDescription null, accessibility services treat the image as decorative. A
        // caller that needs a spoken label has to supply it through the modifier or the
        // surrounding layout.
        ProductIconType.Credits.Flat -> Image(
            modifier = modifier.size(size.dp),
            imageVector = Icons.CreditsFlat,
            contentDescription = null
        )

        // The Outline and Solid Credits branches differ only in the vector. Both use the purple
        // ExtraLight accent fill, while the other products take their circle colour from
        // Design.Colors.Subbrands.
        ProductIconType.Credits.Outline -> BratevoCircleIcon(
            modifier = modifier,
            contentPadding = iconPadding,
            centerIconSize = circleSize,
            circleBackgroundColor = Design.Colors.Fill.Accents.Purple.ExtraLight,
            imageVector = Icons.CreditsOutline
        )

        ProductIconType.Credits.Solid -> BratevoCircleIcon(
            modifier = modifier,
            contentPadding = iconPadding,
            centerIconSize = circleSize,
            circleBackgroundColor = Design.Colors.Fill.Accents.Purple.ExtraLight,
            imageVector = Icons.CreditsSolid
        )

        ProductIconType.Plan.Flat -> Image(
            modifier = modifier.size(size.dp),
            imageVector = Icons.PlanFlat,
            contentDescription = null
        )

        ProductIconType.Plan.Outline -> BratevoCircleIcon(
            modifier = modifier,
            contentPadding = iconPadding,
            centerIconSize = circleSize,
            circleBackgroundColor = Design.Colors.Subbrands.Plan,
            imageVector = Icons.PlanOutline
        )

        ProductIconType.Plan.Solid -> BratevoCircleIcon(
            modifier = modifier,
            contentPadding = iconPadding,
            centerIconSize = circleSize,
            circleBackgroundColor = Design.Colors.Subbrands.Plan,
            imageVector = Icons.PlanSolid
        )

        ProductIconType.PayAsYouGo.Flat -> Image(
            modifier = modifier.size(size.dp),
            imageVector = Icons.PayGFlat,
            contentDescription = null
        )

        // PayAsYouGo has only Flat and Outline branches here, so the preview leaves its solid row
        // empty.
        ProductIconType.PayAsYouGo.Outline -> BratevoCircleIcon(
            modifier = modifier,
            contentPadding = iconPadding,
            centerIconSize = circleSize,
            circleBackgroundColor = Design.Colors.Subbrands.PayG,
            imageVector = Icons.PayGOutline
        )

        ProductIconType.Number.Flat -> Image(
            modifier = modifier.size(size.dp),
            imageVector = Icons.NumbersFlat,
            contentDescription = null
        )

        // Number, like PayAsYouGo, has no Solid branch in this when.
        ProductIconType.Number.Outline -> BratevoCircleIcon(
            modifier = modifier,
            contentPadding = iconPadding,
            centerIconSize = circleSize,
            circleBackgroundColor = Design.Colors.Subbrands.Number,
            imageVector = Icons.NumberSolid
        )

        ProductIconType.Reward.Flat -> Image(
            modifier = modifier.size(size.dp),
            imageVector = Icons.RewardFlat,
            contentDescription = null
        )

        ProductIconType.Reward.Outline -> BratevoCircleIcon(
            modifier = modifier,
            contentPadding = iconPadding,
            centerIconSize = circleSize,
            circleBackgroundColor = Design.Colors.Subbrands.Reward,
            imageVector = Icons.RewardOutline
        )

        ProductIconType.Reward.Solid -> BratevoCircleIcon(
            modifier = modifier,
            contentPadding = iconPadding,
            centerIconSize = circleSize,
            circleBackgroundColor = Design.Colors.Subbrands.Reward,
            imageVector = Icons.RewardSolid
        )

        // All three Promo variants skip the circle. Their size is the full requested size, with no
        // padding and no step down.
        ProductIconType.Promo.Flat -> Image(
            modifier = modifier.size(size.dp),
            imageVector = Icons.PromoFlat,
            contentDescription = null
        )

        ProductIconType.Promo.Outline -> Image(
            modifier = modifier.size(size.dp),
            imageVector = Icons.PromoOutline,
            contentDescription = null
        )

        ProductIconType.Promo.Solid -> Image(
            modifier = modifier.size(size.dp),
            imageVector = Icons.PromoSolid,
            contentDescription = null
        )

        // VerifiedNumber has Outline and Solid branches but no Flat one, and both draw as bare
        // images.
        ProductIconType.VerifiedNumber.Outline -> Image(
            modifier = modifier.size(size.dp),
            imageVector = Icons.VerifiedNumberOutline,
            contentDescription = null
        )

        ProductIconType.VerifiedNumber.Solid -> Image(
            modifier = modifier.size(size.dp),
            imageVector = Icons.VerifiedNumberSolid,
            contentDescription = null
        )
    }
}

/**
 * Preview-only composable. It has no parameters, and every icon in it is drawn at Large.
 */
@Preview
@Composable
fun PreviewProductIcon() {
    // The background uses the Surface.Regular colour, so that light circle fills such as the
    // purple ExtraLight can be seen against it.
    Row(
        modifier = Modifier.background(Design.Colors.Surface.Regular.color),
        horizontalArrangement = Arrangement.spacedBy(space = Design.Spacing.S.dp),
        verticalAlignment = Alignment.Top
    ) {
        // The fixed 105.dp height and SpaceBetween spread the three labels over roughly the height
        // of three Large icons with S gaps between them. If IconSize.Large or Spacing.S change,
        // the labels will drift from their rows.
        Column(
            modifier = Modifier
                .height(105.dp)
                .padding(top = Design.Spacing.S.dp),
            verticalArrangement = Arrangement.SpaceBetween,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The labels read top to bottom as flat, solid, outline. Each product column below
            // must call its variants in that same order to line up.
            Text(text = "FLAT ->")
            Text(text = "SOLID ->")
            Text(text = "OUTLINE ->")
        }

        Column(
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.spacedBy(space = Design.Spacing.S.dp)
        ) {
            // Solid is called before Outline here, which matches the label order, even though the
            // when branches list Outline first.
            ProductIcon(type = ProductIconType.Credits.Flat, size = Design.IconSize.Large)
            ProductIcon(type = ProductIconType.Credits.Solid, size = Design.IconSize.Large)
            ProductIcon(type = ProductIconType.Credits.Outline, size = Design.IconSize.Large)
        }

        Column(
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.spacedBy(space = Design.Spacing.S.dp)
        ) {
            ProductIcon(type = ProductIconType.Plan.Flat, size = Design.IconSize.Large)
            ProductIcon(type = ProductIconType.Plan.Solid, size = Design.IconSize.Large)
            ProductIcon(type = ProductIconType.Plan.Outline, size = Design.IconSize.Large)
        }

        Column(
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.spacedBy(space = Design.Spacing.S.dp)
        ) {
            ProductIcon(type = ProductIconType.PayAsYouGo.Flat, size = Design.IconSize.Large)
            // PayAsYouGo has no Solid branch, so this Spacer, the height of a Large icon, holds
            // the solid row and keeps the Outline icon in the third row.
            Spacer(Modifier.height(Design.IconSize.Large.dp))
            ProductIcon(type = ProductIconType.PayAsYouGo.Outline, size = Design.IconSize.Large)
        }

        Column(
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.spacedBy(space = Design.Spacing.S.dp)
        ) {
            ProductIcon(type = ProductIconType.Number.Flat, size = Design.IconSize.Large)
            // This Spacer holds the solid row for Number in the same way, because ProductIcon has
            // no Number.Solid case.
            Spacer(Modifier.height(Design.IconSize.Large.dp))
            ProductIcon(type = ProductIconType.Number.Outline, size = Design.IconSize.Large)
        }

        Column(
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.spacedBy(space = Design.Spacing.S.dp)
        ) {
            ProductIcon(type = ProductIconType.Reward.Flat, size = Design.IconSize.Large)
            ProductIcon(type = ProductIconType.Reward.Solid, size = Design.IconSize.Large)
            ProductIcon(type = ProductIconType.Reward.Outline, size = Design.IconSize.Large)
        }

        Column(
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.spacedBy(space = Design.Spacing.S.dp)
        ) {
            ProductIcon(type = ProductIconType.Promo.Flat, size = Design.IconSize.Large)
            ProductIcon(type = ProductIconType.Promo.Solid, size = Design.IconSize.Large)
            ProductIcon(type = ProductIconType.Promo.Outline, size = Design.IconSize.Large)
        }

        Column(
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.spacedBy(space = Design.Spacing.S.dp)
        ) {
            // VerifiedNumber has no Flat case, so the Spacer takes the first row and the Solid and
            // Outline icons shift down to their labelled rows.
            Spacer(Modifier.height(Design.IconSize.Large.dp))
            ProductIcon(type = ProductIconType.VerifiedNumber.Solid, size = Design.IconSize.Large)
            ProductIcon(type = ProductIconType.VerifiedNumber.Outline, size = Design.IconSize.Large)
        }
    }
}
