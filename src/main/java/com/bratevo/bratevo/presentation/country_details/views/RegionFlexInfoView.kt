/*
 * Shows a pay-as-you-go information card for a region: an icon and bold title, a line of text with
 * the region's destination count, and an add-funds button that appears only for logged-in users.
 * All inputs come from the caller as plain values and a callback, so the composable keeps no state
 * of its own and simply redraws when those values change. When the region flag is false it renders
 * nothing at all.
 */
package com.bratevo.bratevo.presentation.country_details.views

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import com.bratevo.bratevo.R
import com.bratevo.bratevo.ui.component.ProductIcon
import com.bratevo.bratevo.ui.component.ProductIconType
import com.bratevo.bratevo.ui.component.BratevoButton
import com.bratevo.bratevo.ui.theme.Design

/**
 * Stateless card whose content depends only on its parameters. The add-funds tap is handed
 * straight to onAddFundsClicked without any handling here.
 */
@Composable
fun RegionFlexInfoView(
    isRegion: Boolean,
    isUserLogin: Boolean,
    destinationsNumberOfRegion: Int,
    onAddFundsClicked: () -> Unit
) {
    // With isRegion false nothing is emitted, not even the outer padding, so callers can place
    // this view unconditionally and it takes up no space for non-region destinations.
    if (isRegion) {
        // The padding modifier sits outside the card, so the horizontal L and vertical S spacing
        // becomes margin around the border rather than space inside it.
        Card(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    PaddingValues(
                        horizontal = Design.Spacing.L.dp,
                        vertical = Design.Spacing.S.dp
                    )
                ),
            shape = RoundedCornerShape(Design.Radius.Large.dp),
            colors = CardDefaults.cardColors(
                containerColor = Design.Colors.Naturals.White.color
            ),
            border = BorderStroke(
                width = Design.Stroke.Thick.dp,
                color = Design.Colors.Stroke.Gray.Light.color
            )
        ) {
            Column(modifier = Modifier.fillMaxWidth()) {
                // The inner padding is M on the start, end and top but only S on the bottom, so
                // the gap under the last element is smaller than the gap above the header.
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(
                            start = Design.Spacing.M.dp,
                            end = Design.Spacing.M.dp,
                            top = Design.Spacing.M.dp,
                            bottom = Design.Spacing.S.dp
                        )
                ) {
                    Row(
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // This row fills the width and lays out the icon, an S-wide gap and the
                        // title from the start edge.
                        Row(
                            modifier = Modifier.fillMaxWidth(),
                            horizontalArrangement = Arrangement.Start,
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            ProductIcon(
                                type = ProductIconType.PayAsYouGo.Outline
                            )
                            Spacer(Modifier.width(Design.Spacing.S.dp))
                            // The bold 16 style is built first, and copy then forces the colour to
                            // black, overriding any colour the builder may have set.
                            Text(
                                text = stringResource(R.string.general_pay_as_you_go),
                                style = Design.StyleBuilder()
                                    .weightBold()
                                    .heightRegular()
                                    .size16()
                                    .alignCenter()
                                    .build()
                                    .copy(
                                        color = Color.Black
                                    )
                            )
                        }
                    }

                    Spacer(Modifier.height(Design.Spacing.S.dp))

                    // The count is turned into a string before it goes into the resource, so it
                    // appears as plain digits, for example 12 gives "12" and 0 gives "0".
                    Text(
                        text = stringResource(
                            R.string.country_details_region_payg_info_label,
                            destinationsNumberOfRegion.toString()
                        ),
                        style = Design.StyleBuilder()
                            .weightRegular()
                            .size12()
                            .setColor(Design.Colors.Text.Primary)
                            .alignStart()
                            .build()
                    )

                    // This spacer remains even when the button is hidden. A logged-out user still
                    // sees an S gap before the bottom padding.
                    Spacer(Modifier.height(Design.Spacing.S.dp))

                    // The button is shown only for logged-in users.
                    if (isUserLogin) {
                        BratevoButton(
                            modifier = Modifier,
                            type = BratevoButton.Type.Secondary,
                            size = BratevoButton.Size.XSmall,
                            title = stringResource(R.string.country_details_region_payg_info_button),
                            onClick = onAddFundsClicked
                        )
                    }
                }
            }
        }
    }
}

/**
 * Previews the logged-in region case so the button is visible, with zero destinations.
 */
@Preview(showBackground = true)
@Composable
private fun Preview() {
    RegionFlexInfoView(
        isRegion = true,
        isUserLogin = true,
        destinationsNumberOfRegion = 0,
        onAddFundsClicked = { }
    )
}
