/*
 * Draws a pill-shaped, single-line search field with a leading search icon, a placeholder and a
 * clear button. The text is hoisted: the caller owns the TextFieldValue, gets every edit through
 * onQueryChange and must pass the new value back in, or the field shows no change. Only focus is
 * held locally; it drives both the border style and whether the clear button appears. Clearing is
 * left entirely to the caller through onClearClick. The two previews render the empty and the
 * filled state.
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
 * Stateless in its text, so clearing, filtering or debouncing the query all happen in the caller's
 * handlers; the component renders whatever textFieldValue it receives.
 */
@Composable
fun BratevoSearchInputNew(
    modifier: Modifier = Modifier,
    textFieldValue: TextFieldValue,
    placeholderText: String,
    onQueryChange: (TextFieldValue) -> Unit,
    onClearClick: () -> Unit,
) {
    // Remembered per composition and set only by the text field's focus callback, so it starts
    // false and survives recomposition but not removal from the tree.
    var focused by remember { mutableStateOf(false) }

    // Border and background share the same full-radius shape so the fill does not bleed past the
    // rounded stroke; focus swaps both the stroke width and its color at once.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .border(
                width = if (focused) Design.Stroke.Thick.dp else Design.Stroke.Default.dp,
                color = if (focused) Design.Colors.Stroke.Accents.Purple.High.color else Design.Colors.Stroke.Gray.Regular.color,
                shape = RoundedCornerShape(Design.Radius.Full.dp)
            )
            .background(
                color = Design.Colors.Surface.Contrast.Light.color,
                shape = RoundedCornerShape(Design.Radius.Full.dp)
            ),
        contentAlignment = Alignment.TopStart
    ) {
        Row(
            modifier = Modifier
                .padding(horizontal = Design.Spacing.M.dp)
                .wrapContentHeight(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Icon(
                painter = painterResource(R.drawable.search_sm),
                contentDescription = null,
                modifier = Modifier
                    .padding(vertical = Design.Spacing.S.dp)
                    .size(Design.IconSize.Medium.dp),
                tint = Design.Colors.Icon.Tertiary.color
            )

            Spacer(modifier = Modifier.width(Design.Spacing.S.dp))

            // Weight 1f lets the field take all width left after the icon and spacer, and shrink
            // when the clear button appears.
            BasicTextField(
                value = textFieldValue,
                onValueChange = { query -> onQueryChange(query) },
                modifier = Modifier
                    .weight(1f)
                    .onFocusChanged { focusState -> focused = focusState.isFocused },
                textStyle = Design.StyleBuilder()
                    .size14()
                    .weightRegular()
                    .setColor(Design.Colors.Text.Secondary)
                    .build(),
                singleLine = true,
                decorationBox = { innerTextField ->
                    if (textFieldValue.text.isEmpty()) {
                        // Shown only while the text is empty and drawn before innerTextField, so
                        // the cursor still appears over the placeholder when the field is focused
                        // but empty.
                        Text(
                            text = placeholderText,
                            style = Design.StyleBuilder()
                                .size14()
                                .weightRegular()
                                .setColor(Design.Colors.Text.Passive)
                                .build()
                        )
                    }
                    innerTextField()
                }
            )

            // Visibility follows focus, not content, so the button shows on an empty focused field
            // and hides once focus leaves even if text remains.
            if (focused) {
                // Removing the minimum interactive size lets the IconButton stay at the small icon
                // size instead of being padded out to Material's larger touch target.
                CompositionLocalProvider(LocalMinimumInteractiveComponentSize provides Dp.Unspecified) {
                    IconButton(
                        onClick = onClearClick,
                        modifier =  Modifier.size(Design.IconSize.Small.dp)
                    ) {
                        Icon(
                            painter = painterResource(R.drawable.close_circle_fill),
                            modifier = Modifier.size(Design.IconSize.Small.dp),
                            contentDescription = null,
                            tint = Design.Colors.Icon.Primary.color
                        )
                    }
                }
            }
        }
    }
}

//region Previews
@Preview
@Composable
private fun Placeholder_Preview() {
    // Empty value with a placeholder, so the decoration box shows the placeholder text.
    BratevoSearchInputNew(
        modifier = Modifier,
        textFieldValue = TextFieldValue(""),
        placeholderText = "Search in 186 destinations",
        onQueryChange = {},
        onClearClick = {}
    )
}

@Preview
@Composable
private fun Query_Preview() {
    // Filled value with no placeholder; the preview is unfocused, so the clear button does not
    // appear.
    BratevoSearchInputNew(
        modifier = Modifier,
        textFieldValue = TextFieldValue("Türkiye"),
        placeholderText = "",
        onQueryChange = {},
        onClearClick = {}
    )
}
//endregion
