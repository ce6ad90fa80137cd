/*
 * Builds the plan card on the country details screen as a stateless Compose tree. PlanView takes
 * all data and callbacks from its caller and hands parts of them to private row composables. The
 * country code is turned into a display name once, and both the title row and the info row use it.
 * The region destination list feeds the flag row and the destination count. Selection lives with
 * the caller: each plan option reports its index through onPlanSelected, and the card highlights
 * whatever index comes back as selectedPlanIndex.
 */
package com.bratevo.bratevo.presentation.country_details.views

import androidx.compose.ui.tooling.preview.Preview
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
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource

import com.bratevo.bratevo.R
import com.bratevo.bratevo.common.getCountryName
import com.bratevo.bratevo.presentation.country_details.CountryDetailsPlanModel
import com.bratevo.bratevo.ui.component.FlagIcon
import com.bratevo.bratevo.ui.component.ProductIcon
import com.bratevo.bratevo.ui.component.ProductIconType
import com.bratevo.bratevo.ui.component.BratevoButton
import com.bratevo.bratevo.ui.component.BratevoTextButton
import com.bratevo.bratevo.ui.preview.BratevoPreview
import com.bratevo.bratevo.ui.theme.Design

/**
 * Card showing the data plans of a country or region:
 * - Title row: "[Country] Plan" and a details button
 * - Horizontal info row: icon + text (3 columns)
 * - Flags of the region's destinations with a link to the full list (regions only)
 * - Selectable plan options
 * - Buy button, passive while the user is not logged in
 */
