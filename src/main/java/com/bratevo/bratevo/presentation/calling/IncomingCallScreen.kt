/*
 * Renders the screen for a ringing call and keeps it in step with the call engine held by an
 * activity-scoped view model, which is shared with other screens of the same activity.
 * IncomingCallScreen collects several flows and scans the engine's live call list. It resolves the
 * caller's details into a local state and runs side effects that leave the screen when the ringing
 * call disappears, when the view model emits a navigation event, or when the call status turns
 * Released. The details and two button callbacks go to IncomingCallCoreScreen, a stateless layout
 * that the previews drive with fixed data.
 */
package com.bratevo.bratevo.presentation.calling

import androidx.activity.ComponentActivity
import androidx.activity.compose.BackHandler
import androidx.activity.compose.LocalActivity
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.FloatingActionButtonDefaults
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewScreenSizes
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import com.bratevo.bratevo.R
import com.bratevo.bratevo.common.marqueeScroll
import com.bratevo.bratevo.common.withPlus
import com.bratevo.bratevo.presentation.Screens
import com.bratevo.bratevo.presentation.landing.calls_v3.CallTabEvent
import com.bratevo.bratevo.presentation.landing.calls_v3.CallsIntent
import com.bratevo.bratevo.presentation.landing.calls_v3.CallsV3ViewModel
import com.bratevo.bratevo.ui.theme.Design
import org.linphone.core.Call


/**
 * Incoming Call Screen
 *
 * Shows the top info header and action buttons. Navigation actions are
 * delegated to the ViewModel/NavController as needed.
 */
