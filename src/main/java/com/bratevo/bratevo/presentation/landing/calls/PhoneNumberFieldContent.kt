/*
 * Draws the phone number as a single-line, centered text field that reads from and writes back to
 * phoneText. Typed or pasted edits are stored only after formatPastedPhoneNumber. The field then
 * displays whatever phoneText holds, so any other writer of that state also shows up here. The
 * cursor, selection and borders use backgroundColor, and the text uses the H1 style in Manrope
 * regular with textPrimary.
 */
package com.bratevo.bratevo.presentation.landing.calls

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.text.selection.TextSelectionColors
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import com.bratevo.bratevo.R
import com.bratevo.bratevo.ui.theme.backgroundColor
import com.bratevo.bratevo.ui.theme.headingsStandardH1Style
import com.bratevo.bratevo.ui.theme.textPrimary

// Centered single-line phone number input
private class PhoneNumberFieldContent(
    private val phoneText: MutableState<String>,
) {
    /**
     * This must run inside composition; remember keeps one onValueChange lambda across
     * recompositions instead of creating a new one each time.
     */
    @Composable
    operator fun invoke() {
        // KeyboardType.Text requests a general keyboard rather than a numeric one, and the empty
        // label slot shows no label text.
        TextField(
            value = phoneText.value,
            onValueChange = remember {
                { newText: String ->
                    phoneText.value = formatPastedPhoneNumber(newText)
                }
            },
            modifier = Modifier.fillMaxWidth(),
            singleLine = true,
            keyboardOptions = KeyboardOptions.Default.copy(
                keyboardType = KeyboardType.Text,
            ),
            colors = OutlinedTextFieldDefaults.colors(
                cursorColor = backgroundColor,
                selectionColors = TextSelectionColors(
                    handleColor = backgroundColor,
                    backgroundColor = backgroundColor,
                ),
                focusedBorderColor = backgroundColor,
                unfocusedBorderColor = backgroundColor,
            ),
            label = {},
            textStyle = headingsStandardH1Style.copy(
                color = textPrimary,
                fontFamily = FontFamily(
                    androidx.compose.ui.text.font.Font(R.font.manrope_regular),
                ),
                textAlign = TextAlign.Center,
            ),
        )
    }
}
