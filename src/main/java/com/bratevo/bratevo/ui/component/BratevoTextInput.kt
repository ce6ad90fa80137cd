/*
 * Renders a single-line, rounded text field whose text lives in a caller-owned MutableState, with
 * an optional trailing clear or password-visibility icon and an optional support line below it.
 * The caller picks behaviour through three sealed configurations in the BratevoTextInput object:
 * Type enables or disables the field, TrailingIconConfiguration picks the icon, and
 * SupportConfiguration picks the message. These choices become three flags, isEnabled, isError and
 * isPassword, which combine with focus state from an interaction source. The flags drive the
 * border from getBorderThickness and getBorderColor, the label size, the text colors and the
 * masking. The private TrailingIcon draws the icon and reports taps through callbacks that change
 * the shared text state or the local password-visibility state.
 */
package com.bratevo.bratevo.ui.component

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withLink
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.bratevo.bratevo.R
import com.bratevo.bratevo.ui.theme.Design

/**
 * Holds only the configuration types that the composable of the same name reads; it keeps no state
 * of its own.
 */
object BratevoTextInput {

    /**
     * Default allows editing. Disabled turns off the field and the trailing icon's clicks, and
     * switches the text and label to the passive color.
     */
    sealed interface Type {
        data object Default : Type

        data object Disabled : Type
    }

    /**
     * Close shows a clear button only while the text is non-empty. Password adds masking and an
     * eye toggle, and also gives the unfocused border a different gray.
     */
    sealed interface TrailingIconConfiguration {
        data object Password : TrailingIconConfiguration

        data object Close : TrailingIconConfiguration
    }

    /**
     * Every variant draws a support line under the field. Only DidYouMean leaves the field out of
     * the error state, so it shows no leading icon and keeps the normal border.
     */
    sealed interface SupportConfiguration {
        data object InvalidEmail : SupportConfiguration

        data object InvalidPassword : SupportConfiguration

        /**
         * emailAddress is rendered as a clickable link after the localized prompt. onClick runs
         * when that link is tapped; this component does not change the field text on that tap.
         */
        data class DidYouMean(val emailAddress: String, val onClick: () -> Unit) : SupportConfiguration

        /**
         * Shown as given; spans inside the string override the sensitive color that is applied to
         * the whole Text.
         */
        data class CustomError(val annotatedString: AnnotatedString) : SupportConfiguration
    }
}

/**
 * Draws the field and its support line in a Column. textFieldValue must be state that the caller
 * keeps across recompositions, because every edit and the clear action write straight into it.
 * keyboardOptions defaults to an email keyboard with a Done action, and this applies to password
 * fields too unless the caller passes other options.
 */
