/*
 * Renders the in-call UI in two layers. CallingV3Screen collects the view model's UI state and the
 * Linphone manager's call flows, derives the status text and visibility flags, and passes
 * everything to the stateless CallingV3CoreScreen. The core screen stacks an optional swap card,
 * the header, an optional keypad, and either the in-call or the ended-call controls. Each user
 * action goes back as a CallsIntent through viewModel.onIntent. The only navigation done here is
 * popping the back stack when the view model posts NavigateBackAfterCallEnd.
 */
package com.bratevo.bratevo.presentation.calling

import androidx.activity.ComponentActivity
import androidx.activity.compose.LocalActivity
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.FloatingActionButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import com.bratevo.bratevo.R
import com.bratevo.bratevo.common.convertToTimeFormat
import com.bratevo.bratevo.common.formatPhoneNumber
import com.bratevo.bratevo.common.marqueeScroll
import com.bratevo.bratevo.common.withPlus
import com.bratevo.bratevo.domain.model.UserNumbersModel
import com.bratevo.bratevo.domain.model.dollar.Dollar
import com.bratevo.bratevo.presentation.common.CallCases
import com.bratevo.bratevo.presentation.common.CallInfo
import com.bratevo.bratevo.presentation.landing.calls_v3.CallTabEvent
import com.bratevo.bratevo.presentation.landing.calls_v3.CallsIntent
import com.bratevo.bratevo.presentation.landing.calls_v3.CallsV3ViewModel
import com.bratevo.bratevo.ui.theme.Design
import org.linphone.core.AudioDevice
import org.linphone.core.Call

/**
 * Outgoing states before the callee answers. In any of them the status reads as calling and the
 * keypad button is hidden.
 */
private val ringingStates = setOf(
    Call.State.OutgoingInit,
    Call.State.OutgoingProgress,
    Call.State.OutgoingRinging,
    Call.State.OutgoingEarlyMedia,
)

/**
 * Terminal states. Any of them switches the controls to cancel and call back, and makes callCase
 * choose the status text.
 */
private val endedStates = setOf(
    Call.State.End,
    Call.State.Released,
    Call.State.Error,
)

/**
 * In-call screen for [com.bratevo.bratevo.presentation.Screens.CallingScreen]: caller line,
 * callee, call status or duration, rate, and the mute / speaker / keypad / end controls. After the
 * call ends it offers call back and cancel. State comes from the activity-scoped
 * [CallsV3ViewModel] and its Linphone manager.
 */
