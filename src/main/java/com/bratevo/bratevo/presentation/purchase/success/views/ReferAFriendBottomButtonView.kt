/*
 * Builds the bottom area of the purchase-success screen: a rounded card that suggests referring a
 * friend, followed by a full-width primary button that finishes the flow. The caller supplies both
 * actions as callbacks, so the view holds no state and only reports taps.
 */
package com.bratevo.bratevo.presentation.purchase.success.views

import androidx.compose.foundation.Image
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
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.bratevo.bratevo.R
import com.bratevo.bratevo.ui.component.BottomContainer
import com.bratevo.bratevo.ui.component.BratevoButton
import com.bratevo.bratevo.ui.theme.Design

/**
 * The refer-a-friend button in the card triggers onReferAFriendClick, and the bottom button
 * triggers onDoneClick.
 */
@Composable
fun ReferAFriendBottomButtonView(
    onReferAFriendClick: () -> Unit,
    onDoneClick: () -> Unit
) {
    BottomContainer(
        modifier = Modifier
            .fillMaxWidth(),
        horizontalPadding = Design.Spacing.M
    ) {
        // clip comes before background so the fill is drawn inside the rounded shape; swapping
        // them would paint square corners behind the clipped content.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(Design.Radius.Large.dp))
                .background(Design.Colors.Surface.Contrast.Light.color),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Row(
                modifier = Modifier
                    .padding(Design.Spacing.M.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ) {

                // A null contentDescription marks the illustration as decorative, so accessibility
                // services skip it and read the title and description beside it.
                Image(
                    painter = painterResource(id = R.drawable.purchase_success_refer_a_friend),
                    contentDescription = null
                )

                // Inside a Row this spacer acts as the horizontal gap between the image and the
                // text column.
                Spacer(modifier = Modifier.size(Design.Spacing.SM.dp))

                Column (
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
                ) {

                    Text(
                        text = stringResource(id = R.string.purchase_success_screen_refer_a_friend_info_title),
                        style = Design.StyleBuilder()
                            .size14()
                            .weightBold()
                            .setColor(Design.Colors.Text.Primary)
                            .build()
                    )

                    Text(
                        text = stringResource(id = R.string.purchase_success_screen_refer_a_friend_info_desc),
                        style = Design.StyleBuilder()
                            .size12()
                            .weightRegular()
                            .setColor(Design.Colors.Text.Secondary)
                            .build()
                    )
                }
            }

            // Padding is applied after fillMaxWidth, so the button spans the card minus an M inset
            // on each side; vertical padding is zero because the surrounding Row padding and the
            // spacer below supply the vertical spacing.
            BratevoButton(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = Design.Spacing.M.dp, vertical = 0.dp),
                type = BratevoButton.Type.Secondary,
                state = BratevoButton.State.Default,
                onClick = onReferAFriendClick,
                title = stringResource(id = R.string.purchase_success_screen_refer_a_friend_info_button)
            )

            // Gives the card its bottom inset, since the button above adds no vertical padding.
            Spacer(modifier = Modifier.size(Design.Spacing.M.dp))
        }

        // Separates the card from the Done button below it.
        Spacer(modifier = Modifier.size(Design.Spacing.M.dp))

        // This is the screen's primary action, placed outside the card so it is not on the card's
        // background.
        BratevoButton(
            modifier = Modifier
                .fillMaxWidth(),
            type = BratevoButton.Type.Primary,
            state = BratevoButton.State.Default,
            onClick = onDoneClick,
            title = stringResource(id = R.string.ui2_purchase_success_button_title)
        )
    }
}

/**
 * The preview passes no-op callbacks, so taps in the preview do nothing.
 */
@Preview
@Composable
private fun Preview() {
    ReferAFriendBottomButtonView(
        onReferAFriendClick = {},
        onDoneClick = {},
    )
}
