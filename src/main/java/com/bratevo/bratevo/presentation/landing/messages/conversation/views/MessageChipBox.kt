/*
 * Wraps caller content in a white, rounded-corner column with design-system padding, so any stack
 * of children reads as a single chip; the preview shows it holding a label and an icon.
 */
package com.bratevo.bratevo.presentation.landing.messages.conversation.views

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.tooling.preview.Preview
import com.bratevo.bratevo.ui.theme.Design

@Composable
fun MessageChipBox(
    modifier: Modifier = Modifier,
    content: @Composable ColumnScope.() -> Unit
) {
    // Order matters: the caller's modifier comes first so its size or offset sits outside the
    // chip, clip precedes background so the white fill takes the rounded shape, and padding comes
    // last so it insets content within that fill.
    Column(
        modifier = modifier
            .clip(RoundedCornerShape(Design.Radius.Regular.dp))
            .background(color = Design.Colors.Naturals.White.color)
            .padding(
                horizontal = Design.Spacing.M.dp,
                vertical = Design.Spacing.XS.dp
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
        content = content
    )
}

@Preview
@Composable
private fun Preview() {
    // Children stack top-down and are centered horizontally, so "Hello" sits above the check icon.
    MessageChipBox {
        Text(text = "Hello")
        Image(imageVector = Icons.Default.Check, contentDescription = null)
    }
}
