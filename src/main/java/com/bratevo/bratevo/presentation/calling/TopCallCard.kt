/*
 * Shows a compact card for the current call at the top of the screen, but only when neither the
 * calling screen nor the incoming-call screen is open. It collects state from the view model and
 * its linphoneManager, and it reads the live Linphone core call list to choose between incoming
 * and outgoing or active call details. It then passes the chosen texts and callbacks to
 * TopOneCallCard. Taps on the card, the speaker button and the end button all go back to the view
 * model as intents.
 */
package com.bratevo.bratevo.presentation.calling

import androidx.activity.ComponentActivity
import androidx.activity.compose.LocalActivity
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.bratevo.bratevo.R
import com.bratevo.bratevo.common.convertToTimeFormat
import com.bratevo.bratevo.presentation.landing.calls_v3.CallsIntent
import com.bratevo.bratevo.presentation.landing.calls_v3.CallsV3ViewModel
import com.bratevo.bratevo.ui.theme.Design
import org.linphone.core.Call

@Composable
fun TopCallCard(
    isOnCallingScreen: Boolean,
    isOnIncomingCallingScreen: Boolean,
    model: CallsV3ViewModel =
        hiltViewModel(
            LocalActivity.current as ComponentActivity,
        ),
) {
    val uiState = model.uiState.collectAsStateWithLifecycle()
    val callDuration = model.linphoneManager.callDuration.collectAsStateWithLifecycle()
    val callingScreenValues = model.linphoneManager.callingScreenValues.collectAsStateWithLifecycle()
    val incomingCallScreenValues = model.linphoneManager.incomingCallScreenValues.collectAsStateWithLifecycle()
    val swapCardValues = model.linphoneManager.swapCardValues.collectAsStateWithLifecycle()
    val callNumber = model.linphoneManager.callNumber.collectAsStateWithLifecycle()

    // This reads core.calls directly rather than from a flow, so the value only updates when one
    // of the collected states causes a recomposition.
    val hasIncomingCall = model.linphoneManager.core.calls.any { it.state == Call.State.IncomingReceived }
    // Incoming details are used only when exactly one call exists. For example, with one active
    // call and one ringing call, callNumber is 2, so the card still shows the calling-screen
    // values.
    val showIncoming = callNumber.value == 1 && hasIncomingCall

    val callList = model.linphoneManager.core.calls
    // Shown for a single call, or for several calls while one of them is still ringing
    if (!isOnIncomingCallingScreen && !isOnCallingScreen && (callNumber.value == 1 || (callNumber.value >= 2 && callList.any { it.state == Call.State.IncomingReceived }))
    ) {
        TopOneCallCard(
            selectedAudioDevice = uiState.value.callingState.selectedAudioDevice,
            matchedContactInfo = if (showIncoming) incomingCallScreenValues.value?.contactInfo else callingScreenValues.value?.contactInfo,
            bNumberPhoneNumber = if (showIncoming) incomingCallScreenValues.value?.formattedPhoneNumber.orEmpty() else callingScreenValues.value?.formattedPhoneNumber.orEmpty(),
            status =
                if (showIncoming) {
                    stringResource(R.string.calling_call_status_incoming)
                } else {
                    // The elapsed duration replaces the calling label only after at least one call
                    // has running streams.
                    val isCallActive = callList.any { it.state == Call.State.StreamsRunning }
                    if (isCallActive) {
                        callDuration.value.convertToTimeFormat()
                    } else {
                        stringResource(R.string.calling_call_status_calling)
                    }
                },
            isSpeakerButtonHighlighted = uiState.value.callingState.isSpeakerButtonHighlighted == true,
            onSpeakerButtonPressed =
                remember(model) {
                    { model.onIntent(CallsIntent.Calling.OnSpeakerButtonPressed) }
                },
            onCallEndButtonPressed =
                remember(model) {
                    { model.onIntent(CallsIntent.Common.OnTopCallCardEndClicked) }
                },
            modifier =
                Modifier
                    .padding(
                        horizontal = Design.Spacing.M.dp,
                        vertical = Design.Spacing.X5L.dp,
                    ).clickable(
                        onClick =
                            remember(model) {
                                { model.onIntent(CallsIntent.Common.OnTopCallCardClicked) }
                            },
                    ),
        )
    }
}
