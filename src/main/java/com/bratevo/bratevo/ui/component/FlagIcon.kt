/*
 * Draws a country flag as a circular image inside a thin gray ring, getting the drawable from
 * FlagKit by country code and the size from the design scale.
 */
package com.bratevo.bratevo.ui.component

import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import com.bratevo.bratevo.flags.FlagKit
import com.bratevo.bratevo.ui.theme.Design

@Composable
fun FlagIcon(
    modifier: Modifier = Modifier,
    size: Design.IconSize = Design.IconSize.Medium,
    countryCode: String,
) {
    // Modifier order matters: size sets the outer box, the border is drawn on its edge, padding by
    // the same stroke width insets the content, and clip then crops the flag to a circle inside
    // the ring so the image never covers the stroke.
    Image(
        painter = painterResource(id = FlagKit.getResId(countryCode)),
        contentDescription = null,
        modifier = modifier
            .size(size.dp)
            .border(
                width = Design.Stroke.Default.dp,
                color = Design.Colors.Stroke.Gray.Light.color,
                shape = CircleShape
            )
            .padding(Design.Stroke.Default.dp)
            .clip(CircleShape),
        contentScale = ContentScale.Crop
    )
}

@Preview(showBackground = true)
@Composable
private fun Preview() {
    FlagIcon(countryCode = "tr")
}