@Composable
fun IncomingCallScreen(
    navController: NavController,
    viewModel: CallsV3ViewModel = hiltViewModel(LocalActivity.current as ComponentActivity),
) {
    // SECTION: VIEW MODEL BINDINGS [Start]
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()
    // Collected so that the Released branch below runs again each time this value changes;
    // collection pauses while the lifecycle is below started.
    val callStatus by viewModel.linphoneManager.callStatus.collectAsStateWithLifecycle()
    // Read only inside the Released branch, where it decides between opening the calling screen
    // and going to landing.
    val hasConnectingOrActiveCall by viewModel.linphoneManager.hasConnectingOrActiveCall.collectAsStateWithLifecycle()
    // Not a flow: the engine's call list is scanned on each recomposition, so this value changes
    // only when some collected state recomposes the screen. Null means no call is in
    // IncomingReceived, and the second effect treats that as the ringing having ended.
    val incomingCall = viewModel.linphoneManager.core.calls.firstOrNull { it.state == Call.State.IncomingReceived }
    // There are two sources for caller details: a map keyed by call id and a single value meant
    // for this screen. Both are kept as State objects and read through .value inside the effect.
    val mapInfo = viewModel.linphoneManager.callIdToCallInfoMap.collectAsStateWithLifecycle()
    val dtoInfo = viewModel.linphoneManager.incomingCallScreenValues.collectAsStateWithLifecycle()
    // Holds the last resolved details across recompositions. It is only ever overwritten with a
    // non-null value, so a source turning null later does not blank the header.
    val callInfo = remember { mutableStateOf<com.bratevo.bratevo.presentation.common.CallInfo?>(null) }
    // SECTION: VIEW MODEL BINDINGS [End]

    // SECTION: COLLECTOR / SIDE-EFFECTS [Start]
    LaunchedEffect(mapInfo.value, dtoInfo.value) {
        // Runs again whenever either source emits. When no call is ringing the id is null, and the
        // map lookup is made with that null key.
        val id = incomingCall?.callLog?.callId
        val byId = mapInfo.value[id]
        val fallback = dtoInfo.value
        // The per-call entry wins. For example, if the map holds details for this call id, dtoInfo
        // is ignored even when it is also set.
        val resolved = byId ?: fallback
        if (resolved != null) callInfo.value = resolved
    }

    // If the incoming call is no longer present, check active calls to determine flow
    LaunchedEffect(incomingCall == null) {
        // Keyed on the boolean, so it fires once at start and then only when the ringing call
        // appears or vanishes; the body acts only in the vanished case.
        if (incomingCall == null) {
            // Connected, streaming and all outgoing states count as active. Any call state outside
            // this set, such as a paused or still-ringing call, is not matched.
            val activeCall = viewModel.linphoneManager.core.calls.firstOrNull { call ->
                
                call.state in setOf(
                    Call.State.Connected,
                    Call.State.StreamsRunning,
                    Call.State.OutgoingProgress,
                    Call.State.OutgoingRinging,
                    Call.State.OutgoingEarlyMedia,
                    Call.State.OutgoingInit
                )
            }
            
            // Popping first removes this screen, so going back from the calling screen does not
            // return to a ring that has ended. launchSingleTop avoids a second copy if the calling
            // screen is already on top.
            if (activeCall != null) {
                // There's an active call - navigate to calling screen
                navController.popBackStack()
                navController.navigate(Screens.CallingScreen) { launchSingleTop = true }
            } else {
                // No active call - go to landing
                viewModel.onIntent(CallsIntent.Incoming.OnReadyToNavigateToLanding)
            }
        }
    }
    // Handle one-shot UI events (navigation) emitted by the ViewModel
    LaunchedEffect(uiState.event) {
        // Clear the event, then navigate
        viewModel.clearEvent()
        // Each new event value restarts this effect. The event is cleared before acting on it so
        // the same value is not handled twice.
        val evt = uiState.event
        when (evt) {
            CallTabEvent.OpenCalling -> {
                navController.popBackStack()
                navController.navigate(Screens.CallingScreen) { launchSingleTop = true }
            }
            CallTabEvent.NavigateBackAfterCallEnd -> {
                // Tries to drop everything down to and including the calling screen. popBackStack
                // returns false when that route is not on the stack, and in that case only this
                // screen is popped.
                val popped = navController.popBackStack(route = Screens.CallingScreen, inclusive = true, saveState = false)
                if (!popped) {
                    navController.popBackStack()
                }
            }
            else -> {}
        }
    }
    // Released is the only status acted on. An active or connecting call takes priority and opens
    // the calling screen. Landing is requested only when no call is still ringing, since another
    // incoming call keeps this screen in use.
    LaunchedEffect(callStatus){
        when(callStatus) {
            Call.State.Released -> {
                if(hasConnectingOrActiveCall){
                    navController.popBackStack()
                    navController.navigate(Screens.CallingScreen) { launchSingleTop = true }
                }else if(incomingCall == null){
                    viewModel.onIntent(CallsIntent.Incoming.OnReadyToNavigateToLanding)
                }
            }
            else -> {}
        }
    }
    // SECTION: COLLECTOR / SIDE-EFFECTS [End]

    // SECTION: BACK-HANDLING [Start]
    BackHandler(enabled = false) {
        // Disabled for incoming call: no back-button handling
    }
    // SECTION: BACK-HANDLING [End]

    // SECTION: UI DELEGATE [Start]
    IncomingCallCoreScreen(
        phoneNumber = callInfo.value?.formattedPhoneNumber ?: "",
        info = callInfo.value?.contactInfo,
        isR2R = callInfo.value?.isR2R == true,
        callsNb = viewModel.linphoneManager.core.callsNb,
        onCancelClick = { viewModel.onIntent(CallsIntent.Incoming.OnDeclineButtonPressed) },
        onAcceptClick = { viewModel.onIntent(CallsIntent.Incoming.OnAcceptButtonPressed) }
    )
    // SECTION: UI DELEGATE [End]


}

/**
 * Every value and action arrives as a parameter, which lets the previews below render the screen
 * without the view model.
 */