@Composable
fun CallingV3Screen(
    navController: NavController,
    viewModel: CallsV3ViewModel = hiltViewModel(LocalActivity.current as ComponentActivity),
) {
    // Each collectAsStateWithLifecycle pauses collection while the lifecycle is below STARTED.
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()
    // Facts about the call come from linphoneManager. The uiState fields read here are screen
    // state: the event, button highlights, keypad entry, network type and matched contact.
    val callStatus by viewModel.linphoneManager.callStatus.collectAsStateWithLifecycle()
    val callDuration by viewModel.linphoneManager.callDuration.collectAsStateWithLifecycle()
    val callCase by viewModel.linphoneManager.callCase.collectAsStateWithLifecycle()
    val destination by viewModel.linphoneManager.destination.collectAsStateWithLifecycle()
    val ratePerMin by viewModel.linphoneManager.ratePerMin.collectAsStateWithLifecycle()
    val callingScreenValues by viewModel.linphoneManager.callingScreenValues.collectAsStateWithLifecycle()
    val swapCardValues by viewModel.linphoneManager.swapCardValues.collectAsStateWithLifecycle()
    // When callNumber is above 1 the swap card appears; the Wi-Fi warning also needs it to be
    // above 0.
    val callNumber by viewModel.linphoneManager.callNumber.collectAsStateWithLifecycle()
    val selectedUserNumber by viewModel.linphoneManager.selectedUserNumber.collectAsStateWithLifecycle()
    // When recentUserNumber is set, it wins over selectedUserNumber as the caller line in the
    // header.
    val recentUserNumber by viewModel.linphoneManager.recentUserNumber.collectAsStateWithLifecycle()

    // The view model is activity-scoped and outlives this screen. Clearing the event before
    // popping stops a leftover NavigateBackAfterCallEnd from popping again the next time the
    // screen is composed.
    LaunchedEffect(uiState.event) {
        when (uiState.event) {
            CallTabEvent.NavigateBackAfterCallEnd -> {
                viewModel.clearEvent()
                navController.popBackStack()
            }
            else -> {}
        }
    }

    // The two sets are disjoint, so at most one of isRinging and isEnded is true.
    val isRinging = callStatus in ringingStates
    val isEnded = callStatus in endedStates
    // Any state outside the listed groups, such as Idle or IncomingReceived, falls through to the
    // connecting text.
    val statusText = when {
        isRinging -> stringResource(R.string.calling_call_calling_text)
        // For an ended call, DEFAULT and DECLINE both read as call ended. Any callCase not listed
        // here reads as failed.
        isEnded -> stringResource(
            when (callCase) {
                CallCases.NO_ANSWER.case -> R.string.calling_call_no_answer_status_text
                CallCases.BUSY.case -> R.string.calling_call_busy_status_text
                CallCases.DEFAULT.case, CallCases.DECLINE.case -> R.string.calling_call_call_ended_text
                else -> R.string.calling_call_failed_status_text
            }
        )
        // Connected and StreamsRunning both show the running duration, formatted by
        // convertToTimeFormat.
        callStatus == Call.State.StreamsRunning || callStatus == Call.State.Connected ->
            callDuration.convertToTimeFormat()
        // The on-hold text covers a pause on either side of the call.
        callStatus == Call.State.Paused || callStatus == Call.State.PausedByRemote ->
            stringResource(R.string.calling_call_on_hold_text)
        else -> stringResource(R.string.calling_call_connecting_text)
    }

    // Arguments up to onCancelClick are positional and must follow CallingV3CoreScreen's parameter
    // order. isCallInProgress is !isEnded, and isRateVisible stays true until the call ends.
    // Cancel sends OnReadyToNavigateToLanding. With a single call, swapCallInfo is null even if
    // swapCardValues is set.
    CallingV3CoreScreen(
        statusText,
        recentUserNumber ?: selectedUserNumber,
        callingScreenValues?.isR2R == true,
        uiState.callingState.isMicButtonHighlighted == true,
        callingScreenValues?.formattedPhoneNumber.orEmpty(),
        callStatus,
        callNumber,
        callCase,
        uiState.internetConnectionType,
        callingScreenValues?.contactInfo ?: uiState.matchedContactInfo,
        uiState.callingState.isKeypadVisible,
        uiState.callingState.enteredNumberOnCallingScreen,
        isRinging,
        !isEnded,
        isRinging || !isEnded,
        uiState.callingState.selectedAudioDevice,
        destination,
        ratePerMin,
        { viewModel.onIntent(CallsIntent.Calling.OnMicButtonPressed) },
        { viewModel.onIntent(CallsIntent.Calling.OnSpeakerButtonPressed) },
        uiState.callingState.isSpeakerButtonHighlighted == true,
        { viewModel.onIntent(CallsIntent.Calling.OnKeypadButtonPressed) },
        { viewModel.onIntent(CallsIntent.Calling.OnKeypadHidePressed) },
        { digit -> viewModel.onIntent(CallsIntent.Calling.OnDigitPressed(digit)) },
        { viewModel.onIntent(CallsIntent.Calling.OnCallEndButtonPressed) },
        { viewModel.onIntent(CallsIntent.Calling.OnCallBackButtonPressed) },
        { viewModel.onIntent(CallsIntent.Calling.OnReadyToNavigateToLanding) },
        swapCallInfo = if (callNumber > 1) swapCardValues else null,
        onSwapClick = { viewModel.onIntent(CallsIntent.Calling.OnSwapButtonPressed) },
    )
}

/**
 * Stateless body of the calling screen. The previews in ComposableSingletons_CallingV3ScreenKt
 * pass the first 27 arguments by position, so their order must not change.
 */
