/*
 * Draws a drawable resource as a Material 3 icon, taking its size and tint from Design tokens
 * rather than raw values.
 */
package com.bratevo.bratevo.ui.component

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview

import com.bratevo.bratevo.R
import com.bratevo.bratevo.ui.theme.Design

@Composable
fun BratevoIcon(
    modifier: Modifier = Modifier,
    iconSize: Design.IconSize = Design.IconSize.Medium,
    tintColor: Design.Colors = Design.Colors.Icon.Primary,
    resource: Int
) {
    // With a null contentDescription, accessibility services skip the icon, and the size is
    // chained after any caller-supplied modifiers.
    Icon(
        painter = painterResource(resource),
        contentDescription = null,
        modifier = modifier.size(iconSize.dp),
        tint = tintColor.color
    )
}

@Preview
@Composable
private fun Preview() {
    // Renders with the default Medium size and Primary tint.
    BratevoIcon(resource = R.drawable.flag_01)
}
