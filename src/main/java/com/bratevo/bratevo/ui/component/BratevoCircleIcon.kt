/*
 * Draws a filled circle with a graphic centred inside it, in two overloads that size the circle
 * differently. The drawable-resource version fixes the circle's diameter and shrinks the icon by
 * the padding. The ImageVector version fixes the image size and lets the padding enlarge the
 * circle. Both clip a Box to CircleShape, paint a Design colour behind it and centre the content;
 * two previews render one of each.
 */
package com.bratevo.bratevo.ui.component

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.bratevo.bratevo.R
import com.bratevo.bratevo.ui.icons.NumberSolid
import com.bratevo.bratevo.ui.theme.Design

/**
 * The circle's diameter is size.dp, and the icon fills it less contentPadding on every side, so a
 * 24.dp circle with 4.dp padding leaves a 16.dp icon. A null padding becomes 0.dp, and the tint is
 * always applied.
 */
@Composable
fun BratevoCircleIcon(
    modifier: Modifier = Modifier,
    size: Design.IconSize = Design.IconSize.Medium,
    circleBackgroundColor: Design.Colors = Design.Colors.Icon.Tertiary,
    iconTintColor: Design.Colors = Design.Colors.Icon.Negative,
    @DrawableRes iconResource: Int,
    contentPadding: Design.Spacing? = Design.Spacing.XS
) {
    // Clipping before the background makes the fill circular; reversing the two would paint a
    // square.
    Box(
        modifier = modifier
            .size(size.dp)
            .clip(CircleShape)
            .background(circleBackgroundColor.color),
        contentAlignment = Alignment.Center
    ) {
        Icon(
            painter = painterResource(iconResource),
            contentDescription = null,
            modifier = Modifier
                .fillMaxSize()
                .padding(contentPadding?.dp ?: 0.dp),
            tint = iconTintColor.color
        )
    }
}

/**
 * No circle size is set here: the diameter is centerIconSize plus twice contentPadding, e.g. a
 * 24.dp image with 8.dp padding gives a 40.dp circle.
 */
@Composable
fun BratevoCircleIcon(
    modifier: Modifier = Modifier,
    centerIconSize: Design.IconSize = Design.IconSize.Medium,
    circleBackgroundColor: Design.Colors = Design.Colors.Icon.Tertiary,
    iconTintColor: Design.Colors? = null,
    contentPadding: Dp? = Design.Spacing.XS.dp,
    imageVector: ImageVector
) {
    // Padding placed after the background grows the coloured circle instead of adding empty space
    // outside it.
    Box(
        modifier = modifier
            .clip(shape = CircleShape)
            .background(color = circleBackgroundColor.color)
            .padding(contentPadding ?: 0.dp),
        contentAlignment = Alignment.Center
    ) {
        // With a null iconTintColor no colour filter is applied, so the vector keeps its own
        // colours.
        Image(
            imageVector = imageVector,
            contentDescription = null,
            modifier = Modifier.size(centerIconSize.dp),
            colorFilter = iconTintColor?.let { iconTintColor ->
                ColorFilter.tint(
                    color = iconTintColor.color
                )
            }
        )
    }
}

@Preview(showBackground = true)
@Composable
private fun Preview() {
    BratevoCircleIcon(iconResource = R.drawable.flag_05)
}

@Preview(showBackground = true)
@Composable
private fun PreviewImageVector() {
    Box(contentAlignment = Alignment.TopStart) {
        BratevoCircleIcon(
            centerIconSize = Design.IconSize.Medium,
            circleBackgroundColor = Design.Colors.Subbrands.Number,
            contentPadding = 8.dp,
            imageVector = Icons.NumberSolid
        )
    }
}