@Composable
internal fun CallingV3CoreScreen(
    statusText: String,
    userNumber: UserNumbersModel?,
    isR2R: Boolean,
    isMicButtonHighlighted: Boolean,
    phoneNumber: String,
    callStatus: Call.State,
    callsNb: Int,
    callCase: Int,
    internetConnectionType: InternetConnectionType?,
    contactInfo: ContactInfo?,
    isKeypadVisible: Boolean,
    enteredNumberOnCallingScreen: String,
    isRinging: Boolean,
    isCallInProgress: Boolean,
    isRateVisible: Boolean,
    selectedAudioDevice: AudioDevice?,
    destination: String,
    ratePerMin: Dollar,
    onMicClick: () -> Unit,
    onSpeakerClick: () -> Unit,
    isSpeakerButtonHighlighted: Boolean,
    onKeypadClick: () -> Unit,
    onKeypadHideClick: () -> Unit,
    onDigitPressed: (String) -> Unit,
    onCallEndClick: () -> Unit,
    onCallBackClick: () -> Unit,
    onCancelClick: () -> Unit,
    swapCallInfo: CallInfo? = null,
    onSwapClick: () -> Unit = {},
) {
    // Same dark-to-purple backdrop as the incoming call screen.
    val colorList = listOf(
        Color(0xFF121926),
        Color(0xFF121926),
        Color(0xFF332457),
        Color(0xFF3A2763),
    )

    // innerPadding is applied after the background, so the gradient fills the whole screen, insets
    // included, while the content stays inside the insets.
    Scaffold { innerPadding ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(brush = Brush.verticalGradient(colors = colorList))
                .padding(innerPadding),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Shown only when swap info is passed, which CallingV3Screen does only with more than
            // one call.
            if (swapCallInfo != null) {
                TopCallSwapCard(
                    matchedContactInfo = swapCallInfo.contactInfo,
                    bNumberPhoneNumber = swapCallInfo.formattedPhoneNumber,
                    onSwapClick = onSwapClick,
                    modifier = Modifier.padding(horizontal = Design.Spacing.M.dp, vertical = Design.Spacing.S.dp),
                )
            }

            // The rate badge also needs a non-R2R call and a non-empty destination. The Wi-Fi
            // warning needs all five conditions: call not ended, cellular network, StreamsRunning,
            // callsNb above 0 and the DEFAULT case. A paused call or a busy call never shows it.
            CallingHeader(
                statusText = statusText,
                userNumber = userNumber,
                isR2R = isR2R,
                phoneNumber = phoneNumber,
                contactInfo = contactInfo,
                isRateVisible = isRateVisible && !isR2R && destination.isNotEmpty(),
                destination = destination,
                ratePerMin = ratePerMin,
                showWifiWarning = isCallInProgress && internetConnectionType == InternetConnectionType.CELLULAR &&
                    callStatus == Call.State.StreamsRunning && callsNb > 0 && callCase == CallCases.DEFAULT.case,
            )

            // The weighted spacer takes the free height, so the header stays at the top and the
            // keypad and buttons sit at the bottom.
            Spacer(modifier = Modifier.weight(1f))

            // An ended call hides the keypad even if isKeypadVisible is still true.
            if (isCallInProgress && isKeypadVisible) {
                CallingKeypad(
                    enteredNumber = enteredNumberOnCallingScreen,
                    onDigitPressed = onDigitPressed,
                )
            }

            // A call that has not ended, ringing included, gets the in-call controls; an ended
            // call gets cancel and call back instead.
            if (isCallInProgress) {
                InCallButtons(
                    isMicButtonHighlighted = isMicButtonHighlighted,
                    isSpeakerButtonHighlighted = isSpeakerButtonHighlighted || selectedAudioDevice?.type == AudioDevice.Type.Bluetooth,
                    isKeypadVisible = isKeypadVisible,
                    isRinging = isRinging,
                    onMicClick = onMicClick,
                    onSpeakerClick = onSpeakerClick,
                    onKeypadClick = onKeypadClick,
                    onKeypadHideClick = onKeypadHideClick,
                    onCallEndClick = onCallEndClick,
                )
            } else {
                EndedCallButtons(
                    onCancelClick = onCancelClick,
                    onCallBackClick = onCallBackClick,
                )
            }
        }
    }
}

