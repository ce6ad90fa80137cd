/*
 * Lays out one comparison row with a title on the left half and a caller-supplied slot on the
 * right half, inside a rounded, tinted box. Both halves have a weight of 1, so each gets half the
 * row's width. The row's height is set to its intrinsic minimum, so the right box can stretch to
 * match the title column.
 */
package com.bratevo.bratevo.ui.component.comparison

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.tooling.preview.Preview
import com.bratevo.bratevo.ui.theme.Design

@Composable
fun ComparisonItemWithBigPart(
    title: String,
    contentFirst: @Composable () -> Unit,
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(IntrinsicSize.Min),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Top,
    ) {

        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // These L-sized spacers above and below the title add vertical padding. Because size()
            // sets both axes, each spacer also takes L of width inside the column.
            Spacer(modifier = Modifier.size(Design.Spacing.L.dp))

            val titleStyle = Design.StyleBuilder()
                .size14()
                .weightMedium()
                .setColor(Design.Colors.Text.Primary)
                .build()

            Text(
                text = title,
                modifier = Modifier,
                style = titleStyle
            )

            Spacer(modifier = Modifier.size(Design.Spacing.L.dp))
        }

        // fillMaxHeight matches the title column's height only because the row is measured at its
        // intrinsic minimum height.
        Box(
            modifier = Modifier
                .weight(1f)
                .fillMaxWidth()
                .fillMaxHeight()
                .clip(RoundedCornerShape(Design.Radius.Large.dp))
                .background(Design.Colors.Surface.DeprecatedColored.color),
            contentAlignment = Alignment.Center,
        ) {
            // The slot content is centred in the box. An empty lambda, as in the preview, leaves
            // only the tinted rounded shape.
            contentFirst()
        }
    }
}

@Preview
@Composable
private fun Preview() {
    ComparisonItemWithBigPart(
        title = "Title",
        contentFirst = {}
    )
}
