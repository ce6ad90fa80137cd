package com.bratevo.bratevo.ui.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview

import com.bratevo.bratevo.R
import com.bratevo.bratevo.ui.theme.Design

/**
 * Product PayG icon — shown for the Pay-As-You-Go product.
 *
 * Renders as a circle in the PayG sub-brand color with a globe glyph.
 * No variant is needed — the appearance is fixed.
 *
 * @param modifier Modifier applied to the icon container.
 */
@Composable
fun ProductPayGIcon(
    modifier: Modifier = Modifier
) {
    // Clip comes before background so the fill is drawn as a circle; the same clip also crops the
    // child icon to that circle.
    Box(
        modifier = modifier
            .size(Design.IconSize.Medium.dp)
            .clip(CircleShape)
            .background(Design.Colors.Subbrands.PayG.color),
        contentAlignment = Alignment.Center
    ) {
        // Size comes before padding, so the icon takes the Large size overall and the glyph is
        // inset by XS on each side. Null contentDescription treats the glyph as decorative.
        Icon(
            painter = painterResource(R.drawable.globe_01),
            contentDescription = null,
            modifier = Modifier
                .size(Design.IconSize.Large.dp)
                .padding(Design.Spacing.XS.dp),
            tint = Design.Colors.Icon.Negative.color
        )
    }
}

@Preview
@Composable
private fun Preview() {
    ProductPayGIcon()
}