@Composable
fun BratevoTextInput(
    modifier: Modifier = Modifier,
    textFieldValue: MutableState<TextFieldValue>,
    placeholder: String,
    type: BratevoTextInput.Type = BratevoTextInput.Type.Default,
    supportConfiguration: BratevoTextInput.SupportConfiguration? = null,
    trailingConfiguration: BratevoTextInput.TrailingIconConfiguration? = null,
    keyboardOptions: KeyboardOptions = KeyboardOptions(
        keyboardType = KeyboardType.Email,
        imeAction = ImeAction.Done
    ),
    keyboardActions: KeyboardActions = KeyboardActions()
) {
    val focusManager = LocalFocusManager.current

    // Kept inside this composable, so the revealed state is lost when the field leaves
    // composition, and the field then starts masked again.
    val passwordVisible = remember { mutableStateOf(false) }
    // Passed to the TextField so that focus changes reach isFocused, which drives the border width
    // and color and the label size.
    val interactionSource = remember { MutableInteractionSource() }

    val isFocused by interactionSource.collectIsFocusedAsState()

    val isEnabled = type is BratevoTextInput.Type.Default
    // Example: InvalidEmail, InvalidPassword or CustomError give true; DidYouMean or null give
    // false.
    val isError = supportConfiguration != null && supportConfiguration !is BratevoTextInput.SupportConfiguration.DidYouMean
    val isPassword = trailingConfiguration is BratevoTextInput.TrailingIconConfiguration.Password

    Column(
        modifier = modifier
    ) {
        // All of the TextField's own indicator colors are transparent below, so the border
        // modifier here is the only visible outline and carries the focus and error feedback.
        TextField(
            value = textFieldValue.value,
            onValueChange = { value -> textFieldValue.value = value },
            modifier = Modifier
                .fillMaxWidth()
                .height(56.dp)
                .border(
                    width = getBorderThickness(isFocused),
                    color = getBorderColor(isError, isFocused, isEnabled, isPassword).color,
                    shape = RoundedCornerShape(Design.Radius.Regular.dp)
                ),
            enabled = isEnabled,
            readOnly = false,
            textStyle = Design.StyleBuilder()
                .size16()
                .heightRegular()
                .weightRegular()
                .setColor(if (type == BratevoTextInput.Type.Default) Design.Colors.Text.Primary else Design.Colors.Text.Passive)
                .build(),
            label = {
                Text(
                    text = placeholder,
                    style = Design.StyleBuilder()
                        .setSize(if (isFocused || textFieldValue.value.text.isNotEmpty()) Design.Font.Size.S12 else Design.Font.Size.S16)
                        .setLineHeight(if (isFocused || textFieldValue.value.text.isNotEmpty()) Design.Font.Height.DeprecatedRegular else Design.Font.Height.Regular)
                        .weightRegular()
                        .setColor(if (isEnabled) Design.Colors.Text.Secondary else Design.Colors.Text.Passive)
                        .build()
                )
            },
            // No trailing slot at all when no trailing configuration is given
            trailingIcon = when (trailingConfiguration) {
                // Both cases share one lambda; TrailingIcon decides what to draw from the
                // configuration.
                BratevoTextInput.TrailingIconConfiguration.Close,
                BratevoTextInput.TrailingIconConfiguration.Password -> {
                    {
                        // The clear callback replaces the whole value, so the selection is reset
                        // as well, and it drops focus. Example: after clearing, the text is empty
                        // and the field is unfocused, so the label returns from S12 to S16.
                        TrailingIcon(
                            configuration = trailingConfiguration,
                            text = textFieldValue.value.text,
                            isPasswordVisible = passwordVisible.value,
                            isEnabled = isEnabled,
                            onTexFieldClick = {
                                textFieldValue.value = TextFieldValue("")
                                focusManager.clearFocus()
                            },
                            onPasswordClick = { passwordVisible.value = !passwordVisible.value }
                        )
                    }
                }

                null -> null
            },
            isError = isError,
            visualTransformation = if (isPassword && !passwordVisible.value) {
                // Masking applies only to what is displayed; the stored value still holds the
                // plain text.
                PasswordVisualTransformation()
            } else {
                VisualTransformation.None
            },
            keyboardOptions = keyboardOptions,
            keyboardActions = keyboardActions,
            singleLine = true,
            interactionSource = interactionSource,
            shape = RoundedCornerShape(Design.Radius.Regular.dp),
            colors = TextFieldDefaults.colors(
                focusedIndicatorColor = Color.Transparent,
                unfocusedIndicatorColor = Color.Transparent,
                disabledIndicatorColor = Color.Transparent,
                disabledContainerColor = Design.Colors.Surface.Regular.color,
                errorIndicatorColor = Color.Transparent,
                focusedContainerColor = Design.Colors.Surface.Regular.color,
                unfocusedContainerColor = Design.Colors.Surface.Regular.color,
                errorContainerColor = Design.Colors.Surface.Regular.color,
                disabledTextColor = Design.Colors.Text.Passive.color,
                errorTextColor = Design.Colors.Text.Primary.color,
                disabledPlaceholderColor = Design.Colors.Text.Passive.color,
                errorPlaceholderColor = Design.Colors.Text.Secondary.color,
            )
        )

        if (supportConfiguration != null) {
            // first is the leading icon, second is its tint, and third is the text color, used
            // both in the built spans and as the base color of the Text.
            val selectedConfiguration: Triple<Painter, Color, Design.Colors>
            val text: AnnotatedString
            when (supportConfiguration) {
                is BratevoTextInput.SupportConfiguration.DidYouMean -> {
                    // This painter is loaded but never drawn, because isError is false for
                    // DidYouMean.
                    selectedConfiguration = Triple(
                        painterResource(R.drawable.info_circle_custom),
                        Design.Colors.Icon.Primary.color,
                        Design.Colors.Text.Secondary
                    )
                    text = buildAnnotatedString {
                        withStyle(
                            style = Design.StyleBuilder()
                                .size12()
                                .weightRegular()
                                .setColor(selectedConfiguration.third)
                                .build()
                                .toSpanStyle()
                        ) {
                            append(stringResource(R.string.ui2_create_account_did_you_mean_error))
                            // Separates the prompt from the link text.
                            append(" ")
                        }
                        // Only the appended address is inside the link, so taps on the prompt do
                        // nothing.
                        withLink(
                            LinkAnnotation.Clickable(
                                tag = "DID_YOU_MEAN_EMAIL",
                                linkInteractionListener = { supportConfiguration.onClick() }
                            )
                        ) {
                            withStyle(
                                style = Design.StyleBuilder()
                                    .size12()
                                    .weightRegular()
                                    .setColor(Design.Colors.Text.Link.Link)
                                    .build()
                                    .toSpanStyle()
                            ) {
                                append(supportConfiguration.emailAddress)
                            }
                        }
                    }
                }

                is BratevoTextInput.SupportConfiguration.CustomError -> {
                    selectedConfiguration = Triple(
                        painterResource(R.drawable.x_circle),
                        Design.Colors.Icon.Semantics.Sensitive.color,
                        Design.Colors.Text.Semantics.Sensitive
                    )
                    // The caller's string is used as is; no size or color spans are added here.
                    text = supportConfiguration.annotatedString
                }

                // InvalidEmail and InvalidPassword differ only in the string resource they show.
                BratevoTextInput.SupportConfiguration.InvalidEmail -> {
                    selectedConfiguration = Triple(
                        painterResource(R.drawable.x_circle),
                        Design.Colors.Icon.Semantics.Sensitive.color,
                        Design.Colors.Text.Semantics.Sensitive
                    )
                    text = buildAnnotatedString {
                        withStyle(
                            style = Design.StyleBuilder()
                                .size12()
                                .weightRegular()
                                .setColor(selectedConfiguration.third)
                                .build()
                                .toSpanStyle()
                        ) {
                            append(stringResource(R.string.ui2_create_account_invalid_email_error))
                        }
                    }
                }

                BratevoTextInput.SupportConfiguration.InvalidPassword -> {
                    selectedConfiguration = Triple(
                        painterResource(R.drawable.x_circle),
                        Design.Colors.Icon.Semantics.Sensitive.color,
                        Design.Colors.Text.Semantics.Sensitive
                    )
                    text = buildAnnotatedString {
                        withStyle(
                            style = Design.StyleBuilder()
                                .size12()
                                .weightRegular()
                                .setColor(selectedConfiguration.third)
                                .build()
                                .toSpanStyle()
                        ) {
                            append(stringResource(R.string.ui2_edit_email_address_invalid_password_or_email_error))
                        }
                    }
                }
            }

            Row(
                modifier = Modifier
                    .padding(top = Design.Spacing.XS.dp),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start
            ) {
                // This block runs only with a non-null configuration, so isError is false here
                // only for DidYouMean.
                if (isError) {
                    Icon(
                        painter = selectedConfiguration.first,
                        contentDescription = null,
                        modifier = Modifier.size(Design.IconSize.Small.dp),
                        tint = selectedConfiguration.second
                    )
                }

                // Without the icon, the start padding drops to 0 so the text begins at the start
                // of the Row.
                Text(
                    text = text,
                    modifier = Modifier
                        .padding(start = if (isError) Design.Spacing.S.dp else 0.dp),
                    style = Design.StyleBuilder()
                        .setSize(Design.Font.Size.S12)
                        .weightRegular()
                        .setColor(selectedConfiguration.third)
                        .build()
                )
            }
        }
    }
}