/**
 * Header column, from top to bottom: caller line, optional R2R badge, callee name or number, the
 * number again under a contact name, status, optional rate badge and optional Wi-Fi warning.
 */
@Composable
private fun CallingHeader(
    statusText: String,
    userNumber: UserNumbersModel?,
    isR2R: Boolean,
    phoneNumber: String,
    contactInfo: ContactInfo?,
    isRateVisible: Boolean,
    destination: String,
    ratePerMin: Dollar,
    showWifiWarning: Boolean,
) {
    Column(
        modifier = Modifier.padding(horizontal = Design.Spacing.M.dp, vertical = Design.Spacing.X2L.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The line the call goes out from; anonymous when the user picked no number.
        val callerLine = when (userNumber) {
            is UserNumbersModel.HasNumber -> userNumber.phoneNumber.number.formatPhoneNumber()
            else -> stringResource(R.string.calling_call_anonymous)
        }
        // The calling-with label and the caller line are joined by one space, so the line reads as
        // the label followed by either the formatted number or the anonymous text.
        Text(
            text = "${stringResource(R.string.calling_screen_calling_with)} $callerLine",
            style = Design.StyleBuilder()
                .weightRegular()
                .heightXSmall()
                .size12()
                .setColor(Design.Colors.Text.Passive)
                .build()
        )

        // The badge gets its own spacer, so a non-R2R header has no gap between the caller line
        // and the main spacer.
        if (isR2R) {
            Spacer(modifier = Modifier.height(Design.Spacing.SM.dp))
            R2RBadge()
        }

        Spacer(modifier = Modifier.height(Design.Spacing.M.dp))

        // A non-empty contact name replaces the number, and an empty name counts as none. The
        // marquee keeps a long name on one scrolling line.
        Text(
            text = contactInfo?.name?.takeIf { it.isNotEmpty() } ?: phoneNumber.withPlus(),
            modifier = Modifier.marqueeScroll(),
            maxLines = 1,
            style = Design.StyleBuilder()
                .weightMedium()
                .height2XLarge()
                .size36()
                .setColor(Design.Colors.Naturals.White)
                .alignCenter()
                .build()
        )
        // The number is repeated below only when a name took its place above, so it never appears
        // twice.
        if (contactInfo?.name?.isNotEmpty() == true) {
            Text(
                text = phoneNumber.withPlus(),
                style = Design.StyleBuilder()
                    .size16()
                    .heightRegular()
                    .weightRegular()
                    .setColor(Design.Colors.Text.Passive)
                    .build()
            )
        }

        Spacer(modifier = Modifier.height(Design.Spacing.S.dp))

        Text(
            text = statusText,
            style = Design.StyleBuilder()
                .size16()
                .heightRegular()
                .weightRegular()
                .setColor(Design.Colors.Text.Passive)
                .alignCenter()
                .build()
        )

        // isRateVisible already includes the R2R and destination checks made in the core screen.
        if (isRateVisible) {
            Spacer(modifier = Modifier.height(Design.Spacing.M.dp))
            DestinationWithRateBadge(destination = destination, ratePerMin = ratePerMin)
        }

        // The warning sits last in the header, after the rate badge when both are shown.
        if (showWifiWarning) {
            Spacer(modifier = Modifier.height(Design.Spacing.M.dp))
            Text(
                text = stringResource(R.string.ui2_calling_wifi_warning_message),
                style = Design.StyleBuilder()
                    .size12()
                    .heightXSmall()
                    .weightRegular()
                    .setColor(Design.Colors.Text.Passive)
                    .alignCenter()
                    .build()
            )
        }
    }
}

/**
 * Four rows of three keys in phone-keypad order. Each press passes its key as a one-character
 * string to onDigitPressed, and the entered text above scrolls when it outgrows one line.
 */
@Composable
private fun CallingKeypad(
    enteredNumber: String,
    onDigitPressed: (String) -> Unit,
) {
    val rows = listOf(
        listOf("1", "2", "3"),
        listOf("4", "5", "6"),
        listOf("7", "8", "9"),
        listOf("*", "0", "#"),
    )
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = Design.Spacing.X3L.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Shows whatever the caller passes as entered text; this composable keeps no keypad state
        // of its own.
        Text(
            text = enteredNumber,
            maxLines = 1,
            modifier = Modifier.marqueeScroll(),
            style = Design.StyleBuilder()
                .size24()
                .weightMedium()
                .setColor(Design.Colors.Naturals.White)
                .alignCenter()
                .build()
        )
        // SpaceEvenly spreads the three buttons of each row across the padded width.
        rows.forEach { row ->
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = Design.Spacing.XS.dp),
                horizontalArrangement = Arrangement.SpaceEvenly
            ) {
                row.forEach { digit ->
                    CallingRoundButton(
                        onClick = { onDigitPressed(digit) },
                        containerColor = Design.Colors.Fill.Gray.ExtraHigh.color,
                    ) {
                        Text(
                            text = digit,
                            style = Design.StyleBuilder()
                                .size24()
                                .weightMedium()
                                .setColor(Design.Colors.Naturals.White)
                                .alignCenter()
                                .build()
                        )
                    }
                }
            }
        }
    }
}

