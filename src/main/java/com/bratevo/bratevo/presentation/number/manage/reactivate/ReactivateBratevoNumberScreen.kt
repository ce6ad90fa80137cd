/*
 * Shows the confirmation screen for reactivating a purchased number, and hands the user's taps to
 * ReactivateBratevoNumberViewModel as intents. ReactivateBratevoNumberScreen collects the view
 * model's uiState and passes the number and due amount into a stateless core layout. It also
 * watches the state's one-shot event and turns a navigate-back event into a navigation call. The
 * core layout draws nothing until the number is present. It then shows a toolbar, a card with the
 * formatted number, a list of regained items built from YouWillRegainItemView, and a bottom bar
 * with an optional amount notice and a confirm button.
 */
package com.bratevo.bratevo.presentation.number.manage.reactivate

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import com.google.i18n.phonenumbers.PhoneNumberUtil
import com.bratevo.bratevo.R
import com.bratevo.bratevo.domain.model.dollar.Dollar
import com.bratevo.bratevo.domain.model.phone_number.PurchasedPhoneNumber
import com.bratevo.bratevo.presentation.Screens
import com.bratevo.bratevo.ui.component.BottomContainer
import com.bratevo.bratevo.ui.component.ProductIcon
import com.bratevo.bratevo.ui.component.ProductIconType
import com.bratevo.bratevo.ui.component.BratevoButton
import com.bratevo.bratevo.ui.component.BratevoInlineMessage
import com.bratevo.bratevo.ui.component.BratevoTitle
import com.bratevo.bratevo.ui.component.BratevoToolbar
import com.bratevo.bratevo.ui.icons.CheckCircle
import com.bratevo.bratevo.ui.preview.PreviewSamples
import com.bratevo.bratevo.ui.theme.Design

@Composable
fun ReactivateBratevoNumberScreen(
    navController: NavController,
    viewModel: ReactivateBratevoNumberViewModel =  hiltViewModel()
) {
    // collectAsStateWithLifecycle collects only while the lifecycle is at least STARTED, so no
    // state is gathered while the screen is in the background.
    val state = viewModel.uiState.collectAsStateWithLifecycle()

    val event = state.value.event;
    // The effect is keyed on the event, so it restarts whenever the event changes. Calling
    // clearEvent resets the event in the view model, so a later event that is equal to this one
    // still changes the key and fires again.
    LaunchedEffect(key1 = event) {
        viewModel.clearEvent()
        when(val currentEvent = state.value.event) {
            is ReactivateBratevoNumberEvent.NavigateBackToDetail -> {
                // Opens the detail screen for the subscription id carried by the event, rather
                // than just popping back to the previous screen.
                navController.navigate(Screens.PurchasedNumberDetail(
                    subscriptionId = currentEvent.subscriptionId
                )) {
                    // With inclusive set to true, the existing PurchasedNumberDetail entry and
                    // everything above it are removed before the new one is pushed. The back stack
                    // is left with a single detail screen for that number instead of a stale copy
                    // under a fresh one.
                    popUpTo<Screens.PurchasedNumberDetail> {
                        this.inclusive = true
                    }
                }
            }
            // A null event means there is nothing pending, so the effect does nothing.
            null -> { }
        }
    }

    // Both taps go through onIntent rather than through direct callbacks, so the view model
    // decides what closing and confirming do.
    ReactivateBratevoNumberCoreScreen(
        onCloseClick = {
            viewModel.onIntent(ReactivateBratevoNumberIntent.OnCloseClick)
        },
        onConfirmClick = {
            viewModel.onIntent(ReactivateBratevoNumberIntent.ReactivateBratevoNumber)
        },
        purchasedPhoneNumber = state.value.purchasedPhoneNumber,
        dueAmount = state.value.dueAmount
    )
}

/**
 * Stateless layout that takes plain values and lambdas, which lets the preview render it without a
 * view model.
 */
