/*
 * Builds a pay-as-you-go card for the country details screen, filled entirely from its parameters
 * and callbacks. PayGView stacks a title row, a strip of three fixed feature labels, a price area
 * and an add-credit button inside one card, passing each callback down unchanged. The price area
 * shows one of four layouts. A region flag row with a see-all-rates action wins over everything
 * else; otherwise a shimmer placeholder shows while data availability is null, a per-GB data price
 * when it is true, or a per-minute call price when it is false. Two previews render the card with
 * availability null and true.
 */
package com.bratevo.bratevo.presentation.country_details.views

import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.intl.Locale
import androidx.compose.ui.unit.dp
import com.bratevo.bratevo.R
import com.bratevo.bratevo.common.customShimmer
import com.bratevo.bratevo.common.getCountryName
import com.bratevo.bratevo.flags.FlagKit
import com.bratevo.bratevo.common.getRegionCountriesFromLocalCountryCode
import com.bratevo.bratevo.domain.model.Country
import com.bratevo.bratevo.domain.model.dollar.Dollar
import com.bratevo.bratevo.ui.component.ProductIcon
import com.bratevo.bratevo.ui.component.ProductIconType
import com.bratevo.bratevo.ui.component.BratevoActionCard
import com.bratevo.bratevo.ui.component.BratevoButton
import com.bratevo.bratevo.ui.preview.BratevoPreview
import com.bratevo.bratevo.ui.theme.Design

/**
 * Only the price area reacts to isRegion, isDataAvailable and the prices; the title and feature
 * strip look the same for every input. When isRegion is true, currentCountry, cellularDataPrice
 * and callPrice are not shown at all.
 */
@Composable
fun PayGView(
    isRegion: Boolean,
    isUserLogin: Boolean,
    isDataAvailable: Boolean?,
    onSeeAllRatesClick: () -> Unit,
    cellularDataPrice: Dollar,
    callPrice: Dollar,
    currentCountry: Country,
    onAddCreditsClick: () -> Unit,
    onMoreDetailsClick: () -> Unit
) {
    // The card itself carries the horizontal M margin, so its children add their own inner padding
    // on top of it.
    Card(
        modifier = Modifier.fillMaxWidth().padding(PaddingValues(horizontal = Design.Spacing.M.dp)),
        shape = RoundedCornerShape(Design.Radius.Large.dp),
        colors = CardDefaults.cardColors(containerColor = Design.Colors.Surface.Regular.color)
    ) {
        Column(
            modifier = Modifier.fillMaxWidth(),
        ) {
            // The title only needs the more-details callback; it shows no country or price data.
            TitleView(onMoreDetailsClick)

            // Takes no parameters, so these three feature labels are identical for every country
            // and region.
            HorizontalInfosView()

            PriceInfoView(
                isRegion = isRegion,
                onSeeAllRatesClick = onSeeAllRatesClick,
                isDataAvailable = isDataAvailable,
                currentCountry = currentCountry,
                cellularDataPrice = cellularDataPrice,
                callPrice = callPrice
            )

            // Login only switches the button between the Default and Passive states.
            // onAddCreditsClick is passed in both cases, so whether a Passive button still fires
            // depends on BratevoButton.
            BratevoButton(
                modifier = Modifier.fillMaxWidth().padding(Design.Spacing.M.dp),
                type = BratevoButton.Type.Primary,
                size = BratevoButton.Size.Small,
                state = if (isUserLogin) BratevoButton.State.Default else BratevoButton.State.Passive,
                onClick = onAddCreditsClick,
                title = stringResource(R.string.data_plan_screen_add_credit_button)
            )
        }
    }
}

/**
 * Chooses exactly one layout, checking in this order: isRegion first, then isDataAvailable as
 * null, true, or false. A new case must be placed with this order in mind.
 */
