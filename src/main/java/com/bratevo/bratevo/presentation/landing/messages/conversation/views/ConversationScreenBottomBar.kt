/*
 * Renders the message composer pinned under a conversation: a multi-line text field in an outlined
 * container, with a placeholder, a circular send button and a character counter. The typed text
 * lives in a MutableState the caller owns, so the caller sees every edit. When clicked, the send
 * button reads that same state, passes the text out through onSendMessageClick and then clears it.
 * Every edit passes through onValueChange, which holds the text to 5000 characters, and each text
 * layout writes its line count into local state that switches the container between a pill shape
 * and a rounded rectangle. Focus is requested through the caller's FocusRequester when
 * shouldRequestFocus becomes true.
 */
package com.bratevo.bratevo.presentation.landing.messages.conversation.views

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.text.selection.TextSelectionColors
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview

import com.bratevo.bratevo.R
import com.bratevo.bratevo.presentation.landing.messages.conversation.DomainFriend
import com.bratevo.bratevo.ui.component.BratevoCircleIcon
import com.bratevo.bratevo.ui.preview.PreviewSamples
import com.bratevo.bratevo.ui.theme.Design

import kotlin.ranges.coerceAtMost
import kotlin.text.take

/**
 * The caller owns textValue, interactionSource and focusRequester. The same interactionSource is
 * handed to the field, its decoration box and its container, so all three react to one focus
 * state. isSendable only governs the send button's colour and clickability, and domainFriend only
 * chooses the placeholder text.
 */
