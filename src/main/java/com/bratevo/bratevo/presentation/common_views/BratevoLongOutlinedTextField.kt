/*
 * Renders a full-width, fixed-height outlined text input bound to a caller-owned
 * MutableState<TextFieldValue>, styled with the Design theme's passive 14-size text, a white
 * container and purple cursor, selection and focused border. Each edit goes from OutlinedTextField
 * through onValueChange into that state, and the field only ever shows what the state holds.
 */
package com.bratevo.bratevo.presentation.common_views

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.text.selection.TextSelectionColors
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp

import com.bratevo.bratevo.ui.theme.Design

/**
 * height is taken in dp, and the caller owns state, so it can read or replace the text at any
 * time.
 */
@Composable
fun BratevoLongOutlinedTextField(
    modifier: Modifier,
    state: MutableState<TextFieldValue>,
    placeholderText: String,
    maxChar: Int = 0,
    height: Int
) {
    // Rejected edits leave state unchanged, so the field keeps showing the last accepted value.
    OutlinedTextField(
        value = state.value,
        // A maxChar of 0 means the text length is not limited
        onValueChange = { newText ->
            if (maxChar != 0) {
                // An edit longer than maxChar is dropped whole, not cut short. With maxChar 5 and
                // text "abcde", typing "f" gives "abcdef" (6 characters), so state stays "abcde".
                // A paste that would pass the limit is dropped in full too.
                if (newText.text.length <= maxChar) state.value = newText
            } else state.value = newText
        },
        modifier = modifier
            .fillMaxWidth()
            .height(height.dp),
        textStyle = Design.StyleBuilder().size14().heightRegular()
            .weightRegular().setColor(Design.Colors.Text.Passive).build(),
        placeholder = {
            Text(
                text = placeholderText,
                style = Design.StyleBuilder().size14().heightRegular()
                    .weightRegular().setColor(Design.Colors.Text.Passive).build()
            )
        },
        shape = RoundedCornerShape(Design.Spacing.S.dp),
        colors = OutlinedTextFieldDefaults.colors(
            focusedContainerColor = Design.Colors.Naturals.White.color,
            unfocusedContainerColor = Design.Colors.Naturals.White.color,
            cursorColor = Design.Colors.Stroke.Accents.Purple.High.color,
            selectionColors = TextSelectionColors(
                handleColor = Design.Colors.Stroke.Accents.Purple.High.color,
                backgroundColor = Design.Colors.Stroke.Accents.Purple.High.color,
            ),
            focusedBorderColor = Design.Colors.Stroke.Accents.Purple.High.color
        ),
        keyboardOptions = KeyboardOptions.Default.copy(capitalization = KeyboardCapitalization.Sentences),
        visualTransformation = VisualTransformation.None
    )

}