/**
 * The top row holds mute, audio and, once answered, keypad; the red end-call button sits alone
 * below it. The speaker highlight it receives is already true when the audio device is Bluetooth.
 */
@Composable
private fun InCallButtons(
    isMicButtonHighlighted: Boolean,
    isSpeakerButtonHighlighted: Boolean,
    isKeypadVisible: Boolean,
    isRinging: Boolean,
    onMicClick: () -> Unit,
    onSpeakerClick: () -> Unit,
    onKeypadClick: () -> Unit,
    onKeypadHideClick: () -> Unit,
    onCallEndClick: () -> Unit,
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = Design.Spacing.X3L.dp, vertical = Design.Spacing.X3L.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween
        ) {
            LabeledRoundButton(
                label = stringResource(R.string.calling_mute),
                isHighlighted = isMicButtonHighlighted,
                onClick = onMicClick,
            ) {
                // While mute is highlighted, the icon switches to the muted drawable.
                Icon(
                    painter = painterResource(id = if (isMicButtonHighlighted) R.drawable.mic_off_v3 else R.drawable.mic_v3),
                    contentDescription = "Mute",
                    modifier = Modifier.size(Design.IconSize.Large.dp),
                )
            }
            LabeledRoundButton(
                label = stringResource(R.string.calling_audio),
                isHighlighted = isSpeakerButtonHighlighted,
                onClick = onSpeakerClick,
            ) {
                Icon(
                    painter = painterResource(id = R.drawable.speaker_v3),
                    contentDescription = "Speaker",
                    modifier = Modifier.size(Design.IconSize.Large.dp),
                )
            }
            // The keypad is only offered once the call is answered; DTMF needs a connected call.
            if (!isRinging) {
                // One button toggles the keypad: its label, highlight and click handler all flip
                // with isKeypadVisible, so it hides an open keypad and shows a closed one.
                LabeledRoundButton(
                    label = stringResource(if (isKeypadVisible) R.string.calling_hide else R.string.calling_keyboard),
                    isHighlighted = isKeypadVisible,
                    onClick = if (isKeypadVisible) onKeypadHideClick else onKeypadClick,
                    content = ComposableSingletons_CallingV3ScreenKt.lambda_605471399,
                )
            }
        }
        Spacer(modifier = Modifier.height(Design.Spacing.X2L.dp))
        // Passing the error fill straight to CallingRoundButton bypasses LabeledRoundButton's
        // highlight colours.
        CallingRoundButton(
            onClick = onCallEndClick,
            containerColor = Design.Colors.Fill.Semantics.Error.High.color,
            content = ComposableSingletons_CallingV3ScreenKt.lambda_197441812,
        )
    }
}

/**
 * Cancel is on the left and a green call-back button on the right, spread by SpaceBetween inside
 * wide side padding.
 */
