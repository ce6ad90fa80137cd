/*
 * Builds a full-width row that centres a plain info sentence and a bold tappable label side by
 * side, with a small gap between them. Only the label responds to taps, and a tap calls onClick.
 * Both texts share size 16 and regular line height from the design style builder. They differ only
 * in weight and colour.
 */
package com.bratevo.bratevo.ui.component.loginflow

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import com.bratevo.bratevo.ui.theme.Design

/**
 * The function body is the Row expression itself. The bottom padding keeps the row lifted from
 * whatever sits below it.
 */
@Composable
fun BottomBarLinkedTextView(onClick: () -> Unit, infoText: String, buttonText: String) = Row(
    modifier = Modifier
        .fillMaxWidth()
        .padding(bottom = Design.Spacing.ML.dp),
    horizontalArrangement = Arrangement.Center,
    verticalAlignment = Alignment.Top,
) {
    Text(
        infoText,
        style = Design.StyleBuilder()
            .size16()
            .heightRegular()
            .weightRegular()
            .setColor(Design.Colors.Text.Tertiary)
            .build()
    )
    // Arrangement.Center adds no gap between the children, so this Spacer is the only space
    // between the two texts.
    Spacer(modifier = Modifier.width(Design.Spacing.S.dp))
    // The clickable modifier is set on this Text alone, so the tap area is the label's bounds, not
    // the whole row.
    Text(
        buttonText,
        style = Design.StyleBuilder()
            .size16()
            .heightRegular()
            .weightBold()
            .setColor(Design.Colors.Button.Text.Idle.Text_2)
            .build(),
        modifier = Modifier.clickable(onClick = onClick)
    )
}

@Preview
@Composable
private fun Preview() {
    // The preview passes an empty lambda, so tapping the label here does nothing.
    BottomBarLinkedTextView(onClick = {}, infoText = "Already have an account?", buttonText = "Log in")
}
