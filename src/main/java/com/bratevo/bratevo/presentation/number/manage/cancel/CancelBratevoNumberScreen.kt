/*
 * Renders the screen for cancelling a purchased number and wires it to a Hilt view model through
 * intents and a collected UI state. The route composable sends an Init intent carrying the number,
 * forwards every click as an intent, navigates up when the state carries a NavigateUp event, and
 * shows a feedback bottom sheet while the state's flag is set. The private core composable is
 * stateless: it draws the number in international format, a list of what will be lost, and the two
 * bottom actions. Both the toolbar back button and the "keep" button send the same close intent.
 */
package com.bratevo.bratevo.presentation.number.manage.cancel

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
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
import com.bratevo.bratevo.domain.model.phone_number.PurchasedPhoneNumber
import com.bratevo.bratevo.presentation.verify_number.remove.YouWillLooseItemView
import com.bratevo.bratevo.ui.component.BottomContainer
import com.bratevo.bratevo.ui.component.ProductIcon
import com.bratevo.bratevo.ui.component.ProductIconType
import com.bratevo.bratevo.ui.component.BratevoButton
import com.bratevo.bratevo.ui.component.BratevoInlineMessage
import com.bratevo.bratevo.ui.component.BratevoTextButton
import com.bratevo.bratevo.ui.component.BratevoTitle
import com.bratevo.bratevo.ui.component.BratevoToolbar
import com.bratevo.bratevo.ui.preview.PreviewSamples
import com.bratevo.bratevo.ui.theme.Design

/**
 * Stateful entry point. The number shown on screen comes from the view model's state, not straight
 * from the parameter, so nothing appears until the view model handles Init.
 */
@Composable
fun CancelBratevoNumberScreen(
    navController: NavController,
    purchasedPhoneNumber: PurchasedPhoneNumber,
    viewModel: CancelBratevoNumberViewModel = hiltViewModel()
) {
    // Collection pauses while the lifecycle is below STARTED, so events arriving then are handled
    // after the screen resumes.
    val uiState = viewModel.uiState.collectAsStateWithLifecycle()

    // Keyed on the event value, so the effect restarts each time the event changes. The event is
    // cleared first so that the same event can trigger again later instead of leaving the key
    // unchanged.
    LaunchedEffect(uiState.value.event) {
        viewModel.clearEvent()
        when (uiState.value.event) {
            // NavigateUp is the only event acted on here; every other value, including the cleared
            // one, falls through.
            CancelBratevoNumberEvent.NavigateUp -> {
                navController.navigateUp()
            }

            else -> {
                // Do nothing
            }
        }
    }

    // The Unit key runs this once each time the screen enters composition, not on every
    // recomposition.
    LaunchedEffect(Unit) {
        viewModel.onIntent(CancelBratevoNumberIntent.Init(purchasedPhoneNumber = purchasedPhoneNumber))
    }

    // The close and "keep my number" callbacks both send OnCloseClick, so they behave the same
    // way.
    CancelBratevoNumberCoreScreen(
        onCloseClick = {
            viewModel.onIntent(CancelBratevoNumberIntent.OnCloseClick)
        },
        onKeepMyNumberClick = {
            viewModel.onIntent(CancelBratevoNumberIntent.OnCloseClick)
        },
        onRemoveNumberClick = {
            viewModel.onIntent(CancelBratevoNumberIntent.OnRemoveNumberClick)
        },
        purchasedPhoneNumber = uiState.value.purchasedPhoneNumber
    )

    // The sheet is composed only while the flag is true. Its onRemove passes the chosen reason
    // into the CancelBratevoNumber intent, so the cancel request comes from the sheet and not from
    // the screen's button.
    if (uiState.value.isFeedbackBottomSheetVisible) {
        CancelBratevoNumberFeedbackBottomSheet(onDismiss = {
            viewModel.onIntent(CancelBratevoNumberIntent.OnFeedbackBottomSheetDismiss)
        }, onRemove = {
            viewModel.onIntent(
                CancelBratevoNumberIntent.CancelBratevoNumber(
                    reason = it
                )
            )
        })
    }
}

/**
 * Stateless layout, so it can be previewed without a view model.
 */
