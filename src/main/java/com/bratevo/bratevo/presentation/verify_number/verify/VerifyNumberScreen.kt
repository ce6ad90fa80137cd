/*
 * Shows the phone-number entry step of number verification and links it to its view model.
 * VerifyNumberScreen collects the view model's UI state, turns every user action into a
 * VerifyNumberIntent, and reacts to one-shot events by navigating up or to the OTP route.
 * VerifyNumberCoreScreen has no state of its own and renders the toolbar, continue button, phone
 * input, info message and SMS-limit dialog from its parameters. The dial-code picker and the
 * confirmation sheet are drawn on top when their state flags are set. Init is sent on first
 * composition unless the state already reports it as initialized.
 */
package com.bratevo.bratevo.presentation.verify_number.verify

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import com.bratevo.bratevo.R
import com.bratevo.bratevo.common.LocalLocale
import com.bratevo.bratevo.common.getCountryName
import com.bratevo.bratevo.common.withPlus
import com.bratevo.bratevo.domain.model.error.ErrorModel
import com.bratevo.bratevo.domain.model.error.ServerError
import com.bratevo.bratevo.presentation.Screens
import com.bratevo.bratevo.presentation.verify_number.select_dial_code.SelectDialCodeBottomSheet
import com.bratevo.bratevo.presentation.verify_number.select_dial_code.SelectedDialCodeApproveBottomSheet
import com.bratevo.bratevo.ui.component.BratevoButton
import com.bratevo.bratevo.ui.component.BratevoDialog
import com.bratevo.bratevo.ui.component.BratevoInlineMessage
import com.bratevo.bratevo.ui.component.BratevoPhoneNumberInput
import com.bratevo.bratevo.ui.component.BratevoTitle
import com.bratevo.bratevo.ui.component.BratevoToolbar
import com.bratevo.bratevo.ui.theme.Design
import java.util.Locale

/**
 * Stateful entry point that binds the view model's state and events to the stateless core screen
 * and the two bottom sheets.
 */
@Composable
fun VerifyNumberScreen(
    onSupportClick: () -> Unit,
    navController: NavController,
    viewModel: VerifyNumberViewModel = hiltViewModel()
) {

    // collectAsStateWithLifecycle collects only while the lifecycle is at least STARTED, so the
    // effects below read the latest state.value whenever they run.
    val state = viewModel.uiState.collectAsStateWithLifecycle()

    // The effect restarts whenever the event changes, and clearEvent consumes the event so it is
    // handled only once. After clearing, the null event restarts the effect, and that run goes to
    // the null branch and does nothing.
    LaunchedEffect(key1 = state.value.event) {
        viewModel.clearEvent()
        when(val event = state.value.event) {

            // NavigateUp pops this screen. The view model decides when this happens, for example
            // in response to OnCloseClick.
            VerifyNumberEvent.NavigateUp -> {
                navController.navigateUp()
            }

            is VerifyNumberEvent.Success -> {
                // The OTP route carries the raw number, the formatted number, the dial code and
                // the country code from the current state, plus the model delivered by the event.
                val verificationCodeModel = event.verificationCodeModel
                navController.navigate(
                    Screens.VerifyNumberOtp(
                        phoneNumber = state.value.currentEnteredPhoneNumber,
                        formattedPhoneNumber = state.value.formattedPhoneNumber,
                        dialCode = state.value.dialCode,
                        countryCode = state.value.countryCode,
                        verificationCodeModel = verificationCodeModel
                    )
                )
            }

            is VerifyNumberEvent.NavigateWithError -> {
                // This builds the same route as the Success branch. Only the verificationCodeModel
                // inside the event differs, so the OTP screen receives identical number fields in
                // both cases.
                val verificationCodeModel = event.verificationCodeModel
                navController.navigate(
                    Screens.VerifyNumberOtp(
                        phoneNumber = state.value.currentEnteredPhoneNumber,
                        formattedPhoneNumber = state.value.formattedPhoneNumber,
                        dialCode = state.value.dialCode,
                        countryCode = state.value.countryCode,
                        verificationCodeModel = verificationCodeModel
                    )
                )
            }
            // The null branch is reached after clearEvent has reset the event. It is also reached
            // on first composition, when no event exists yet.
            null -> {}
        }
    }

    // Keyed on Unit, this runs each time the screen enters composition. The check treats both null
    // and false as not initialized, so a retained view model is not initialized a second time
    // after navigating back here.
    LaunchedEffect(Unit) {
        if (state.value.isInitialized != true) {
            viewModel.onIntent(VerifyNumberIntent.Init)
        }
    }


    // Callbacks are remembered with viewModel as the key, so the core screen receives the same
    // lambda instances on every recomposition instead of new ones.
    VerifyNumberCoreScreen(
        selectedCountryCode = state.value.countryCode,
        isButtonActive = state.value.isButtonActive,
        selectedDialingCode = state.value.dialCode,
        onCloseClick = remember(viewModel) { { viewModel.onIntent(VerifyNumberIntent.OnCloseClick) } },
        onContinueClick = remember(viewModel) { { viewModel.onIntent(VerifyNumberIntent.OnContinueClick) } },
        onSelectCountryClick = remember(viewModel) { { viewModel.onIntent(VerifyNumberIntent.OnSelectDialNumberClick) } },
        onDialogDismiss = remember(viewModel) { { viewModel.onIntent(VerifyNumberIntent.OnDialogDismiss) } },
    onSupportClick = remember(onSupportClick, viewModel) {
        {
            // The external support handler runs first, and then OnDialogDismiss is sent. This
            // clears the SMS-limit dialog so it is gone when the user returns.
            onSupportClick()
            viewModel.onIntent(VerifyNumberIntent.OnDialogDismiss)
        }
    },
        onPhoneNumberEntered = remember(viewModel) { { current -> viewModel.onIntent(VerifyNumberIntent.OnPhoneNumberEntered(current)) } },
        currentEnteredPhoneNumber = state.value.currentEnteredPhoneNumber,
        isLoading = state.value.isLoading,
        isLocalCallsPossible = state.value.isLocalCallsPossible,
        errorModel = state.value.errorModel
    )

    // The picker needs both the visibility flag and a non-empty destination list. With an empty
    // list, nothing is shown even if the flag is true.
    if (state.value.isSelectDialNumberBottomSheetVisible && state.value.allowedCallingDestinations.isNotEmpty()) {
        SelectDialCodeBottomSheet(
            destinations = state.value.allowedCallingDestinations,
            selectedCountryCode = state.value.countryCode,
            onDismiss = remember(viewModel) { { viewModel.onIntent(VerifyNumberIntent.OnDismissSelectDialNumber) } },
            onSelect = remember(viewModel) { { newCountryCode, dialCode -> viewModel.onIntent(
                VerifyNumberIntent.OnNewDialNumberSelected(
                    newCountryCode,
                    dialCode
                )
            ) } }
        )
    }

    // The confirmation sheet shows the formatted number with a plus prefix added by withPlus.
    // Confirming sends OnClickYesApprovePhoneNumber so the view model can continue the flow.
    if (state.value.isApproveBottomSheetVisible) {
        SelectedDialCodeApproveBottomSheet (
            phoneNumber = state.value.formattedPhoneNumber.withPlus(),
            onDismiss = remember(viewModel) { { viewModel.onIntent(VerifyNumberIntent.OnDismissApproveNumber) } },
            onYesClick = remember(viewModel) { { viewModel.onIntent(VerifyNumberIntent.OnClickYesApprovePhoneNumber) } }
        )
    }

}

