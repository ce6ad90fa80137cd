/*
 * Builds the bottom action area of a purchase success screen from two callbacks and an optional
 * reward amount. The nullable reward is the only switch: when it is present, a pink rounded card
 * offers a test call and shows the reward, and the Done button drops to the Tertiary style; when
 * it is null, only the Done button renders, as Primary. Either way the card button calls
 * onMakeATestCallClick and the Done button calls onDoneClick. Two previews render the two states.
 */
package com.bratevo.bratevo.presentation.purchase.success.views

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview

import com.bratevo.bratevo.R
import com.bratevo.bratevo.domain.model.dollar.Dollar
import com.bratevo.bratevo.ui.component.BottomContainer
import com.bratevo.bratevo.ui.component.BratevoButton
import com.bratevo.bratevo.ui.theme.Design

////////////////////////////////////////////////////////////////////////////////////////////////
/////////////////////////////////////////MAIN VIEW//////////////////////////////////////////////

@Composable
fun NumberBottomButtonView(
    // Callbacks
    onMakeATestCallClick: () -> Unit,
    onDoneClick: () -> Unit,
    // Data
    makeATestCallReward: Dollar?,
) {
    // The container is full width with medium horizontal padding, so the card and the Done button
    // below share the same side insets.
    BottomContainer(modifier = Modifier.fillMaxWidth(), horizontalPadding = Design.Spacing.M) {
        // A null reward removes the whole card and the spacer after it, so no empty gap is left
        // above the Done button.
        if (makeATestCallReward != null) {
            Column(
                modifier =
                    Modifier
                        .fillMaxWidth()
                        .clip(RoundedCornerShape(Design.Radius.Large.dp))
                        .background(Design.Colors.Surface.Pink.color),
            ) {
                Row(modifier = Modifier.padding(Design.Spacing.M.dp)) {
                    // A null contentDescription lets screen readers skip the icon, because the
                    // title and description text next to it carry the meaning.
                    Image(
                        painter = painterResource(id = R.drawable.icon_make_a_test_call),
                        contentDescription = null,
                    )
                    Spacer(modifier = Modifier.size(Design.Spacing.SM.dp))
                    Column {
                        // The reward is passed as the format argument of the title resource, so a
                        // reward of Dollar(2) shows that amount, formatted by
                        // toStringWithSign(true), inside the title.
                        Text(
                            text =
                                stringResource(
                                    R.string.purchase_success_screen_number_make_a_test_call_info_title,
                                    makeATestCallReward.toStringWithSign(true),
                                ),
                            style =
                                Design.StyleBuilder()
                                    .size14()
                                    .weightBold()
                                    .setColor(Design.Colors.Text.Primary)
                                    .build(),
                        )
                        Text(
                            text = stringResource(R.string.purchase_success_screen_number_make_a_test_call_info_desc),
                            style =
                                Design.StyleBuilder()
                                    .size12()
                                    .weightRegular()
                                    .setColor(Design.Colors.Text.Secondary)
                                    .build(),
                        )
                    }
                }
                // This button has horizontal padding only, so its top edge sits directly under the
                // icon row, which already has padding on all sides.
                BratevoButton(
                    modifier =
                        Modifier
                            .fillMaxWidth()
                            .padding(horizontal = Design.Spacing.M.dp),
                    type = BratevoButton.Type.Primary,
                    state = BratevoButton.State.Default,
                    onClick = onMakeATestCallClick,
                    title = stringResource(R.string.purchase_success_screen_number_make_a_test_call_button),
                )
                // This spacer gives the card a bottom margin below its button, because the Column
                // itself has no padding.
                Spacer(modifier = Modifier.size(Design.Spacing.M.dp))
            }
            // This spacer keeps the Done button apart from the card and exists only when the card
            // is shown.
            Spacer(modifier = Modifier.size(Design.Spacing.M.dp))
        }
        // Done is Tertiary while the card is visible, so the test-call button is the only Primary
        // action; without the card, Done becomes Primary.
        BratevoButton(
            modifier = Modifier.fillMaxWidth(),
            type = if (makeATestCallReward != null) BratevoButton.Type.Tertiary else BratevoButton.Type.Primary,
            state = BratevoButton.State.Default,
            onClick = onDoneClick,
            title = stringResource(R.string.ui2_purchase_success_button_title),
        )
    }
}

/////////////////////////////////////////////////////////////////////////////////////////////////
//////////////////////////////////////////PREVIEWS/////////////////////////////////////////////

@Preview(showSystemUi = true, showBackground = true)
@Composable
private fun Test_Call_Exist_Preview() {
    // A reward of 2 dollars renders the card state.
    NumberBottomButtonView(
        onMakeATestCallClick = {},
        onDoneClick = {},
        makeATestCallReward = Dollar(2),
    )
}

@Preview(showSystemUi = true, showBackground = true)
@Composable
private fun Preview() {
    // A null reward renders only the Done button, in the Primary style.
    NumberBottomButtonView(
        onMakeATestCallClick = {},
        onDoneClick = {},
        makeATestCallReward = null,
    )
}
