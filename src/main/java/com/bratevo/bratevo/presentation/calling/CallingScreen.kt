/*
 * Renders the in-call screen for a Linphone call and reacts to changes in the call's state.
 * CallingScreen collects the dialled number, the rate, the elapsed time, the call status and the
 * audio device list from the linphoneManager flows of both view models. It turns each Call.State
 * into a status label and a hang-up enabled flag, and leaves the screen when the call is released
 * or fails. User actions travel the other way: mute, dialpad keys and hang-up launch coroutines on
 * helper functions that take the view model, while the audio button either opens a device picker
 * or toggles the speaker. CallScreenButton and CallScreenDialpadButton are the shared round
 * buttons, convertToTimeFormat formats the call timer, and isOnline reports the active network's
 * transport so that a Wi-Fi warning can be shown.
 */
package com.bratevo.bratevo.presentation.calling

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.text.TextUtils
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import com.bratevo.bratevo.MainActivityViewModel
import com.bratevo.bratevo.R
import com.bratevo.bratevo.presentation.Screen
import com.bratevo.bratevo.ui.theme.bodyXSmallStyle
import kotlinx.coroutines.launch
import org.linphone.core.AudioDevice
import org.linphone.core.Call

/**
 * Takes two view models: mainActivityViewModel supplies the dialled number and the per-minute
 * rate, and viewModel supplies timing, status, pricing and audio devices; both expose a
 * linphoneManager. The remembered local state holds only UI flags (keypad open, audio picker
 * requested, hang-up allowed) and the digits typed during the call, so all of it is lost if the
 * screen leaves composition.
 */
