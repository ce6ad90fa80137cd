/*
 * Draws a placeholder avatar as a gray circle with a centered icon, sized by the caller's
 * modifier.
 */
package com.bratevo.bratevo.presentation.landing.calls

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.bratevo.bratevo.R
import com.bratevo.bratevo.ui.theme.Design

@Composable
fun EmptyAvatar(modifier: Modifier = Modifier) {
    // Nothing here sets a size, so the caller's modifier must supply one; the gray fill is drawn
    // in a circle shape.
    Box(
        modifier = modifier
            .background(Design.Colors.Fill.Gray.Medium.color, CircleShape),
        contentAlignment = Alignment.Center
    ) {
        // The icon has no content description, and its size stays fixed whatever the circle's
        // size.
        Icon(
            painter = painterResource(R.drawable.empty_avatar),
            contentDescription = null,
            modifier = Modifier.size(Design.IconSize.Large.dp),
            tint = Design.Colors.Icon.Tertiary.color
        )
    }
}

@Preview
@Composable
fun EmptyAvatarPreview() {
    // The preview passes 80 dp because the composable sets no size of its own.
    EmptyAvatar(Modifier.size(80.dp))
}
