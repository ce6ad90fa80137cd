/*
 * Draws the dialer keypad tab. The outer screen reads state from a view model scoped to the
 * hosting activity, derives display values from the first call rate and the keypad state, and
 * passes them to a stateless core screen that the previews can also drive. The core screen stacks
 * an optional emergency banner, the destination and rate lines, the typed number, the matched
 * contact and the keypad, with weighted spacers sharing out the leftover height. Key presses
 * change no local state and only go out through the callbacks, so a new number has to come back
 * through the view model's enteredNumber.
 */
package com.bratevo.bratevo.presentation.landing.calls_v3

import androidx.activity.ComponentActivity
import androidx.activity.compose.LocalActivity
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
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
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.outlined.Backspace
import androidx.compose.material.icons.outlined.Call
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.FloatingActionButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.bratevo.bratevo.R
import com.bratevo.bratevo.common.LocalLocale
import com.bratevo.bratevo.common.getCountryName
import com.bratevo.bratevo.common.parseDestination
import com.bratevo.bratevo.domain.model.NumberType
import com.bratevo.bratevo.domain.model.dollar.Dollar
import com.bratevo.bratevo.presentation.calling.ContactInfo
import com.bratevo.bratevo.ui.theme.Design
import com.bratevo.bratevo.ui.theme.BratevoColor
import java.util.Locale

/**
 * Passing the activity to hiltViewModel scopes the view model to that activity, so this tab shares
 * one CallsV3ViewModel instance with any other screen in the same activity that does the same. The
 * callbacks are not wired to the view model here; the caller decides what each key does.
 */
@Composable
fun KeypadSubTabV3Screen(
    viewModel: CallsV3ViewModel = hiltViewModel(LocalActivity.current as ComponentActivity),
    onDigitPressed: (String) -> Unit,
    onBackspacePressed: () -> Unit,
    onCallButtonClicked: () -> Unit,
    onBackspaceLongPressed: () -> Unit,
    onEmergencyCallLabelClose: () -> Unit,
) {
    // collectAsStateWithLifecycle only collects while the lifecycle is at least STARTED, so the
    // last collected state stays on screen while the app is in the background.
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()

    val callRateModel = uiState.callRatesV3ModelState.callRateModelV3Model
    // Only the first rate entry drives the destination, rate and R2R decision; it is null when
    // there is no rate model or no rates list.
    val firstRate = callRateModel?.rates?.first()

    // With Unit as the key, the effect runs once when the screen enters composition, not on later
    // recompositions. It sends one OnDigitPressed intent with an empty digit, and runs again only
    // if the screen leaves and re-enters composition.
    LaunchedEffect(Unit) {
        viewModel.onIntent(CallsIntent.Keypad.OnDigitPressed(""))
    }

    // A call counts as R2R only when the first rate has a non-empty SIP user name and its B-number
    // type equals the DID server id. Once the left side is true, firstRate is known to be
    // non-null, which lets the right side read bNumberType without a safe call.
    val isR2RCall = (!firstRate?.sipUserName.isNullOrEmpty())
            && firstRate.bNumberType == NumberType.DID.serverId

    val enteredNumber = uiState.keypadSubTabState.enteredNumber

    // Info lines show only once at least 8 characters are typed and a rate model exists. For
    // example, "5550101" (7 characters) keeps them hidden and "55501012" (8 characters) shows
    // them.
    val shouldShowInfo = enteredNumber.length >= 8 && uiState.callRatesV3ModelState.callRateModelV3Model != null
    val destination = firstRate?.destination
    // When there is no rate, the rate falls back to a zero Dollar and maxMinute to 0. With
    // maxMinute at 0, the core screen picks the sensitive text color for the rate line.
    val rate = Dollar(firstRate?.callRate ?: 0.0)
    val maxMinute = uiState.callRatesV3ModelState.maxMinute ?: 0
    val matchedContactInfo = uiState.matchedContactInfo
    val isEmergencyCall = uiState.keypadSubTabState.isEmergencyCall
    val isEmergencyCallLabelVisible = uiState.keypadSubTabState.isEmergencyCallLabelVisible

    KeypadSubTabV3CoreScreen(
        isR2RCall = isR2RCall,
        enteredNumber = enteredNumber,
        shouldShowInfo = shouldShowInfo,
        destination = destination,
        rate = rate,
        maxMinute = maxMinute,
        matchedContactInfo = matchedContactInfo,
        isEmergencyCall = isEmergencyCall,
        isEmergencyCallLabelVisible = isEmergencyCallLabelVisible,
        onDigitPressed = onDigitPressed,
        onBackspacePressed = onBackspacePressed,
        onCallButtonClicked = onCallButtonClicked,
        onBackspaceLongPressed = onBackspaceLongPressed,
        onEmergencyCallLabelClose = onEmergencyCallLabelClose
    )
}

