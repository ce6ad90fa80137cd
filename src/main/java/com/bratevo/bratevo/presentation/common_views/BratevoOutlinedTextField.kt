/*
 * Renders a single-line outlined text input whose value lives in a caller-owned
 * MutableState<TextFieldValue>, so the caller can read or set the text while each edit is written
 * back into that state. Flags choose password masking with a toggle icon, an email or password
 * keyboard, and forced upper case for promo codes. The isError flag only changes the container,
 * cursor, focused-border and selection colors. Masking state is held locally with remember, so it
 * starts over when the field leaves composition.
 */
package com.bratevo.bratevo.presentation.common_views

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.text.selection.TextSelectionColors
import androidx.compose.material.icons.filled.Visibility
import androidx.compose.material.icons.filled.VisibilityOff
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.bratevo.bratevo.R
import com.bratevo.bratevo.ui.theme.redTextColor
import com.bratevo.bratevo.ui.theme.bratevoPrimaryColor
import com.bratevo.bratevo.ui.theme.textFieldHintColor
import com.bratevo.bratevo.ui.theme.textFieldUnfocusedBorderColor
import com.bratevo.bratevo.ui.theme.warningBackgroundColor

/**
 * When both isEmail and isPassword are true, the email keyboard wins but masking still applies.
 * Passing a custom modifier replaces the default full width and 56dp height.
 */
@Composable
fun BratevoOutlinedTextField(
    state: MutableState<TextFieldValue>,
    placeholderText: String,
    isPassword: Boolean = false,
    isEmail: Boolean = false,
    fromPromoCode: Boolean = false,
    modifier: Modifier = Modifier
        .fillMaxWidth()
        .height(56.dp),
    isError: Boolean = false
) {
    // While true, the password text is masked.
    var passwordVisibility by remember {
        // Starting at true means a password field opens with its text masked.
        mutableStateOf(true)
    }

    // The shown text comes from state.value on every recomposition, so outside changes to the
    // state appear in the field.
    OutlinedTextField(
        value = state.value,
        onValueChange = {
            if (fromPromoCode) {
                // Upper-casing rebuilds the value with the cursor collapsed at the end. For
                // example, typing "ab" stores "AB" with the selection at 2..2. A caret placed
                // mid-text jumps to the end on the next edit, and any in-progress keyboard
                // composition is dropped.
                state.value =
                    TextFieldValue(
                        text = it.text.uppercase(),
                        selection = TextRange(it.text.length)
                    )
            } else {
                // Non-promo fields store the edit unchanged, keeping its selection and
                // composition.
                state.value = it
            }
        },
        readOnly = false,
        placeholder = {
            Text(
                placeholderText,
                style = TextStyle(
                    color = textFieldHintColor,
                    fontSize = 16.sp,
                    fontFamily = FontFamily(Font(R.font.manrope_semibold))
                )
            )
        },
        modifier = modifier,
        trailingIcon = {
            if (isPassword) {
                // Each tap flips masking. The button appears only when isPassword is set.
                IconButton(onClick = { passwordVisibility = !passwordVisibility }) {
                    // The icon and its description follow the masking flag, so they always
                    // describe the action a tap will take.
                    Icon(
                        imageVector = if (passwordVisibility) {
                            // Shown while masked, paired with "Show password".
                            androidx.compose.material.icons.Icons.Filled.Visibility
                        } else {
                            // Shown while revealed, paired with "Hide password".
                            androidx.compose.material.icons.Icons.Filled.VisibilityOff
                        },
                        contentDescription = if (passwordVisibility) "Show password" else "Hide password"
                    )
                }
            }
        },
        textStyle = TextStyle(
            color = textFieldHintColor,
            fontSize = 16.sp,
            fontFamily = FontFamily(Font(R.font.manrope_regular))
        ),
        visualTransformation = if (isPassword && passwordVisibility) PasswordVisualTransformation() else VisualTransformation.None,
        keyboardOptions = if (isEmail) KeyboardOptions(keyboardType = KeyboardType.Email) else if (isPassword) KeyboardOptions(
            keyboardType = KeyboardType.Password
        ) else KeyboardOptions.Default,
        singleLine = true,
        shape = RoundedCornerShape(8.dp),
        isError = false,
        colors = OutlinedTextFieldDefaults.colors(
            focusedContainerColor = if (isError) warningBackgroundColor else Color.White,
            unfocusedContainerColor = if (isError) warningBackgroundColor else Color.White,
            cursorColor = if (isError) redTextColor else bratevoPrimaryColor,
            focusedBorderColor = if (isError) redTextColor else bratevoPrimaryColor,
            unfocusedBorderColor = textFieldUnfocusedBorderColor,
            selectionColors = TextSelectionColors(
                if (isError) redTextColor else bratevoPrimaryColor,
                if (isError) redTextColor else bratevoPrimaryColor
            )
        )
    )
}