@Composable
private fun PriceInfoView(
    isRegion: Boolean,
    onSeeAllRatesClick: () -> Unit,
    isDataAvailable: Boolean?,
    currentCountry: Country,
    cellularDataPrice: Dollar,
    callPrice: Dollar
) {
    Column(
        modifier = Modifier.fillMaxWidth()
            .padding(start = Design.Spacing.M.dp, end = Design.Spacing.M.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Checked before isDataAvailable, so a region keeps showing the flag card even while
        // availability is still null.
        if (isRegion) {
            BratevoActionCard(
                modifier = Modifier.fillMaxWidth()
                    .border(Design.Stroke.Default.dp, Design.Colors.Stroke.Gray.Light.color, RoundedCornerShape(Design.Radius.Regular.dp)),
                title = stringResource(R.string.add_credits_see_all_rates_button),
                onClick = onSeeAllRatesClick,
                leftIconConfiguration = BratevoActionCard.LeftIconConfiguration.WithContent {
                    Row{
                        // The flags come from the device locale's region, not from currentCountry.
                        // take(3) caps the row at three flags; an empty list draws no flags,
                        // leaving only the title and click action.
                        for (it in getRegionCountriesFromLocalCountryCode(Locale.current.region).take(3)) {
                            Image(
                                painterResource(FlagKit.getResId(it)),
                                contentDescription = null,
                                modifier = Modifier.size(24.dp).border(Design.Stroke.Thin.dp, Design.Colors.Stroke.Gray.Light.color, RoundedCornerShape(Design.Radius.ExtraSmall.dp))
                            )

                            // The list is recomputed and compared to its last element by equality,
                            // so no spacer follows the final flag. If an earlier entry equals the
                            // last one, that entry also gets no spacer.
                            if (it != getRegionCountriesFromLocalCountryCode(Locale.current.region).take(3).last()) {
                                Spacer(Modifier.width(-Design.Spacing.XXS.dp))
                            }
                        }
                    }
                },
                backgroundColor = Design.Colors.Surface.Regular
            )
        } else {
            // Null means availability is not yet known. It gets a shimmering, rounded placeholder
            // row sized like the real rows, instead of guessing between the data and call layouts.
            if (isDataAvailable == null)
                Row(
                    modifier = Modifier.customShimmer()
                        .background(
                            color = Design.Colors.Surface.Contrast.Light.color,
                            shape = RoundedCornerShape(Design.Radius.Regular.dp),
                        )
                        .padding(Design.Spacing.SM.dp)
                        .fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically

                ) {
                    // The text is empty, so only the shimmer background shows. The 14-size,
                    // regular-height style still gives the row a line's height.
                    Text(
                        text = "",
                        style = Design.StyleBuilder()
                            .weightMedium().heightRegular().size14().setColor(Design.Colors.Text.Secondary).alignLeft()
                            .build(),
                    )

                }
            else if (isDataAvailable)
                // The data layout: a signal icon with the country label on the left and the per-GB
                // price pushed to the right by SpaceBetween.
                Row(
                    modifier = Modifier.padding(Design.Spacing.SM.dp)
                        .fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically

                ) {
                    Row(
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Icon(
                            modifier = Modifier.size(Design.IconSize.Regular.dp),
                            painter = painterResource(R.drawable.signal),
                            contentDescription = null,
                            tint = Design.Colors.Icon.Primary.color
                        )

                        Spacer(modifier = Modifier.width(Design.Spacing.S.dp))

                        // The country's ISO alpha-2 code is turned into a display name with
                        // getCountryName. That name fills the placeholder in the localized "in"
                        // string.
                        Text(
                            text = stringResource(
                                R.string.country_details_payg_card_in,
                                currentCountry.isoAlpha2Code.getCountryName()
                            ),
                            style = Design.StyleBuilder()
                                .size14().weightMedium().setColor(Design.Colors.Text.Primary)
                                .alignLeft().build(),
                        )
                    }

                    // The formatted, signed Dollar value is followed by a fixed "/GB" suffix
                    // rather than a string resource.
                    Text(
                        text = cellularDataPrice.toStringWithSign() + "/GB",
                        style = Design.StyleBuilder()
                            .weightBold().heightRegular().size16().setColor(Design.Colors.Text.Primary).alignLeft()
                            .build(),
                    )
                } else {
                // The call layout, used when data is known to be unavailable. It uses secondary
                // colours for the icon and label, unlike the primary colours of the data row.
                Row(
                    modifier = Modifier.padding(Design.Spacing.SM.dp)
                        .fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically

                ) {
                    Row(
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // Sized with the M spacing token rather than an IconSize token, so
                        // changing icon size tokens will not resize this icon.
                        Icon(
                            modifier = Modifier.size(Design.Spacing.M.dp),
                            painter = painterResource(R.drawable.phone_call_01),
                            contentDescription = null,
                            tint = Design.Colors.Icon.Secondary.color
                        )

                        Spacer(modifier = Modifier.width(Design.Spacing.S.dp))

                        // Country for Calling
                        Text(
                            text = stringResource(
                                R.string.country_details_payg_card_call_to,
                                currentCountry.isoAlpha2Code.getCountryName()
                            ),
                            style = Design.StyleBuilder()
                                .weightMedium().heightRegular().size14().setColor(Design.Colors.Text.Secondary).alignLeft()
                                .build(),
                        )
                    }

                    // Groups the "from" label with the rate so SpaceBetween keeps both together at
                    // the right edge.
                    Row(
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top
                    ) {
                        // The row aligns to Top, but this label overrides that with its own
                        // CenterVertically alignment to sit level with the larger rate text.
                        Text(
                            text = stringResource(R.string.welcome_screen_rates_card_from),
                            modifier = Modifier.padding(end = Design.Spacing.XS.dp).align(Alignment.CenterVertically),
                            style = Design.StyleBuilder()
                                .size12().weightRegular().setColor(Design.Colors.Text.Tertiary)
                                .build()
                        )

                        // callPrice uses plain toString() inside the per-minute resource string,
                        // unlike the data price, which uses toStringWithSign().
                        Text(
                            text = stringResource(R.string.calling_rate_per_min, callPrice.toString()),
                            style = Design.StyleBuilder()
                                .weightBold().heightRegular().size16().setColor(Design.Colors.Text.Primary).alignLeft()
                                .build(),
                        )
                    }
                }
            }
        }
    }
}

/**
 * Three feature labels share the width equally, with S spacing between them on a rounded contrast
 * background.
 */
@Composable
private fun HorizontalInfosView() {
    // Modifier order matters here. The first padding sits outside the background and acts as a
    // margin; the second sits inside it and pads the content. Swapping them would move the
    // background edge.
    Row(
        modifier = Modifier.fillMaxWidth().padding(horizontal = Design.Spacing.M.dp, vertical = Design.Spacing.S.dp)
            .background(
                color = Design.Colors.Surface.Contrast.Light.color,
                shape = RoundedCornerShape(Design.Radius.Large.dp)
            )
            .padding(horizontal = Design.Spacing.S.dp, vertical = Design.Spacing.SM.dp),
        horizontalArrangement = Arrangement.spacedBy(Design.Spacing.S.dp),
        verticalAlignment = Alignment.Top
    ) {
        // Each item gets weight 1f, so all three take a third of the remaining width whatever
        // their text length, and long text wraps instead of pushing its neighbours.
        FeatureInfoTextView(
            modifier = Modifier.weight(1f),
            painter = painterResource(R.drawable.global),
            text = stringResource(R.string.ui2_country_details_flex_card_feature_2)
        )

        FeatureInfoTextView(
            modifier = Modifier.weight(1f),
            painter = painterResource(R.drawable.calendar),
            text = stringResource(R.string.ui2_country_details_flex_card_feature_1_v2)
        )

        FeatureInfoTextView(
            modifier = Modifier.weight(1f),
            painter = painterResource(R.drawable.phone_call_01),
            text = stringResource(R.string.country_details_payg_card_feature_in_app_calls)

        )
    }
}

/**
 * Header row with the pay-as-you-go icon and title on the left and a details button on the right.
 * The bottom padding is smaller (S) so the feature strip sits closer.
 */
@Composable
private fun TitleView(
    onMoreDetailsClick: () -> Unit
) {
    Column(
        modifier = Modifier.fillMaxWidth()
            .padding(
                start = Design.Spacing.M.dp,
                top = Design.Spacing.M.dp,
                end = Design.Spacing.M.dp,
                bottom = Design.Spacing.S.dp
            )
    ) {

        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                ProductIcon(type = ProductIconType.PayAsYouGo.Outline)

                Spacer(modifier = Modifier.width(Design.Spacing.S.dp))

                Text(
                    text = stringResource(R.string.general_pay_as_you_go),
                    style = Design.StyleBuilder()
                        .weightBold().heightRegular().size16().alignCenter()
                        .setColor(Design.Colors.Text.Primary)
                        .build(),
                )
            }

            // DetailsButton receives the callback passed all the way down from PayGView's
            // onMoreDetailsClick.
            DetailsButton(
                onClick = onMoreDetailsClick,
            )
        }
    }
}