@Composable
fun CallingScreen(
    navController: NavController,
    mainActivityViewModel: MainActivityViewModel,
    viewModel: CallsViewModel
) {
    val context = LocalContext.current
    val coroutineScope = rememberCoroutineScope()
    // Digits typed on the in-call keypad. They are only displayed on this screen, and they are
    // cleared when the keypad is closed with the hide label.
    val keypadText = remember { mutableStateOf("") }
    val keypadClicked = remember { mutableStateOf(false) }
    val audioClicked = remember { mutableStateOf(false) }
    val hangUpClicked = remember { mutableStateOf(false) }
    // False only while the call is in OutgoingInit or in a state the when below doesn't list;
    // CallScreenButton then drops taps on hang-up.
    val hangUpEnabled = remember { mutableStateOf(true) }

    // The dialled number and the per-minute rate come from the main activity's manager, while the
    // timer, status and device list below come from the calls view model's manager.
    val calledNumber = mainActivityViewModel.linphoneManager.currentCallNumber.collectAsState()
    val oldRatePerMin = mainActivityViewModel.linphoneManager.ratePerMin.collectAsState()

    // Elapsed call seconds, used by convertToTimeFormat only while streams are running.
    val elapsedTime = viewModel.linphoneManager.callDuration.collectAsState()

    // Lifecycle-aware collection, so pricing updates are not collected while the screen is below
    // the started state.
    val uiState = viewModel.sellingPriceState.collectAsStateWithLifecycle()
    val callState = viewModel.linphoneManager.callStatus.collectAsState()
    // Status line under the name, rewritten from callState by the when below on each
    // recomposition; OutgoingInit and unlisted states leave the previous text in place.
    var displayCallState = remember { mutableStateOf("") }
    val destination = remember { mutableStateOf("") }

    // Latest audio devices from the manager; they are only read once the audio button has been
    // tapped.
    val latestDeviceList =
        viewModel.linphoneManager.latestAudioDeviceList.collectAsStateWithLifecycle()

    // Keyed on Unit, so it runs once when the screen first enters composition and resets the view
    // model before any call state is handled.
    LaunchedEffect(Unit) {
        viewModel.resetAll()
    }

    // The destination label is taken from the first rate in the selling-price response; until a
    // response arrives, the label stays empty.
    if (uiState.value.sellingPriceResponse != null) {
        destination.value = uiState.value.sellingPriceResponse!!.rates[0].destination
    }
    // Maps the Linphone call state to the status text and hang-up availability. Example:
    // OutgoingRinging shows "calling", and StreamsRunning with 75 elapsed seconds shows "01:15".
    // Only the Released and Error branches navigate away from this screen.
    when (callState.value) {
        Call.State.OutgoingProgress,
        Call.State.OutgoingEarlyMedia,
        Call.State.OutgoingRinging -> {
            displayCallState.value = "calling"
            hangUpEnabled.value = true
        }
        // Released is final: after the label changes, the effect below resets the view model and
        // pops this screen once.
        Call.State.Released -> {
            displayCallState.value = "call ended"
            hangUpEnabled.value = true

            // Keyed on Unit inside this branch, so it fires when the Released branch enters
            // composition, not on every recomposition while the call stays released.
            LaunchedEffect(Unit) {
                viewModel.resetAll()
                navController.popBackStack()
            }

        }
        // Once media is flowing, the status line becomes the running timer and is recomputed
        // whenever callDuration emits.
        Call.State.StreamsRunning -> {
            displayCallState.value = convertToTimeFormat(elapsedTime.value)
            hangUpEnabled.value = true
        }
        // End only updates the label; this screen stays until the state reaches Released.
        Call.State.End -> {
            displayCallState.value = "call ended"
            hangUpEnabled.value = true
        }
        // The label keeps its previous text while the call is still being set up, and hang-up is
        // disabled.
        Call.State.OutgoingInit -> {
            hangUpEnabled.value = false
        }
        Call.State.Error -> {
            displayCallState.value = "call error"
            hangUpEnabled.value = true

            // On error the app removes this screen from the back stack and then navigates to the
            // landing route.
            LaunchedEffect(Unit) {
                // Popping first and then navigating puts the landing route in place of this screen
                // instead of on top of it.
                navController.popBackStack()
                navController.navigate(Screen.LandingScreen.route)
            }

        }
        else -> {
            hangUpEnabled.value = false
        }
    }

    // Screen background: a linear gradient that starts at the top-left origin and runs towards
    // Offset.Infinite, the far bottom-right.
    val gradientBrush = Brush.linearGradient(
        0f to Color(0xFF5C4033),
        500f to Color.DarkGray,
        start = Offset.Zero,
        end = Offset.Infinite
    )


    // Runs only after the audio button is tapped. It builds the list of outputs the user could
    // switch to from the latest device list.
    if (audioClicked.value) {
        val availableAudioOutputs: MutableList<AudioDevice> = ArrayList()
        for (audioDevice in latestDeviceList.value) {

            // Keeps speakers and earpieces, plus Bluetooth devices whose capabilities equal
            // exactly CapabilityPlay or CapabilityAll; a Bluetooth device with any other
            // capability value is left out.
            if ((audioDevice.type == AudioDevice.Type.Speaker) || ((audioDevice.type == AudioDevice.Type.Bluetooth) && (
                        (audioDevice.capabilities == AudioDevice.Capabilities.CapabilityPlay) ||
                                (audioDevice.capabilities == AudioDevice.Capabilities.CapabilityAll))) ||
                        (audioDevice.type == AudioDevice.Type.Earpiece)
            ) {
                availableAudioOutputs.add(audioDevice)
            }
        }
        // Given the filter above, only a Bluetooth device can make this true. Example: [Earpiece,
        // Speaker] gives false and the speaker is toggled, while adding a Bluetooth device with
        // CapabilityPlay gives true and the picker dialog opens.
        val isToggle = availableAudioOutputs.any {
            (it.type != AudioDevice.Type.Earpiece) && (it.type != AudioDevice.Type.Speaker)
        }

        if (isToggle) {
            AudioDeviceListDialog(
                onDismissRequest = {
                    audioClicked.value = false
                },
                onAudioDeviceSelected = { audioDevice ->
                    coroutineScope.launch {
                        // Applies the choice to the current call only. With no active call, the
                        // safe call makes the assignment a no-op, but the dialog still closes.
                        viewModel.linphoneManager.core.currentCall?.outputAudioDevice = audioDevice
                        audioClicked.value = false
                    }

                },
                audioDevices = availableAudioOutputs,
                core = viewModel.linphoneManager.core
            )

        } else {
            // With no Bluetooth output there is nothing to choose, so the speaker is toggled once
            // and the flag is cleared. Clearing the flag removes this branch and its effect, so
            // the next tap starts a fresh effect.
            LaunchedEffect(Unit) {
                viewModel.linphoneManager.toggleSpeaker()
                audioClicked.value = false
            }
        }

    }
    // Main Calling UI
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(gradientBrush)
            .padding(16.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        //DESTINATION

        Text(
            text = destination.value,
            style = bodyXSmallStyle.copy(
                color = Color(0xFF8D8D8D),
                fontFamily = FontFamily(Font(R.font.manrope_regular))
            )
        )

        // The rate line below prints the rate with three decimals after a literal dollar sign; for
        // example, 0.05 becomes "$0.050/min".
        Spacer(modifier = Modifier.height(5.dp))


        //RATE/MIN

        Text(
            text = "$${String.format("%.3f", oldRatePerMin.value)}/min",
            style = TextStyle(
                fontSize = 14.sp,
                fontWeight = FontWeight(700),
                color = Color(0xFF8D8D8D),
                textAlign = TextAlign.Center,
                lineHeight = 14.sp,
                fontFamily = FontFamily(Font(R.font.manrope_regular))
            ),
        )

        Spacer(modifier = Modifier.height(12.dp))
        //CELLPHONE NUMBER / KEYPAD
        if (keypadClicked.value) {
            // While the keypad is open, the typed digits replace both the contact name and the
            // status line.
            Text(
                text = keypadText.value,
                style = TextStyle(
                    fontSize = 32.sp,
                    fontWeight = FontWeight(400),
                    color = Color.White,
                    textAlign = TextAlign.Center,
                    lineHeight = 48.sp,
                    fontFamily = FontFamily(Font(R.font.manrope_regular)),
                ),
            )

        } else {

            // Prefers the matched contact name; an empty match falls back to the dialled number
            // from the call manager.
            val contactName = viewModel.matchedContact.value.ifEmpty { calledNumber.value }

            Text(
                text = "$contactName",
                style = TextStyle(
                    fontSize = 32.sp,
                    fontWeight = FontWeight(400),
                    color = Color.White,
                    textAlign = TextAlign.Center,
                    lineHeight = 48.sp,
                    fontFamily = FontFamily(Font(R.font.manrope_regular))
                ),
            )


            //CALLING / TIME
            Text(
                text = displayCallState.value,
                style = TextStyle(
                    fontSize = 20.sp,
                    fontWeight = FontWeight(400),
                    color = Color(0xFFC5C6CA),
                    textAlign = TextAlign.Center,
                    lineHeight = 30.sp,
                    fontFamily = FontFamily(Font(R.font.manrope_regular))
                ),
            )


        }
        // Weighted spacers above and below the controls split the free height evenly, which keeps
        // the controls centred between the header and the hang-up row.
        Spacer(modifier = Modifier.weight(1f))

        // Keypad mode shows four rows of three keys. Each key launches its matching press helper
        // on the screen's coroutine scope and appends the same character to keypadText at once,
        // without waiting for the helper to finish.
        if (keypadClicked.value) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(4.dp),
                horizontalArrangement = Arrangement.SpaceEvenly,
                verticalAlignment = Alignment.Top
            ) {

                CallScreenDialpadButton(
                    text = "1",
                    secondaryText = "",
                    onClick = {
                        coroutineScope.launch {
                            pressKey1(viewModel)
                        }
                        keypadText.value = keypadText.value + "1"
                    }
                )

                CallScreenDialpadButton(
                    text = "2",
                    secondaryText = "ABC",
                    onClick = {
                        coroutineScope.launch {
                            pressKey2(viewModel)
                        }
                        keypadText.value = keypadText.value + "2"
                    }
                )

                CallScreenDialpadButton(
                    text = "3",
                    secondaryText = "DEF",
                    onClick = {
                        coroutineScope.launch {
                            pressKey3(viewModel)
                        }
                        keypadText.value = keypadText.value + "3"
                    }
                )

            }

            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(4.dp),
                horizontalArrangement = Arrangement.SpaceEvenly,
                verticalAlignment = Alignment.Top
            ) {

                CallScreenDialpadButton(
                    text = "4",
                    secondaryText = "GHI",
                    onClick = {
                        coroutineScope.launch {
                            pressKey4(viewModel)
                        }
                        keypadText.value = keypadText.value + "4"
                    }
                )

                CallScreenDialpadButton(
                    text = "5",
                    secondaryText = "JKL",
                    onClick = {
                        coroutineScope.launch {
                            pressKey5(viewModel)
                        }
                        keypadText.value = keypadText.value + "5"
                    }
                )

                CallScreenDialpadButton(
                    text = "6",
                    secondaryText = "MNO",
                    onClick = {
                        coroutineScope.launch {
                            pressKey6(viewModel)
                        }
                        keypadText.value = keypadText.value + "6"

                    }
                )
            }

            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(4.dp),
                horizontalArrangement = Arrangement.SpaceEvenly,
                verticalAlignment = Alignment.Top
            ) {

                CallScreenDialpadButton(
                    text = "7",
                    secondaryText = "PQRS",
                    onClick = {
                        coroutineScope.launch {
                            pressKey7(viewModel)
                        }
                        keypadText.value = keypadText.value + "7"
                    }
                )

                CallScreenDialpadButton(
                    text = "8",
                    secondaryText = "TUV",
                    onClick = {
                        coroutineScope.launch {
                            pressKey8(viewModel)
                        }
                        keypadText.value = keypadText.value + "8"
                    }
                )

                CallScreenDialpadButton(
                    text = "9",
                    secondaryText = "WXYZ",
                    onClick = {
                        coroutineScope.launch {
                            pressKey9(viewModel)
                        }
                        keypadText.value = keypadText.value + "9"
                    }
                )
            }

            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(4.dp),
                horizontalArrangement = Arrangement.SpaceEvenly,
                verticalAlignment = Alignment.Top
            ) {

                // Star and hash pass null secondaryText, which hides the lower label; because they
                // are not digits, CallScreenDialpadButton also centres the symbol.
                CallScreenDialpadButton(
                    text = "*",
                    secondaryText = null,
                    onClick = {
                        coroutineScope.launch {
                            pressKeyStar(viewModel)
                        }
                        keypadText.value = keypadText.value + "*"
                    }
                )

                // The secondary "+" is only a label; tapping this key still appends "0".
                CallScreenDialpadButton(
                    text = "0",
                    secondaryText = "+",
                    onClick = {
                        coroutineScope.launch {
                            pressKey0(viewModel)
                        }
                        keypadText.value = keypadText.value + "0"
                    }
                )

                CallScreenDialpadButton(
                    text = "#",
                    secondaryText = null,
                    onClick = {
                        coroutineScope.launch {
                            pressKeyHash(viewModel)
                        }
                        keypadText.value = keypadText.value + "#"
                    }
                )

            }
        } else {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(4.dp),
                horizontalArrangement = Arrangement.SpaceEvenly,
                verticalAlignment = Alignment.Top
            ) {

                //MUTE
                val micClicked = !viewModel.linphoneManager.core.isMicEnabled
                // Highlighted when the core's microphone is off. The value is read from the core
                // during composition, not from a collected flow.
                CallScreenButton(
                    id = R.drawable.mic_off,
                    secondaryText = "mute",
                    isBackgroundChangable = true,
                    isClicked = micClicked,
                    onClick = {
                        coroutineScope.launch {
                            // Mute goes through toggleMicrophone with the view model; the
                            // highlight reflects whatever the core reports the next time this
                            // screen recomposes.
                            toggleMicrophone(viewModel)
                        }
                    }
                )

                //KEYPAD
                CallScreenButton(
                    id = R.drawable.keypad,
                    secondaryText = "keyboard",
                    isBackgroundChangable = false,
                    isClicked = keypadClicked.value,
                    onClick = {
                        keypadClicked.value = !keypadClicked.value
                    },
                )

                //AUDIO
                val outputDevice =
                    viewModel.linphoneManager.core.currentCall?.outputAudioDevice?.type
                // True only when a call exists and its output is not the earpiece, so speaker or
                // Bluetooth output shows the audio button as highlighted.
                val isAudioOutputSet: Boolean =
                    outputDevice != null && outputDevice != AudioDevice.Type.Earpiece
                CallScreenButton(
                    id = R.drawable.sound,
                    secondaryText = "audio",
                    isBackgroundChangable = true,
                    isClicked = isAudioOutputSet,
                    onClick = {
                       coroutineScope.launch {
                           // Flipping this flag brings in the audioClicked block above, which
                           // either shows the picker or toggles the speaker.
                           audioClicked.value = !audioClicked.value
                       }
                    }
                )
            }

        }

        Spacer(modifier = Modifier.weight(1f))

        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(4.dp),
            horizontalArrangement = Arrangement.SpaceEvenly,
            verticalAlignment = Alignment.Top
        ) {
            // Placeholder as wide as a call screen button
            Spacer(
                modifier = Modifier
                    .size(84.dp)
            )

            //Hang Up

            CallScreenButton(
                id = R.drawable.phone_down,
                secondaryText = "",
                isBackgroundChangable = false,
                isClicked = hangUpClicked.value,
                isStopButton = true,
                enabled = hangUpEnabled.value,
                onClick = {
                    coroutineScope.launch {
                        // Hang-up delegates to endCall. This screen is left only through the
                        // Released or Error branches above, not from here.
                        endCall(viewModel)
                    }
                }
            )
            // Right-hand slot of the bottom row. It holds the hide label only while the keypad is
            // open and otherwise stays empty, which keeps hang-up centred.
            Box(
                modifier = Modifier
                    .size(72.dp)
                    .clip(CircleShape),
                contentAlignment = Alignment.Center
            ) {
                if (keypadClicked.value) {
                    // Hiding the keypad also clears the typed digits, unlike the keypad button,
                    // which only toggles visibility.
                    Text(
                        text = "hide",
                        modifier = Modifier.clickable(onClick = {
                            keypadClicked.value = !keypadClicked.value
                            keypadText.value = ""
                        }),
                        style = TextStyle(
                            fontSize = 16.sp,
                            fontWeight = FontWeight(400),
                            color = Color.White,
                            textAlign = TextAlign.Center,
                            lineHeight = 24.sp,
                            fontFamily = FontFamily(Font(R.font.manrope_regular))
                        ),

                        )

                }
            }

        }
        // Evaluated on each recomposition from the current active network. Because isOnline tests
        // cellular first, the warning appears only when the active network has Wi-Fi without a
        // cellular transport.
        if (isOnline(context) == InternetConnectionType.WIFI) {
            Box(
                modifier = Modifier
                    .clip(RoundedCornerShape(8.dp))
                    .border(1.dp, Color(0x99FFFFFF), RoundedCornerShape(8.dp)),
                contentAlignment = Alignment.TopStart
            ) {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(Color.Transparent)
                        .padding(12.dp),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Icon(
                        painter = painterResource(id = R.drawable.alert_triangle),
                        contentDescription = "Warning",
                        modifier = Modifier.size(36.dp),
                        tint = Color(0x99FFFFFF)
                    )
                    Spacer(
                        modifier = Modifier
                            .width(13.dp)
                    )
                    Text(
                        text = "If you face any issues with your call, please turn off WiFi and use cellular data instead.",
                        style = bodyXSmallStyle.copy(
                            color = Color(0x99FFFFFF),
                            fontFamily = FontFamily(Font(R.font.manrope_regular))
                        )
                    )

                }
            }

        }

        Spacer(modifier = Modifier.height(16.dp)) // Add space at the bottom
    }
}