@Composable
private fun IncomingCallCoreScreen(
    phoneNumber: String,
    info: ContactInfo?,
    isR2R: Boolean,
    callsNb: Int,
    onCancelClick: () -> Unit,
    onAcceptClick: () -> Unit
) {
    // Four stops are spread evenly from top to bottom. The first two are equal, so roughly the top
    // third is a flat colour before the blend starts.
    val colorList = listOf<Color>(
        Color(0xFF121926),
        Color(0xFF121926),
        Color(0xFF332457),
        Color(0xFF3A2763),
    )

    // The gradient is applied before the Scaffold's inner padding, so it fills the whole column
    // while the content sits inside the padding.
    Scaffold { innerPadding ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(brush = Brush.verticalGradient(colors = colorList))
                .padding(innerPadding),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            TopIncomingInfoHeader(
                phoneNumber = phoneNumber,
                info = info,
                isR2R = isR2R
            )

            // The weighted spacer takes all free height, which pins the header to the top and the
            // buttons to the bottom despite the centred arrangement.
            Spacer(modifier = Modifier.weight(1f))

            DefaultIncomingActionButtons(
                callsNb = callsNb,
                onCancelClick = onCancelClick,
                onAcceptClick = onAcceptClick
            )
        }
    }
}

/**
 * Shows a fixed general title, an optional R2R badge, and then either the matched contact or the
 * bare number.
 */
@Composable
private fun TopIncomingInfoHeader(
    phoneNumber: String,
    info: ContactInfo?,
    isR2R: Boolean
) {
    Column(
        modifier = Modifier
            .padding(horizontal = Design.Spacing.M.dp, vertical = Design.Spacing.X2L.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = stringResource(R.string.incoming_call_top_header_general),
            style = Design.StyleBuilder()
                .weightRegular()
                .heightXSmall()
                .size12()
                .setColor(Design.Colors.Text.Passive)
                .build()
        )

        // The badge's spacer sits inside the check, so a call without R2R leaves no extra gap.
        if (isR2R) {
            Spacer(modifier = Modifier.height(Design.Spacing.SM.dp))
            R2RBadge()
        }

        Spacer(modifier = Modifier.height(Design.Spacing.M.dp))

        // Contact details replace the large number. Without them the number itself is shown large,
        // on a single marquee-scrolled line so a long number is not wrapped.
        if (info != null) {
            MatchedContactView(phoneNumber, info)
        } else {
            Text(
                text = phoneNumber.withPlus(),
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
        }
    }
}

/**
 * Shows the contact name large and, beneath it, the number next to a bordered label chip. Its
 * single caller passes non-null info; the ?: "" guards turn a null name or label into empty text.
 */
@Composable
private fun MatchedContactView(
    phoneNumber: String,
    info: ContactInfo?
) {
    Text(
        text = info?.name ?: "",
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

    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = phoneNumber.withPlus(),
            style = Design.StyleBuilder()
                .size16()
                .heightRegular()
                .weightRegular()
                .setColor(Design.Colors.Text.Passive)
                .build()
        )

        Spacer(modifier = Modifier.width(Design.Spacing.S.dp))

        // Modifier order shapes the chip: the rounded border is drawn first, then the content is
        // clipped to the same shape, and the horizontal padding insets the text inside it.
        Text(
            text = info?.label ?: "",
            modifier = Modifier
                .border(
                    Design.Stroke.Default.dp,
                    color = Design.Colors.Stroke.Gray.Medium.color,
                    RoundedCornerShape(Design.Radius.Small.dp)
                )
                .clip(RoundedCornerShape(Design.Radius.Small.dp))
                .padding(horizontal = Design.Spacing.XS.dp)
                .wrapContentHeight(Alignment.CenterVertically),
            style = Design.StyleBuilder()
                .size10()
                .weightMedium()
                .height2XSmall()
                .alignCenter()
                .setColor(Design.Colors.Text.Negative)
                .build()
        )
    }
}

/**
 * Decline sits on the left and accept on the right, pushed to the row edges by SpaceBetween. Each
 * button only forwards its click to the given callback.
 */
