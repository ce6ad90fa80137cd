/*
 * Shows a modal dialog that tells the user a top-up is needed before an eSIM can be activated. It
 * offers three fixed quick amounts and a link to a fuller add-funds flow. The caller owns all the
 * state. Visibility is changed only through setShowDialog, and the quick amounts read the shared
 * isQuickTopClickable value, so the caller can turn every quick button off at once. Both ways of
 * closing call onDismissed first and then setShowDialog(false). The add-funds link and the quick
 * amounts only report the tap, so the caller decides whether the dialog stays open.
 */
package com.bratevo.bratevo.presentation.activate_esim

import androidx.compose.foundation.Image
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
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog

import com.bratevo.bratevo.R
import com.bratevo.bratevo.domain.model.dollar.Dollar
import com.bratevo.bratevo.ui.theme.Design

/**
 * isQuickTopClickable is passed as a MutableState rather than a Boolean, and its value is read
 * inside composition. Compose therefore recomposes the three quick buttons whenever the caller
 * writes a new value, without the dialog being rebuilt.
 */
@Composable
fun TopUpDialogForActivation(
    isQuickTopClickable: MutableState<Boolean>,
    setShowDialog: (Boolean) -> Unit,
    onQuickFundClicked: (Dollar) -> Unit,
    onGoAddFundsClicked: () -> Unit,
    onDismissed: () -> Unit
) {
    // Compose's Dialog calls onDismissRequest on a back press or a tap outside the surface. The
    // notify-then-hide order here matches the close icon, so every dismissal looks the same to the
    // caller.
    Dialog(
        onDismissRequest = {
            onDismissed()
            setShowDialog(false)
        }
    ) {
        // The white surface with 8dp rounded corners is the visible card; the Dialog window itself
        // draws no background.
        Surface(
            shape = RoundedCornerShape(8.dp),
            color = Color.White
        ) {
            // The Box lets the close icon sit in the top-end corner over the card while the main
            // Column stays centred.
            Box(
                contentAlignment = Alignment.Center,
            ) {
                // The close icon is the explicit exit and is never disabled; isQuickTopClickable
                // has no effect on it.
                Icon(
                    imageVector = Icons.Default.Close, modifier = Modifier
                        .padding(24.dp)
                        .align(Alignment.TopEnd)
                        .clickable {
                            // onDismissed runs before the dialog is hidden, so the caller is
                            // notified while the dialog is still in the composition.
                            onDismissed()
                            setShowDialog(false)
                        },
                    contentDescription = null,
                    tint = Color.Black
                )
                // The 24dp padding matches the close icon's padding, which lines the icon up with
                // the content inset.
                Column(
                    modifier = Modifier
                        .padding(24.dp)
                        .align(Alignment.Center),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Image(
                        painter = painterResource(id = R.drawable.top_up),
                        contentDescription = null,
                        modifier = Modifier.size(120.dp)
                    )
                    // The title and the message below it both use alignCenter, so longer
                    // translated strings wrap centred, not left-aligned.
                    Text(
                        text = stringResource(R.string.top_up_dialog_title),
                        style = Design.StyleBuilder()
                            .size20()
                            .weightBold()
                            .setColor(Design.Colors.Text.Secondary)
                            .alignCenter()
                            .build()
                    )
                    Spacer(modifier = Modifier.height(8.dp))
                    Text(
                        text = stringResource(R.string.esim_activation_top_up_needed_message),
                        style = Design.StyleBuilder()
                            .size16()
                            .weightRegular()
                            .setColor(Design.Colors.Text.Primary)
                            .alignCenter()
                            .build()
                    )
                    Spacer(modifier = Modifier.height(32.dp))
                    // This Row spreads the three quick-amount buttons evenly across the card,
                    // inset 22dp on each side. IntrinsicSize.Min makes the row only as tall as its
                    // tallest button.
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(IntrinsicSize.Min)
                            .padding(start = 22.dp, top = 0.dp, end = 22.dp, bottom = 0.dp),
                        horizontalArrangement = Arrangement.SpaceEvenly,
                        verticalAlignment = Alignment.Top
                    ) {
                        // Each quick option is one clickable Row, so the icon and its label share
                        // a single tap target. When isQuickTopClickable.value is false,
                        // clickable(enabled = false) ignores taps and no callback fires.
                        Row(
                            modifier = Modifier
                                .height(IntrinsicSize.Min)
                                .clickable(enabled = isQuickTopClickable.value) {
                                    // The Dollar amount is written separately from the "$25"
                                    // label, so a change to one must be copied to the other by
                                    // hand. For example, tapping this option calls
                                    // onQuickFundClicked(Dollar(25)).
                                    onQuickFundClicked(Dollar(25))
                                },
                            horizontalArrangement = Arrangement.Start,
                            verticalAlignment = Alignment.CenterVertically,
                        ) {
                            // The image's description repeats the amount, so an accessibility
                            // reader that reaches the icon announces which option it belongs to.
                            Image(
                                painter = painterResource(id = R.drawable.add_negative_view),
                                contentDescription = "$25",
                                modifier = Modifier.size(16.dp)
                            )
                            Spacer(modifier = Modifier.width(4.dp))
                            Text(
                                text = "$25", style = Design.StyleBuilder()
                                    .size16()
                                    .weightBold()
                                    .setColor(Design.Colors.Text.Link.Link_2)
                                    .alignCenter()
                                    .build()
                            )
                        }
                        // This is the same pattern as the $25 option. Tapping it sends Dollar(50)
                        // while the shared flag is true.
                        Row(
                            modifier = Modifier
                                .height(IntrinsicSize.Min)
                                .clickable(enabled = isQuickTopClickable.value) {
                                    onQuickFundClicked(Dollar(50))
                                },
                            horizontalArrangement = Arrangement.Start,
                            verticalAlignment = Alignment.CenterVertically,
                        ) {
                            Image(
                                painter = painterResource(id = R.drawable.add_negative_view),
                                contentDescription = "$50",
                                modifier = Modifier.size(16.dp)
                            )
                            Spacer(modifier = Modifier.width(4.dp))
                            Text(
                                text = "$50", style = Design.StyleBuilder()
                                    .size16()
                                    .weightBold()
                                    .setColor(Design.Colors.Text.Link.Link_2)
                                    .alignCenter()
                                    .build()
                            )
                        }
                        // This is the third option, which sends Dollar(100). Like the other two,
                        // it is gated by the same isQuickTopClickable value.
                        Row(
                            modifier = Modifier
                                .height(IntrinsicSize.Min)
                                .clickable(enabled = isQuickTopClickable.value) {
                                    onQuickFundClicked(Dollar(100))
                                },
                            horizontalArrangement = Arrangement.Start,
                            verticalAlignment = Alignment.CenterVertically,
                        ) {
                            Image(
                                painter = painterResource(id = R.drawable.add_negative_view),
                                contentDescription = "$100",
                                modifier = Modifier.size(16.dp)
                            )
                            Spacer(modifier = Modifier.width(4.dp))
                            Text(
                                text = "$100", style = Design.StyleBuilder()
                                    .size16()
                                    .weightBold()
                                    .setColor(Design.Colors.Text.Link.Link_2)
                                    .alignCenter()
                                    .build()
                            )
                        }
                    }
                    // The 40dp gap separates the fixed amounts from the link to the add-funds
                    // flow.
                    Spacer(modifier = Modifier.height(40.dp))
                    // This link is always clickable, whatever isQuickTopClickable says. It only
                    // calls onGoAddFundsClicked and neither hides the dialog nor calls
                    // onDismissed, so any navigation and closing happen in the caller.
                    Text(
                        text = stringResource(R.string.insufficient_balance_popup_topup_button_title),
                        modifier = Modifier.clickable { onGoAddFundsClicked() },
                        style = Design.StyleBuilder()
                            .size16()
                            .weightBold()
                            .setColor(Design.Colors.Text.Link.Link_2)
                            .alignCenter()
                            .build()
                    )
                }
            }
        }
    }
}

/**
 * This preview renders the dialog in the IDE with every callback doing nothing.
 */
@Preview
@Composable
private fun Preview() {
    // Starting the state at true draws the quick amounts in their enabled form.
    val state = mutableStateOf(true)
    TopUpDialogForActivation(
        isQuickTopClickable = state,
        setShowDialog = {

        },
        onQuickFundClicked = {

        },
        onGoAddFundsClicked = {

        },
        onDismissed = {

        })
}
