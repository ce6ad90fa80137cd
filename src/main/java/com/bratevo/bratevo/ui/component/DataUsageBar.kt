/*
 * Shows a progress bar: a full-width rounded gray track with a filled box inside it whose width is
 * a fraction of the track. The fill uses a different gray shade when the expired style is
 * requested.
 */
package com.bratevo.bratevo.ui.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.tooling.preview.Preview

import com.bratevo.bratevo.ui.theme.Design

/**
 * progress goes straight to fillMaxWidth as a fraction of the track width, so 0.5f fills half the
 * bar.
 */
@Composable
fun DataUsageBar(
    progress: Float,
    isExpiredStyle: Boolean = false
) {
    // Clipping the track to a fully rounded shape also clips the inner fill, so the fill's right
    // end is rounded only when it reaches the track's end.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(Design.Spacing.S.dp)
            .clip(RoundedCornerShape(Design.Radius.Full.dp))
            .background(Design.Colors.Fill.Gray.Medium.color),
        contentAlignment = Alignment.TopStart
    ) {
        // The fill rounds only its start corners, leaving its right end square at partial
        // progress; it matches the track height so the two line up.
        Box(
            modifier = Modifier
                .fillMaxWidth(progress)
                .height(Design.Spacing.S.dp)
                .clip(RoundedCornerShape(topStart = Design.Radius.Full.dp, bottomStart = Design.Radius.Full.dp))
                .background(
                    // 만료 상태일 때는 High 회색으로 별도 지정
                    if (isExpiredStyle) Design.Colors.Fill.Gray.High.color
                    else Design.Colors.Fill.Gray.ExtraHigh.color
                )
        )
    }
}

@Preview
@Composable
private fun Preview() {
    // Previews a half-filled bar in the expired style.
    DataUsageBar(0.5f, true)
}
