/*
 * Draws a tappable card for a saved Google or Apple wallet payment method: the wallet logo, masked
 * last four digits, an optional action button, a checkmark when selected, and an optional
 * amount-due panel underneath. The composable keeps no state of its own, so every visual variant
 * comes from the flags the caller passes. A tap on the card goes through a remembered lambda that
 * checks isEnabled first. Both the Try again button and the Update button call the same
 * onUpdateClick callback. The private Preview stacks several variants so they can be compared side
 * by side.
 */
package com.bratevo.bratevo.ui.component.paymentflow

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.bratevo.bratevo.R
import com.bratevo.bratevo.domain.model.dollar.Dollar
import com.bratevo.bratevo.domain.model.payment.PaymentMethodModel
import com.bratevo.bratevo.ui.component.BratevoTextButton
import com.bratevo.bratevo.ui.icons.ApplePay
import com.bratevo.bratevo.ui.icons.GooglePay
import com.bratevo.bratevo.ui.theme.Design

/**
 * shouldShowUpdate and isTryAgainVisible only draw a button for a Google wallet. If both are true,
 * Try again wins. isDueAmountInfoVisible has an effect only when dueAmount is non-null, because
 * the info text lives inside the due-amount panel.
 */
@Composable
fun PaymentMethodWalletButton(
    modifier: Modifier = Modifier,
    type: PaymentMethodModel,
    onClick: () -> Unit,
    isSelected: Boolean = false,
    isEnabled: Boolean = true,
    shouldShowUpdate: Boolean = false,
    dueAmount: Dollar? = null,
    isDueAmountInfoVisible: Boolean = false,
    isTryAgainVisible: Boolean = false,
    onUpdateClick: () -> Unit = { },
    backgroundColor: Design.Colors = Design.Colors.Surface.Regular,
) {
    // clip comes before background, so the fill, and the ripple from clickable, are cut to the
    // rounded shape. alpha comes last and dims the whole card to 0.6 when it is disabled. The
    // clickable stays attached even when disabled, so a tap still shows a ripple, but the callback
    // below skips onClick.
    val boxModifier = Modifier
        .fillMaxWidth()
        .then(modifier)
        .clip(RoundedCornerShape(Design.Radius.Large.dp))
        .background(backgroundColor.color)
        .clickable(
            onClick = remember(isEnabled, onClick) {
                {
                    if (isEnabled) {
                        onClick()
                    }
                }
            }
        )
        .alpha(if (isEnabled) 1f else 0.6f)

    // Computed once and used three times: to choose the logo, to decide the vertical padding, and
    // to allow the action buttons.
    val isGoogle = type is PaymentMethodModel.Wallet.Google

    Column(
        modifier = boxModifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    horizontal = Design.Spacing.M.dp,
                    // Smaller vertical padding when a Google Pay action button is shown
                    vertical = if (!shouldShowUpdate && !isTryAgainVisible || type !is PaymentMethodModel.Wallet.Google) {
                        // An Apple wallet with isTryAgainVisible set, as in the last preview,
                        // makes the second operand true. It keeps this taller X2S + S padding
                        // because no button appears for it.
                        Design.Spacing.X2S.dp + Design.Spacing.S.dp
                    } else {
                        // Used for a Google wallet with either flag set. The XSmall text button
                        // then supplies the missing height.
                        Design.Spacing.X2S.dp
                    }
                ),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Row(
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Any type that is not the Google wallet shows the Apple logo.
                Image(
                    imageVector = if (isGoogle) Icons.GooglePay else Icons.ApplePay,
                    contentDescription = null,
                    modifier = Modifier.height(
                        Design.Spacing.L.dp + Design.Spacing.XS.dp
                    )
                )
                // The type check limits the cast below to the two Wallet subtypes. Any other
                // PaymentMethodModel skips the digits block, although it still gets the Apple logo
                // from the Image above.
                if (isGoogle || type is PaymentMethodModel.Wallet.Apple) {
                    val wallet = type as PaymentMethodModel.Wallet
                    val lastFour = wallet.last4
                    // If last4 is null, empty or only whitespace, the dots, the digits and all
                    // three spacers are left out, so only the logo remains.
                    if (!lastFour.isNullOrBlank()) {
                        Spacer(modifier = Modifier.width(Design.Spacing.SM.dp))
                        Text(
                            text = "••••",
                            style = Design.StyleBuilder()
                                .size14()
                                .weightMedium()
                                .setColor(Design.Colors.Text.Primary)
                                .build()
                        )
                        Spacer(modifier = Modifier.width(Design.Spacing.XS.dp))
                        Text(
                            text = wallet.last4 ?: "",
                            style = Design.StyleBuilder()
                                .size14()
                                .weightMedium()
                                .setColor(Design.Colors.Text.Primary)
                                .build()
                        )
                        // Leaves a gap after the digits, before whatever comes next in the row.
                        Spacer(modifier = Modifier.width(Design.Spacing.S.dp))
                    }
                }
            }
            when {
                isTryAgainVisible && isGoogle -> {
                    BratevoTextButton(
                        onClick = onUpdateClick,
                        title = stringResource(R.string.payment_method_try_again),
                        size = BratevoTextButton.Size.XSmall,
                    )
                }
                shouldShowUpdate && isGoogle -> {
                    BratevoTextButton(
                        onClick = onUpdateClick,
                        title = stringResource(R.string.payment_method_update),
                        size = BratevoTextButton.Size.XSmall,
                    )
                }
                else -> { }
            }
            // The outer row uses SpaceBetween, so the logo group, any button and this checkmark
            // spread across the full width. With only the logo and the checkmark, the checkmark
            // sits at the trailing edge.
            if (isSelected) {
                Icon(
                    painter = painterResource(R.drawable.check_v1),
                    contentDescription = null,
                    modifier = Modifier.size(Design.IconSize.Regular.dp),
                    tint = Design.Colors.Icon.Primary.color
                )
            }
        }
        // The first padding, applied before clip, insets the panel by XS from the card's edges.
        // The second padding, applied after the background, spaces the text inside the rounded
        // panel.
        if (dueAmount != null) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(Design.Spacing.XS.dp)
                    .clip(RoundedCornerShape(Design.Radius.Medium.dp))
                    .background(Design.Colors.Surface.Regular.color)
                    .padding(Design.Spacing.SM.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    // weight(1f) lets the label take all the free width, which pushes the amount
                    // to the trailing edge. A long label wraps rather than squeezing the amount.
                    Text(
                        text = stringResource(R.string.payment_method_amount_due),
                        modifier = Modifier.weight(1f),
                        style = Design.StyleBuilder()
                            .size14()
                            .weightBold()
                            .setColor(Design.Colors.Text.Tertiary)
                            .build()
                    )
                    // The text comes from Dollar's own toStringWithSign, so the currency
                    // formatting lives in Dollar, not here.
                    Text(
                        text = dueAmount.toStringWithSign(),
                        style = Design.StyleBuilder()
                            .size14()
                            .weightBold()
                            .setColor(Design.Colors.Text.Primary)
                            .build()
                    )
                }
                // The small X2S spacer is added only together with the info text, so a panel
                // without the info text gets no extra gap at the bottom.
                if (isDueAmountInfoVisible) {
                    Spacer(modifier = Modifier.size(Design.Spacing.X2S.dp))
                    Text(
                        text = stringResource(R.string.payment_method_amount_due_info),
                        style = Design.StyleBuilder()
                            .size12()
                            .weightMedium()
                            .setColor(Design.Colors.Text.Tertiary)
                            .build()
                    )
                }
            }
        }
    }
}

