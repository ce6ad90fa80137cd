/*
 * Shows a modal dialog with the caller's balance and three fixed top-up amounts. The balance is
 * embedded in the description between two string resources, and the composable keeps no state of
 * its own. Picking an amount calls onAmountClick with that Dollar. Tapping the dismiss text, or
 * any dismiss request from the dialog window, calls onDismiss. The dialog stays on screen only
 * while the caller keeps composing it, so the caller must drop it after either callback if it
 * should close.
 */
package com.bratevo.bratevo.presentation.common_views

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.window.Dialog

import com.bratevo.bratevo.ui.theme.ThemePreviews
import com.bratevo.bratevo.R
import com.bratevo.bratevo.domain.model.dollar.Dollar
import com.bratevo.bratevo.ui.theme.Design

/**
 * balance is only read for display, and both callbacks are passed through unchanged to the
 * children that fire them.
 */
@Composable
fun TopUpDialog(
    balance: Dollar,
    onAmountClick: (amount: Dollar) -> Unit,
    onDismiss: () -> Unit,
) {
    // Dialog draws in its own window above the current screen. With default properties,
    // onDismissRequest fires on a back press or a tap outside the content.
    Dialog(
        onDismissRequest = onDismiss,
    ) {
        // The order matters here: clip comes before background, so the white fill is cut to the
        // rounded corners. Swapping them would paint square white corners behind the rounded clip.
        Column(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .clip(RoundedCornerShape(Design.Radius.Regular.dp))
                    .background(Color.White),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // The padding comes after the background, so the gray header also fills the padded
            // area around the centered icon.
            Box(
                modifier =
                    Modifier
                        .fillMaxWidth()
                        .background(Design.Colors.Fill.Gray.Light.color)
                        .padding(Design.Spacing.X2L.dp),
                contentAlignment = Alignment.Center,
            ) {
                // With a null contentDescription, accessibility services treat the icon as
                // decorative and skip it.
                Image(
                    painter = painterResource(id = R.drawable.ui2_minimum_top_up_dialog_icon),
                    contentDescription = null,
                    modifier = Modifier.size(Design.IconSize.X2Large.dp),
                )
            }

            Column(
                modifier =
                    Modifier
                        .background(Design.Colors.Surface.Regular.color)
                        .padding(Design.Spacing.L.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Text(
                    text = stringResource(R.string.ui2_calls_tab_insufficient_balance_popup_topup_title),
                    style =
                        Design
                            .StyleBuilder()
                            .weightBold()
                            .heightRegular()
                            .size18()
                            .setColor(Design.Colors.Text.Primary)
                            .alignCenter()
                            .build(),
                )

                Spacer(Modifier.height(Design.Spacing.S.dp))

                // Three spans are joined into one Text. Only the middle span, the formatted
                // balance, is bold and uses the sensitive color, while the text on either side
                // stays secondary and regular.
                Text(
                    text =
                        buildAnnotatedString {
                            // toSpanStyle keeps only character-level attributes, so the
                            // alignCenter set in each span builder is dropped. Centering comes
                            // from the outer style passed to this Text.
                            withStyle(
                                Design
                                    .StyleBuilder()
                                    .size14()
                                    .weightRegular()
                                    .setColor(Design.Colors.Text.Secondary)
                                    .alignCenter()
                                    .build()
                                    .toSpanStyle(),
                            ) {
                                append(stringResource(R.string.ui2_calls_tab_insufficient_balance_popup_topup_description_1))
                            }
                            withStyle(
                                Design
                                    .StyleBuilder()
                                    .size14()
                                    .weightBold()
                                    .setColor(Design.Colors.Text.Semantics.Sensitive)
                                    .alignCenter()
                                    .build()
                                    .toSpanStyle(),
                            ) {
                                // The balance is formatted with toStringWithSign() and no
                                // argument, unlike the amount buttons below, which pass true.
                                append(balance.toStringWithSign())
                            }
                            withStyle(
                                Design
                                    .StyleBuilder()
                                    .size14()
                                    .weightRegular()
                                    .setColor(Design.Colors.Text.Secondary)
                                    .alignCenter()
                                    .build()
                                    .toSpanStyle(),
                            ) {
                                append(stringResource(R.string.ui2_calls_tab_insufficient_balance_popup_topup_description_2))
                            }
                        },
                    style =
                        Design
                            .StyleBuilder()
                            .weightRegular()
                            .heightRegular()
                            .size14()
                            .alignCenter()
                            .build(),
                )

                Spacer(Modifier.height(Design.Spacing.M.dp))

                // IntrinsicSize.Min sets the row's height to its children's minimum intrinsic
                // height. SpaceEvenly spreads the three buttons with equal gaps, inside the
                // horizontal padding.
                Row(
                    modifier =
                        Modifier
                            .fillMaxWidth()
                            .height(IntrinsicSize.Min)
                            .padding(horizontal = Design.Spacing.L.dp),
                    horizontalArrangement = Arrangement.SpaceEvenly,
                    verticalAlignment = Alignment.Top,
                ) {
                    // Each button builds its amount twice, once for the label with
                    // toStringWithSign(true) and once as the value handed to onAmountClick.
                    // Changing an amount means editing both places on the same line.
                    QuickFundButton(text = Dollar(5).toStringWithSign(true)) { onAmountClick(Dollar(5)) }
                    QuickFundButton(text = Dollar(10).toStringWithSign(true)) { onAmountClick(Dollar(10)) }
                    QuickFundButton(text = Dollar(20).toStringWithSign(true)) { onAmountClick(Dollar(20)) }
                }

                Spacer(Modifier.height(Design.Spacing.SM.dp))

                // clickable is applied to the Text itself, so the touch target is only the text's
                // bounds. It calls the same onDismiss as the dialog's own dismiss request.
                Text(
                    text = stringResource(R.string.general_dismiss),
                    modifier = Modifier.clickable(onClick = onDismiss),
                    style =
                        Design
                            .StyleBuilder()
                            .weightBold()
                            .heightRegular()
                            .size14()
                            .setColor(Design.Colors.Button.Text.Idle.Text_2)
                            .alignCenter()
                            .build(),
                )
            }
        }
    }
}

/**
 * Renders the dialog under each configuration in ThemePreviews, with a fractional balance and
 * callbacks that do nothing.
 */
@ThemePreviews
@Composable
private fun Preview() {
    TopUpDialog(
        balance = Dollar(1.2),
        onAmountClick = {},
        onDismiss = {},
    )
}