/**
 * Stateless layout. Every value it shows comes from the parameters and every interaction goes out
 * through a callback, which is why the previews can call it directly with fixed values.
 */
@Composable
fun KeypadSubTabV3CoreScreen(
    isR2RCall: Boolean,
    enteredNumber: String,
    shouldShowInfo: Boolean,
    destination: String?,
    rate: Dollar,
    maxMinute: Int,
    matchedContactInfo: ContactInfo?,
    isEmergencyCall: Boolean,
    isEmergencyCallLabelVisible: Boolean,
    onDigitPressed: (String) -> Unit,
    onBackspacePressed: () -> Unit,
    onCallButtonClicked: () -> Unit,
    onBackspaceLongPressed: () -> Unit,
    onEmergencyCallLabelClose: () -> Unit,
) {

    // Only the Scaffold's bottom inset is applied to the column; its top inset is not used.
    Scaffold(
        containerColor = Design.Colors.Surface.Regular.color
    ) { padding ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(bottom = padding.calculateBottomPadding()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {

            // The banner needs both flags. Its close icon only calls onEmergencyCallLabelClose, so
            // the banner goes away only when the caller clears isEmergencyCallLabelVisible in the
            // state it passes back.
            if (isEmergencyCall && isEmergencyCallLabelVisible) {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(Design.Colors.Fill.Semantics.Warning.Light.color)
                        .padding(Design.Spacing.S.dp),
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.Top
                ) {
                    Image(
                        modifier = Modifier.size(Design.IconSize.Regular.dp),
                        painter = painterResource(R.drawable.alert_triangle_warning),
                        contentDescription = null
                    )
                    Spacer(Modifier.width(Design.Spacing.S.dp))
                    // The weight makes the message take all width left between the two icons, so a
                    // long message wraps there instead of pushing the close icon off the row.
                    Text(
                        modifier = Modifier.weight(1f),
                        text = stringResource(R.string.call_screen_keypad_emergency_calls_label),
                        style = Design.StyleBuilder()
                            .size12()
                            .weightMedium()
                            .heightXSmall()
                            .setColor(Design.Colors.Text.Primary).build()
                    )
                    Spacer(Modifier.width(Design.Spacing.S.dp))
                    Icon(
                        painter = painterResource(R.drawable.x_close),
                        contentDescription = null,
                        modifier = Modifier
                            .clickable { onEmergencyCallLabelClose() }
                            .size(Design.IconSize.Regular.dp),
                        tint = Design.Colors.Icon.Tertiary.color
                    )
                }
            }

            // This spacer and the one above the keypad have equal weight, so the destination,
            // number and contact block sits centered in the height the banner and keypad leave
            // over.
            Spacer(Modifier.weight(1f))

            // Destination
            Box(contentAlignment = Alignment.Center) {
                Column(horizontalAlignment = Alignment.CenterHorizontally) {
                    // A null destination is parsed as an empty string, so alpha2Code and
                    // remainingText are always available to the branches below.
                    val destinationUi = parseDestination(destination ?: "")
                    val countryCode = destinationUi.alpha2Code
                    val state = destinationUi.remainingText

                    // When a state or region part is present, it follows the country name. The
                    // value "Bratevo" is shown as is instead of being looked up as a country.
                    // Every hidden branch uses a single space.
                    val destinationText = if (shouldShowInfo) {
                        if (state.isNotEmpty()) {
                            countryCode.getCountryName() + " " + state
                        } else if (countryCode == "Bratevo") {
                            "Bratevo"
                        } else countryCode.getCountryName()
                    } else {
                        " "
                    }

                    Text(
                        text = destinationText,
                        style = Design.StyleBuilder()
                            .size12()
                            .weightRegular()
                            .setColor(Design.Colors.Text.Tertiary).build(),
                    )

                    // Non-R2R calls show a priced rate line; R2R calls show a fixed R2R string
                    // instead.
                    if (!isR2RCall) {
                        // Rate per min
                        val rateText = if (!shouldShowInfo) {
                            " "
                        } else {
                            // Even with shouldShowInfo true, a null destination keeps the rate
                            // line blank.
                            if (destination == null) {
                                " "
                            } else {
                                // rate and maxMinute are passed as the format arguments of the
                                // rate string resource.
                                stringResource(
                                    id = R.string.call_screen_keypad_rate_per_min_max_minute_per_min,
                                    rate, maxMinute
                                )
                            }
                        }
                        // The color is chosen from maxMinute alone: above 0 it uses the secondary
                        // color, and at 0 or below it uses the sensitive semantic color. This also
                        // holds while the text is blank.
                        Text(
                            text = rateText,
                            style = Design.StyleBuilder()
                                .size12()
                                .weightBold()
                                .setColor(if (maxMinute > 0) Design.Colors.Text.Secondary else Design.Colors.Text.Semantics.Sensitive).build(),
                        )
                    } else {
                        // For R2R the line carries no rate or minutes, only the R2R string once
                        // shouldShowInfo is true.
                        val r2rText = if (shouldShowInfo)
                            stringResource(id = R.string.call_screen_keypad_rate_r2r_v2)
                        else
                            " "
                        Text(
                            text = r2rText,
                            style = Design.StyleBuilder()
                                .size12()
                                .weightBold()
                                .setColor(Design.Colors.Text.Secondary).build(),
                        )
                    }
                }
            }

            Spacer(Modifier.height(Design.Spacing.XS.dp))

            // Number
            val displayedNumber = if (enteredNumber.length > 15) {
                "…${enteredNumber.takeLast(14)}"
            } else enteredNumber

            // Numbers longer than 15 characters are cut to an ellipsis plus their last 14
            // characters, so at most 15 characters are shown on the single line. For example,
            // "1234567890123456" (16) becomes "…34567890123456", while a 15-character number is
            // shown whole.
            Text(
                text = displayedNumber,
                maxLines = 1,
                style = Design.StyleBuilder()
                    .size36()
                    .weightMedium()
                    .setColor(Design.Colors.Text.Primary).build(),
            )

            Spacer(Modifier.height(Design.Spacing.XS.dp))

            Box(contentAlignment = Alignment.Center) {
                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // A contact name shows only when a match exists and something has been typed,
                    // so clearing the number hides a stale match even if matchedContactInfo is
                    // still set.
                    if (matchedContactInfo != null && enteredNumber.isNotEmpty()) {
                        Text(
                            text = matchedContactInfo.name,
                            style = Design.StyleBuilder()
                                .size16()
                                .weightRegular()
                                .setColor(Design.Colors.Text.Tertiary).build()
                        )
                        Spacer(modifier = Modifier.width(Design.Spacing.S.dp))

                        // The label chip appears only for a non-empty label, shown uppercased
                        // inside a rounded bordered box.
                        if (matchedContactInfo.label.isNotEmpty()) {
                            Box(
                                modifier = Modifier
                                    .border(
                                        width = Design.Stroke.Default.dp,
                                        color = Design.Colors.Stroke.Gray.High.color,
                                        shape = RoundedCornerShape(size = Design.Radius.Small.dp),
                                    )
                                    .background(
                                        Design.Colors.Fill.Gray.Light.color,
                                        shape = RoundedCornerShape(size = Design.Radius.Small.dp),
                                    )
                                    .padding(horizontal = Design.Spacing.XS.dp),
                                contentAlignment = Alignment.TopStart
                            ) {
                                Text(
                                    text = matchedContactInfo.label.uppercase(),
                                    style = Design.StyleBuilder()
                                        .size10()
                                        .weightMedium()
                                        .alignCenter()
                                        .setColor(Design.Colors.Text.Secondary).build()
                                )
                            }
                        }
                    } else {
                        // With no contact to show, an empty Text with the same 16-size style takes
                        // the name's place.
                        Text(
                            text = "",
                            style = Design.StyleBuilder()
                                .size16()
                                .weightRegular()
                                .setColor(Design.Colors.Text.Tertiary).build()
                        )
                    }
                }
            }

            Spacer(Modifier.weight(1f))

            // The keypad gets the caller's callbacks unchanged.
            Keypad(onDigitPressed, onBackspacePressed, onCallButtonClicked, onBackspaceLongPressed)

            Spacer(Modifier.weight(0.1f))
        }
    }

}

