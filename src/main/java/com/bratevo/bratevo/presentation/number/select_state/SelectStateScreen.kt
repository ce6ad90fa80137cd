package com.bratevo.bratevo.presentation.number.select_state

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

import com.bratevo.bratevo.R
import com.bratevo.bratevo.ui.theme.Design

// --- Composable section header  ---
@Composable
fun LazyItemScope.SelectStateSectionHeader() {
    // As a LazyItemScope extension, this header can only be called inside a lazy list item block.
    // It fills the row width and adds vertical padding only.
    Text(
        text = stringResource(id = R.string.select_state_section_header),
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                vertical = Design.Spacing.S.dp,
            ),
        style = Design.StyleBuilder()
            .size14()
            .weightMedium()
            .setColor(Design.Colors.Text.Primary)
            .build()
    )
}