@Composable
fun ConversationScreenBottomBar(
    textValue: MutableState<TextFieldValue>,
    isFocused: Boolean,
    isSendable: Boolean,
    onSendMessageClick: (String) -> Unit,
    domainFriend: DomainFriend?,
    interactionSource: MutableInteractionSource,
    focusRequester: FocusRequester,
    shouldRequestFocus: Boolean,
) {
    // onTextLayout writes this after each layout, and the container shape reads it, so wrapping
    // into a second line changes the corners on the next recomposition. remember keeps it across
    // recompositions, but it starts false each time the bar enters composition.
    val isMultiline = remember { mutableStateOf(false) }

    // Keyed on shouldRequestFocus, so the effect restarts only when the flag changes value; a
    // false value requests nothing. The effect runs after composition, by which point
    // focusRequester has been attached to the text field below.
    LaunchedEffect(shouldRequestFocus) {
        if (shouldRequestFocus) {
            focusRequester.requestFocus()
        }
    }

    // The background is applied before the padding, so the white fills the padded area too.
    // navigationBarsPadding and imePadding then lift the field above the system navigation bar and
    // the on-screen keyboard.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .background(
                color = Design.Colors.Naturals.White.color,
            ).padding(
                horizontal = Design.Spacing.M.dp,
                vertical = Design.Spacing.S.dp,
            ).navigationBarsPadding()
            .imePadding(),
        contentAlignment = Alignment.TopStart,
    ) {
        // maxLines = 6 caps the visible height at six lines, and longer text scrolls inside the
        // field instead of growing the bar. In onTextLayout, lineCount counts both explicit
        // newlines and soft wraps, so a single long sentence that wraps also counts as multi-line.
        BasicTextField(
            value = textValue.value,
            textStyle =
                Design
                    .StyleBuilder()
                    .size16()
                    .weightRegular()
                    .setColor(Design.Colors.Text.Primary)
                    .build(),
            keyboardOptions =
                KeyboardOptions.Default.copy(
                    capitalization = KeyboardCapitalization.Sentences,
                ),
            modifier =
                Modifier
                    .fillMaxWidth()
                    .focusRequester(focusRequester),
            interactionSource = interactionSource,
            decorationBox = { innerTextField ->
                OutlinedTextFieldDefaults.DecorationBox(
                    value = textValue.value.text,
                    innerTextField = innerTextField,
                    enabled = true,
                    singleLine = false,
                    visualTransformation = VisualTransformation.None,
                    interactionSource = interactionSource,
                    placeholder = {
                        Text(
                            text =
                                if (domainFriend?.isR2R == true) {
                                    // Chosen only when domainFriend is non-null and isR2R is true.
                                    // A null domainFriend makes the safe call yield null, which is
                                    // not equal to true, so it falls through to the SMS text.
                                    stringResource(R.string.conversation_detail_screen_place_holder_r2r)
                                } else {
                                    stringResource(R.string.conversation_detail_screen_place_holder_sms)
                                },
                            style =
                                Design
                                    .StyleBuilder()
                                    .size16()
                                    .weightRegular()
                                    .setColor(Design.Colors.Text.Passive)
                                    .build(),
                        )
                    },
                    trailingIcon = {
                        if (textValue.value.text.isNotEmpty()) {
                            // Shown only while there is text, so an empty field never offers a
                            // send action. When isSendable is false, the icon stays visible in the
                            // passive colour and clickable(enabled = false) ignores taps.
                            BratevoCircleIcon(
                                size = Design.IconSize.Medium,
                                iconResource = R.drawable.arrow_narrow_up,
                                circleBackgroundColor =
                                    if (isSendable) {
                                        Design.Colors.Button.Primary.Idle.Fill
                                    } else {
                                        Design.Colors.Button.Primary.Passive.Fill
                                    },
                                modifier =
                                    Modifier.clickable(
                                        enabled = isSendable,
                                        onClick =
                                            remember(
                                                onSendMessageClick,
                                                textValue,
                                            ) {
                                                {
                                                    // The remembered lambda reads textValue.value at
                                                    // click time instead of capturing the text, so it
                                                    // sends whatever is typed now. It is rebuilt only
                                                    // when onSendMessageClick or the textValue holder
                                                    // itself changes.
                                                    onSendMessageClick(textValue.value.text)
                                                    // Clearing happens after the callback has received
                                                    // the text. A fresh TextFieldValue also puts the
                                                    // cursor back at position 0, and the now-empty text
                                                    // hides this icon on the next recomposition.
                                                    textValue.value =
                                                        TextFieldValue("")
                                                }
                                            },
                                    ),
                            )
                        }
                    },
                    label = null,
                    isError = false,
                    colors =
                        OutlinedTextFieldDefaults.colors(
                            focusedBorderColor = Design.Colors.Stroke.Gray.Regular.color,
                            unfocusedBorderColor = Design.Colors.Stroke.Gray.Regular.color,
                            focusedContainerColor = Design.Colors.Naturals.White.color,
                            unfocusedContainerColor = Design.Colors.Naturals.White.color,
                            cursorColor = Design.Colors.Text.Link.Link_2.color,
                            selectionColors =
                                TextSelectionColors(
                                    handleColor = Design.Colors.Stroke.Accents.Purple.High.color,
                                    backgroundColor = Design.Colors.Stroke.Accents.Purple.High.color,
                                ),
                        ),
                    container = {
                        OutlinedTextFieldDefaults.Container(
                            enabled = true,
                            isError = false,
                            interactionSource = interactionSource,
                            colors =
                                OutlinedTextFieldDefaults.colors(
                                    focusedBorderColor = Design.Colors.Stroke.Gray.Regular.color,
                                    unfocusedBorderColor = Design.Colors.Stroke.Gray.Regular.color,
                                ),
                            shape =
                                RoundedCornerShape(
                                    if (isMultiline.value) Design.Radius.Large.dp else Design.Radius.Full.dp,
                                ),
                        )
                    },
                    supportingText = {
                        if (textValue.value.text.length == 5000) {
                            // Appears only at exactly 5000 characters, which onValueChange makes
                            // the largest possible length. It shows "5000 / 5000" once the limit
                            // is reached and disappears as soon as one character is deleted.
                            Text(
                                text = "${textValue.value.text.length} / 5000",
                                textAlign = TextAlign.End,
                                modifier = Modifier.fillMaxWidth(),
                            )
                        }
                    },
                )
            },
            maxLines = 6,
            onValueChange =
                remember(
                    textValue,
                ) {
                    {
                        // Input is capped at 5000 characters; the selection is clamped to the truncated text.
                        if (it.text.length <= 5000) {
                            // Within the limit the incoming value is stored whole, with the
                            // selection and composition the keyboard supplied.
                            textValue.value = it
                        } else {
                            // Example: pasting 5 characters into 4998 gives 5003 with the cursor
                            // at 5003. The first 5000 characters are kept and the cursor is
                            // clamped to 5000, so the selection never points past the end of the
                            // truncated text.
                            textValue.value = it.copy(text = it.text.take(5000), selection = TextRange(it.selection.start.coerceAtMost(5000), it.selection.end.coerceAtMost(5000)))
                        }
                    }
                },
            onTextLayout =
                remember {
                    { layoutResult ->
                        isMultiline.value = layoutResult.lineCount > 1
                    }
                },
        )
    }
}