@Composable
fun Keypad(
    onDigitPressed: (String) -> Unit,
    onBackspacePressed: () -> Unit,
    onCallButtonClicked: () -> Unit,
    onBackspaceLongPressed: () -> Unit
) {
    // Each pair holds a key's label and its sub-label. "1" has a single space, which counts as
    // non-empty, so KeypadButton still draws a sub-label line for it. "*" and "#" have empty
    // sub-labels, so none is drawn. The "+" on "0" is also what a long press on 0 sends.
    val keys = listOf(
        "1" to " ",
        "2" to "ABC",
        "3" to "DEF",
        "4" to "GHI",
        "5" to "JKL",
        "6" to "MNO",
        "7" to "PQRS",
        "8" to "TUV",
        "9" to "WXYZ",
        "*" to "",
        "0" to "+",
        "#" to ""
    )

    Column(
        modifier = Modifier.padding(horizontal = Design.Spacing.X5L.dp),
        verticalArrangement = Arrangement.spacedBy(Design.Spacing.S.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // chunked(3) splits the 12 keys into four rows: 1–3, 4–6, 7–9 and "*", "0", "#".
        keys.chunked(3).forEach { row ->
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.Top
            ) {
                row.forEach {
                    // A tap sends the key's label. Only "0" reacts to a long press, sending its
                    // sub-label "+" through the same onDigitPressed, so the caller receives "+" as
                    // if it were a digit. Long presses on every other key do nothing.
                    KeypadButton(
                        label = it.first,
                        subLabel = it.second,
                        onClick = {
                            onDigitPressed(it.first)
                        },
                        onLongPressed = {
                            when (it.first) {
                                "0" -> onDigitPressed(it.second)
                            }
                        }
                    )
                }
            }
        }

        // Bottom row: the call button between an empty slot and the backspace key.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // This 72 dp spacer matches the 72 dp backspace box on the right, so with SpaceBetween
            // the call button sits in the middle column.
            Spacer(modifier = Modifier.size(72.dp))
            FloatingActionButton(
                onClick = {
                    onCallButtonClicked()
                },
                modifier = Modifier.size(72.dp),
                shape = CircleShape,
                containerColor = Design.Colors.Fill.Semantics.Success.High.color,
                contentColor = Design.Colors.Icon.Negative.color,
                elevation = FloatingActionButtonDefaults.elevation(0.dp)
            ) {
                Icon(
                    Icons.Outlined.Call,
                    contentDescription = "Call",
                    modifier = Modifier.size(Design.IconSize.Regular.dp)
                )
            }

            // A tap calls onBackspacePressed and a long press calls onBackspaceLongPressed; what
            // each removes is up to the caller.
            Box(
                modifier = Modifier
                    .size(72.dp)
                    .combinedClickable(
                        onClick = {
                            onBackspacePressed()
                        }, onLongClick = {
                            onBackspaceLongPressed()
                        }
                    ),
                contentAlignment = Alignment.Center
            ) {
                Icon(
                    Icons.AutoMirrored.Outlined.Backspace,
                    contentDescription = "Backspace",
                    modifier = Modifier.size(Design.IconSize.Large.dp),
                    tint = Design.Colors.Icon.Tertiary.color
                )
            }
        }
    }
}