@Composable
internal fun PlanView(
    countryCode: String,
    isRegion: Boolean,
    isUserLogin: Boolean,
    plans: List<CountryDetailsPlanModel>,
    selectedPlanIndex: Int,
    popularPlanIndex: Int,
    onPlanSelected: (Int) -> Unit,
    destinationsOfRegion: List<String>,
    onSeeValidDestinationsClicked: () -> Unit,
    onBuyPlanClick: () -> Unit,
    onMoreDetailsClick: () -> Unit,
) {
    // Resolved once per composition, so the title and the first info column always show the same
    // name.
    val countryName = countryCode.getCountryName()

    Card(
        modifier = Modifier.fillMaxWidth().padding(PaddingValues(horizontal = Design.Spacing.M.dp)),
        shape = RoundedCornerShape(Design.Radius.Large.dp),
        colors = CardDefaults.cardColors(containerColor = Design.Colors.Surface.Regular.color),
    ) {
        Column(modifier = Modifier.fillMaxWidth()) {
            // Children of this Column stack in call order, so the title always sits above the info
            // row, the flags, the plan options and the buy button.
            TitleView(
                countryName = countryName,
                onMoreDetailsClick = onMoreDetailsClick,
            )

            // countriesSize is the size of the destination list, so a region with four
            // destinations passes 4 here.
            HorizontalInfosView(
                isRegion = isRegion,
                countryName = countryName,
                countriesSize = destinationsOfRegion.size
            )
            
            // This row renders nothing for an empty list, so a country card that passes no
            // destinations simply skips it.
            RegionDestinationsView(destinationsOfRegion, onSeeValidDestinationsClicked)

            // The outer column supplies the padding and centring for the plan list, and the inner
            // column sets the S gap between individual options.
            Column(
                modifier = Modifier.fillMaxWidth()
                    .padding(
                        start = Design.Spacing.M.dp,
                        top = Design.Spacing.S.dp,
                        end = Design.Spacing.M.dp,
                        bottom = Design.Spacing.S.dp,
                    ),
                verticalArrangement = Arrangement.spacedBy(Design.Spacing.M.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Column(
                    verticalArrangement = Arrangement.spacedBy(Design.Spacing.S.dp),
                ) {
                    // Each option is matched to both indices by position. A selectedPlanIndex of 1
                    // highlights the second plan, and a popularPlanIndex of -1, or any value past
                    // the end, matches no option, so no option is marked popular. An empty list
                    // draws no options, but the buy button below still shows.
                    plans.forEachIndexed { index, planModel ->
                        PlanOptionView(
                            plan = planModel,
                            isSelected = selectedPlanIndex == index,
                            onClick = { onPlanSelected(index) },
                            isUserLogin = isUserLogin,
                            showPopular = popularPlanIndex == index,
                        )
                    }
                }
            }

            // The button state depends on login alone: logged-in users get Default and everyone
            // else gets Passive, while onBuyPlanClick is passed in both cases.
            BratevoButton(
                modifier = Modifier.fillMaxWidth().padding(Design.Spacing.M.dp),
                type = BratevoButton.Type.Primary,
                size = BratevoButton.Size.Small,
                state = if (isUserLogin) BratevoButton.State.Default else BratevoButton.State.Passive,
                onClick = onBuyPlanClick,
                title = stringResource(R.string.data_plan_screen_buy_plan_button),
            )
        }
    }
}

/**
 * Fila con hasta tres banderas de la región y un botón para ver los destinos válidos.
 */
@Composable
private fun RegionDestinationsView(
    destinationsOfRegion: List<String>,
    onSeeValidDestinationsClicked: () -> Unit,
) {
    // The guard keeps a bare button with a zero count from appearing for countries, which pass an
    // empty list.
    if (destinationsOfRegion.isNotEmpty()) {
        // The row's clickable modifier and the text button both call
        // onSeeValidDestinationsClicked, so tapping a flag or the label leads to the same action.
        Row(
            modifier = Modifier.padding(
                start = Design.Spacing.M.dp,
                top = Design.Spacing.XS.dp,
                bottom = Design.Spacing.XS.dp,
            ).clickable(onClick = onSeeValidDestinationsClicked),
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.Start,
        ) {
            // All flags share one Box and are drawn in order on top of each other. The growing
            // start padding (none, M, then XL) shifts each later flag further right, which gives
            // an overlapping fan of up to three flags.
            Box(
                modifier = Modifier.align(Alignment.CenterVertically),
            ) {
                // getOrNull returns null past the end of the list, so a one-item list draws a
                // single flag instead of throwing. Entries after the third are never drawn but
                // still count in the label.
                destinationsOfRegion.getOrNull(0)?.let { coutryCode ->
                    FlagIcon(
                        countryCode = coutryCode,
                    )
                }
                destinationsOfRegion.getOrNull(1)?.let { coutryCode ->
                    FlagIcon(
                        modifier = Modifier.padding(start = Design.Spacing.M.dp),
                        countryCode = coutryCode,
                    )
                }
                destinationsOfRegion.getOrNull(2)?.let { coutryCode ->
                    FlagIcon(
                        modifier = Modifier.padding(start = Design.Spacing.XL.dp),
                        countryCode = coutryCode,
                    )
                }
            }

            // The label's count argument is the full list size, for example 4 for the region
            // preview even though only three flags appear.
            BratevoTextButton(
                modifier = Modifier.padding(start = Design.Spacing.S.dp),
                onClick = onSeeValidDestinationsClicked,
                title = stringResource(
                    R.string.country_details_plan_card_valid_countries,
                    destinationsOfRegion.size
                ),
                size = BratevoTextButton.Size.XSmall,
            )
        }
    }
}

/**
 * Fila horizontal con 3 columnas informativas: icono + texto.
 */
@Composable
private fun HorizontalInfosView(
    isRegion: Boolean,
    countryName: String,
    countriesSize: Int,
) {
    // Modifier order matters here. The first padding is an outer margin, background then paints
    // the rounded light surface inside it, and the second padding insets the content within that
    // surface. Swapping the order would move the edge of the background.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                start = Design.Spacing.M.dp,
                top = Design.Spacing.S.dp,
                end = Design.Spacing.M.dp,
                bottom = Design.Spacing.S.dp,
            )
            .background(
                color = Design.Colors.Surface.Contrast.Light.color,
                shape = RoundedCornerShape(Design.Radius.Large.dp),
            )
            .padding(
                horizontal = Design.Spacing.S.dp,
                vertical = Design.Spacing.SM.dp,
            ),
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.spacedBy(Design.Spacing.S.dp),
    ) {
        // Each of the three columns gets weight 1f, so they split the width left after the S gaps
        // equally, whatever the length of their text.
        FeatureInfoTextView(
            modifier = Modifier.weight(1f),
            painter = painterResource(R.drawable.global),
            text = if (isRegion) {
                stringResource(R.string.ui2_country_details_plan_card_feature_2_region, countriesSize.toString())
            } else {
                stringResource(R.string.ui2_country_details_plan_card_feature_2, countryName)
            },
        )

        FeatureInfoTextView(
            modifier = Modifier.weight(1f),
            painter = painterResource(R.drawable.calendar),
            text = stringResource(R.string.ui2_country_details_plan_card_feature_1),
        )

        FeatureInfoTextView(
            modifier = Modifier.weight(1f),
            painter = painterResource(R.drawable.signal_02),
            text = stringResource(R.string.country_details_plan_card_feature_3),
        )
    }
}