/**
 * Shows six cards separated by SM spacers: a Google card with Update, a selected Google card, a
 * plain Apple card, and three Apple cards with an amount due on a contrast background.
 */
@Composable
private fun Preview() {
    Column(
        modifier = Modifier.padding(24.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The Update button appears here because the type is Google and shouldShowUpdate is true.
        // This also selects the shorter X2S vertical padding.
        PaymentMethodWalletButton(
            type = PaymentMethodModel.Wallet.Google(
                last4 = "4214",
                isExpired = false,
            ),
            onClick = { },
            shouldShowUpdate = true,
        )
        Spacer(modifier = Modifier.height(Design.Spacing.SM.dp))
        PaymentMethodWalletButton(
            type = PaymentMethodModel.Wallet.Google(
                last4 = "4214",
                isExpired = false,
            ),
            onClick = { },
            isSelected = true,
        )
        Spacer(modifier = Modifier.height(Design.Spacing.SM.dp))
        PaymentMethodWalletButton(
            type = PaymentMethodModel.Wallet.Apple(
                last4 = "4214",
                isExpired = false,
            ),
            onClick = { },
        )
        Spacer(modifier = Modifier.height(Design.Spacing.SM.dp))
        PaymentMethodWalletButton(
            type = PaymentMethodModel.Wallet.Apple(
                last4 = "4214",
                isExpired = false,
            ),
            onClick = { },
            dueAmount = Dollar(5.99),
            isDueAmountInfoVisible = false,
            backgroundColor = Design.Colors.Surface.Contrast.Light
        )
        Spacer(modifier = Modifier.height(Design.Spacing.SM.dp))
        // shouldShowUpdate is true but the type is Apple, so no Update button is drawn. Only the
        // amount-due panel of 5.99 differs from a plain card.
        PaymentMethodWalletButton(
            type = PaymentMethodModel.Wallet.Apple(
                last4 = "4214",
                isExpired = false,
            ),
            onClick = { },
            shouldShowUpdate = true,
            dueAmount = Dollar(5.99),
            isDueAmountInfoVisible = false,
            backgroundColor = Design.Colors.Surface.Contrast.Light
        )
        Spacer(modifier = Modifier.height(Design.Spacing.SM.dp))
        // isTryAgainVisible is true for an Apple wallet, so no Try again button is drawn. The card
        // shows the same content as the one above.
        PaymentMethodWalletButton(
            type = PaymentMethodModel.Wallet.Apple(
                last4 = "4214",
                isExpired = false,
            ),
            onClick = { },
            dueAmount = Dollar(5.99),
            isDueAmountInfoVisible = false,
            isTryAgainVisible = true,
            backgroundColor = Design.Colors.Surface.Contrast.Light
        )
    }
}