@Composable
private fun CancelBratevoNumberCoreScreen(
    onCloseClick: () -> Unit,
    onKeepMyNumberClick: () -> Unit,
    onRemoveNumberClick: () -> Unit,
    purchasedPhoneNumber: PurchasedPhoneNumber?
) {
    // Composes nothing while the number is still null, for example before the view model has
    // processed Init.
    if (purchasedPhoneNumber == null) return
    Scaffold(topBar = {
        Column {
            BratevoToolbar(
                leftSideConfiguration = BratevoToolbar.LeftSideConfiguration.BackButton(
                    onCloseClick
                )
            )
        }
    }, bottomBar = {
        BottomContainer(
            modifier = Modifier.fillMaxWidth(),
        ) {
            // The info message appears only for the Active and PaymentWaiting statuses. For any
            // other status, the bottom bar shows just the two buttons.
            if (purchasedPhoneNumber.status is PurchasedPhoneNumber.Status.Active || purchasedPhoneNumber.status is PurchasedPhoneNumber.Status.PaymentWaiting) {
                BratevoInlineMessage(
                    modifier = Modifier.fillMaxWidth(),
                    type = BratevoInlineMessage.Type.Info,
                    message = BratevoInlineMessage.Message.Default(
                        message = stringResource(
                            R.string.cancel_bratevo_number_active_status_info
                        )
                    )
                )
                // This spacer sits inside the if, so no gap is left when the message is hidden.
                Spacer(modifier = Modifier.size(Design.Spacing.M.dp))
            }
            BratevoButton(modifier = Modifier.fillMaxWidth(),
                type = BratevoButton.Type.Primary,
                onClick = onKeepMyNumberClick,
                title = stringResource(
                    R.string.remove_verified_number_screen_keep_your_number_button
                ))

            Spacer(modifier = Modifier.size(Design.Spacing.M.dp))

            // The destructive action is styled in the Error state. Its click sends only
            // OnRemoveNumberClick.
            BratevoTextButton(modifier = Modifier.fillMaxWidth(),
                onClick = onRemoveNumberClick,
                title = stringResource(
                    R.string.general_cancel_number_button
                ),
                size = BratevoTextButton.Size.Regular,
                state = BratevoTextButton.State.Error)
        }
    }, containerColor = Design.Colors.Surface.Regular.color) { innerPadding ->
        Column(modifier = Modifier.padding(innerPadding)) {
            BratevoTitle(
                title = stringResource(
                    R.string.cancel_bratevo_number_screen_title
                )
            )
            Spacer(modifier = Modifier.size(Design.Spacing.SM.dp))
            Text(
                modifier = Modifier.padding(horizontal = Design.Spacing.M.dp),
                text = stringResource(
                    R.string.cancel_bratevo_number_screen_sub_title
                ), style = Design.StyleBuilder().size14().weightBold()
                    .setColor(Design.Colors.Text.Primary).build()
            )

            Spacer(modifier = Modifier.size(Design.Spacing.S.dp))

            // The order of modifiers matters. The first padding insets the card from the screen
            // edges, clip and background then paint the rounded card, and the second padding
            // insets the content inside it. If the first padding were moved after the background,
            // the card would run to the edges.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(Design.Spacing.M.dp)
                    .clip(RoundedCornerShape(Design.Radius.Large.dp))
                    .background(Design.Colors.Surface.Contrast.Light.color)
                    .padding(Design.Spacing.M.dp)
            ) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    ProductIcon(type = ProductIconType.Number.Outline)
                    Spacer(modifier = Modifier.size(Design.Spacing.S.dp))
                    Text(
                        text = stringResource(
                            R.string.cancel_bratevo_number_screen_your_bratevo_number_title
                        ), style = Design.StyleBuilder().size14().weightBold()
                            .setColor(Design.Colors.Text.Primary).build()
                    )
                }
                Spacer(modifier = Modifier.size(Design.Spacing.SM.dp))
                Column(modifier = Modifier.fillMaxWidth()) {
                    // Formatting runs on every recomposition. INTERNATIONAL output has a plus
                    // sign, the country code and grouped digits; for example, country code 1 with
                    // national number 2025550123 gives "+1 202-555-0123".
                    val formattedNumber =
                        PhoneNumberUtil.getInstance().format(
                            purchasedPhoneNumber.phoneNumber.number,
                            PhoneNumberUtil.PhoneNumberFormat.INTERNATIONAL
                        )
                    Text(
                        text = formattedNumber, modifier = Modifier.padding(
                            vertical = Design.Spacing.S.dp
                        ), style = Design.StyleBuilder().size20().weightBold()
                            .setColor(Design.Colors.Text.Primary).build()
                    )
                }
            }

            Spacer(modifier = Modifier.size(Design.Spacing.S.dp))

            Column(
                modifier = Modifier.padding(horizontal = Design.Spacing.M.dp)
            ) {
                Text(
                    text = stringResource(
                        R.string.remove_verified_number_screen_you_will_lose_title
                    ), style = Design.StyleBuilder().size16().weightBold()
                        .setColor(Design.Colors.Text.Primary).build()
                )
                Spacer(modifier = Modifier.size(Design.Spacing.M.dp))
                // The three loss items are fixed string resources, separated by SM spacing.
                YouWillLooseItemView(
                    title = stringResource(
                        R.string.cancel_bratevo_number_screen_you_will_lose_option_1
                    )
                )
                Spacer(modifier = Modifier.size(Design.Spacing.SM.dp))
                YouWillLooseItemView(
                    title = stringResource(
                        R.string.cancel_bratevo_number_screen_you_will_lose_option_2
                    )
                )
                Spacer(modifier = Modifier.size(Design.Spacing.SM.dp))
                YouWillLooseItemView(
                    title = stringResource(
                        R.string.cancel_bratevo_number_screen_you_will_lose_option_3
                    )
                )
            }
        }
    }
}

/**
 * Preview uses a sample purchased number and no-op callbacks, so the status-dependent info message
 * appears only if the sample's status is Active or PaymentWaiting.
 */
@Preview
@Composable
private fun Preview() {
    CancelBratevoNumberCoreScreen(
        onCloseClick = {},
        onKeepMyNumberClick = {},
        onRemoveNumberClick = {},
        purchasedPhoneNumber = PreviewSamples.PURCHASED_NUMBER,
    )
}