/**
 * With isRegion false and isDataAvailable null, this preview shows the shimmer placeholder in the
 * price area.
 */
@Preview
@Composable
private fun Country_Preview() {
    BratevoPreview {
        // The sample prices and country only matter once availability is non-null, since the
        // placeholder shows neither.
        PayGView(
            isRegion = false,
            onSeeAllRatesClick = {},
            currentCountry = Country(
                name = "Canada",
                isoAlpha2Code = "TA",
            ),
            callPrice = Dollar(3),
            cellularDataPrice = Dollar(2),
            isDataAvailable = null,
            onAddCreditsClick = {},
            isUserLogin = true,
            onMoreDetailsClick = {},
        )
    }

}
/**
 * With isRegion false and isDataAvailable true, this preview shows the signal icon and the per-GB
 * price built from Dollar(2).
 */
@Preview
@Composable
private fun Region_Preview() {
    BratevoPreview {
        PayGView(
            isRegion = false,
            onSeeAllRatesClick = {},
            currentCountry = Country(
                name = "Canada",
                isoAlpha2Code = "TA",
            ),
            callPrice = Dollar(3),
            cellularDataPrice = Dollar(2),
            isDataAvailable = true,
            onAddCreditsClick = {},
            isUserLogin = true,
            onMoreDetailsClick = {},

            )
    }

}
