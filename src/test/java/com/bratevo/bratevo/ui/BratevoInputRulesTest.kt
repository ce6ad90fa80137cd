/*
 * Types text into BratevoOTPView and BratevoPhoneNumberInput through their editable node, found
 * with hasSetTextAction, and records every callback in a list. The callbacks only record and never
 * feed text back, so otpText and currentValue stay empty and each input is judged on its own.
 * Comparing whole lists checks both what was reported and how many times, so an input that reports
 * nothing leaves the list unchanged.
 */
package com.bratevo.bratevo.ui

import android.app.Application
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.performTextInput
import com.bratevo.bratevo.ui.component.BratevoOTPView
import com.bratevo.bratevo.ui.component.BratevoPhoneNumberInput
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The input rules of the code and phone number fields: only digits reach the caller, and the
 * code field reports when all of its boxes are filled.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BratevoInputRulesTest {

    /**
     * A fresh compose rule for each test, each with a single setContent.
     */
    @get:Rule
    val composeRule = createComposeRule()

    @Test
    fun otpReportsAFullCodeWhenEveryBoxIsFilled() {
        // Each entry is the reported text paired with the isFull flag.
        val reported = mutableListOf<Pair<String, Boolean>>()
        composeRule.setContent {
            BratevoOTPView(
                otpText = "",
                onOtpTextChange = { text, isFull -> reported += text to isFull },
                type = BratevoOTPView.Type.Default,
            )
        }

        // With the default otpCount, six digits fill every box, and a single report arrives with
        // isFull true.
        composeRule.onNode(hasSetTextAction()).performTextInput("123456")

        assertEquals(listOf("123456" to true), reported)
    }

    @Test
    fun otpDropsLettersAndCodesLongerThanItsBoxes() {
        val reported = mutableListOf<Pair<String, Boolean>>()
        composeRule.setContent {
            BratevoOTPView(
                otpText = "",
                otpCount = 4,
                onOtpTextChange = { text, isFull -> reported += text to isFull },
                type = BratevoOTPView.Type.Default,
            )
        }
        val field = composeRule.onNode(hasSetTextAction())

        // Contains a letter, so nothing is reported.
        field.performTextInput("12a")
        // Five digits exceed the four boxes, so nothing is reported.
        field.performTextInput("12345")
        // Three digits fit but leave a box empty: reported once with isFull false.
        field.performTextInput("123")

        assertEquals(listOf("123" to false), reported)
    }

    @Test
    fun phoneNumberPassesDigitsAndRefusesAPasteWithPrefixWhole() {
        val reported = mutableListOf<String>()
        composeRule.setContent {
            BratevoPhoneNumberInput(
                currentValue = "",
                onValueChange = { reported += it },
                onSelectCountryClick = {},
                countryCode = "US",
                dialingCode = "+1",
                placeHolder = "",
                status = BratevoPhoneNumberInput.Status.Default,
            )
        }
        val field = composeRule.onNode(hasSetTextAction())

        // The paste holds a plus sign and a space; it is refused whole, so not even its digits are
        // reported.
        field.performTextInput("+90 555")
        assertTrue(reported.isEmpty())

        // Plain digits pass through unchanged.
        field.performTextInput("5551234")
        assertEquals(listOf("5551234"), reported)
    }
}
