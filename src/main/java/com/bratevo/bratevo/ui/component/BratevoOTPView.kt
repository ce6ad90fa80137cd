/*
 * Shows a code entry made of separate digit boxes, driven by one hidden BasicTextField. The field
 * takes keyboard input but draws its text, cursor and selection in transparent colors, while
 * CharView paints each box from otpText. The caller owns the text: each edit is filtered and sent
 * through onOtpTextChange with a flag that says whether every box is filled. The new value appears
 * only once the caller passes it back. The type sets the box colors, whether input is enabled, and
 * which message appears under the boxes.
 */
package com.bratevo.bratevo.ui.component

import android.text.TextUtils
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.text.selection.LocalTextSelectionColors
import androidx.compose.foundation.text.selection.TextSelectionColors
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.bratevo.bratevo.R
import com.bratevo.bratevo.ui.theme.Design

/**
 * Default is plain entry. Error paints every box in the sensitive color and shows the
 * incorrect-code string. Disabled turns input off and shows its own message.
 */
data object BratevoOTPView {
    sealed interface Type {
        data object Default : Type
        data object Error : Type
        data class Disabled(val message: String) : Type
    }

    /**
     * Matches the default otpCount of the composable below.
     */
    const val VERIFICATION_CODE_SIZE = 6
}

@Composable
fun BratevoOTPView(
    modifier: Modifier = Modifier,
    otpText: String,
    otpCount: Int = 6,
    onOtpTextChange: (String, Boolean) -> Unit,
    type: BratevoOTPView.Type,
    shouldAutoFocus: Boolean = false,
) {
    // Shared with the BasicTextField so its focus state can be read here; that state decides
    // whether the next empty box is highlighted.
    val interactionSource = remember { MutableInteractionSource() }
    val isTextFieldFocused by interactionSource.collectIsFocusedAsState()
    val isError = type is BratevoOTPView.Type.Error
    val isDisabled = type is BratevoOTPView.Type.Disabled

    val focusRequester = remember { FocusRequester() }
    // Keyed on Unit, the request runs once when this branch enters composition, not on every
    // recomposition.
    if (shouldAutoFocus) {
        LaunchedEffect(Unit) {
            focusRequester.requestFocus()
        }
    }

    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        EnterCodeHereTitleView()

        Spacer(modifier = Modifier.height(Design.Spacing.S.dp))

        // Transparent selection handles and highlight keep a long-press selection from showing
        // over the boxes.
        CompositionLocalProvider(
            LocalTextSelectionColors provides com.bratevo.bratevo.ui.component.customTextSelectionColors
        ) {
            // The value is rebuilt from otpText on every composition with the caret at the end, so
            // digits are only ever added or removed at the end. The onValueChange lambda is
            // remembered per otpCount and callback, so a new callback from the caller replaces it.
            BasicTextField(
                value = TextFieldValue(text = otpText, selection = TextRange(otpText.length)),
                onValueChange = remember(otpCount, onOtpTextChange) {
                    { value ->
                        if (TextUtils.isDigitsOnly(value.text) && value.text.length <= otpCount) {
                            // Reached only when the text is all digits and no longer than
                            // otpCount. TextUtils.isDigitsOnly is true for an empty string, so
                            // clearing the field reports ("", false). With otpCount 6, typing a
                            // sixth digit after "12345" reports ("123456", true). A pasted
                            // "1234567" or "12a" is dropped, and the field keeps showing otpText.
                            val isOtpFullyFilled = value.text.length == otpCount
                            onOtpTextChange(value.text, isOtpFullyFilled)
                        }
                    }
                },
                modifier = modifier
                    .focusRequester(focusRequester),
                enabled = !isDisabled,
                textStyle = LocalTextStyle.current.copy(Color.Transparent),
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number, imeAction = ImeAction.Done),
                interactionSource = interactionSource,
                cursorBrush = SolidColor(Color.Transparent),
            ) { innerTextField ->
                Box {
                    // Every box gets the whole text plus its own index and works out its digit
                    // itself.
                    Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween, verticalAlignment = Alignment.Top) {
                        repeat(otpCount) { index ->
                            CharView(
                                isTextFieldFocused = isTextFieldFocused,
                                isError = isError,
                                isDisabled = isDisabled,
                                index = index,
                                text = otpText,
                            )
                        }
                    }
                    innerTextField() // invisible but keeps input
                }
            }
        }

        Spacer(modifier = Modifier.height(Design.Spacing.S.dp))

        // Error wins over Disabled here, so the else branch is never taken.
        if (isError || isDisabled) {
            val message = when {
                isError -> stringResource(R.string.ui2_verify_account_code_incorrect_error)
                // The cast holds because isDisabled came from the same type check.
                isDisabled -> (type as BratevoOTPView.Type.Disabled).message
                else -> ""
            }
            com.bratevo.bratevo.ui.component.BratevoInlineMessage(
                type = BratevoInlineMessage.Type.Error,
                message = BratevoInlineMessage.Message.Default(message),
            )
        }
    }
}