/**
 * Draws nothing for null, and nothing for Close while the text is empty. Otherwise it draws an
 * icon with end padding whose click is ignored when isEnabled is false. It only reports taps and
 * leaves every state change to the callbacks passed in by BratevoTextInput.
 */
@Composable
private fun TrailingIcon(
    configuration: BratevoTextInput.TrailingIconConfiguration?,
    text: String,
    isPasswordVisible: Boolean,
    isEnabled: Boolean,
    onTexFieldClick: () -> Unit,
    onPasswordClick: () -> Unit
) {
    when (configuration) {
        BratevoTextInput.TrailingIconConfiguration.Close -> {
            // Hides the clear button when there is nothing to clear.
            if (text.isNotEmpty()) {
                val icon = painterResource(R.drawable.x_close_old)
                val tint = Design.Colors.Icon.Primary.color
                val modifier = Modifier
                    .padding(end = Design.Spacing.SM.dp)
                    .size(Design.IconSize.Medium.dp)
                    .clickable(enabled = isEnabled) { onTexFieldClick() }

                Icon(
                    painter = icon,
                    contentDescription = null,
                    modifier = modifier,
                    tint = tint
                )
            }
        }

        BratevoTextInput.TrailingIconConfiguration.Password -> {
            // The icon shows what a tap will do: eye_off_line while the password is revealed, eye
            // while it is masked.
            val icon = if (isPasswordVisible) {
                R.drawable.eye_off_line
            } else {
                R.drawable.eye
            }
            // A disabled field greys out the eye icon, whereas the Close icon keeps the primary
            // tint in both states.
            val colors = if (isEnabled) {
                Design.Colors.Icon.Primary
            } else {
                Design.Colors.Button.Text.Passive.Icon
            }
            val painter = painterResource(icon)
            val color = colors.color
            val iconSize = Design.IconSize.Medium.dp
            val modifier = Modifier
                .padding(end = Design.Spacing.SM.dp)
                .size(iconSize)
                .clickable(enabled = isEnabled) { onPasswordClick() }

            Icon(
                painter = painter,
                contentDescription = null,
                modifier = modifier,
                tint = color
            )
        }

        // Not reached from BratevoTextInput, which builds this slot only for a non-null
        // configuration.
        null -> { }
    }
}

