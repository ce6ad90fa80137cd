/*
 * Shows a modal bottom sheet that compares the user's current number subscription with the one
 * they would switch to, and lets them confirm the switch. ChangeSubscriptionBottomSheet only hosts
 * the sheet. ChangeSubscriptionCoreScreen builds the body: the current plan's card, then the
 * target plan's card, an info line and a confirm button. Whether a plan is annual decides the
 * labels, the button text, the per-month line and the saving badge. Closing the sheet and the
 * header's close button both call the same onDismiss, while confirming only sends the target
 * period to onSelected.
 */
package com.bratevo.bratevo.presentation.number.manage.detail.views

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview

import com.bratevo.bratevo.R
import com.bratevo.bratevo.domain.model.SubscriptionPeriod
import com.bratevo.bratevo.domain.model.dollar.Dollar
import com.bratevo.bratevo.domain.model.phone_number.PurchaseNumberSubscription
import com.bratevo.bratevo.ui.component.BottomContainer
import com.bratevo.bratevo.ui.component.BratevoBadge
import com.bratevo.bratevo.ui.component.BratevoBottomSheetHeader
import com.bratevo.bratevo.ui.component.BratevoButton
import com.bratevo.bratevo.ui.theme.Design

/**
 * Nothing here hides the sheet after a choice, because onSelected only reports the target period.
 * Closing it is left to the caller, whether through onDismiss or by no longer composing this
 * function.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ChangeSubscriptionBottomSheet(
    currentSubscription: PurchaseNumberSubscription,
    changeToSubscription: PurchaseNumberSubscription,
    onDismiss: () -> Unit,
    onSelected: (SubscriptionPeriod) -> Unit,
) {
    // skipPartiallyExpanded = true makes the sheet open straight to full height, so there is no
    // half-expanded stop.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)

    // The status bar and navigation bar padding keep the sheet clear of the system bars. The empty
    // dragHandle removes the default handle, so the header is the topmost element.
    ModalBottomSheet(
        onDismissRequest = onDismiss,
        modifier = Modifier
            .statusBarsPadding()
            .navigationBarsPadding(),
        sheetState = sheetState,
        containerColor = Color.White,
        dragHandle = {}
    ) {
        ChangeSubscriptionCoreScreen(
            onDismiss = onDismiss,
            changeToSubscription = changeToSubscription,
            currentSubscription = currentSubscription,
            onSelected = onSelected
        )
    }
}

/**
 * Split from the sheet host so the Preview can render the same content without a ModalBottomSheet.
 */