@Composable
private fun ReactivateBratevoNumberCoreScreen(
    onCloseClick: () -> Unit,
    onConfirmClick: () -> Unit,
    purchasedPhoneNumber: PurchasedPhoneNumber?,
    dueAmount: Dollar?
) {
    // Until the number is loaded, the composable emits nothing, not even the toolbar or the
    // confirm button.
    if (purchasedPhoneNumber == null) {
        return
    }

    Scaffold(
        topBar = {
            Column {
                BratevoToolbar(
                    leftSideConfiguration = BratevoToolbar.LeftSideConfiguration.BackButton(
                        { onCloseClick() }
                    )
                )
            }
        },
        bottomBar = {
            BottomContainer(
                modifier = Modifier.fillMaxWidth()
            ) {
                // The notice appears only when an amount exists and isNotEmpty reports true.
                // Otherwise the confirm button sits alone in the bottom container.
                if (dueAmount != null && dueAmount.isNotEmpty()) {
                    // A Cancelled status selects the cancelled wording. Every other status falls
                    // back to the hold wording. Both strings receive the amount formatted by
                    // toStringWithSign as their format argument.
                    BratevoInlineMessage(
                        modifier = Modifier.fillMaxWidth(),
                        type = BratevoInlineMessage.Type.Info,
                        message = BratevoInlineMessage.Message.Default(
                            stringResource(
                                when (purchasedPhoneNumber.status) {
                                    is PurchasedPhoneNumber.Status.Cancelled -> R.string.reactivate_bratevo_number_screen_status_info_cancelled
                                    else -> R.string.reactivate_bratevo_number_screen_status_info_hold
                                },
                                dueAmount.toStringWithSign()
                            )
                        )
                    )
                    // This spacer is inside the condition, so the gap above the button exists only
                    // when the notice is shown.
                    Spacer(Modifier.size(Design.Spacing.M.dp))
                }
                BratevoButton(
                    modifier = Modifier.fillMaxWidth(),
                    type = BratevoButton.Type.Primary,
                    onClick = onConfirmClick,
                    title = stringResource(R.string.reactivate_bratevo_number_screen_confirm),
                )
            }
        },
        containerColor = Design.Colors.Surface.Regular.color
    ) { innerPadding ->
        Column(
            modifier = Modifier.padding(innerPadding)
        ) {
            BratevoTitle(
                title = stringResource(R.string.reactivate_bratevo_number_screen_title),
            )

            // Selected number view
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = Design.Spacing.M.dp)
                    .clip(RoundedCornerShape(Design.Radius.Large.dp))
                    .background(Design.Colors.Surface.Contrast.Light.color)
                    .padding(Design.Spacing.M.dp)
            ) {
                Row (
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    ProductIcon(
                        type = ProductIconType.Number.Outline,
                    )
                    Spacer(
                        modifier = Modifier.size(Design.Spacing.S.dp),
                    )
                    Text(
                        text = stringResource(R.string.reactivate_bratevo_number_screen_your_bratevo_number_title),
                        style = Design.StyleBuilder().size14().weightBold().setColor(Design.Colors.Text.Primary).build()
                    )
                }
                Spacer(
                    modifier = Modifier.size(Design.Spacing.SM.dp),
                )
                Column(
                    modifier = Modifier.fillMaxWidth(),
                ) {
                    // libphonenumber's INTERNATIONAL format prints the country code, then the
                    // number grouped by national rules. A US number, for example, comes out as "+1
                    // 650-253-0000". The result is recomputed on each recomposition of this block.
                    val phone = PhoneNumberUtil.getInstance().format(
                        purchasedPhoneNumber.phoneNumber.number,
                        PhoneNumberUtil.PhoneNumberFormat.INTERNATIONAL
                    )
                    Text(
                        text = phone,
                        modifier = Modifier.padding(vertical = Design.Spacing.S.dp),
                        style = Design.StyleBuilder().size20().weightBold().setColor(Design.Colors.Text.Primary).build()
                    )
                }
            }
            Spacer(
                modifier = Modifier.size(Design.Spacing.L.dp),
            )

            Column(
                modifier = Modifier.padding(horizontal = Design.Spacing.M.dp)
            ) {
                Text(
                    text = stringResource(R.string.reactivate_bratevo_number_screen_you_will_regain_title),
                    style = Design.StyleBuilder().size16().weightBold().setColor(Design.Colors.Text.Primary).build()
                )
                Spacer(
                    modifier = Modifier.size(Design.Spacing.M.dp),
                )
                // The three regained items are fixed string resources with SM spacing between
                // them, and L spacing before the closing sub-title.
                YouWillRegainItemView(title = stringResource(R.string.reactivate_bratevo_number_screen_you_will_regain_option_1))
                Spacer(
                    modifier = Modifier.size(Design.Spacing.SM.dp),
                )
                YouWillRegainItemView(title = stringResource(R.string.reactivate_bratevo_number_screen_you_will_regain_option_2))
                Spacer(
                    modifier = Modifier.size(Design.Spacing.SM.dp),
                )
                YouWillRegainItemView(title = stringResource(R.string.reactivate_bratevo_number_screen_you_will_regain_option_3))
                Spacer(
                    modifier = Modifier.size(Design.Spacing.L.dp),
                )
                Text(
                    text = stringResource(R.string.reactivate_bratevo_number_screen_sub_title),
                    style = Design.StyleBuilder().size14().setColor(Design.Colors.Text.Primary).build()
                )
            }
        }
    }
}

/**
 * Public row of a check icon and a secondary-colour text line. It is used here for each regained
 * item.
 */
@Composable
fun YouWillRegainItemView(
    title: String
) {
    Row(
        modifier = Modifier
            .fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically
    )
    {
        // The contentDescription is null, so accessibility services skip the icon as decorative
        // and read only the title text.
        Image(
            imageVector = Icons.CheckCircle,
            contentDescription = null,
            modifier = Modifier
                .size(Design.IconSize.Small.dp)
        )
        Spacer(
            modifier = Modifier.size(Design.Spacing.S.dp),
        )
        Text(
            text = title,
            style = Design.StyleBuilder().size14().weightRegular().setColor(Design.Colors.Text.Secondary).build()
        )
    }
}

@Preview
@Composable
private fun Preview() {
    // Supplies a sample number, so the layout gets past the early return. The due amount is
    // Dollar(0), and whether the notice then shows depends on that value's isNotEmpty result.
    ReactivateBratevoNumberCoreScreen(
        onCloseClick = {},
        onConfirmClick = {},
        purchasedPhoneNumber = PreviewSamples.PURCHASED_NUMBER,
        dueAmount = Dollar(0)
    )
}