/**
 * Each preview builds its own text state, interaction source and no-op send callback, so a tap on
 * send in a preview does nothing and edits stay local to that preview.
 */
@Composable
@Preview
private fun BottomBar_Empty_Unfocused_Preview() {
    val focusRequester = FocusRequester()
    val textValue = remember { mutableStateOf(TextFieldValue("")) }
    // An SMS friend with empty text shows the SMS placeholder and no send icon.
    val domainFriend = PreviewSamples.SMS_DOMAIN_FRIEND
    val interactionSource = remember { MutableInteractionSource() }

    ConversationScreenBottomBar(
        textValue = textValue,
        isFocused = false,
        isSendable = false,
        onSendMessageClick = remember { { _ -> } },
        domainFriend = domainFriend,
        interactionSource = interactionSource,
        focusRequester = focusRequester,
        shouldRequestFocus = false,
    )
}

@Composable
@Preview
private fun BottomBar_Empty_Focused_Preview() {
    val focusRequester = FocusRequester()
    // Empty text, so the trailing send icon stays hidden and the placeholder is shown.
    val textValue = remember { mutableStateOf(TextFieldValue("")) }
    val domainFriend = PreviewSamples.SMS_DOMAIN_FRIEND
    val interactionSource = remember { MutableInteractionSource() }

    ConversationScreenBottomBar(
        textValue = textValue,
        isFocused = true,
        isSendable = false,
        onSendMessageClick = remember { { _ -> } },
        domainFriend = domainFriend,
        interactionSource = interactionSource,
        focusRequester = focusRequester,
        shouldRequestFocus = false,
    )
}

@Composable
@Preview
private fun BottomBar_WithText_Sendable_Preview() {
    val focusRequester = FocusRequester()
    // Non-empty text with isSendable true shows the send icon in the idle primary colour, and the
    // icon accepts taps.
    val textValue = remember { mutableStateOf(TextFieldValue("Hey, what's up?")) }
    val domainFriend = PreviewSamples.SMS_DOMAIN_FRIEND
    val interactionSource = remember { MutableInteractionSource() }

    ConversationScreenBottomBar(
        textValue = textValue,
        isFocused = true,
        isSendable = true,
        onSendMessageClick = remember { { _ -> } },
        domainFriend = domainFriend,
        interactionSource = interactionSource,
        focusRequester = focusRequester,
        shouldRequestFocus = false,
    )
}

@Composable
@Preview
private fun BottomBar_Multiline_Preview() {
    val focusRequester = FocusRequester()
    val textValue =
        remember {
            // Two newlines give three lines, so layout reports lineCount 3. isMultiline becomes
            // true and the container switches from the Full radius to the Large radius.
            mutableStateOf(
                TextFieldValue(
                    text = "Hey!\nWhat are you up to?\nWanna grab coffee?",
                ),
            )
        }
    val domainFriend = PreviewSamples.SMS_DOMAIN_FRIEND
    val interactionSource = remember { MutableInteractionSource() }

    ConversationScreenBottomBar(
        textValue = textValue,
        isFocused = true,
        isSendable = true,
        onSendMessageClick = remember { { _ -> } },
        domainFriend = domainFriend,
        interactionSource = interactionSource,
        focusRequester = focusRequester,
        shouldRequestFocus = false,
    )
}

@Composable
@Preview
private fun BottomBar_R2R_Preview() {
    val focusRequester = FocusRequester()
    val textValue = remember { mutableStateOf(TextFieldValue("")) }
    // An R2R friend makes isR2R true, so the empty field shows the R2R placeholder instead of the
    // SMS one.
    val domainFriend = PreviewSamples.R2R_DOMAIN_FRIEND
    val interactionSource = remember { MutableInteractionSource() }

    ConversationScreenBottomBar(
        textValue = textValue,
        isFocused = false,
        isSendable = false,
        onSendMessageClick = remember { { _ -> } },
        domainFriend = domainFriend,
        interactionSource = interactionSource,
        focusRequester = focusRequester,
        shouldRequestFocus = false,
    )
}