@Composable
private fun ChangeSubscriptionCoreScreen(
    onDismiss: () -> Unit,
    changeToSubscription: PurchaseNumberSubscription,
    currentSubscription: PurchaseNumberSubscription,
    onSelected: (SubscriptionPeriod) -> Unit,
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(color = Design.Colors.Naturals.White.color),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The close button reuses onDismiss, so closing from the header behaves exactly like a
        // scrim tap or a swipe-down on the sheet.
        BratevoBottomSheetHeader(
            title = stringResource(R.string.bratevo_number_detail_change_subscription_title),
            onCloseClick = onDismiss,
        )
        HorizontalDivider(
            thickness = Design.Stroke.Default.dp,
            color = Design.Colors.Stroke.Gray.Light.color
        )
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(Design.Spacing.M.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Current subscription card
            val currentCardLabel = stringResource(R.string.bratevo_number_detail_change_subscription_current_label)
            // Only an annual current plan gets a per-month line. If savingPrice fails the
            // isNotEmpty check, this becomes "" rather than null, so the card still renders the
            // monthly-equivalent text with an empty amount. A monthly plan gives null, which hides
            // the line.
            val currentMonthlySavePrice = if (currentSubscription.period == SubscriptionPeriod.ANNUALLY)
                currentSubscription.savingPrice.takeIf { it.isNotEmpty() }?.toStringWithSign() ?: ""
            else
                null
            // isCurrent = true gives this card the contrast surface, no border and the tertiary
            // price colour, setting it apart from the target card.
            SubscriptionOptionCard(
                label = currentCardLabel,
                period = currentSubscription.period,
                price = currentSubscription.price,
                isCurrent = true,
                savingPercent = currentSubscription.savingPercentString,
                monthlySavePrice = currentMonthlySavePrice,
            )

            // Small gap between the two cards; the larger M gap comes after the target card.
            Spacer(modifier = Modifier.size(Design.Spacing.S.dp))

            // Upgrade/change subscription card
            val changeCardLabel = stringResource(
                if (changeToSubscription.period == SubscriptionPeriod.ANNUALLY)
                    R.string.bratevo_number_detail_change_subscription_upgrade_label
                else
                    R.string.bratevo_number_detail_change_subscription_change_label
            )
            // Unlike the current card, an empty savingPrice here gives null, so the target card
            // drops the per-month line entirely instead of showing it empty.
            val changeMonthlySavePrice = if (changeToSubscription.period == SubscriptionPeriod.ANNUALLY)
                changeToSubscription.savingPrice.takeIf { it.isNotEmpty() }?.toStringWithSign()
            else
                null
            // isCurrent = false gives this card the purple fill, the thick purple border and the
            // primary price colour.
            SubscriptionOptionCard(
                label = changeCardLabel,
                period = changeToSubscription.period,
                price = changeToSubscription.price,
                isCurrent = false,
                savingPercent = changeToSubscription.savingPercentString,
                monthlySavePrice = changeMonthlySavePrice,
            )

            Spacer(modifier = Modifier.size(Design.Spacing.M.dp))

            // Info text with icon
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // The icon is decorative, so contentDescription is null and screen readers only
                // announce the text beside it.
                Icon(
                    painter = painterResource(R.drawable.info_circle),
                    contentDescription = null,
                    modifier = Modifier.size(Design.IconSize.Small.dp),
                    tint = Design.Colors.Icon.Tertiary.color
                )
                Spacer(modifier = Modifier.size(Design.Spacing.S.dp))
                // weight(1f) gives the text the width left after the icon and spacer, so long copy
                // wraps beside the icon instead of pushing past the row.
                Text(
                    text = stringResource(R.string.bratevo_number_detail_change_subscription_info),
                    modifier = Modifier.weight(1f),
                    style = Design.StyleBuilder()
                        .size12()
                        .weightMedium()
                        .setColor(Design.Colors.Text.Tertiary)
                        .build()
                )
            }
        }
        // The button container sits outside the padded inner Column, so its layout does not take
        // that M padding.
        BottomContainer(
            modifier = Modifier.fillMaxWidth(),
            false
        ) {
            // The button sends only changeToSubscription.period; the price and saving values shown
            // on the cards are not passed back.
            BratevoButton(
                modifier = Modifier
                    .fillMaxWidth(),
                type = BratevoButton.Type.Primary,
                size = BratevoButton.Size.Regular,
                onClick = {
                    onSelected(changeToSubscription.period)
                },
                title = stringResource(
                    if (changeToSubscription.period == SubscriptionPeriod.ANNUALLY)
                        R.string.bratevo_number_detail_change_subscription_upgrade_button
                    else
                        R.string.bratevo_number_detail_change_subscription_change_button
                )
            )
        }
    }
}

/**
 * Renders one plan as a rounded card. It has a label with an optional per-month figure on top, and
 * below that the period name, an optional saving badge and the right-aligned price. isCurrent
 * selects the colours.
 */