/**
 * Draws one box. With text "12", boxes 0 and 1 show "1" and "2", box 2 is highlighted while the
 * field has focus, and boxes 3 and up are empty. Once the text fills every box, no index equals
 * its length, so no box is highlighted. The second branch runs only for an index below the length,
 * since equality is caught first.
 */
@Composable
private fun CharView(
    isTextFieldFocused: Boolean,
    isError: Boolean,
    isDisabled: Boolean,
    index: Int,
    text: String,
) {
    val isCurrentCharFocused = text.length == index && isTextFieldFocused
    val character = if (index == text.length) {
        ""
    } else if (index <= text.length) {
        text[index].toString()
    } else {
        ""
    }
    val isFilled = character.isNotEmpty()

    // The first match wins: an error border overrides focus, focus overrides disabled, and a
    // filled box gets a different gray from an empty one.
    val borderColor = when {
        isError -> Design.Colors.Text.Semantics.Sensitive.color
        isCurrentCharFocused -> Design.Colors.Stroke.Accents.Purple.High.color
        isDisabled -> Design.Colors.Stroke.Gray.Light.color
        isFilled -> Design.Colors.Stroke.Gray.Medium.color
        else -> Design.Colors.Stroke.Gray.Regular.color
    }

    // Only the highlighted box gets the thick stroke.
    val borderWidth = if (isCurrentCharFocused) {
        Design.Stroke.Thick.dp
    } else {
        Design.Stroke.Default.dp
    }

    val containerModifier = Modifier
        .width(50.dp)
        .height(64.dp)
        .background(
            color = if (isError) {
                Design.Colors.Surface.Regular.color
            } else {
                Color.Transparent
            },
        )
        .border(
            width = borderWidth,
            shape = RoundedCornerShape(Design.Radius.Regular.dp),
            color = borderColor,
        )

    Box(
        modifier = containerModifier,
        contentAlignment = Alignment.Center,
    ) {
        // The digit takes the sensitive color in the error state and the primary text color
        // otherwise.
        Text(
            text = character,
            style = Design.StyleBuilder()
                .size24()
                .heightRegular()
                .weightRegular()
                .alignCenter()
                .setColor(
                    if (isError) {
                        Design.Colors.Text.Semantics.Sensitive
                    } else {
                        Design.Colors.Text.Primary
                    },
                )
                .build(),
        )
    }
}

@Composable
private fun EnterCodeHereTitleView() {
    Text(
        text = stringResource(R.string.ui2_verify_account_enter_code_here),
        style = Design.StyleBuilder()
            .size14()
            .weightRegular()
            .setColor(Design.Colors.Text.Secondary)
            .build(),
    )
}

/**
 * Keeps the text in remembered state and writes each edit back, as a caller must, so typed digits
 * show up.
 */
@Preview
@Composable
private fun Preview() {
    val otp = remember { mutableStateOf("12") }
    BratevoOTPView(
        modifier = Modifier.fillMaxWidth(),
        otpText = otp.value,
        otpCount = 6,
        onOtpTextChange = { newOtpText, isOtpFullyFilled ->
            otp.value = newOtpText
        },
        type = BratevoOTPView.Type.Default,
        shouldAutoFocus = false,
    )
}

@Preview
@Composable
private fun Error_Preview() {
    val otp = remember { mutableStateOf("123") }
    BratevoOTPView(
        modifier = Modifier.fillMaxWidth(),
        otpText = otp.value,
        otpCount = 6,
        onOtpTextChange = { newOtpText, isOtpFullyFilled ->
            otp.value = newOtpText
        },
        type = BratevoOTPView.Type.Error,
        shouldAutoFocus = false,
    )
}

/**
 * Empty text with a disabled field shows the blocked message under plain boxes.
 */
@Preview
@Composable
private fun Disabled_Preview() {
    val otp = remember { mutableStateOf("") }
    BratevoOTPView(
        modifier = Modifier.fillMaxWidth(),
        otpText = otp.value,
        otpCount = 6,
        onOtpTextChange = { newOtpText, isOtpFullyFilled ->
            otp.value = newOtpText
        },
        type = BratevoOTPView.Type.Disabled(message = "Your account verification is blocked. you can try again after  14:58"),
        shouldAutoFocus = false,
    )
}

/**
 * Public so BratevoOTPView can provide it through LocalTextSelectionColors; both handle and
 * highlight are transparent.
 */
val customTextSelectionColors = TextSelectionColors(
    handleColor = Color.Transparent,
    backgroundColor = Color.Transparent,
)