/**
 * Round 84dp icon button with a label underneath. isBackgroundChangable makes it a two-state
 * toggle whose colours invert when isClicked is true, and isStopButton forces the hang-up colour.
 * enabled only gates onClick: the circle stays clickable and looks the same either way.
 */
@Composable
fun CallScreenButton(
    id: Int,
    secondaryText: String,
    isBackgroundChangable: Boolean = false,
    isClicked: Boolean = false,
    isStopButton: Boolean = false,
    enabled: Boolean = true,
    onClick: () -> Unit
) {


    // Order matters here: a stop button ignores the other flags, and a button that isn't
    // changeable stays grey even when isClicked is true, as the keypad button does.
    val backgroundColor = when {
        isStopButton -> Color(0xFFEB5545)
        !isBackgroundChangable -> Color(0x77777766)
        isClicked -> Color.White
        else -> Color(0x77777766)
    }

    Column(
        modifier = Modifier
            .width(84.dp)
            .height(IntrinsicSize.Min),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Center
    ) {
        Box(
            modifier = Modifier
                .size(84.dp)
                .clip(CircleShape)
                .background(backgroundColor)
                .clickable {
                    // A disabled button still receives the tap but drops it, so nothing is called.
                    if (enabled) {
                        onClick()
                    }

                },
            contentAlignment = Alignment.Center

        ) {
            Column(
                horizontalAlignment = Alignment.CenterHorizontally,
                verticalArrangement = Arrangement.Center
            ) {

                Icon(
                    painter = painterResource(id = id),
                    contentDescription = "",
                    modifier = Modifier.size(30.dp),
                    tint = if (isBackgroundChangable && !isStopButton) {
                        // Inverts the toggle's colours: a clicked toggle gets a white circle with
                        // a grey icon, and an unclicked one gets a grey circle with a white icon.
                        if (isClicked) Color(0x77777766) else Color.White
                    } else {
                        Color.White
                    }
                )

            }
        }
        Spacer(modifier = Modifier.height(10.dp))

        Text(
            text = secondaryText,
            style = TextStyle(
                fontSize = 16.sp,
                fontWeight = FontWeight(400),
                color = Color.White,
                textAlign = TextAlign.Center,
                lineHeight = 24.sp,
                fontFamily = FontFamily(Font(R.font.manrope_regular))
            ),
        )

    }

}