/**
 * Draws one round key, 72 dp, with a label and an optional sub-label. A tap calls onClick and a
 * long press calls onLongPressed.
 */
@Composable
fun KeypadButton(
    label: String,
    subLabel: String,
    onClick: () -> Unit,
    onLongPressed: () -> Unit
) {
    // clip comes before background and combinedClickable, so both the gray fill and the press
    // indication are cut to the circle.
    Box(
        modifier = Modifier
            .size(72.dp)
            .clip(CircleShape)
            .background(Design.Colors.Fill.Gray.Light.color)
            .combinedClickable(
                onClick = onClick,
                onLongClick = onLongPressed
            ),
        contentAlignment = Alignment.Center
    ) {
        Column(
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // "*" is drawn with a star drawable instead of its text label; every other label is
            // drawn as text.
            if (label == "*") {
                Icon(
                    painterResource(R.drawable.star_dialpad),
                    contentDescription = "Star",
                    modifier = Modifier.size(Design.IconSize.Medium.dp),
                    tint = Design.Colors.Text.Secondary.color
                )
            } else {
                Text(
                    text = label,
                    style = Design.StyleBuilder()
                        .size32()
                        .weightMedium()
                        .height2XSmall()
                        .setColor(Design.Colors.Text.Secondary).build(),
                )
            }
            // An empty sub-label draws nothing. "+" is drawn larger (size 24, regular) than letter
            // groups (size 14, medium).
            if (subLabel.isNotEmpty()) {
                if (subLabel == "+") {
                    Text(
                        text = subLabel,
                        style = Design.StyleBuilder()
                            .size24()
                            .weightRegular()
                            .height2XSmall()
                            .setColor(Design.Colors.Text.Tertiary).build(),
                    )
                } else {
                    Text(
                        text = subLabel,
                        style = Design.StyleBuilder()
                            .size14()
                            .weightMedium()
                            .height2XSmall()
                            .setColor(Design.Colors.Text.Tertiary).build(),
                    )
                }
            }
        }
    }
}