@Composable
private fun DefaultIncomingActionButtons(
    callsNb: Int,
    onCancelClick: () -> Unit,
    onAcceptClick: () -> Unit
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = Design.Spacing.X5L.dp, vertical = Design.Spacing.X3L.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Cancel
        Column(verticalArrangement = Arrangement.Center, horizontalAlignment = Alignment.CenterHorizontally) {
            FloatingActionButton(
                onClick = { onCancelClick() },
                modifier = Modifier.size(72.dp),
                shape = CircleShape,
                containerColor = Design.Colors.Fill.Semantics.Error.High.color,
                contentColor = Design.Colors.Naturals.White.color,
                elevation = FloatingActionButtonDefaults.elevation(defaultElevation = 0.dp)
            ) { }
            Spacer(modifier = Modifier.height(Design.Spacing.S.dp))
            Text(
                text = stringResource(R.string.incoming_call_cancel_button_title),
                style = Design.StyleBuilder()
                    .weightRegular()
                    .heightRegular()
                    .setColor(Design.Colors.Naturals.White)
                    .size16()
                    .alignCenter()
                    .build()
            )
        }

        // Accept
        Column(verticalArrangement = Arrangement.Center, horizontalAlignment = Alignment.CenterHorizontally) {
            FloatingActionButton(
                onClick = { onAcceptClick() },
                modifier = Modifier.size(72.dp),
                shape = CircleShape,
                containerColor = Design.Colors.Fill.Semantics.Success.High.color,
                contentColor = Design.Colors.Icon.Negative.color,
                elevation = FloatingActionButtonDefaults.elevation(defaultElevation = 0.dp)
            ) { }
            Spacer(modifier = Modifier.height(Design.Spacing.S.dp))
            // The label depends on how many calls the engine holds. With callsNb 2 the
            // end-call-and-accept title is used; with 1 or 0 the plain accept title is shown.
            Text(
                text = stringResource(
                    if (callsNb > 1) R.string.incoming_call_end_call_and_accept_button_title
                    else R.string.incoming_call_accept_button_title
                ),
                style = Design.StyleBuilder()
                    .weightRegular()
                    .heightRegular()
                    .setColor(Design.Colors.Naturals.White)
                    .size16()
                    .alignCenter()
                    .build()
            )
        }
    }
}

// Preview: Incomming Call R2R WITH contact, single call
@PreviewScreenSizes
@Preview(showBackground = true)
@Composable
private fun Incoming_Call_R2R_WithContact_Preview() {
    // Uses an R2R call with a matched contact, which covers the badge together with the name,
    // number and label layout.
    IncomingCallCoreScreen(
        phoneNumber = "905550001234",
        info = ContactInfo(
            id = -1,
            name = "Alex Morgan",
            label = "MOBILE",
        ),
        isR2R = true,
        callsNb = 1,
        onCancelClick = { },
        onAcceptClick = { },
    )
}

// Preview: Incomming Call R2R WITHOUT contact, single call
@PreviewScreenSizes
@Preview(showBackground = true)
@Composable
private fun Incoming_Call_R2R_NoContact_Preview() {
    // Uses an R2R call with no contact, so the badge shows and the number falls back to the large
    // marquee line.
    IncomingCallCoreScreen(
        phoneNumber = "905550001234",
        info = null,
        isR2R = true,
        callsNb = 1,
        onCancelClick = { },
        onAcceptClick = { },
    )
}

// Preview: Incomming Call W2R WITHOUT contact (R2R badge hidden), single call
@PreviewScreenSizes
@Preview(showBackground = true)
@Composable
private fun Incoming_Call_W2R_NoContact_Preview() {
    // Has neither badge nor contact, which gives the plainest layout: the title above the large
    // number.
    IncomingCallCoreScreen(
        phoneNumber = "905550001234",
        info = null,
        isR2R = false,
        callsNb = 1,
        onCancelClick = { },
        onAcceptClick = { },
    )
}