/**
 * Each preview keeps its text in remember, so typing in an interactive preview updates the field.
 */
@Preview
@Composable
private fun Default_BratevoTextInput_Preview() {
    Box(
        modifier = Modifier.padding(Design.Spacing.M.dp),
        contentAlignment = Alignment.TopStart
    ) {
        val textFieldValue = remember { mutableStateOf(TextFieldValue("Value")) }
        BratevoTextInput(
            textFieldValue = textFieldValue,
            placeholder = "Label"
        )
    }
}

@Preview
@Composable
private fun Disabled_BratevoTextInput_Preview() {
    Box(
        modifier = Modifier.padding(Design.Spacing.M.dp),
        contentAlignment = Alignment.TopStart
    ) {
        val textFieldValue = remember { mutableStateOf(TextFieldValue("Value")) }
        BratevoTextInput(
            textFieldValue = textFieldValue,
            placeholder = "Label",
            type = BratevoTextInput.Type.Disabled
        )
    }
}

/**
 * The field has support text with a link but no error icon or error border.
 */
@Preview
@Composable
private fun SupportText_BratevoTextInput_Preview() {
    Box(
        modifier = Modifier.padding(Design.Spacing.M.dp),
        contentAlignment = Alignment.TopStart
    ) {
        val textFieldValue = remember { mutableStateOf(TextFieldValue("Value")) }
        BratevoTextInput(
            textFieldValue = textFieldValue,
            placeholder = "Label",
            supportConfiguration = BratevoTextInput.SupportConfiguration.DidYouMean("user@mail.example", { })
        )
    }
}

@Preview
@Composable
private fun Invalid_Email_BratevoTextInput_Preview() {
    Box(
        modifier = Modifier.padding(Design.Spacing.M.dp),
        contentAlignment = Alignment.TopStart
    ) {
        val textFieldValue = remember { mutableStateOf(TextFieldValue("Value")) }
        BratevoTextInput(
            textFieldValue = textFieldValue,
            placeholder = "Label",
            type = BratevoTextInput.Type.Default,
            supportConfiguration = BratevoTextInput.SupportConfiguration.InvalidEmail
        )
    }
}

