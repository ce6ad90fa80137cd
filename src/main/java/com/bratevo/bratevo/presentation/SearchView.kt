/*
 * Supplies a search icon and a single-line search field whose text lives in a caller-owned
 * MutableState<TextFieldValue>. Each edit first replaces that state's value. Then, when a
 * SavedStateHandle is given, it stores just the text under "searchTextState" from a coroutine on
 * the composition's scope. Text and placeholder share one style. Border and container colors are
 * the same focused and unfocused, so focus does not change them.
 */
package com.bratevo.bratevo.presentation

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.selection.TextSelectionColors
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Icon
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.SavedStateHandle
import com.bratevo.bratevo.R
import com.bratevo.bratevo.ui.theme.dividerColor
import com.bratevo.bratevo.ui.theme.nonBoldTextColor
import com.bratevo.bratevo.ui.theme.textFieldUnfocusedBorderColor
import kotlinx.coroutines.launch

/**
 * A composable lambda value rather than a function. The 24dp icon with 15dp padding on each side
 * takes a 54dp square (24 + 2 × 15).
 */
val SearchIcon = @Composable {
    Icon(
        Icons.Default.Search,
        "",
        modifier = Modifier
            .padding(15.dp)
            .size(24.dp),
        tint = dividerColor
    )
}

/**
 * With the defaults, the placeholder reads "Search" and edits are kept only in the given state.
 */
@Composable
fun SearchView(
    state: MutableState<TextFieldValue>,
    placeholderText: String = "Search",
    savedStateHandle: SavedStateHandle? = null
) {
    // Coroutines launched from this scope are cancelled once SearchView leaves the composition.
    val coroutineScope = rememberCoroutineScope()
    // The field shows only what is in state.value, so without the assignment below, typed text
    // would never appear.
    OutlinedTextField(
        value = state.value,
        onValueChange = { value ->
            state.value = value
            coroutineScope.launch {
                // Only the plain text is saved, so the TextFieldValue's selection and composition
                // range are dropped. A null handle skips saving entirely.
                savedStateHandle?.set("searchTextState", value.text)
            }
        },
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(8.dp)),
        textStyle = TextStyle(
            color = nonBoldTextColor,
            fontSize = 14.sp,
            fontFamily = FontFamily(Font(R.font.manrope_regular)),
            fontWeight = FontWeight(400),
            lineHeight = 21.sp,
        ),
        leadingIcon = {},
        placeholder = {
            Text(
                text = placeholderText, style = TextStyle(
                    color = nonBoldTextColor,
                    fontSize = 14.sp,
                    fontFamily = FontFamily(Font(R.font.manrope_regular)),
                    fontWeight = FontWeight(400),
                    lineHeight = 21.sp,
                )
            )
        },
        singleLine = true,
        shape = RoundedCornerShape(8.dp),
        colors = OutlinedTextFieldDefaults.colors(
            unfocusedBorderColor = textFieldUnfocusedBorderColor,
            focusedBorderColor = textFieldUnfocusedBorderColor,
            errorCursorColor = dividerColor,
            selectionColors = TextSelectionColors(
                handleColor = dividerColor,
                backgroundColor = dividerColor,
            ),
            focusedContainerColor = textFieldUnfocusedBorderColor,
            unfocusedContainerColor = textFieldUnfocusedBorderColor
        )
    )
}