/**
 * Round 72dp key that shows a large symbol with an optional small label below it. matchParentSize
 * layers both texts in the same circle.
 */
@Composable
fun CallScreenDialpadButton(
    text: String,
    secondaryText: String? = null,
    onClick: () -> Unit
) {
    // The whole circle is the tap target, and there is no enabled gate here, unlike in
    // CallScreenButton.
    Box(
        modifier = Modifier
            .size(72.dp)
            .clip(CircleShape)
            .background(Color(0x77777766))
            .clickable { onClick() },
        contentAlignment = Alignment.Center
    ) {
        // Digits sit at the top with 4dp of padding to leave room for the letter label; "*" and
        // "#" fail isDigitsOnly and are centred.
        Box(
            contentAlignment = if (TextUtils.isDigitsOnly(text)) Alignment.TopCenter else Alignment.Center,
            modifier = Modifier
                .matchParentSize() // Ensure this Box takes up the same size as the parent Box
                .padding(top = if (TextUtils.isDigitsOnly(text)) 4.dp else 0.dp)  // Add space at the top if it's a digit
        ) {

            Text(
                text = text,
                style = TextStyle(
                    fontSize = 32.sp,
                    fontWeight = FontWeight(500),
                    color = Color.White,
                    textAlign = TextAlign.Center,
                    lineHeight = 20.sp,
                    platformStyle = PlatformTextStyle(
                        includeFontPadding = false
                    ),
                    fontFamily = FontFamily(Font(R.font.manrope_regular))
                ),
            )
        }
        // A null secondaryText draws nothing, while an empty string, as key 1 passes, still lays
        // out an empty text.
        if (secondaryText != null) {

            Box(
                contentAlignment = Alignment.BottomCenter,
                modifier = Modifier
                    .matchParentSize() // Ensure this Box takes up the same size as the parent Box
                    .padding(bottom = 8.dp)  // Add space at the bottom
            ) {
                Text(
                    text = secondaryText,

                    style = TextStyle(
                        fontSize = 14.sp,
                        fontWeight = FontWeight(600),
                        color = Color.White,
                        textAlign = TextAlign.Center,
                        lineHeight = 14.sp,
                        letterSpacing = 1.4.sp,
                        platformStyle = PlatformTextStyle(
                            includeFontPadding = false
                        ),
                        fontFamily = FontFamily(Font(R.font.manrope_regular))
                    ),
                )
            }

        }
    }

}