@Preview
@Composable
private fun Invalid_Password_BratevoTextInput_Preview() {
    Box(
        modifier = Modifier.padding(Design.Spacing.M.dp),
        contentAlignment = Alignment.TopStart
    ) {
        val textFieldValue = remember { mutableStateOf(TextFieldValue("Value")) }
        BratevoTextInput(
            textFieldValue = textFieldValue,
            placeholder = "Label",
            type = BratevoTextInput.Type.Default,
            supportConfiguration = BratevoTextInput.SupportConfiguration.InvalidPassword,
            trailingConfiguration = BratevoTextInput.TrailingIconConfiguration.Password
        )
    }
}

/**
 * The field starts masked because passwordVisible begins as false.
 */
@Preview
@Composable
private fun Password_BratevoTextInput_Preview() {
    Box(
        modifier = Modifier.padding(Design.Spacing.M.dp),
        contentAlignment = Alignment.TopStart
    ) {
        val textFieldValue = remember { mutableStateOf(TextFieldValue("12345678")) }
        BratevoTextInput(
            textFieldValue = textFieldValue,
            placeholder = "Label",
            type = BratevoTextInput.Type.Default,
            trailingConfiguration = BratevoTextInput.TrailingIconConfiguration.Password
        )
    }
}

@Preview
@Composable
private fun Password_Disabled_BratevoTextInput_Preview() {
    Box(
        modifier = Modifier.padding(Design.Spacing.M.dp),
        contentAlignment = Alignment.TopStart
    ) {
        val textFieldValue = remember { mutableStateOf(TextFieldValue("12345678")) }
        BratevoTextInput(
            textFieldValue = textFieldValue,
            placeholder = "Label",
            type = BratevoTextInput.Type.Disabled,
            trailingConfiguration = BratevoTextInput.TrailingIconConfiguration.Password
        )
    }
}

/**
 * The field is disabled and has a custom error. The border stays gray because getBorderColor
 * checks isEnabled first. The close icon shows because the text is non-empty, but it cannot be
 * clicked.
 */
@Preview
@Composable
private fun Custom_Erro_BratevoTextInput_Preview() {
    Box(
        modifier = Modifier.padding(Design.Spacing.M.dp),
        contentAlignment = Alignment.TopStart
    ) {
        val textFieldValue = remember { mutableStateOf(TextFieldValue("PROMOCODE")) }
        val annotatedString = buildAnnotatedString { append("Custom Error") }
        BratevoTextInput(
            textFieldValue = textFieldValue,
            placeholder = "Label",
            type = BratevoTextInput.Type.Disabled,
            supportConfiguration = BratevoTextInput.SupportConfiguration.CustomError(annotatedString),
            trailingConfiguration = BratevoTextInput.TrailingIconConfiguration.Close
        )
    }
}

/**
 * Uses a thicker stroke only while focused; the error and disabled states keep the default width.
 */
private fun getBorderThickness(isFocused: Boolean): Dp {
    return if (isFocused) Design.Stroke.Thick.dp
    else Design.Stroke.Default.dp
}

/**
 * Checks states in a fixed priority: disabled, then error, then focus, then password. Example: an
 * enabled, focused field with InvalidPassword gets the sensitive color, because error is tested
 * before focus. The same field when unfocused and without an error gets Gray.Medium as a password
 * field and Gray.Regular otherwise. The caller reads the color property of the returned
 * Design.Colors.
 */
private fun getBorderColor(isError: Boolean, isFocused: Boolean, isEnabled: Boolean, isPassword: Boolean): Design.Colors {

    if (!isEnabled) return Design.Colors.Stroke.Gray.Regular
    else if (isError) return Design.Colors.Icon.Semantics.Sensitive
    else if (isFocused) {
        if (isPassword) return Design.Colors.Stroke.Accents.Purple.High
        else return Design.Colors.Stroke.Accents.Purple.High
    }
    else if (isPassword) return Design.Colors.Stroke.Gray.Medium
    else return Design.Colors.Stroke.Gray.Regular
}
