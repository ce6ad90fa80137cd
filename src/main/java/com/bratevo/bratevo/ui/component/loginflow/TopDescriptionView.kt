/*
 * Shows caller-supplied text across the full width, with L horizontal padding, in a size 14
 * regular style using the primary text colour.
 */
package com.bratevo.bratevo.ui.component.loginflow

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview

import com.bratevo.bratevo.ui.theme.Design

@Composable
fun TopDescriptionView(text: String) {
    Text(
        text = text,
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = Design.Spacing.L.dp),
        style = Design.StyleBuilder()
            .size14()
            .weightRegular()
            .setColor(Design.Colors.Text.Primary)
            .build()
    )
}

/**
 * Renders a fixed sample string so the styling can be checked without real content.
 */
@Preview
@Composable
private fun Preview() { TopDescriptionView("Description") }