/**
 * Splits whole seconds into hours, minutes and seconds, each padded to two digits, and shows hours
 * only from 3600 seconds up. Example: 3725 gives 1, 2 and 5, so "01:02:05", while 65 gives
 * "01:05".
 */
private fun convertToTimeFormat(seconds: Int): String {
    val hours = seconds / 3600
    val minutes = (seconds % 3600) / 60
    val remainingSeconds = seconds % 60

    val formattedMinutes = String.format("%02d", minutes)
    val formattedSeconds = String.format("%02d", remainingSeconds)

    // Hours are padded but not capped, so 100 hours prints three digits.
    return if (hours > 0) {
        val formattedHours = String.format("%02d", hours)
        "$formattedHours:$formattedMinutes:$formattedSeconds"
    } else {
        "$formattedMinutes:$formattedSeconds"
    }
}

/**
 * Reports the transport of the current active network rather than whether the internet can be
 * reached; no internet capability is checked.
 */
private fun isOnline(context: Context): InternetConnectionType {
    val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    val activeNetwork = connectivityManager.activeNetwork
    // No active network, or no capabilities for it, gives null here, which maps to NO_INTERNET.
    val capabilities = connectivityManager.getNetworkCapabilities(activeNetwork)

    return if (capabilities != null) {
        // The first match wins: a network with both cellular and Wi-Fi transports reports
        // CELLULAR, and any other transport falls through to NO_INTERNET.
        when {
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> InternetConnectionType.CELLULAR
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> InternetConnectionType.WIFI
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> InternetConnectionType.ETHERNET
            else -> InternetConnectionType.NO_INTERNET
        }
    } else {
        InternetConnectionType.NO_INTERNET
    }
}