@Composable
private fun SubscriptionOptionCard(
    label: String,
    period: SubscriptionPeriod,
    price: Dollar,
    isCurrent: Boolean,
    savingPercent: String?,
    monthlySavePrice: String?,
) {
    // The background colour depends only on isCurrent, so the current card always gets the
    // contrast surface and the target card the purple fill.
    val backgroundColor = if (isCurrent)
         Design.Colors.Surface.Contrast.Medium.color
    else
        Design.Colors.Fill.Accents.Purple.ExtraLight.color

    // A transparent border colour marks the current card; the modifier chain below tests for it to
    // decide whether to draw a border at all.
    val borderColor = if (isCurrent)
        Color.Transparent
    else
        Design.Colors.Stroke.Accents.Purple.High.color

    // Modifier order matters here. clip comes first so the background is cut to the rounded
    // corners, the border is drawn over the clipped area, and padding comes last so the content
    // sits inside both the border and the background.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clip(shape = RoundedCornerShape(Design.Radius.Regular.dp))
            .then(
                if (borderColor != Color.Transparent) {
                    Modifier.border(
                        width = Design.Stroke.Thick.dp,
                        color = borderColor,
                        shape = RoundedCornerShape(Design.Radius.Regular.dp)
                    )
                } else Modifier
            )
            .background(color = backgroundColor)
            .padding(Design.Spacing.M.dp),
        horizontalAlignment = Alignment.Start,
        verticalArrangement = Arrangement.Top,
    ) {
        // SpaceBetween puts the label at the left edge and the per-month figure, when present, at
        // the right. Bottom alignment lines up their baselines when the two text styles differ.
        Row(
            verticalAlignment = Alignment.Bottom,
            horizontalArrangement = Arrangement.SpaceBetween,
            modifier = Modifier.fillMaxWidth()
        ) {

            Text(
                text = label,
                style = Design.StyleBuilder()
                    .size12()
                    .weightMedium()
                    .setColor(Design.Colors.Text.Passive)
                    .build()
            )

            // Only null hides this line; an empty string still renders the template with an empty
            // amount.
            if (monthlySavePrice != null) {
                Text(
                    text = stringResource(
                        R.string.bratevo_number_detail_change_subscription_monthly_equivalent,
                        monthlySavePrice,
                    ),
                    style = Design.StyleBuilder()
                        .size12()
                        .weightBold()
                        .setColor(Design.Colors.Text.Tertiary)
                        .build()
                )
            }
        }

        Spacer(modifier = Modifier.size(Design.Spacing.XS.dp))

        Row(
            verticalAlignment = Alignment.Bottom,
            horizontalArrangement = Arrangement.Start,
            modifier = Modifier.fillMaxWidth(),
        ) {
            // Any period other than ANNUALLY is labelled monthly.
            Text(
                text = if (period == SubscriptionPeriod.ANNUALLY)
                    stringResource(R.string.number_detail_screen_option_annual)
                else
                    stringResource(R.string.number_detail_screen_option_monthly),
                style = Design.StyleBuilder()
                    .size16()
                    .weightBold()
                    .setColor(Design.Colors.Text.Primary)
                    .build(),

                )
            // The badge needs both a non-null savingPercent and an annual period, so a monthly
            // card never shows it. An empty percent string still renders a badge.
            if (savingPercent != null && period == SubscriptionPeriod.ANNUALLY) {
                Spacer(modifier = Modifier.size(Design.Spacing.S.dp))
                BratevoBadge(
                    title = stringResource(R.string.number_detail_screen_save_tag, savingPercent),
                    type = BratevoBadge.Type.Promotional,
                    style = BratevoBadge.Style.Solid,
                )
            }
            // This weighted spacer soaks up the free width, pushing the price to the right end of
            // the row whether or not the badge is there.
            Spacer(modifier = Modifier.weight(1f))
            // Each period has its own price template. The current card's price uses the tertiary
            // colour, so the target price stands out.
            Text(
                text = if (period == SubscriptionPeriod.ANNUALLY)
                    stringResource(
                        R.string.number_detail_screen_price_tag_annual,
                        price.toStringWithSign()
                    )
                else
                    stringResource(
                        R.string.number_detail_screen_price_tag_monthly,
                        price.toStringWithSign()
                    ),
                style = Design.StyleBuilder()
                    .size16()
                    .weightBold()
                    .setColor(if (isCurrent)
                         Design.Colors.Text.Tertiary else Design.Colors.Text.Primary)
                    .build()
            )
        }
    }
}

/**
 * The arguments are cross-wired, so the preview shows a monthly plan at 6.95 as the current card,
 * with no badge and no per-month line. The target card is the annual plan at 59.40, with the
 * upgrade label and button, a "28" saving badge and a per-month line built from Dollar(10.0).
 */
@Preview(showBackground = true)
@Composable
private fun Preview() {
    val currentSubscription = PurchaseNumberSubscription(
        period = SubscriptionPeriod.ANNUALLY,
        price = Dollar(59.40),
        savingPercentString = "28",
        savingPrice = Dollar(10.0),
    )
    // Its empty savingPercentString and Dollar(0) saving match a plan with no discount; because
    // the plan is monthly, neither value reaches the screen.
    val changeToSubscription = PurchaseNumberSubscription(
        period = SubscriptionPeriod.MONTHLY,
        price = Dollar(6.95),
        savingPercentString = "",
        savingPrice = Dollar(0),
    )

    // The variable names are swapped relative to the parameters: currentSubscription here holds
    // the annual plan and is passed as the target.
    ChangeSubscriptionCoreScreen(
        onDismiss = {},
        currentSubscription = changeToSubscription,
        changeToSubscription = currentSubscription,
        onSelected = {}
    )
}
