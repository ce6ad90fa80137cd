/*
 * Renders a rounded, bordered single-line recipient field with a localized label in front of it
 * and a placeholder shown while the text is empty. The caller owns the TextFieldValue, and edits
 * reach it through onQueryChange only after a character filter accepts them. A rejected keystroke
 * never reaches the caller, so the field keeps showing the previous value. The previews show the
 * empty, name and phone-number states.
 */
package com.bratevo.bratevo.presentation.landing.messages.new_message.views

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.bratevo.bratevo.R
import com.bratevo.bratevo.ui.theme.Design

/**
 * Stateless: the field always shows textFieldValue, so the caller must store each value passed to
 * onQueryChange and pass it back, or typing will have no visible effect.
 */
@Composable
fun RecipientInputView(
    modifier: Modifier = Modifier,
    textFieldValue: TextFieldValue,
    placeholderText: String,
    onQueryChange: (TextFieldValue) -> Unit
) {
    // Border and background use the same rounded shape, so the stroke and the fill meet at the
    // same corners.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .border(
                Design.Stroke.Default.dp,
                Design.Colors.Stroke.Gray.Regular.color,
                RoundedCornerShape(Design.Radius.Regular.dp)
            )
            .background(
                Design.Colors.Surface.Contrast.Light.color,
                RoundedCornerShape(Design.Radius.Regular.dp)
            )
    ) {
        Row(
            modifier = Modifier
                .padding(horizontal = Design.Spacing.M.dp, vertical = Design.Spacing.SM.dp)
                .wrapContentHeight(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = stringResource(R.string.new_message_screen_to),
                style = Design.StyleBuilder()
                    .size14()
                    .weightRegular()
                    .setColor(Design.Colors.Text.Secondary)
                    .build()
            )

            // Fixed gap that keeps the label text from touching the editable text.
            Spacer(modifier = Modifier.width(Design.Spacing.S.dp))

            val keyboardOptions = KeyboardOptions(
                keyboardType = KeyboardType.Text,
                imeAction = ImeAction.Done
            )
            // weight(1f) gives the field all the row width the label leaves over, so long input
            // scrolls inside the field instead of pushing the label aside.
            val textFieldModifier = Modifier
                .weight(1f)
                .padding(horizontal = 0.dp, vertical = Design.Spacing.X2S.dp)
            val textStyle = Design.StyleBuilder()
                .size14()
                .weightRegular()
                .setColor(Design.Colors.Text.Primary)
                .build()

            // Keyed on onQueryChange, so the filter lambda is rebuilt only when a different
            // callback instance arrives, not on every recomposition.
            val handleValueChange = remember(onQueryChange) {
                { newValue: TextFieldValue ->
                    val newText = newValue.text

                    // Only allow alphanumeric characters and spaces, or '+' at the beginning (for country code)
                    val allowedPattern = newText.all { it.isLetterOrDigit() || it == '+' || it == ' ' }

                    // Ensure '+' is only at the START (position 0)
                    val plusOnlyAtStart = newText.lastIndexOf('+') <= 0

                    // Both checks must pass. "+1 555" passes because every character is allowed
                    // and the last '+' is at index 0. "1+5" fails because lastIndexOf gives 1.
                    // "ann@x" fails on '@'. An empty string passes because all() is true for no
                    // characters and lastIndexOf gives -1, so clearing the field always works.
                    // isLetterOrDigit also accepts non-Latin letters and digits.
                    if (allowedPattern && plusOnlyAtStart) {
                        onQueryChange(newValue)
                    }

                    // The explicit Unit gives the lambda the (TextFieldValue) -> Unit type that
                    // onValueChange expects.
                    Unit
                }
            }

            // singleLine keeps Enter from inserting a newline and keeps the field one line tall.
            BasicTextField(
                value = textFieldValue,
                onValueChange = handleValueChange,
                modifier = textFieldModifier,
                textStyle = textStyle,
                keyboardOptions = keyboardOptions,
                singleLine = true,
                decorationBox = { innerTextField: @Composable () -> Unit ->
                    if (textFieldValue.text.isEmpty()) {
                        // The check reads the caller's textFieldValue rather than the field's own
                        // state, so the placeholder hides only after an accepted edit.
                        // innerTextField is still called either way, so the cursor stays visible.
                        Text(
                            text = placeholderText,
                            modifier = Modifier,
                            style = Design.StyleBuilder()
                                .size14()
                                .weightRegular()
                                .setColor(Design.Colors.Text.Tertiary)
                                .build()
                        )
                    }
                    innerTextField()
                }
            )
        }
    }
}

// MARK: - Previews

@Preview(showBackground = true)
@Composable
private fun RecipientInputView_Empty_Preview() {
    // Empty value, so the placeholder is visible.
    RecipientInputView(
        modifier = Modifier.fillMaxWidth(),
        textFieldValue = TextFieldValue(""),
        placeholderText = "Search or enter a number",
        onQueryChange = {},
    )
}

@Preview(showBackground = true)
@Composable
private fun RecipientInputView_WithText_Preview() {
    // Plain name text, so the placeholder is hidden.
    RecipientInputView(
        modifier = Modifier.fillMaxWidth(),
        textFieldValue = TextFieldValue("John"),
        placeholderText = "Search or enter a number",
        onQueryChange = {},
    )
}

@Preview(showBackground = true)
@Composable
private fun RecipientInputView_PhoneNumber_Preview() {
    // A leading '+' followed by digits passes the filter, so this value is one that typing could
    // also produce.
    RecipientInputView(
        modifier = Modifier.fillMaxWidth(),
        textFieldValue = TextFieldValue("+15550100123"),
        placeholderText = "Search or enter a number",
        onQueryChange = {},
    )
}
