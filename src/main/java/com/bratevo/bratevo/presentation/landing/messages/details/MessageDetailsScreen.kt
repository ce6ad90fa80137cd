/*
 * Shows the details page for one conversation partner: who they are, how to call or message them,
 * and which of the user's numbers is being used. MessageDetailsScreen collects the view model's
 * state, turns each UI action into a MessageDetailsIntent, and turns one-shot events into
 * navigation. It also writes the chosen sending number as JSON into the previous back stack entry.
 * MessageDetailsCoreScreen draws the page from its parameters alone. The dialogs and the number
 * bottom sheet appear and close only through state flags that the view model changes in response
 * to intents.
 */
package com.bratevo.bratevo.presentation.landing.messages.details

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import com.bratevo.bratevo.R
import com.bratevo.bratevo.common.LocalLocale
import com.bratevo.bratevo.common.formatPhoneNumber
import com.bratevo.bratevo.domain.model.UserNumbersModel
import com.bratevo.bratevo.domain.model.dollar.Dollar
import com.bratevo.bratevo.domain.model.phone_number.PurchasedPhoneNumber
import com.bratevo.bratevo.presentation.Screens
import com.bratevo.bratevo.presentation.landing.calls_v3.UserNumbersBottomSheet
import com.bratevo.bratevo.presentation.landing.calls_v3.UserNumbersBottomSheetCaller
import com.bratevo.bratevo.presentation.landing.messages.conversation.ConversationScreenType
import com.bratevo.bratevo.presentation.landing.messages.conversation.DomainFriend
import com.bratevo.bratevo.presentation.landing.messages.conversation.views.EndToEndEncryptedDialog
import com.bratevo.bratevo.presentation.landing.messages.conversation.views.NumbersBannerView
import com.bratevo.bratevo.presentation.landing.messages.conversation.views.SuspendedNumberDialog
import com.bratevo.bratevo.presentation.landing.messages.details.views.E2EInlineMessageView
import com.bratevo.bratevo.presentation.landing.messages.details.views.ProfileImageView
import com.bratevo.bratevo.presentation.landing.messages.details.views.TypeR2RView
import com.bratevo.bratevo.presentation.landing.messages.details.views.TypeSmsView
import com.bratevo.bratevo.ui.component.BratevoActionCard
import com.bratevo.bratevo.ui.component.BratevoNumberSelect
import com.bratevo.bratevo.ui.component.BratevoNumberSelectView
import com.bratevo.bratevo.ui.component.BratevoToolbar
import com.bratevo.bratevo.ui.theme.Design
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import java.util.Locale

