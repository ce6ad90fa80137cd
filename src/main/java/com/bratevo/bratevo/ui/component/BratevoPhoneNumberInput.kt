/*
 * Builds a phone number field whose leading section shows a flag, the dialing code and a chevron,
 * and reports taps on it through onSelectCountryClick. The caller owns the number: the field
 * always shows currentValue and forwards an edit only when every character is a digit. A local
 * focused flag, updated by onFocusChanged, combines with status to set the border and text colors
 * on each composition. An Error status also adds an inline message below the field.
 */
package com.bratevo.bratevo.ui.component

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.material3.VerticalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.tooling.preview.Preview
import com.bratevo.bratevo.R
import com.bratevo.bratevo.ui.theme.Design

/**
 * Error may carry its own message; a null or blank one falls back to the default invalid-number
 * string.
 */
data object BratevoPhoneNumberInput {
    sealed interface Status {
        data class Error(val customError: String? = null) : Status
        data object Default : Status
    }
}

@Composable
fun BratevoPhoneNumberInput(
    modifier: Modifier = Modifier,
    currentValue: String,
    onValueChange: (String) -> Unit,
    onSelectCountryClick: () -> Unit,
    countryCode: String,
    dialingCode: String,
    placeHolder: String,
    status: BratevoPhoneNumberInput.Status,
    shouldAutoFocus: Boolean = false,
) {

    // Used only when shouldAutoFocus is set.
    val requester = remember { FocusRequester() }

    // Written by onFocusChanged; a change recomposes the field and redraws the border.
    var focused by remember { mutableStateOf(false) }

    // Remembered so the leading row's clickable keeps one interaction source across
    // recompositions.
    val sourceText = remember { MutableInteractionSource() }

    // Recomputed on every composition from status and focused, and any value the `when` leaves
    // alone keeps its default. Default unfocused gives a regular gray border at default width.
    // Default focused gives a high purple border at thick width. Error gives an error border at
    // default width with sensitive text, even while focused.
    var strokeWidth: Design.Stroke = Design.Stroke.Default
    var strokeColor: Design.Colors = Design.Colors.Stroke.Gray.Regular
    var textColor: Design.Colors = Design.Colors.Text.Primary

    when (status) {
        BratevoPhoneNumberInput.Status.Default -> {
            if (focused) {
                strokeColor = Design.Colors.Stroke.Accents.Purple.High
                strokeWidth = Design.Stroke.Thick
            } else {
                strokeColor = Design.Colors.Stroke.Gray.Regular
            }
        }

        is BratevoPhoneNumberInput.Status.Error -> {
            strokeColor = Design.Colors.Stroke.Semantics.Error.High
            textColor = Design.Colors.Text.Semantics.Sensitive
        }
    }

    if (shouldAutoFocus) {
        // Keyed on Unit, the request runs once when this branch enters composition.
        LaunchedEffect(key1 = Unit) {
            requester.requestFocus()
        }
    }

    Column {
        // The border is drawn on the caller's modifier with the same radius as the shape, so it
        // hugs the field's corners, while the indicator lines are made transparent. The value is
        // rebuilt from currentValue with the caret at the end. An edit goes out only if all its
        // characters are digits. Clearing passes, since all() on an empty string is true, while
        // pasting "+90 555" sends nothing and the field keeps showing currentValue.
        TextField(
            modifier = modifier
                .onFocusChanged { focused = it.isFocused }
                .focusRequester(requester)
                .border(strokeWidth.dp, strokeColor.color, RoundedCornerShape(Design.Radius.Regular.dp)),
            shape = RoundedCornerShape(Design.Radius.Regular.dp),
            value = TextFieldValue(
                text = currentValue,
                selection = TextRange(currentValue.length),
            ),
            onValueChange = {
                // Only digit-only input is passed on
                if (it.text.all { char -> char.isDigit() })
                    onValueChange(it.text)
            },
            placeholder = {
                Text(
                    modifier = Modifier,
                    style = Design.StyleBuilder()
                        .size16()
                        .weightRegular()
                        .setColor(Design.Colors.Text.Tertiary)
                        .build(),
                    text = placeHolder,
                )
            },
            leadingIcon = {
                Row(
                    modifier = Modifier.clickable(
                        interactionSource = sourceText,
                        indication = null,
                    ) {
                        // The clickable has no indication, so tapping the country section shows no
                        // ripple.
                        onSelectCountryClick()
                    },
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Spacer(modifier = Modifier.size(Design.Spacing.SM.dp))
                    FlagIcon(size = Design.IconSize.Medium, countryCode = countryCode)
                    Spacer(modifier = Modifier.size(Design.Spacing.S.dp))
                    // The plus is added here, so dialingCode is passed without it: "90" shows
                    // "+90".
                    Text(
                        modifier = Modifier,
                        text = "+$dialingCode",
                        style = Design.StyleBuilder()
                            .size16()
                            .weightRegular()
                            .setColor(Design.Colors.Text.Primary)
                            .build(),
                    )
                    Spacer(modifier = Modifier.size(Design.Spacing.S.dp))
                    Icon(
                        painter = painterResource(id = R.drawable.chevron_down),
                        contentDescription = null,
                        modifier = Modifier.size(Design.IconSize.Small.dp),
                        tint = Design.Colors.Icon.Tertiary.color,
                    )
                    Spacer(modifier = Modifier.size(Design.Spacing.S.dp))
                    // Its height matches the flag's icon size, so the divider spans the row's
                    // content.
                    VerticalDivider(
                        modifier = Modifier.height(Design.IconSize.Medium.dp),
                        thickness = Design.Stroke.Default.dp,
                        color = Design.Colors.Stroke.Gray.Regular.color
                    )
                    Spacer(modifier = Modifier.size(Design.Spacing.S.dp))
                }
            },
            keyboardOptions = KeyboardOptions(
                keyboardType = KeyboardType.NumberPassword,
                imeAction = ImeAction.Done,
            ),
            colors = TextFieldDefaults.colors(
                focusedIndicatorColor = Color.Transparent,
                unfocusedIndicatorColor = Color.Transparent,
                focusedContainerColor = Design.Colors.Surface.Regular.color,
                unfocusedContainerColor = Design.Colors.Surface.Regular.color,
                disabledContainerColor = Design.Colors.Surface.Regular.color,
            ),
            textStyle = Design.StyleBuilder()
                .size16()
                .weightRegular()
                .setColor(textColor)
                .build(),
        )

        // customError is used only when it isn't blank, so both Error() and Error("  ") show the
        // default invalid-number string.
        if (status is BratevoPhoneNumberInput.Status.Error) {
            Spacer(modifier = Modifier.size(Design.Spacing.S.dp))
            BratevoInlineMessage(
                modifier = Modifier.fillMaxWidth(),
                type = BratevoInlineMessage.Type.Error,
                message = BratevoInlineMessage.Message.Default(
                    message = status.customError?.takeIf { it.isNotBlank() }
                        ?: stringResource(id = R.string.bratevo_phone_number_input_view_invalid_error_message)
                ),
            )
        }
    }
}