/**
 * Title row: a weighted left group holds the plan icon and the name, and a right group holds the
 * details button.
 */
@Composable
private fun TitleView(
    countryName: String,
    onMoreDetailsClick: () -> Unit,
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                start = Design.Spacing.M.dp,
                top = Design.Spacing.M.dp,
                end = Design.Spacing.M.dp,
                bottom = Design.Spacing.S.dp,
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // weight(1f) gives this group all the width the details button leaves, which keeps the
            // button at the row's right edge.
            Row(
                modifier = Modifier.weight(1f),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                ProductIcon(
                    type = ProductIconType.Plan.Solid,
                )

                Spacer(Modifier.size(Design.Spacing.S.dp))

                // The text is the country name, a space, then the localized plan word. The style
                // is built bold at size 16 and left aligned, then copied with its colour forced to
                // black.
                Text(
                    text = "${countryName} ${stringResource(R.string.product_plan)}",
                    style = Design.StyleBuilder().weightBold().heightRegular().size16().alignLeft().build().copy(
                        color = Color.Black,
                    ),
                )
            }

            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ) {
                // The spacer keeps a gap of at least S between the title group and the details
                // button.
                Spacer(Modifier.size(Design.Spacing.S.dp))

                DetailsButton(
                    onClick = onMoreDetailsClick,
                )
            }
        }
    }
}

@Preview
@Composable
private fun Country_Preview() {
    // Country case: with empty plans and destinations it shows the title, the info row with the
    // country text and a Default buy button, and no flag row.
    BratevoPreview {
        PlanView(
            countryCode = "ES",
            isUserLogin = true,
            isRegion = false,
            plans = listOf(),
            selectedPlanIndex = 0,
            onPlanSelected = {},
            destinationsOfRegion = listOf(),
            onSeeValidDestinationsClicked = {},
            onBuyPlanClick = {},
            onMoreDetailsClick = {},
            popularPlanIndex = -1,
        )
    }
}

@Preview
@Composable
private fun Region_Preview() {
    BratevoPreview {
        // Region case: four codes produce three drawn flags, while the valid-destinations label
        // and the first info column both receive 4.
        PlanView(
            countryCode = "ES",
            isRegion = true,
            isUserLogin = true,
            plans = listOf(),
            selectedPlanIndex = 0,
            destinationsOfRegion = listOf("UA", "DE", "IT", "US",),
            onBuyPlanClick = {},
            onMoreDetailsClick = {},
            onPlanSelected = {},
            onSeeValidDestinationsClicked = {},
            popularPlanIndex = -1,
        )
    }
}