@Composable
fun MessageDetailsScreen(
    navController: NavController,
    screenType: ConversationScreenType,
    viewModel: MessageDetailsViewModel = hiltViewModel(),
) {
    // Collection follows the lifecycle, so state updates pause while the screen is below the
    // STARTED state.
    val state by viewModel.uiState.collectAsStateWithLifecycle()

    // Read into a local so it can be the key of the effect below, which reruns whenever the
    // selected number changes.
    val selectedANumber = state.screenType?.selectedANumber
    // Hands the selected number back to the previous screen
    LaunchedEffect(selectedANumber) {
        // A null selection writes nothing, so any value already stored on the previous entry stays
        // in place.
        if (selectedANumber != null) {
            // The number is stored as a JSON string, so whoever reads it must decode it with the
            // same serializable type.
            val encodedNumber = Json.encodeToString(selectedANumber)
            // When this screen has no previous entry, the safe calls make this a no-op.
            navController.previousBackStackEntry?.savedStateHandle?.set("selectedANumber", encodedNumber)
        }
    }

    // Keyed on the current event, so each new event value restarts the effect once.
    LaunchedEffect(state.event) {
        // The event is cleared before it is handled, which marks it consumed so the same
        // navigation does not repeat when state is re-emitted.
        viewModel.clearEvent()
        when (val event = state.event) {
            MessageDetailsEvent.NavigateUp -> navController.navigateUp()
            is MessageDetailsEvent.ContactInfo -> navController.navigate(
                Screens.ContactInfo(
                    contact = event.contact,
                )
            )

            is MessageDetailsEvent.PurchasedNumberDetail -> navController.navigate(
                Screens.PurchasedNumberDetail(event.subscriptionId)
            )

            // launchSingleTop keeps a second calling screen from stacking on top if one is already
            // at the top of the back stack.
            MessageDetailsEvent.CallScreen -> navController.navigate(Screens.CallingScreen) {
                launchSingleTop = true
            }

            // No pending event, as on first composition, does nothing.
            null -> {}
        }
    }

    // With a Unit key this runs each time the screen enters composition, so a surviving view model
    // can receive Init more than once.
    LaunchedEffect(Unit) {
        viewModel.onIntent(MessageDetailsIntent.Init(screenType))
    }

    // All values come from state, and each callback sends exactly one intent. Visibility of
    // dialogs and the sheet is therefore decided by the view model, not here.
    MessageDetailsCoreScreen(
        onBackClick = { viewModel.onIntent(MessageDetailsIntent.NavigateUp) },
        screenType = state.screenType,
        callRate = state.callRate,
        smsRate = state.smsRate,
        userNumbers = state.userNumbers,
        onContactDetailsClick = { viewModel.onIntent(MessageDetailsIntent.OnContactDetailsClick) },
        onCallClick = { viewModel.onIntent(MessageDetailsIntent.OnCallClick) },
        onEnd2EndEncryptedClick = { viewModel.onIntent(MessageDetailsIntent.OnEnd2EndDialogClick) },
        onNumberSelectClick = { viewModel.onIntent(MessageDetailsIntent.OnNumberSelectClick) }
    )

    // Dismissal goes through an intent instead of local state, so the dialog stays open until the
    // view model clears the flag.
    if (state.isE2EDialogVisible) {
        EndToEndEncryptedDialog(
            onDismiss = {
                viewModel.onIntent(MessageDetailsIntent.OnEnd2EndDialogDismiss)
            }
        )
    }

    // The flag alone is not enough. The sheet also needs a selected number to preselect, and with
    // none nothing is drawn.
    if (state.isSelectNumberBottomSheetVisible) {
        state.screenType?.selectedANumber?.let {
            UserNumbersBottomSheet(
                onDismiss = {
                    viewModel.onIntent(MessageDetailsIntent.OnSelectNumberDismiss)
                },
                onUserNumberItemSelected = { number ->
                    if (number is UserNumbersModel.HasNumber) {
                        // Only HasNumber items are forwarded. Any other kind of list item is
                        // ignored here.
                        viewModel.onIntent(MessageDetailsIntent.OnUserNumberChange(number))
                    }
                },
                onUserNumberDetailClicked = { number ->
                    viewModel.onIntent(MessageDetailsIntent.OnUserNumberDetailClicked(number.purchasedNumber.id))
                },
                userNumbers = state.userNumbers,
                preSelectedUserNumber = it,
                caller = UserNumbersBottomSheetCaller.MessageDetails,
                onGetBratevoNumberClicked = {},
                onVerifyNumberClicked = {},
                onManageClicked = {}
            )
        }
    }

    // The dialog is shown for as long as the state holds a suspended number. Manage opens the same
    // purchased number detail that the sheet's detail action uses, keyed by the number's id.
    state.suspendedDialogPhoneNumber?.let { number ->
        SuspendedNumberDialog(
            phoneNumber = number.phoneNumber.number.formatPhoneNumber(),
            onManageNumber = {
                viewModel.onIntent(MessageDetailsIntent.OnUserNumberDetailClicked(number.id))
            },
            onDismiss = { viewModel.onIntent(MessageDetailsIntent.OnSuspendedDialogDismiss) },
        )
    }
}

/**
 * Stateless layout of the details page. With a null screenType no number row is drawn, friend is
 * null, the name is empty, and the SMS layout is shown with an empty phone number.
 */
