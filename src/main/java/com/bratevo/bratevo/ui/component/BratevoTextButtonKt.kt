/*
 * Renders a centered, clickable text label whose look and behavior come from the Size and State
 * variants declared in BratevoTextButton. Size picks the outer vertical padding, the inner text
 * padding and the font size. State picks the text color and whether clicks are accepted. The
 * preview functions render a few of these combinations.
 */
@file:JvmName("BratevoTextButtonKt")

package com.bratevo.bratevo.ui.component

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.bratevo.bratevo.ui.theme.Design

@Composable
fun BratevoTextButton(
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
    title: String,
    size: BratevoTextButton.Size = BratevoTextButton.Size.Regular,
    state: BratevoTextButton.State = BratevoTextButton.State.Default,
    disableVerticalPadding: Boolean = false,
) {
    // Only XSmall gets outer padding (6.dp); Regular is 0.dp either way, so the flag changes only
    // XSmall, e.g. XSmall with the flag set gives 0.dp.
    val verticalPadding = if (disableVerticalPadding) 0.dp
    else when (size) {
        BratevoTextButton.Size.Regular -> 0.dp
        BratevoTextButton.Size.XSmall -> 6.dp
    }
    // The caller's modifier comes first, and padding is applied before clickable, so the outer
    // padding strip lies outside the clickable area. Passive turns off clicks, while Default and
    // Error stay clickable.
    Box(
        modifier = modifier
            .padding(vertical = verticalPadding)
            .clickable(
                enabled = state !is BratevoTextButton.State.Passive,
                onClick = { onClick() }
            ),
        contentAlignment = Alignment.Center
    ) {
        // This inner padding ignores disableVerticalPadding, so the clickable area keeps at least
        // this much height around the text.
        val textVerticalPadding = when (size) {
            BratevoTextButton.Size.Regular -> Design.Spacing.M.dp
            BratevoTextButton.Size.XSmall -> Design.Spacing.XS.dp
        }
        Text(
            text = title,
            modifier = Modifier.padding(vertical = textVerticalPadding),
            style = Design.StyleBuilder()
                .setSize(
                    when (size) {
                        BratevoTextButton.Size.Regular -> Design.Font.Size.S16
                        BratevoTextButton.Size.XSmall -> Design.Font.Size.S14
                    }
                )
                .setColor(
                    when (state) {
                        BratevoTextButton.State.Default -> Design.Colors.Button.Text.Idle.Text_2
                        BratevoTextButton.State.Passive -> Design.Colors.Button.Text.Passive.Text_2
                        // Error takes a semantic text color rather than a button color, while
                        // still staying clickable.
                        BratevoTextButton.State.Error -> Design.Colors.Text.Semantics.Sensitive
                    }
                )
                .weightBold()
                .build()
        )
    }
}

@Preview(showBackground = true)
@Composable
fun Regular_Default_Preview() {
    BratevoTextButton(
        modifier = Modifier.fillMaxWidth(),
        onClick = {},
        title = "Label",
        size = BratevoTextButton.Size.Regular,
        state = BratevoTextButton.State.Default
    )
}

@Preview(showBackground = true)
@Composable
fun XSmall_Default_Preview() {
    // No modifier is passed here, so the box wraps its text instead of filling the width as in the
    // Regular default preview.
    BratevoTextButton(
        onClick = {},
        title = "Label",
        size = BratevoTextButton.Size.XSmall,
        state = BratevoTextButton.State.Default
    )
}

@Preview(showBackground = true)
@Composable
fun Regular_Passive_Preview() {
    BratevoTextButton(
        onClick = {},
        title = "Label",
        size = BratevoTextButton.Size.Regular,
        state = BratevoTextButton.State.Passive
    )
}

@Preview(showBackground = true)
@Composable
fun Regular_Error_Preview() {
    BratevoTextButton(
        onClick = {},
        title = "Label",
        size = BratevoTextButton.Size.Regular,
        state = BratevoTextButton.State.Error
    )
}