/**
 * Previews provide Locale.US through LocalLocale. This one has a 10-digit number with info shown,
 * a non-R2R rate of zero with 1500 minutes, and a matched contact whose label chip reads "MOBILE".
 */
@Preview(showBackground = true)
@Composable
private fun KeypadSubTabV3CorePreview() {
    CompositionLocalProvider(LocalLocale provides Locale.US) {
        KeypadSubTabV3CoreScreen(
            isR2RCall = false,
            enteredNumber = "5550101234",
            shouldShowInfo = true,
            destination = "US",
            rate = Dollar(0.0),
            maxMinute = 1500,
            matchedContactInfo = ContactInfo(name = "John Doe", label = "Mobile"),
            isEmergencyCall = false,
            isEmergencyCallLabelVisible = false,
            onDigitPressed = {},
            onBackspacePressed = {},
            onCallButtonClicked = {},
            onBackspaceLongPressed = {},
            onEmergencyCallLabelClose = {}
        )
    }
}

/**
 * Empty state: no number, info hidden, null destination and no contact, so the destination and
 * rate lines are blank and the contact row shows the empty text.
 */
@Preview(showBackground = true)
@Composable
private fun KeypadSubTabV3CorePreview_Empty() {
    CompositionLocalProvider(LocalLocale provides Locale.US) {
        KeypadSubTabV3CoreScreen(
            isR2RCall = false,
            enteredNumber = "",
            shouldShowInfo = false,
            destination = null,
            rate = Dollar(0.0),
            maxMinute = 0,
            matchedContactInfo = null,
            isEmergencyCall = false,
            isEmergencyCallLabelVisible = false,
            onDigitPressed = {},
            onBackspacePressed = {},
            onCallButtonClicked = {},
            onBackspaceLongPressed = {},
            onEmergencyCallLabelClose = {}
        )
    }
}

/**
 * "911" is shorter than 8 characters and shouldShowInfo is false, so the info lines stay blank.
 * Both emergency flags are true, so the warning banner shows above them.
 */
@Preview(showBackground = true)
@Composable
private fun KeypadSubTabV3CorePreview_EmergencyCall() {
    CompositionLocalProvider(LocalLocale provides Locale.US) {
        KeypadSubTabV3CoreScreen(
            isR2RCall = false,
            enteredNumber = "911",
            shouldShowInfo = false,
            destination = null,
            rate = Dollar(0.0),
            maxMinute = 0,
            matchedContactInfo = null,
            isEmergencyCall = true,
            isEmergencyCallLabelVisible = true,
            onDigitPressed = {},
            onBackspacePressed = {},
            onCallButtonClicked = {},
            onBackspaceLongPressed = {},
            onEmergencyCallLabelClose = {}
        )
    }
}
