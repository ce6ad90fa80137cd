/*
 * Holds composable lambdas as fields of a single object: three render KeypadSubTabV3CoreScreen
 * with fixed sample inputs, and one draws the call icon. Each lambda is built once, when the
 * object is initialized, so every caller gets the same instance rather than a new lambda on each
 * composition. The previews differ only in the data they pass: a typed number with a matched
 * contact, the same number with both call flags set, and an empty keypad.
 */
package com.bratevo.bratevo.presentation.landing.calls_v3

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource

import com.bratevo.bratevo.R
import com.bratevo.bratevo.domain.model.dollar.Dollar
import com.bratevo.bratevo.presentation.calling.ContactInfo
import com.bratevo.bratevo.ui.theme.Design

/**
 * Composable lambdas used by `KeypadSubTabV3Screen.kt`: the call icon and the keypad previews.
 */
internal object KeypadSubTabV3ScreenComposableSingletons {
    // <editor-fold desc="Previews">
    @Suppress("UnusedExpression", "unused")
    internal val keypadWithContactPreview = @Composable {
        // Every callback passed below is an empty lambda, so digits, backspace and the call button
        // do nothing in this preview.
        val previewDigits = "+905550000000"
        val previewEstimatedCost = Dollar(0.41)
        val previewContact = ContactInfo(-1, "Alex Sample", "MOBILE")
        KeypadSubTabV3CoreScreen(
            isEmergencyCallLabelVisible = false,
            enteredNumber = previewDigits,
            shouldShowInfo = true,
            destination = "TR Turkcell",
            rate = previewEstimatedCost,
            maxMinute = 70,
            matchedContactInfo = previewContact,
            isEmergencyCall = false,
            isR2RCall = false,
            onDigitPressed = {},
            onBackspacePressed = {},
            onBackspaceLongPressed = {},
            onCallButtonClicked = {},
            onEmergencyCallLabelClose = {},
        )
    }

    /**
     * This uses the same inputs as keypadWithContactPreview, except that isEmergencyCall and
     * isR2RCall are both true while isEmergencyCallLabelVisible stays false.
     */
    @Suppress("UnusedExpression", "unused")
    internal val keypadWithContactCurrencyWebPhonePreview = @Composable {
        val previewDigits = "+905550000000"
        val previewEstimatedCost = Dollar(0.41)
        val previewContact = ContactInfo(-1, "Alex Sample", "MOBILE")
        KeypadSubTabV3CoreScreen(
            isEmergencyCallLabelVisible = false,
            enteredNumber = previewDigits,
            shouldShowInfo = true,
            destination = "TR Turkcell",
            rate = previewEstimatedCost,
            maxMinute = 70,
            matchedContactInfo = previewContact,
            isEmergencyCall = true,
            isR2RCall = true,
            onDigitPressed = {},
            onBackspacePressed = {},
            onBackspaceLongPressed = {},
            onCallButtonClicked = {},
            onEmergencyCallLabelClose = {},
        )
    }

    @Suppress("UnusedExpression", "unused")
    internal val emptyKeypadPreview = @Composable {
        // This covers the empty-input case: no digits, an empty destination, a zero rate and
        // maxMinute, a null contact and shouldShowInfo false.
        val previewDigits = ""
        val previewEstimatedCost = Dollar(0.00)
        // The inferred type is Nothing?, which Kotlin accepts for the nullable matchedContactInfo
        // parameter.
        val previewContact = null
        KeypadSubTabV3CoreScreen(
            isEmergencyCallLabelVisible = false,
            enteredNumber = previewDigits,
            shouldShowInfo = false,
            destination = "",
            rate = previewEstimatedCost,
            maxMinute = 0,
            matchedContactInfo = previewContact,
            isEmergencyCall = false,
            isR2RCall = false,
            onDigitPressed = {},
            onBackspacePressed = {},
            onBackspaceLongPressed = {},
            onCallButtonClicked = {},
            onEmergencyCallLabelClose = {},
        )
    }

    // </editor-fold>

    @Suppress("UnusedExpression", "unused")
    internal val callIcon = @Composable {
        // The size comes from the shared Design.IconSize.Medium token, and accessibility services
        // read "Call" as the icon's description.
        Icon(
            painter = painterResource(R.drawable.phone_icon_v3),
            contentDescription = "Call",
            modifier = Modifier.size(Design.IconSize.Medium.dp),
        )
    }

}