/**
 * Empty field with Default status, showing the placeholder and the country section for "tr" with
 * "+90".
 */
@Composable
@Preview
private fun DefaultPreview() {
    Box(
        modifier = Modifier
            .background(Design.Colors.Surface.Regular.color)
            .padding(Design.Spacing.M.dp)
    ) {
        BratevoPhoneNumberInput(
            modifier = Modifier.fillMaxWidth(),
            currentValue = "",
            onValueChange = {},
            onSelectCountryClick = {},
            countryCode = "tr",
            dialingCode = "90",
            placeHolder = "Type your phone number",
            status = BratevoPhoneNumberInput.Status.Default,
        )
    }
}

/**
 * Error() carries no custom message, so the default one appears under the error border.
 */
@Composable
@Preview
private fun ErrorPreview() {
    Box(
        modifier = Modifier
            .background(Design.Colors.Surface.Regular.color)
            .padding(Design.Spacing.M.dp)
    ) {
        BratevoPhoneNumberInput(
            modifier = Modifier.fillMaxWidth(),
            currentValue = "",
            onValueChange = {},
            onSelectCountryClick = {},
            countryCode = "tr",
            dialingCode = "90",
            placeHolder = "Type your phone number",
            status = BratevoPhoneNumberInput.Status.Error(),
        )
    }
}