@Composable
private fun EndedCallButtons(
    onCancelClick: () -> Unit,
    onCallBackClick: () -> Unit,
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = Design.Spacing.X5L.dp, vertical = Design.Spacing.X3L.dp),
        horizontalArrangement = Arrangement.SpaceBetween
    ) {
        LabeledRoundButton(
            label = stringResource(R.string.calling_cancel_button_title),
            isHighlighted = false,
            onClick = onCancelClick,
            content = ComposableSingletons_CallingV3ScreenKt.lambda_1738569613,
        )
        LabeledRoundButton(
            label = stringResource(R.string.calling_call_back_button_title),
            isHighlighted = false,
            onClick = onCallBackClick,
            containerColor = Design.Colors.Fill.Semantics.Success.High.color,
            content = ComposableSingletons_CallingV3ScreenKt.lambda_1915164452,
        )
    }
}

/**
 * An explicit containerColor wins and keeps the content white. Otherwise a highlighted button is
 * white with black content and a plain one is gray with white content. Call back passes a green
 * fill, so its isHighlighted has no effect.
 */
@Composable
private fun LabeledRoundButton(
    label: String,
    isHighlighted: Boolean,
    onClick: () -> Unit,
    containerColor: Color? = null,
    content: @Composable () -> Unit,
) {
    Column(horizontalAlignment = Alignment.CenterHorizontally) {
        CallingRoundButton(
            onClick = onClick,
            containerColor = containerColor
                ?: if (isHighlighted) Design.Colors.Naturals.White.color else Design.Colors.Fill.Gray.ExtraHigh.color,
            contentColor = if (isHighlighted && containerColor == null) Color.Black else Design.Colors.Naturals.White.color,
            content = content,
        )
        Spacer(modifier = Modifier.height(Design.Spacing.S.dp))
        Text(
            text = label,
            style = Design.StyleBuilder()
                .weightRegular()
                .heightRegular()
                .size14()
                .setColor(Design.Colors.Naturals.White)
                .alignCenter()
                .build()
        )
    }
}

/**
 * A 72 dp circle shared by the keys and every control. Zero default elevation removes the FAB
 * shadow, so the button sits flat on the gradient.
 */
@Composable
private fun CallingRoundButton(
    onClick: () -> Unit,
    containerColor: Color,
    contentColor: Color = Design.Colors.Naturals.White.color,
    content: @Composable () -> Unit,
) {
    FloatingActionButton(
        onClick = onClick,
        modifier = Modifier.size(72.dp),
        shape = CircleShape,
        containerColor = containerColor,
        contentColor = contentColor,
        elevation = FloatingActionButtonDefaults.elevation(defaultElevation = 0.dp),
        content = content,
    )
}

/**
 * Each preview renders through ComposableSingletons_CallingV3ScreenKt, one entry per call state
 * named in the function.
 */
@Preview(showBackground = true)
@Composable
private fun CallingV3Screen_Ringing_R2R_Preview() = ComposableSingletons_CallingV3ScreenKt.lambda_1624168738()

@Preview(showBackground = true)
@Composable
private fun CallingV3Screen_Ringing_Preview() = ComposableSingletons_CallingV3ScreenKt.lambda_386244725()

@Preview(showBackground = true)
@Composable
private fun CallingV3Screen_Connected_Preview() = ComposableSingletons_CallingV3ScreenKt.lambda_1281347879()

@Preview(showBackground = true)
@Composable
private fun CallingV3Screen_Keypad_Preview() = ComposableSingletons_CallingV3ScreenKt.lambda_1926659808()

@Preview(showBackground = true)
@Composable
private fun CallingV3Screen_KeypadEntered_Preview() = ComposableSingletons_CallingV3ScreenKt.lambda_476691263()

@Preview(showBackground = true)
@Composable
private fun CallingV3Screen_Failed_Preview() = ComposableSingletons_CallingV3ScreenKt.lambda_632859964()

@Preview(showBackground = true)
@Composable
private fun CallingV3Screen_NoAnswer_Preview() = ComposableSingletons_CallingV3ScreenKt.lambda_258081376()

@Preview(showBackground = true)
@Composable
private fun CallingV3Screen_Busy_Preview() = ComposableSingletons_CallingV3ScreenKt.lambda_2042672325()

@Preview(showBackground = true)
@Composable
private fun CallingV3Screen_Ended_Preview() = ComposableSingletons_CallingV3ScreenKt.lambda_1159047034()
