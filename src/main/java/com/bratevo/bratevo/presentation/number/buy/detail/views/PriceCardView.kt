/*
 * Renders the price card for the buy-number detail screen as one rounded column. From top to
 * bottom it shows the number's details header, four fixed benefit lines, a "see all rates" action
 * card, a dashed divider and one selectable row per price option. The caller owns all state: the
 * card only reads each option's isSelected flag and forwards clicks through the callbacks. The
 * isEnabled flag goes to the header and also decides whether the option rows can be clicked.
 */
package com.bratevo.bratevo.presentation.number.buy.detail.views

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.PreviewLightDark

import com.bratevo.bratevo.R
import com.bratevo.bratevo.domain.model.dollar.Dollar
import com.bratevo.bratevo.domain.model.phone_number.PhoneNumber
import com.bratevo.bratevo.presentation.number.buy.detail.BuyNumberDetailUIModel
import com.bratevo.bratevo.ui.component.DashedHorizontalDivider
import com.bratevo.bratevo.ui.component.BratevoActionCard
import com.bratevo.bratevo.ui.preview.PreviewSamples
import com.bratevo.bratevo.ui.theme.Design

/**
 * Option rows appear in the order of priceOptions; an empty list leaves the bottom column holding
 * only its padding. stateCode may be null and is handed to the header unchanged.
 */
@Composable
fun PriceCardView(
    priceOptions: List<BuyNumberDetailUIModel.Option>,
    phoneNumber: PhoneNumber,
    isEnabled: Boolean,
    stateCode: String?,
    onSeeAllRatesClick: () -> Unit,
    onChangeClick: () -> Unit,
    onAnnualSelected: () -> Unit,
    onMonthlySelected: () -> Unit
) {
    // The clip comes before the background so the surface color is cut to the large rounded
    // corners; reversing the two would paint square corners under the clipped content.
    Column(
        Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(Design.Radius.Large.dp))
            .background(Design.Colors.Surface.Regular.color)
    ) {
        // The header gets the same isEnabled flag that controls whether the option rows below are
        // clickable.
        NumberDetailsCardView(
            phoneNumber,
            stateCode,
            isEnabled,
            onChangeClick
        )

        Column(
            Modifier.padding(
                horizontal = Design.Spacing.M.dp,
                vertical = Design.Spacing.S.dp
            )
        ) {
            // The four benefit lines are static string resources with SM spacers only between
            // them, so the column's vertical padding is what separates the last line from the
            // action card.
            CheckItemView(
                text = stringResource(id = R.string.number_detail_screen_info_1)
            )
            Spacer(Modifier.height(Design.Spacing.SM.dp))
            CheckItemView(
                text = stringResource(id = R.string.number_detail_screen_info_2)
            )
            Spacer(Modifier.height(Design.Spacing.SM.dp))
            CheckItemView(
                text = stringResource(id = R.string.number_detail_screen_info_3)
            )
            Spacer(Modifier.height(Design.Spacing.SM.dp))
            CheckItemView(
                text = stringResource(id = R.string.number_detail_screen_info_4)
            )
        }

        BratevoActionCard(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = Design.Spacing.M.dp,
                    top = Design.Spacing.S.dp,
                    end = Design.Spacing.M.dp,
                    bottom = Design.Spacing.M.dp
                ),
            onClick = onSeeAllRatesClick,
            title = stringResource(R.string.add_credits_see_all_rates_button),
            leftIconConfiguration = BratevoActionCard.LeftIconConfiguration.WithContent {
                // The badge shows a literal dollar sign, not a value formatted through Dollar.
                AlphabetBadgeView(symbol = "$")
            },
            backgroundColor = Design.Colors.Surface.Contrast.Light
        )

        // The divider marks where the informational part ends and the selectable options begin.
        DashedHorizontalDivider(modifier = Modifier.fillMaxWidth())

        Column(
            modifier = Modifier.padding(horizontal = Design.Spacing.M.dp, vertical = Design.Spacing.M.dp),
            verticalArrangement = Arrangement.spacedBy(Design.Spacing.S.dp)
        ) {
            // Each option picks its layout by subtype. Annual rows add a saving badge built from
            // savingPercent and a per-month sub-line next to the annual price. Monthly rows show
            // only their price in the monthly format. Rows are spaced by S through the column
            // arrangement, and a click calls the subtype's callback without passing the option
            // itself.
            priceOptions.forEach { option ->
                when (option) {
                    is BuyNumberDetailUIModel.Option.Annual ->
                        NumberOptionView(
                            title = stringResource(R.string.number_detail_screen_option_annual),
                            badgeInfo = stringResource(
                                R.string.number_detail_screen_save_tag,
                                option.savingPercent
                            ),
                            rightInfo = stringResource(
                                R.string.number_detail_screen_price_tag_annual,
                                option.price.toStringWithSign()
                            ),
                            rightSubInfo = stringResource(
                                R.string.number_detail_screen_price_tag_monthly,
                                option.monthlyPrice.toStringWithSign()
                            ),
                            isSelected = option.isSelected,
                            isClickable = isEnabled,
                            onClick = onAnnualSelected
                        )

                    is BuyNumberDetailUIModel.Option.Monthly ->
                        NumberOptionView(
                            title = stringResource(R.string.number_detail_screen_option_monthly),
                            rightInfo = stringResource(
                                R.string.number_detail_screen_price_tag_monthly,
                                option.price.toStringWithSign()
                            ),
                            isSelected = option.isSelected,
                            isClickable = isEnabled,
                            onClick = onMonthlySelected
                        )
                }
            }
        }
    }
}

/**
 * Renders the card in light and dark themes with the annual option selected and the monthly one
 * not. savingPercent is a string that is formatted into the save tag as it stands.
 */
@PreviewLightDark
@Composable
private fun Preview() {
    PriceCardView(
        priceOptions = listOf(
            BuyNumberDetailUIModel.Option.Annual(
                isSelected = true,
                price = Dollar(10000),
                monthlyPrice = Dollar(1000),
                savingPercent = "20"
            ),
            BuyNumberDetailUIModel.Option.Monthly(
                isSelected = false,
                price = Dollar(1200)
            )
        ),
        phoneNumber = PreviewSamples.BRATEVO_PHONE_NUMBER,
        isEnabled = true,
        stateCode = "CA",
        onSeeAllRatesClick = {},
        onChangeClick = {},
        onAnnualSelected = {},
        onMonthlySelected = {}
    )
}
