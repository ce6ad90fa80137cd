/*
 * Draws a tappable card section. Its header reports the current item's low-data and expiration
 * alerts, and its expandable body shows the item that will be used next, with its icon, name and
 * data amount. SourceExpandable reads everything from a HomeCardUiModel.SourceExpandable and the
 * isSourcePlan flag, and works out the header text and the next-item name before laying anything
 * out. The open or closed state lives in local remembered state, and both the chevron and the body
 * follow that one flag. Each tap flips the flag first and then calls onItemClick.
 * SourceExpandablePreview renders the expanded case with both alerts set, under a US locale.
 */
package com.bratevo.bratevo.ui.component.home_card

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.bratevo.bratevo.R
import com.bratevo.bratevo.common.annotatedStringResource
import com.bratevo.bratevo.common.getCountryName
import com.bratevo.bratevo.common.LocalLocale
import com.bratevo.bratevo.domain.model.CoveragePlan
import com.bratevo.bratevo.domain.model.cellular_data.CellularData
import com.bratevo.bratevo.domain.model.cellular_data.CellularDataPrinter
import com.bratevo.bratevo.ui.component.ProductIcon
import com.bratevo.bratevo.ui.component.ProductIconType
import com.bratevo.bratevo.ui.component.ProductPayGIcon
import com.bratevo.bratevo.ui.component.ProductRewardIcon
import com.bratevo.bratevo.ui.preview.BratevoPreview
import com.bratevo.bratevo.ui.theme.Design
import java.util.Locale

/**
 * The composable needs no outside state holder, because expansion is tracked inside it and the
 * parent only hears about taps through onItemClick.
 */
