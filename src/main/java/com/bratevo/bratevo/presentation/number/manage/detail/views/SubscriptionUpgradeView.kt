/*
 * Renders a card offering the other subscription plan for a number, with a plan name, a formatted
 * price, an optional savings badge and an action button. The subscription's period picks the card
 * colour, plan name, price template and button label in one `when`, and the same period later
 * decides whether the badge appears. The button's tap goes straight to the caller's `onClick`,
 * with no state held here. Two previews render the monthly and annual variants.
 */
package com.bratevo.bratevo.presentation.number.manage.detail.views

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import com.bratevo.bratevo.R
import com.bratevo.bratevo.domain.model.SubscriptionPeriod
import com.bratevo.bratevo.domain.model.dollar.Dollar
import com.bratevo.bratevo.domain.model.phone_number.PurchaseNumberSubscription
import com.bratevo.bratevo.ui.component.BratevoBadge
import com.bratevo.bratevo.ui.component.BratevoButton
import com.bratevo.bratevo.ui.theme.Design

@Composable
fun SubscriptionUpgradeView(
    subscription: PurchaseNumberSubscription,
    onClick: () -> Unit
) {
    // These four vals are declared without values and assigned only inside the `when` below, so
    // each branch must assign all of them or the later reads will not compile.
    val cardColor: Design.Colors
    val planName: String
    // Kept as a resource id rather than a resolved string because the price is formatted into it
    // further down.
    val priceTagId: Int
    val buttonText: String

    // For ANNUALLY, for example, this picks the light purple fill, the annual name, the annual
    // price template and the upgrade label; MONTHLY picks the medium contrast surface and the
    // change label instead.
    when (subscription.period) {
        SubscriptionPeriod.MONTHLY -> {
            cardColor = Design.Colors.Surface.Contrast.Medium
            planName = stringResource(R.string.bratevo_number_detail_subscription_monthly)
            priceTagId = R.string.number_detail_screen_price_tag_monthly
            buttonText = stringResource(R.string.bratevo_number_detail_subscription_change)
        }
        SubscriptionPeriod.ANNUALLY -> {
            cardColor = Design.Colors.Fill.Accents.Purple.Light
            planName = stringResource(R.string.bratevo_number_detail_subscription_annual)
            priceTagId = R.string.number_detail_screen_price_tag_annual
            buttonText = stringResource(R.string.bratevo_number_detail_subscription_upgrade)
        }
    }

    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = stringResource(R.string.bratevo_number_detail_subscription_other_option),
            style = Design.StyleBuilder()
                .size14()
                .weightMedium()
                .setColor(Design.Colors.Text.Tertiary)
                .build()
        )
        Spacer(modifier = Modifier.size(Design.Spacing.S.dp))
        // `clip` comes before `background` so the fill is cut to the rounded shape, and `padding`
        // comes after it so the inner spacing sits inside the coloured area. SpaceBetween pushes
        // the text column to the start and the button to the end.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(Design.Radius.Regular.dp))
                .background(cardColor.color)
                .padding(Design.Spacing.M.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Column(
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    text = planName,
                    style = Design.StyleBuilder()
                        .size16()
                        .weightBold()
                        .setColor(Design.Colors.Text.Primary)
                        .build()
                )
                Spacer(modifier = Modifier.size(Design.Spacing.S.dp))
                Row(
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.Start
                ) {
                    Text(
                        text = stringResource(priceTagId, subscription.price.toStringWithSign()),
                        style = Design.StyleBuilder()
                            .size14()
                            .weightMedium()
                            .setColor(Design.Colors.Text.Primary)
                            .build()
                    )
                    // The period is checked a second time here so the badge and the spacer before
                    // it appear only for the annual plan. The MONTHLY branch is empty, so that row
                    // holds the price text alone.
                    when (subscription.period) {
                        SubscriptionPeriod.ANNUALLY -> {
                            Spacer(modifier = Modifier.size(Design.Spacing.S.dp))
                            // The title formats `savingPercentString` into the save template as
                            // given. `PreviewAnnual` passes "20", so the template receives "20"
                            // unchanged.
                            BratevoBadge(
                                modifier = Modifier,
                                type = BratevoBadge.Type.Promotional,
                                style = BratevoBadge.Style.Solid,
                                title = stringResource(
                                    R.string.number_detail_screen_save_tag,
                                    subscription.savingPercentString
                                )
                            )
                        }
                        SubscriptionPeriod.MONTHLY -> {}
                    }
                }
            }
            // The same `onClick` is used for both periods, so the caller decides what a tap does.
            // Only the label differs between the two plans.
            BratevoButton(
                onClick = onClick,
                type = BratevoButton.Type.Secondary,
                size = BratevoButton.Size.XSmall,
                title = buttonText
            )
        }
    }
}

@Preview
@Composable
private fun PreviewMonthly() {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The monthly path never reads the saving string, because the badge is drawn only for
        // ANNUALLY.
        val subscription = PurchaseNumberSubscription(
            SubscriptionPeriod.MONTHLY,
            Dollar(10),
            "",
            Dollar(0)
        )
        SubscriptionUpgradeView(
            subscription = subscription,
            onClick = {}
        )
    }
}

@Preview
@Composable
private fun PreviewAnnual() {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // This preview exercises the badge path with the same price as the monthly preview and a
        // saving value of "20".
        val subscription = PurchaseNumberSubscription(
            SubscriptionPeriod.ANNUALLY,
            Dollar(10),
            "20",
            Dollar(0)
        )
        SubscriptionUpgradeView(
            subscription = subscription,
            onClick = {}
        )
    }
}
