/*
 * Draws the app's check drawable as a small icon in the primary icon color, with no content
 * description, so accessibility services treat it as decorative.
 */
package com.bratevo.bratevo.ui.component.comparison

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import com.bratevo.bratevo.R
import com.bratevo.bratevo.ui.theme.Design

@Composable
fun CheckIcon() {
    Icon(
        painter = painterResource(id = R.drawable.check),
        contentDescription = null,
        modifier = Modifier.size(Design.IconSize.Small.dp),
        tint = Design.Colors.Icon.Primary.color,
    )
}

/**
 * Shows the icon on its own in the design-time preview.
 */
@Preview
@Composable
private fun Preview() {
    CheckIcon()
}