@Composable
fun SourceExpandable(
    sourceExpandable: HomeCardUiModel.SourceExpandable,
    isSourcePlan: Boolean,
    onItemClick: () -> Unit,
) {
    // The model's isExpanded is read only on first composition. Because remember has no key, a
    // later model with a different isExpanded at the same call site does not reset it, and from
    // then on only taps change the value.
    var expanded by remember { mutableStateOf(sourceExpandable.isExpanded) }

    val lowDataAlert = sourceExpandable.lowDataAlert
    val expirationAlert = sourceExpandable.expirationAlert

    // productTypeString is used only by the "almost over" variants, so the header can name the
    // source as a plan or a reward.
    val productTypeString = if (isSourcePlan) stringResource(R.string.product_plan)
    else stringResource(R.string.product_reward)

    // The header text falls into one of four cases: both alerts, low data only, expiration only,
    // or neither. For example, a lowDataAlert together with ExpirationAlert.In(days "1") picks the
    // combined almost-expires-in-days string, filled with the product type and "1". With neither
    // alert, the Text gets an empty string while the info icon still shows.
    val topMessageString = if (lowDataAlert != null && expirationAlert != null) {
        // The when covers In, Today and Tomorrow with no else branch. In supplies days as its
        // format argument, and the other two supply hours.
        when (expirationAlert) {
            is HomeCardUiModel.ExpirationAlert.In -> stringResource(R.string.home_card_x_is_almost_expires_in_days, productTypeString, expirationAlert.days)
            is HomeCardUiModel.ExpirationAlert.Today -> stringResource(R.string.home_card_x_is_almost_over_expires_today, productTypeString, expirationAlert.hours)
            is HomeCardUiModel.ExpirationAlert.Tomorrow -> stringResource(R.string.home_card_x_is_almost_over_expires_tomorrow, productTypeString, expirationAlert.hours)
        }
    } else if (lowDataAlert != null) {
        // Low data alone is formatted only with the product type, and none of lowDataAlert's own
        // fields are read here.
        stringResource(R.string.home_card_x_is_almost_over, productTypeString)
    } else if (expirationAlert != null) {
        when (expirationAlert) {
            is HomeCardUiModel.ExpirationAlert.In ->
                stringResource(R.string.home_card_expires_in_days, expirationAlert.days)
            is HomeCardUiModel.ExpirationAlert.Today ->
                stringResource(R.string.home_card_expires_today_at, expirationAlert.hours)
            is HomeCardUiModel.ExpirationAlert.Tomorrow ->
                stringResource(R.string.home_card_expires_tomorrow_at, expirationAlert.hours)
        }
    } else {
        ""
    }

    val nextItem = sourceExpandable.nextItem

    // Plan items are named by the country of their coverage's destinationCode, while Reward and
    // PayG use fixed string resources, so only plans get a name specific to the item.
    val nextItemProductName = when (nextItem) {
        is HomeCardUiModel.SourceExpandable.NextItem.Plan -> nextItem.coverage.destinationCode.getCountryName()
        is HomeCardUiModel.SourceExpandable.NextItem.Reward -> stringResource(R.string.product_reward)
        is HomeCardUiModel.SourceExpandable.NextItem.PayG -> stringResource(R.string.product_pay_as_you_go)
    }

    // Modifier order matters here. clip comes before background and clickable, so the fill and the
    // press indication both stay inside the shape, which rounds only the two bottom corners.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clip(
                RoundedCornerShape(
                    topStart = 0.dp,
                    topEnd = 0.dp,
                    bottomStart = Design.Radius.Medium.dp,
                    bottomEnd = Design.Radius.Medium.dp,
                )
            )
            .background(Design.Colors.Surface.Regular.color)
            .clickable {
                // The local state flips before the callback runs, so the card toggles even if
                // onItemClick does nothing. The callback takes no argument, so the caller is not
                // told the new state.
                expanded = !expanded
                onItemClick()
            },
    ) {
        // Main container
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    top = Design.Spacing.SM.dp,
                ),
        ) {
            // SpaceBetween together with weight(1f) on the inner row gives the message all the
            // width the chevron leaves. A long message therefore wraps instead of pushing the
            // chevron past the edge.
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.SpaceBetween,
            ) {
                // Top message
                Row(
                    modifier = Modifier.weight(1f),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.Start,
                ) {
                    // The icon's contentDescription is null, so accessibility services skip it and
                    // the message text alone carries the meaning.
                    Icon(
                        painter = painterResource(R.drawable.info_circle_custom_solid),
                        contentDescription = null,
                        tint = Design.Colors.Icon.Tertiary.color,
                    )

                    Spacer(modifier = Modifier.size(Design.Spacing.S.dp))

                    Text(
                        text = topMessageString,
                        style = Design.StyleBuilder()
                            .size14()
                            .weightBold()
                            .setColor(Design.Colors.Text.Primary)
                            .build(),
                    )
                }

                Spacer(modifier = Modifier.size(Design.Spacing.L.dp))

                // The chevron keeps its drawn orientation while collapsed and is turned 180
                // degrees when expanded. then() with an empty Modifier leaves it unrotated.
                Icon(
                    painter = painterResource(R.drawable.chevron_down),
                    contentDescription = null,
                    modifier = Modifier
                        .size(Design.IconSize.Small.dp)
                        .then(if (expanded) Modifier.rotate(180f) else Modifier),
                    tint = Design.Colors.Icon.Primary.color
                )
            }

            // When collapsed, the body is left out of composition entirely rather than hidden, so
            // none of it is measured or drawn.
            if (expanded) {
                Spacer(modifier = Modifier.size(Design.Spacing.S.dp))

                // XL start padding indents the whole body relative to the header row.
                Column(
                    modifier = Modifier.padding(start = Design.Spacing.XL.dp)
                ) {
                    // Bottom message
                    Text(
                        text = annotatedStringResource(R.string.home_card_next_you_will_use),
                        style = Design.StyleBuilder()
                            .size12()
                            .weightMedium()
                            .setColor(Design.Colors.Text.Secondary)
                            .build(),
                    )

                    Spacer(modifier = Modifier.size(Design.Spacing.XS.dp))

                    // The Full radius draws a pill outline around the icon, name and amount.
                    // border only draws the outline and does not clip the children.
                    Row(
                        modifier = Modifier
                            .border(
                                width = Design.Stroke.Default.dp,
                                color = Design.Colors.Stroke.Gray.Light.color,
                                shape = RoundedCornerShape(Design.Radius.Full.dp),
                            ),
                        verticalAlignment = Alignment.CenterVertically,
                        horizontalArrangement = Arrangement.Start,
                    ) {
                        Box(
                            modifier = Modifier.padding(Design.Spacing.XS.dp),
                            contentAlignment = Alignment.TopStart,
                        ) {
                            // The icon choice mirrors the name choice above, across the same three
                            // NextItem cases.
                            when (nextItem) {
                                is HomeCardUiModel.SourceExpandable.NextItem.PayG -> ProductPayGIcon()
                                is HomeCardUiModel.SourceExpandable.NextItem.Plan -> ProductIcon(type = ProductIconType.Plan.Solid)
                                is HomeCardUiModel.SourceExpandable.NextItem.Reward -> ProductRewardIcon()
                            }
                        }

                        Spacer(modifier = Modifier.size(Design.Spacing.X2S.dp))

                        // The testTag lets UI tests find this name node, and likewise the data
                        // value node below.
                        Text(
                            modifier = Modifier.testTag("nextItemProductName"),
                            text = nextItemProductName,
                            style = Design.StyleBuilder()
                                .size12()
                                .weightMedium()
                                .setColor(Design.Colors.Text.Tertiary)
                                .build(),
                        )

                        Spacer(modifier = Modifier.size(Design.Spacing.XS.dp))

                        // data is read from the NextItem base type, so every variant must carry
                        // it. CellularDataPrinter formats it; the preview passes 2500.0 in MB.
                        Text(
                            modifier = Modifier.testTag("nextItemProductDataValue"),
                            text = CellularDataPrinter(nextItem.data).print(),
                            style = Design.StyleBuilder()
                                .size12()
                                .weightBold()
                                .setColor(Design.Colors.Text.Primary)
                                .build(),
                        )

                        // The trailing spacer keeps the amount clear of the pill's right border,
                        // matching the XS padding the icon Box gives on the left.
                        Spacer(modifier = Modifier.size(Design.Spacing.S.dp))
                    }
                }
            }
        }
    }
}

/**
 * showSystemUi renders the sample inside a device frame.
 */
@Preview(showBackground = true, showSystemUi = true)
@Composable
fun SourceExpandablePreview() {
    // Locale.US is provided through LocalLocale, so locale-aware code under this point sees US
    // regardless of the device setting.
    CompositionLocalProvider(
        LocalLocale provides Locale.US,
    ) {
        BratevoPreview {
            Column(
                modifier = Modifier.padding(Design.Spacing.L.dp)
            ) {
                // This sample sets both alerts and isExpanded = true, so it exercises the combined
                // header branch and the visible body at once. ExpirationAlert.In takes its days as
                // the string "1".
                SourceExpandable(
                    sourceExpandable = HomeCardUiModel.SourceExpandable(
                        lowDataAlert = HomeCardUiModel.LowDataAlert(),
                        expirationAlert = HomeCardUiModel.ExpirationAlert.In("1"),
                        isExpanded = true,
                        nextItem = HomeCardUiModel.SourceExpandable.NextItem.Plan(
                            data = CellularData(2500.0, CellularData.Unit.MB),
                            coverage = CoveragePlan.Country("US"),
                        )
                    ),
                    isSourcePlan = true,
                    onItemClick = {}
                )
            }
        }
    }
}