@Composable
internal fun MessageDetailsCoreScreen(
    onBackClick: () -> Unit,
    screenType: ConversationScreenType?,
    callRate: Dollar,
    smsRate: Dollar,
    userNumbers: List<UserNumbersModel>,
    onContactDetailsClick: () -> Unit,
    onCallClick: () -> Unit,
    onEnd2EndEncryptedClick: () -> Unit,
    onNumberSelectClick: () -> Unit,
) {
    // May be null even when screenType is not, and every use below tolerates that.
    val friend = screenType?.domainFriend

    Scaffold(
        topBar = {
            BratevoToolbar(
                titleConfiguration = BratevoToolbar.TitleConfiguration.Text(stringResource(R.string.message_details_screen_title)),
                leftSideConfiguration = BratevoToolbar.LeftSideConfiguration.BackButton(onClick = onBackClick)
            )
        },
        containerColor = Design.Colors.Fill.Gray.Light.color
    ) { padding ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(padding)
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            if (screenType != null) {
                // A Draft screen shows no number row at all. Only an Existing conversation shows
                // one.
                when (screenType) {
                    is ConversationScreenType.Draft -> {}

                    is ConversationScreenType.Existing -> {
                        // For an R2R friend, the only thing shown is a banner, and only when the
                        // selected number is a suspended Bratevo number. A verified number shows
                        // nothing here.
                        if (friend?.isR2R == true) {
                            (screenType.selectedANumber as? UserNumbersModel.BratevoNumber)?.let {
                                // Only a Suspended status shows the banner, so an active Bratevo
                                // number shows nothing here.
                                if (it.purchasedNumber.status is PurchasedPhoneNumber.Status.Suspended) {
                                    NumbersBannerView(
                                        number = it.purchasedNumber,
                                        onClick = { }
                                    )
                                }
                            }
                        } else {
                            // The when below maps each kind of selected number to the matching
                            // selector type. A Bratevo number shows its purchased number, and a
                            // verified number shows the verified one.
                            screenType.selectedANumber?.let {
                                // hasMultipleNumbers is true only for two or more user numbers.
                                // For example, a single number gives false, while three give true.
                                BratevoNumberSelectView(
                                    type = when (it) {
                                        is UserNumbersModel.BratevoNumber -> BratevoNumberSelect.Type.BratevoNumber(
                                            it.purchasedNumber
                                        )

                                        is UserNumbersModel.Verified -> BratevoNumberSelect.Type.VerifiedNumber(
                                            it.verifiedNumber
                                        )
                                    },
                                    hasMultipleNumbers = userNumbers.size > 1,
                                    onClick = onNumberSelectClick
                                )
                            }
                        }
                    }
                }
            }
            Spacer(
                modifier = Modifier.size(Design.Spacing.L.dp)
            )

            // The full-width Box centres the profile image horizontally inside the start-aligned
            // column.
            Box(
                modifier = Modifier.fillMaxWidth(),
                contentAlignment = Alignment.Center
            ) {
                ProfileImageView(friend = friend)
            }

            Spacer(
                modifier = Modifier.size(Design.Spacing.S.dp)
            )

            // Falls back to an empty string when there is no friend or no display name.
            Text(
                text = friend?.displayName?.name ?: "",
                modifier = Modifier.fillMaxWidth(),
                style = Design.StyleBuilder()
                    .size24()
                    .weightBold()
                    .setColor(Design.Colors.Text.Primary)
                    .alignCenter()
                    .build()
            )

            Spacer(
                modifier = Modifier.size(Design.Spacing.L.dp)
            )

            // R2R partners get a call action plus the end-to-end encryption notice. Everyone else
            // gets the SMS layout with the call and SMS rates.
            if (friend?.isR2R == true) {
                TypeR2RView(
                    onCallClick = onCallClick
                )

                Spacer(
                    modifier = Modifier.size(Design.Spacing.S.dp)
                )

                E2EInlineMessageView(
                    onClick = onEnd2EndEncryptedClick
                )
            } else
                TypeSmsView(
                    callRate,
                    smsRate,
                    phoneNumber = friend?.phoneNumberE164.orEmpty(),
                    onCallClick = onCallClick
                )

            // The contact details card appears only when the display name comes from an existing
            // contact, and it is separated by a large spacer.
            if (friend?.displayName is DomainFriend.DisplayName.ContactExist) {
                Spacer(
                    modifier = Modifier.size(Design.Spacing.L.dp)
                )

                BratevoActionCard(
                    modifier = Modifier.padding(horizontal = Design.Spacing.M.dp),
                    title = stringResource(R.string.message_details_screen_contact_details_button),
                    leftIconConfiguration = BratevoActionCard.LeftIconConfiguration.WithResourceId(R.drawable.ui2_profile_unselected),
                    rightIconConfiguration = BratevoActionCard.RightIconConfiguration.Arrow(),
                    onClick = onContactDetailsClick
                )
            }
        }
    }
}

//region Preview

@Preview(showBackground = true)
@Composable
private fun SMS_Preview() {
    // Supplies Locale.US through LocalLocale for anything composed inside this preview.
    CompositionLocalProvider(
        LocalLocale provides Locale.US,
    ) {

    }
}

/**
 * Same locale setup as the SMS preview, for the R2R variant.
 */
@Preview(showBackground = true)
@Composable
private fun R2R_Preview() {
    CompositionLocalProvider(
        LocalLocale provides Locale.US,
    ) {

    }
}

//endregion
