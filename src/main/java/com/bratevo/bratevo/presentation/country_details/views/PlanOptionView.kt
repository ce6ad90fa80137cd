/*
 * Draws one selectable data-plan row for the country details screen: size, price per GB and total
 * price, with an optional "popular" badge. The caller owns the selection state and passes it in as
 * isSelected, and every tap is reported back through onClick. When isUserLogin is false, the row
 * cannot be clicked, shows no radio button and never gets the selected accent stroke, even if
 * isSelected is true. A private preview renders a selected row and an unselected popular row.
 */
package com.bratevo.bratevo.presentation.country_details.views

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.LocalMinimumInteractiveComponentSize
import androidx.compose.material3.RadioButton
import androidx.compose.material3.RadioButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import com.bratevo.bratevo.R
import com.bratevo.bratevo.domain.model.dollar.Dollar
import com.bratevo.bratevo.presentation.country_details.CountryDetailsPlanModel
import com.bratevo.bratevo.ui.theme.Design

/**
 * Both the row and its radio button call the same onClick, so the caller gets one kind of event
 * wherever the user taps.
 */
@Composable
fun PlanOptionView(
    plan: CountryDetailsPlanModel,
    isSelected: Boolean,
    onClick: () -> Unit,
    isUserLogin: Boolean,
    showPopular: Boolean = false
) {
    // The accent stroke needs both flags, so a selected row seen by a logged-out user looks like
    // an unselected one. For example, isSelected=true with isUserLogin=false gives Gray.Regular.
    val colors =
        if (isSelected && isUserLogin) Design.Colors.Stroke.Accents.Purple.High else Design.Colors.Stroke.Gray.Regular
    // Uses the same condition as colors, so the thicker border always comes with the purple
    // accent.
    val strokeWidth = if (isSelected && isUserLogin) Design.Stroke.Thick.dp else Design.Stroke.Default.dp
    // SpaceBetween pushes the inner details group to the start and the total price to the end.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(
                Design.Colors.Surface.Regular.color, RoundedCornerShape(
                    Design.Radius.Regular.dp
                )
            )
            .border(
                strokeWidth,
                colors.color,
                RoundedCornerShape(Design.Radius.Regular.dp)
            )
            .clickable(enabled = isUserLogin) {
                // The click handler runs only when isUserLogin is true, because clickable is
                // disabled otherwise.
                onClick()
            }
            .padding(horizontal = Design.Spacing.M.dp, vertical = Design.Spacing.SM.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically

    ) {
        Row(
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Logged-out users see no radio button, which matches the disabled row click.
            if (isUserLogin) {
                // Setting Dp.Unspecified turns off Material's minimum touch-target padding around
                // the radio button, so it does not make the row taller.
                CompositionLocalProvider(
                    LocalMinimumInteractiveComponentSize provides Dp.Unspecified
                ) {
                    // selected mirrors isSelected directly, and the radio holds no state of its
                    // own.
                    RadioButton(
                        selected = isSelected,
                        onClick = onClick,
                        colors = RadioButtonDefaults.colors(
                            selectedColor = Design.Colors.Fill.Accents.Purple.ExtraHigh.color,
                            unselectedColor = Design.Colors.Stroke.Gray.Regular.color
                        )
                    )
                }
            }
            // This spacer is added even when the radio button is hidden, so a logged-out row
            // starts with a small gap before the plan size.
            Spacer(modifier = Modifier.width(Design.Spacing.S.dp))
            Text(
                text = plan.planSize,
                style = Design.StyleBuilder()
                    .weightBold()
                    .heightRegular()
                    .size16()
                    .setColor(Design.Colors.Text.Primary)
                    .alignLeft()
                    .build()
            )
            Spacer(modifier = Modifier.width(Design.Spacing.S.dp))
            // Builds the label by appending "/GB" to whatever the pricePerGB Dollar value returns
            // from toStringWithSign.
            Text(
                text = plan.pricePerGB.toStringWithSign() + "/GB",
                style = Design.StyleBuilder()
                    .weightMedium()
                    .size12()
                    .setColor(Design.Colors.Text.Tertiary)
                    .alignLeft()
                    .build()
            )
            // The badge comes after the per-GB price, inside the left-hand group, so it never
            // shifts the total price away from the end.
            if (showPopular) {
                Spacer(modifier = Modifier.width(Design.Spacing.S.dp))
                Box(
                    modifier = Modifier
                        .background(
                            Design.Colors.Fill.Accents.Purple.ExtraHigh.color,
                            RoundedCornerShape(Design.Radius.Full.dp)
                        )
                        .padding(
                            vertical = Design.Spacing.X2S.dp,
                            horizontal = Design.Spacing.S.dp
                        )
                ) {
                    Text(
                        stringResource(R.string.country_details_region_plan_item_popular),
                        style = Design.StyleBuilder()
                            .weightMedium()
                            .size12()
                            .setColor(Design.Colors.Text.Negative)
                            .build()
                    )
                }
            }

        }
        // The only child after the inner Row, so SpaceBetween places it at the trailing edge.
        Text(
            text = plan.totalPrice.toStringWithSign(),
            style = Design.StyleBuilder()
                .weightBold()
                .heightRegular()
                .size16()
                .setColor(Design.Colors.Text.Primary)
                .alignRight()
                .build()
        )
    }

}

@Composable
@Preview(device = "spec:width=402px,height=746px,dpi=240", showBackground = true)
private fun Preview() {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(Color.White)
            .padding(Design.Spacing.M.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // true is passed positionally after named arguments, which Kotlin accepts here because it
        // lands in the fourth slot, isUserLogin.
        PlanOptionView(
            plan = CountryDetailsPlanModel(
                "10 GB",
                Dollar(1),
                Dollar(10),
                "US",
                "RW5"
            ),
            isSelected = true,
            onClick = {

            },
            true
        )
        Spacer(modifier = Modifier.height(Design.Spacing.S.dp))
        // Shows the unselected look (gray stroke, empty radio) together with the popular badge.
        PlanOptionView(
            plan = CountryDetailsPlanModel(
                "20 GB",
                Dollar(0.8),
                Dollar(16),
                "US",
                "RW5"
            ),
            isSelected = false,
            onClick = {

            },
            isUserLogin = true,
            showPopular = true
        )
    }
}
