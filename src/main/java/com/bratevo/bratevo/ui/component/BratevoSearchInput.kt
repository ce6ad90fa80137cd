/*
 * Draws a pill-shaped search field with a leading search icon, a single-line text field and a
 * clear button. The text lives in state owned by the caller. The field only reads textFieldValue,
 * and each edit is passed to onQueryChange, so the caller must write the new value back into that
 * state for typing to show. Focus is kept in local state and decides the border style, the
 * placeholder colour and whether the clear button appears.
 */
package com.bratevo.bratevo.ui.component

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LocalMinimumInteractiveComponentSize
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp

import com.bratevo.bratevo.R
import com.bratevo.bratevo.ui.theme.Design

/**
 * Stateless toward the caller except for reading textFieldValue; clearing happens only if
 * onClearClick updates that state.
 */
@Composable
fun BratevoSearchInput(
    modifier: Modifier = Modifier,
    textFieldValue: MutableState<TextFieldValue>,
    placeholderText: String,
    onQueryChange: (TextFieldValue) -> Unit,
    onClearClick: () -> Unit,
) {
    // Lives only in this composition and is set by onFocusChanged below. While it is true the
    // border is the thick purple stroke, the placeholder uses the passive text colour and the
    // clear button is shown.
    var isFocused by remember { mutableStateOf(false) }
    // The same full-radius shape is given to both border and background so the fill follows the
    // rounded outline.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .border(
                shape = RoundedCornerShape(Design.Radius.Full.dp),
                color = if (isFocused) Design.Colors.Stroke.Accents.Purple.High.color
                else Design.Colors.Stroke.Gray.Regular.color,
                width = if (isFocused) Design.Stroke.Thick.dp else Design.Stroke.Default.dp
            )
            .background(
                shape = RoundedCornerShape(Design.Radius.Full.dp),
                color = Design.Colors.Surface.Contrast.Light.color
            ),
        contentAlignment = Alignment.TopStart
    ){
        Row(
            modifier = Modifier
                .padding(horizontal = Design.Spacing.M.dp)
                .wrapContentHeight(),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            // Decorative with a null description; its vertical padding plus icon size set the
            // minimum height of the row.
            Icon(
                painter = painterResource(R.drawable.search_sm),
                contentDescription = null,
                modifier = Modifier
                    .padding(vertical = Design.Spacing.S.dp)
                    .size(Design.IconSize.Medium.dp),
                tint = Design.Colors.Icon.Tertiary.color
            )
            Spacer(modifier = Modifier.width(Design.Spacing.S.dp))
            // weight(1f) lets the text take all width left after the icons, which keeps the clear
            // button pinned to the end.
            BasicTextField(
                value = textFieldValue.value,
                onValueChange = onQueryChange,
                modifier = Modifier
                    .weight(1f)
                    .onFocusChanged { isFocused = it.isFocused },
                textStyle = Design.StyleBuilder()
                    .size14()
                    .weightRegular()
                    .setColor(Design.Colors.Text.Secondary)
                    .build(),
                singleLine = true,
                decorationBox = { innerTextField ->
                    if(textFieldValue.value.text.isEmpty()){
                        // Shown only while the text is empty, so the "Türkiye" preview shows no
                        // placeholder and the empty preview does.
                        Text(
                            placeholderText,
                            style = Design.StyleBuilder()
                                .size14()
                                .weightRegular()
                                .setColor(
                                    if (isFocused) Design.Colors.Text.Passive
                                    else Design.Colors.Text.Secondary
                                )
                                .build()
                        )
                    }
                    innerTextField()
                }
            )
            // Because this depends on focus and not on text, an unfocused field with text has no
            // clear button, and a focused empty field does have one.
            if(isFocused){
                // Turning off the Material minimum interactive size lets the IconButton stay at
                // the small icon size instead of being enlarged to the usual touch target.
                CompositionLocalProvider(LocalMinimumInteractiveComponentSize provides Dp.Unspecified) {
                    IconButton(
                        onClick = onClearClick,
                        modifier = Modifier
                            .size(Design.IconSize.Small.dp)
                    ) {
                        Icon(
                            painter = painterResource(R.drawable.x_sm),
                            contentDescription = "",
                            modifier = Modifier
                                .size(Design.IconSize.Small.dp),
                            tint = Design.Colors.Icon.PrimaryContrast.color
                        )
                    }
                }
            }
        }
    }
}

@Preview(showBackground = true)
@Composable
private fun Query_SearchUI2ViewPreview() {
    // The previews pass empty callbacks and start unfocused, so typing has no effect and the clear
    // button does not appear.
    val textFieldValue = remember { mutableStateOf(TextFieldValue("Türkiye")) }
    BratevoSearchInput(
        modifier = Modifier,
        textFieldValue = textFieldValue,
        placeholderText = "",
        onQueryChange = {},
        onClearClick = {}
    )
}

@Preview(showBackground = true)
@Composable
private fun Placeholder_SearchUI2ViewPreview() {
    val textFieldValue = remember { mutableStateOf(TextFieldValue("")) }
    BratevoSearchInput(
        modifier = Modifier,
        textFieldValue = textFieldValue,
        placeholderText = "Search in 186 destinations",
        onQueryChange = {},
        onClearClick = {}
    )
}