/**
 * Renders the screen only from its arguments, so previews and tests can drive every visual state
 * without a view model.
 */
@Composable
internal fun VerifyNumberCoreScreen(
    onCloseClick: () -> Unit,
    onContinueClick: () -> Unit,
    onSelectCountryClick: () -> Unit,
    onDialogDismiss: () -> Unit,
    onSupportClick: () -> Unit,
    onPhoneNumberEntered: (String) -> Unit,
    currentEnteredPhoneNumber: String,
    selectedCountryCode: String,
    selectedDialingCode: String,
    isButtonActive: Boolean,
    isLocalCallsPossible: Boolean,
    errorModel: ErrorModel?,
    isLoading: Boolean
) {
        // The bottom bar applies navigationBarsPadding and imePadding, which keeps the continue
        // button above both the system navigation bar and the on-screen keyboard.
        Scaffold(
            topBar = {
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    BratevoToolbar(
                        leftSideConfiguration = BratevoToolbar.LeftSideConfiguration.BackButton(
                            onClick = onCloseClick
                        )
                    )
                }
            },
            bottomBar = {
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = Design.Spacing.L.dp, vertical = Design.Spacing.SM.dp)
                        .navigationBarsPadding()
                        .imePadding(),
                    contentAlignment = Alignment.TopStart
                ) {
                    BratevoButton(
                        modifier = Modifier.fillMaxWidth(),
                        type = BratevoButton.Type.Primary,
                        size = BratevoButton.Size.Regular,
                        state = when {
                            // Loading is checked before isButtonActive, so a loading screen always
                            // shows the loading button even when input is valid. For example,
                            // isLoading true and isButtonActive true gives Loading, and false plus
                            // false gives Passive.
                            isLoading -> BratevoButton.State.Loading
                            isButtonActive -> BratevoButton.State.Default
                            else -> BratevoButton.State.Passive
                        },
                        onClick = onContinueClick,
                        title = stringResource(R.string.ui2_general_continue),
                    )
                }
            },
            containerColor = Design.Colors.Surface.Regular.color
        ) { paddingValues ->

            Column(
                modifier = Modifier
                    .padding(paddingValues = paddingValues)
                    .verticalScroll(rememberScrollState()),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The title sits outside the padded inner column, so it keeps its own spacing. The
                // subtitle, input and info message share M spacing.
                BratevoTitle(
                    title = stringResource(R.string.verify_number_screen_title),
                )
                Column(
                    modifier = Modifier.padding(Design.Spacing.M.dp),
                    verticalArrangement = Arrangement.spacedBy(Design.Spacing.M.dp),
                    horizontalAlignment = Alignment.Start
                ) {
                    Text(
                        text = stringResource(R.string.verify_number_screen_sub_title),
                        modifier = Modifier,
                        style = Design.StyleBuilder()
                            .size14()
                            .weightRegular()
                            .setColor(Design.Colors.Text.Secondary)
                            .build()
                    )
                    // The input status is Default when there is no error or the error is
                    // MaxSmsLimitReached. In every other case, the else branch can use errorModel
                    // without a null check, because the condition has already ruled out null.
                    BratevoPhoneNumberInput(
                        modifier = Modifier.fillMaxWidth(),
                        currentValue = currentEnteredPhoneNumber,
                        onValueChange = onPhoneNumberEntered,
                        onSelectCountryClick = onSelectCountryClick,
                        countryCode = selectedCountryCode,
                        dialingCode = selectedDialingCode,
                        placeHolder = stringResource(id = R.string.verify_number_screen_phone_number_input_hint),
                        // The SMS limit error is shown as a dialog instead of an input error
                        status = if (errorModel?.serverError is ServerError.MaxSmsLimitReached || errorModel == null) BratevoPhoneNumberInput.Status.Default
                        else {
                            // Four known ServerError subtypes map to their own message strings.
                            // Any other server error still produces an Error status, but with a
                            // null customError, so the input component decides what it shows.
                            BratevoPhoneNumberInput.Status.Error(
                                customError = when (errorModel.serverError) {
                                    is ServerError.NotEligibleToSendSmsForAlreadyVerified -> stringResource(
                                        id = R.string.verify_number_screen_error_already_verified
                                    )
                                    is ServerError.NotEligibleToSendSmsForDidNumber -> stringResource(
                                        id = R.string.verify_number_screen_error_did_number
                                    )
                                    is ServerError.NotEligibleToSendSmsForSubscribedNumber -> stringResource(
                                        id = R.string.verify_number_screen_error_subscribed_number
                                    )
                                    is ServerError.NotPaidUser -> stringResource(
                                        id = R.string.verify_number_screen_error_paid_user
                                    )
                                    else -> null
                                }
                            )
                        },
                        true
                    )
                    // The info message appears only when local calls are not possible. The
                    // selected country's name is passed as both format arguments of the string
                    // resource.
                    if (!isLocalCallsPossible) {
                        BratevoInlineMessage(
                            type = BratevoInlineMessage.Type.Info,
                            message = BratevoInlineMessage.Message.Default(stringResource(R.string.verify_number_screen_local_calls_not_available_info_message,
                                selectedCountryCode.getCountryName(),
                                selectedCountryCode.getCountryName())
                            )
                        )
                    }
                }
            }
            // The dialog appears only for MaxSmsLimitReached. Its visibility state is remembered
            // inside this branch, so it starts as true again each time the error reappears.
            // Closing the dialog through either button depends on the parent clearing errorModel.
            if (errorModel?.serverError == ServerError.MaxSmsLimitReached) {
                // The OK button calls onDialogDismiss. The support button calls onSupportClick,
                // which in VerifyNumberScreen both opens support and dismisses the error.
                BratevoDialog(
                    isVisible = remember { mutableStateOf(true) },
                    title = stringResource(R.string.verify_number_screen_error_max_sms_limit_title),
                    description = BratevoDialog.Message.Default(message = stringResource(R.string.verify_number_screen_error_max_sms_limit_description)),
                    imageConfiguration = BratevoDialog.ImageConfiguration(
                        painter = painterResource(R.drawable.alert_circle),
                    ),
                    positiveButton = BratevoDialog.ButtonConfiguration(
                        title = stringResource(R.string.verify_number_screen_error_max_sms_limit_button_ok),
                        onClick = { onDialogDismiss() }
                    ),
                    negativeButton = BratevoDialog.ButtonConfiguration(
                        title = stringResource(R.string.verify_number_screen_error_max_sms_limit_button_support),
                        onClick = { onSupportClick() },
                        type = BratevoButton.Type.Tertiary
                    )
                ) {}
            }
        }
}

/**
 * Each preview annotation renders the screen under a different resource locale, so the translated
 * strings can be compared side by side.
 */
@Preview("German", locale = "DE")
@Preview("Turkish", locale = "TR")
@Composable
private fun Preview() {
    // LocalLocale is set to US while the resource locale varies. The country name for IT therefore
    // comes from the provided locale, but the surrounding text is translated. With
    // isLocalCallsPossible false and no error, the preview shows the info message and an input
    // with no error.
    CompositionLocalProvider(LocalLocale provides Locale.US) {
        VerifyNumberCoreScreen(
            onCloseClick = {},
            onContinueClick = {},
            onSelectCountryClick = {},
            onDialogDismiss = {},
            onSupportClick = {},
            onPhoneNumberEntered = {},
            currentEnteredPhoneNumber = "15234123",
            selectedCountryCode = "IT",
            selectedDialingCode = "+39",
            isButtonActive = true,
            errorModel = null,
            isLoading = false,
            isLocalCallsPossible = false,
        )
    }
}
