/*
 * Renders a tappable card for a purchased plan and builds the warning text that the card may show.
 * The card has a header row with the destination country, an optional in-use badge and a chevron.
 * Below it is an inner panel with data usage and, for a plan that is not expired, a warning built
 * from the plan's source-expandable alert. sourceExpandableErrorMessage chooses that wording from
 * which alerts are present. Two previews show the card active and expired.
 */
package com.bratevo.bratevo.ui.component

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import com.bratevo.bratevo.R
import com.bratevo.bratevo.common.CountryWithIconView
import com.bratevo.bratevo.common.LocalLocale
import com.bratevo.bratevo.domain.model.PurchasedUserPlanModel
import com.bratevo.bratevo.ui.component.home_card.CellularDataView
import com.bratevo.bratevo.ui.component.home_card.HomeCardUiModel
import com.bratevo.bratevo.ui.component.home_card.PlanUsageStatusView
import com.bratevo.bratevo.ui.theme.Design
import com.bratevo.bratevo.ui.preview.PreviewSamples
import java.util.Locale

/**
 * Expiry is read from the isExpired parameter, not from the model, so callers must keep the two
 * consistent; it controls the badge, the data styling and the warning together.
 */
@Composable
fun UserPlanView(
    model: PurchasedUserPlanModel,
    isExpired: Boolean,
    onClick: () -> Unit,
) {
    // Clip comes before background and clickable so the fill and the touch ripple follow the
    // rounded corners; padding comes after clickable, so the padded margin is part of the tappable
    // area.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(Design.Radius.Large.dp))
            .background(Design.Colors.Surface.Contrast.Medium.color)
            .clickable(onClick = onClick)
            .padding(Design.Spacing.M.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            CountryWithIconView(
                spacingBetween = Design.Spacing.S,
                countryCode = model.plan.coverage.destinationCode,
                textStyle = Design.StyleBuilder()
                    .size16()
                    .weightBold()
                    .setColor(Design.Colors.Text.Primary),
            )

            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The badge appears only for a plan that is in use and not expired; an expired
                // plan never shows it, even if isInUse is still true.
                if (isExpired.not() && model.plan.isInUse) {
                    PlanUsageStatusView(
                        isInUse = true,
                    )
                }

                // This spacer is unconditional, so the gap before the chevron stays even when the
                // badge is hidden.
                Spacer(modifier = Modifier.size(Design.Spacing.S.dp))

                BratevoIcon(
                    tintColor = Design.Colors.Icon.Tertiary,
                    resource = R.drawable.chevron_right,
                )
            }
        }

        Spacer(modifier = Modifier.size(Design.Spacing.M.dp))

        Column(
            modifier = Modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(Design.Radius.Regular.dp))
                .background(Design.Colors.Surface.Regular.color),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // The same isExpired flag switches the data view to its expired styling, so usage and
            // warning visibility always agree.
            CellularDataView(
                remainingData = model.plan.remainingData,
                totalData = model.plan.totalData,
                isExpiredStyle = isExpired,
            )

            // takeIf turns the alert into null for expired plans, so the warning block runs only
            // when sourceExpandable exists and the plan is active. Passing true selects the "plan"
            // product word.
            model.plan.sourceExpandable
                ?.takeIf { isExpired.not() }
                ?.let { sourceExpandable ->
                    val expandableErrorMessage = sourceExpandableErrorMessage(sourceExpandable, true)
                    // The spacers above and below the message are inside the let, so no empty gap
                    // is left when there is no warning.
                    Spacer(modifier = Modifier.size(Design.Spacing.XS.dp))
                    BratevoInlineMessage(
                        modifier = Modifier.padding(horizontal = Design.Spacing.SM.dp),
                        type = BratevoInlineMessage.Type.Warning,
                        message = BratevoInlineMessage.Message.Default(expandableErrorMessage),
                    )
                    Spacer(modifier = Modifier.size(Design.Spacing.SM.dp))
                }
        }
    }
}

/**
 * The function is composable because it calls stringResource. Each branch assigns expireMessage at
 * most once. With neither alert present, it returns the initial empty string unchanged.
 */
@Composable
fun sourceExpandableErrorMessage(
    sourceExpandable: HomeCardUiModel.SourceExpandable,
    isSourcePlan: Boolean,
): String {
    var expireMessage = ""

    // The low-data alert is only tested for presence; none of its contents reach the text.
    val lowDataAvailable = sourceExpandable.lowDataAlert != null
    val expireTime = sourceExpandable.expirationAlert

    // productType is used only in the low-data wordings; the expiry-only strings take just the
    // time value.
    val productType = if (isSourcePlan)
        stringResource(id = R.string.product_plan)
    else
        stringResource(id = R.string.product_reward)

    // With both alerts present, one combined string is used. Today and Tomorrow insert hours, and
    // In inserts days; for example, an In alert with days = 3 fills the days placeholder with 3.
    if (lowDataAvailable && expireTime != null) {
        expireMessage = when (expireTime) {
            is HomeCardUiModel.ExpirationAlert.Today ->
                stringResource(
                    id = R.string.home_card_x_is_almost_over_expires_today,
                    productType,
                    expireTime.hours,
                )

            is HomeCardUiModel.ExpirationAlert.Tomorrow ->
                stringResource(
                    id = R.string.home_card_x_is_almost_over_expires_tomorrow,
                    productType,
                    expireTime.hours,
                )

            is HomeCardUiModel.ExpirationAlert.In ->
                stringResource(
                    id = R.string.home_card_x_is_almost_expires_in_days,
                    productType,
                    expireTime.days,
                )
        }
    } else {
        // A low-data alert with no expiry alert gets the plain "almost over" wording, with no time
        // value.
        if (lowDataAvailable) {
            expireMessage = stringResource(
                id = R.string.home_card_x_is_almost_over,
                productType,
            )
        } else if (expireTime != null) {
            // An expiry alert with no low-data alert uses the same Today, Tomorrow and In split as
            // above, but without the product word.
            expireMessage = when (expireTime) {
                is HomeCardUiModel.ExpirationAlert.Today ->
                    stringResource(
                        id = R.string.home_card_expires_today_at,
                        expireTime.hours,
                    )

                is HomeCardUiModel.ExpirationAlert.Tomorrow ->
                    stringResource(
                        id = R.string.home_card_expires_tomorrow_at,
                        expireTime.hours,
                    )

                is HomeCardUiModel.ExpirationAlert.In ->
                    stringResource(id = R.string.home_card_expires_in_days, expireTime.days)
            }
        }
    }

    return expireMessage
}

@Preview(showBackground = true, name = "Active")
@Composable
private fun Preview() {
    // Both previews provide Locale.US through LocalLocale, so the previews use a fixed locale
    // value.
    CompositionLocalProvider(LocalLocale provides Locale.US) {
        UserPlanView(
            model = PurchasedUserPlanModel(PreviewSamples.sourcePlan),
            isExpired = false,
            onClick = { },
        )
    }
}

@Preview(showBackground = true, name = "Expired")
@Composable
private fun Expired_Preview() {
    CompositionLocalProvider(LocalLocale provides Locale.US) {
        // The expired preview sets both the model copy's isExpired and the parameter, so the two
        // flags agree as the card expects.
        UserPlanView(
            model = PurchasedUserPlanModel(PreviewSamples.sourcePlan.copy(isExpired = true)),
            isExpired = true,
            onClick = {},
        )
    }
}
