/*
 * Renders saved credit cards as rounded rows in two variants, one for choosing a payment method
 * and one for removing a card. Both build on CreditCardCoreView, which draws a brand icon, a
 * masked number and the last four digits. The choosing variant takes a
 * PaymentMethodModel.CreditCard and reports taps with that same model. The removal variant takes
 * loose fields and reports only the card id. Expiry dims the text in both variants, and in the
 * choosing view it also blocks taps and adds an error message under the card.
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
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.unit.dp

import com.bratevo.bratevo.R
import com.bratevo.bratevo.domain.model.payment.PaymentMethodModel
import com.bratevo.bratevo.ui.component.BratevoInlineMessage
import com.bratevo.bratevo.ui.component.BratevoTextButton
import com.bratevo.bratevo.ui.theme.Design
import com.stripe.android.model.CardBrand

/**
 * Holds no selection state, so the caller owns isSelected and must update it from onClick.
 * contentPadding is applied outside the clip and background, so it spaces the card from its
 * neighbours rather than padding its content.
 */
@Composable
fun PaymentMethodCreditCardView(
    model: PaymentMethodModel.CreditCard,
    isSelected: Boolean = false,
    contentPadding: PaddingValues = PaddingValues(Design.Spacing.M.dp, 0.dp),
    onClick: ((card: PaymentMethodModel.CreditCard) -> Unit)? = null,
    backgroundColor: Design.Colors
) {
    // The order matters here: padding comes before clip and background so the colour stays inside
    // the inset, and clickable comes after clip so the ripple follows the rounded corners. A null
    // onClick or an expired card falls back to a plain Modifier, which leaves no ripple and no
    // click handling.
    val cardModifier =
        Modifier
            .fillMaxWidth()
            .padding(contentPadding)
            .clip(RoundedCornerShape(Design.Radius.Large.dp))
            .background(backgroundColor.color)
            .then(if (onClick != null && !model.isExpired) Modifier.clickable { onClick(model) } else Modifier)

    Box(
        modifier = cardModifier,
        contentAlignment = Alignment.TopStart
    ) {
        Row(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .padding(Design.Spacing.M.dp, Design.Spacing.SM.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            CreditCardCoreView(model.isExpired, model.binNumber, model.last4)

            // When the card is unselected the Row has a single child, so SpaceBetween leaves the
            // core view at the start edge.
            if (isSelected) {
                Icon(
                    modifier = Modifier.size(Design.IconSize.Regular.dp),
                    painter = painterResource(R.drawable.check_v1),
                    contentDescription = null,
                    tint = Design.Colors.Icon.Accents.Accent.color
                )
            }
        }
    }

    // This message is emitted after the Box, not inside it, so an expired card adds two sibling
    // nodes to the caller's layout. In a Column it lands below the card, indented by the start
    // padding.
    if (model.isExpired) {
        BratevoInlineMessage(
            modifier = Modifier.padding(start = Design.Spacing.M.dp, top = Design.Spacing.XS.dp),
            type = BratevoInlineMessage.Type.Error,
            message = BratevoInlineMessage.Message.Default(stringResource(R.string.payment_flow_card_expired))
        )
    }
}

/**
 * Only the text button reacts to input, since the card itself has no clickable and no selection
 * mark. The button passes cardId to onRemoveClick, and expiry here only dims the text, with no
 * message.
 */
@Composable
fun RemoveCreditCardView(
    isExpired: Boolean,
    cardId: String,
    last4: String,
    binNumber: String,
    onRemoveClick: (cardId: String) -> Unit
) {
    val cardModifier =
        Modifier
            .fillMaxWidth()
            .padding(horizontal = Design.Spacing.M.dp)
            .clip(RoundedCornerShape(Design.Radius.Large.dp))
            .background(Design.Colors.Surface.Regular.color)

    Box(
        modifier = cardModifier,
        contentAlignment = Alignment.TopStart
    ) {
        // The row has no vertical padding, unlike the SM padding in the choosing view, so its
        // height comes from the taller of the core view and the button.
        Row(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .padding(Design.Spacing.M.dp, 0.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            CreditCardCoreView(isExpired, binNumber, last4)

            BratevoTextButton(
                size = BratevoTextButton.Size.XSmall,
                title = stringResource(R.string.payment_flow_remove_card_button),
                onClick = { onRemoveClick.invoke(cardId) }
            )
        }
    }
}

/**
 * binNumber is used only to pick the brand icon through Stripe's CardBrand.fromCardNumber, which
 * matches on leading digits. last4 is shown exactly as given, with no length check.
 */
@Composable
fun CreditCardCoreView(
    isExpired: Boolean,
    binNumber: String,
    last4: String,
) {
    Row(
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Image(
            modifier = Modifier.size(Design.IconSize.Regular.dp),
            painter = painterResource(CardBrand.fromCardNumber(binNumber).icon),
            contentDescription = null
        )
        Spacer(Modifier.width(Design.Spacing.SM.dp))

        // Card number
        Text(
            text = "●●●●",
            style =
                Design
                    .StyleBuilder()
                    .size14()
                    .weightMedium()
                    .setColor(
                        if (isExpired) Design.Colors.Text.Passive else Design.Colors.Text.Primary
                    ).build()
        )
        Spacer(Modifier.width(Design.Spacing.XS.dp))
        // Uses the same style and colour rule as the mask, so both pieces dim together when the
        // card is expired.
        Text(
            text = last4,
            style =
                Design
                    .StyleBuilder()
                    .size14()
                    .weightMedium()
                    .setColor(
                        if (isExpired) Design.Colors.Text.Passive else Design.Colors.Text.Primary
                    ).build()
        )
        // The trailing spacer keeps an S-width gap after the digits before any sibling to the
        // right in the parent row.
        Spacer(Modifier.width(Design.Spacing.S.dp))
    }
}

/**
 * Shows two choosing cards with different selection and backgrounds, plus one removal row, each
 * rendered in both light and dark themes.
 */
@PreviewLightDark
@Composable
private fun Preview() {
    Column(
        verticalArrangement = Arrangement.spacedBy(10.dp),
        horizontalAlignment = Alignment.Start
    ) {
        PaymentMethodCreditCardView(
            model =
                PaymentMethodModel.CreditCard(
                    "",
                    false,
                    "1299",
                    "34"
                ),
            isSelected = true,
            backgroundColor = Design.Colors.Surface.Regular
        )
        PaymentMethodCreditCardView(
            model =
                PaymentMethodModel.CreditCard(
                    "",
                    true,
                    "1453",
                    "42"
                ),
            isSelected = false,
            backgroundColor = Design.Colors.Surface.Contrast.Light
        )

        RemoveCreditCardView(
            isExpired = false,
            cardId = "1",
            last4 = "1453",
            binNumber = "34",
            onRemoveClick = {}
        )
    }
}
