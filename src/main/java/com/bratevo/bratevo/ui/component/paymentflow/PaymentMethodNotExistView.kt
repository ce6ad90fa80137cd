/*
 * Draws a tappable card that prompts the user to add a payment method, with an optional amount-due
 * panel under its title row and an optional strip of card-brand and Google Pay logos beneath the
 * card. Taps anywhere on the card go to the caller's onClick. The logo strip sits outside the
 * clickable area, so tapping a logo does nothing. The same contentPadding is applied to the card
 * and to the logo row so their edges line up. Two previews render the default layout and the
 * due-amount variant with the logos hidden.
 */
package com.bratevo.bratevo.ui.component.paymentflow

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ChevronRight
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import com.bratevo.bratevo.R
import com.bratevo.bratevo.domain.model.dollar.Dollar
import com.bratevo.bratevo.ui.theme.Design

/**
 * A null dueAmount leaves out the due panel, and showPaymentMethodIcons = false leaves out both
 * the logo row and the spacer above it. backgroundColor is a design token whose color fills only
 * the card, not the outer column.
 */
@Composable
fun PaymentMethodNotExistView(
    modifier: Modifier = Modifier,
    contentPadding: PaddingValues = PaddingValues(horizontal = Design.Spacing.M.dp),
    backgroundColor: Design.Colors = Design.Colors.Surface.Regular,
    showPaymentMethodIcons: Boolean = true,
    dueAmount: Dollar? = null,
    onClick: () -> Unit,
) {
    // In the card's modifier chain, padding comes before clip, so the contentPadding stays outside
    // the rounded shape. Clip comes before background and clickable, so the fill and the touch
    // ripple follow the rounded corners.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // MARK: Add Payment Method Button
        Column(
            modifier = Modifier.fillMaxWidth()
                .padding(contentPadding)
                .clip(RoundedCornerShape(Design.Radius.Large.dp))
                .background(backgroundColor.color)
                .clickable(onClick = onClick),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // SpaceBetween pushes the icon and title group to the start and the chevron to the end
            // of the row.
            Row(
                modifier =
                    Modifier
                        .fillMaxWidth()
                        .padding(Design.Spacing.SM.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The trailing spacer after the title keeps at least S of width before the
                // chevron, even when the title leaves no free space for SpaceBetween to share out.
                Row(
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // The icon is decorative and has no content description, because the title
                    // text next to it carries the meaning.
                    Icon(
                        painter = painterResource(R.drawable.credit_card_02),
                        contentDescription = null,
                        modifier = Modifier.size(Design.IconSize.Medium.dp),
                        tint = Design.Colors.Icon.Tertiary.color,
                    )
                    Spacer(modifier = Modifier.width(Design.Spacing.S.dp))
                    Text(
                        text = stringResource(R.string.payment_flow_add_payment_method_title),
                        style =
                            Design.StyleBuilder()
                                .size14()
                                .weightMedium()
                                .setColor(Design.Colors.Text.Primary)
                                .build(),
                    )
                    Spacer(modifier = Modifier.width(Design.Spacing.S.dp))
                }

                Icon(
                    imageVector = Icons.Default.ChevronRight,
                    contentDescription = null,
                    modifier = Modifier.size(Design.IconSize.Medium.dp),
                    tint = Design.Colors.Icon.Tertiary.color,
                )
            }
            // Inside this branch dueAmount is smart-cast to non-null, so toStringWithSign can be
            // called on it directly.
            if (dueAmount != null) {
                // The outer XS padding insets the panel from the card's edges, and the inner SM
                // padding spaces the text within it. The panel is always Surface.Regular, so with
                // the default backgroundColor it blends into the card. It only stands out when the
                // caller passes a different color, as PreviewDueAmount does.
                Row(
                    modifier =
                        Modifier
                            .fillMaxWidth()
                            .padding(Design.Spacing.XS.dp)
                            .clip(RoundedCornerShape(Design.Radius.Medium.dp))
                            .background(Design.Colors.Surface.Regular.color)
                            .padding(Design.Spacing.SM.dp),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top,
                ) {
                    // weight(1f) gives the label all the width the amount does not use, which
                    // pushes the amount to the end edge.
                    Text(
                        text = stringResource(R.string.payment_method_amount_due),
                        style =
                            Design.StyleBuilder()
                                .size14()
                                .weightBold()
                                .setColor(Design.Colors.Text.Tertiary)
                                .build(),
                        modifier = Modifier.weight(1f),
                    )
                    // How the amount is formatted, sign included, is decided by
                    // Dollar.toStringWithSign.
                    Text(
                        text = dueAmount.toStringWithSign(),
                        style =
                            Design.StyleBuilder()
                                .size14()
                                .weightBold()
                                .setColor(Design.Colors.Text.Primary)
                                .build(),
                    )
                }
            }
        }

        // MARK: Payment Method Icons
        if (showPaymentMethodIcons) {
            // The spacer lives inside the condition, so hiding the logos leaves no empty gap below
            // the card.
            Spacer(modifier = Modifier.height(Design.Spacing.S.dp))

            // This row reuses contentPadding so the first logo lines up with the card's start
            // edge.
            Row(
                modifier = Modifier.fillMaxWidth().padding(contentPadding),
                horizontalArrangement = Arrangement.spacedBy(Design.Spacing.XS.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The Visa, Mastercard and Amex images are drawables from the Stripe payment sheet
                // library's resources, not from the app's own R class.
                Image(
                    painter = painterResource(id = com.stripe.android.paymentsheet.R.drawable.stripe_ic_paymentsheet_card_visa_day),
                    contentDescription = null,
                    modifier = Modifier.size(Design.IconSize.Medium.dp),
                )
                Image(
                    painter = painterResource(id = com.stripe.android.paymentsheet.R.drawable.stripe_ic_paymentsheet_card_mastercard_day),
                    contentDescription = null,
                    modifier = Modifier.size(Design.IconSize.Medium.dp),
                )
                Image(
                    painter = painterResource(id = com.stripe.android.paymentsheet.R.drawable.stripe_ic_paymentsheet_card_amex_day),
                    contentDescription = null,
                    modifier = Modifier.size(Design.IconSize.Medium.dp),
                )

                // The Google Pay image comes from the app's own resources and uses the same size
                // as the card-brand logos.
                Image(
                    painter = painterResource(id = R.drawable.google_pay_button),
                    contentDescription = null,
                    modifier = Modifier.size(Design.IconSize.Medium.dp),
                )
            }
        }
    }
}

/**
 * Default configuration: logos shown, no due amount, and the card's own Surface.Regular background
 * against a Contrast.Light backdrop.
 */
@Preview
@Composable
private fun Preview() {
    Box(
        modifier =
            Modifier
                .background(Design.Colors.Surface.Contrast.Light.color)
                .padding(Design.Spacing.M.dp),
        contentAlignment = Alignment.TopStart,
    ) {
        // onClick is required, so the preview passes a no-op.
        PaymentMethodNotExistView(onClick = {})
    }
}

@Preview
@Composable
private fun PreviewDueAmount() {
    Box(
        modifier =
            Modifier
                .background(Design.Colors.Surface.Regular.color)
                .padding(Design.Spacing.M.dp),
        contentAlignment = Alignment.TopStart
    ) {
        // Here the colors are swapped: the backdrop is Surface.Regular and the card is
        // Contrast.Light, so the Surface.Regular due panel is visible against the card.
        PaymentMethodNotExistView(
            backgroundColor = Design.Colors.Surface.Contrast.Light,
            showPaymentMethodIcons = false,
            dueAmount = Dollar(10),
            onClick = {})
    }
}
