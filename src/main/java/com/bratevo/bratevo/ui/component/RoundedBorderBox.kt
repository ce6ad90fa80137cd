/*
 * Wraps any content in a clickable box with rounded corners, a filled background and a thin
 * outline. Radius, padding and colors default to design tokens. A preview shows it around sample
 * text.
 */
package com.bratevo.bratevo.ui.component

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp

import com.bratevo.bratevo.ui.theme.Design

/**
 * With the Full radius default the box gets pill-shaped ends; contentPadding defaults to M spacing
 * horizontally and XS spacing vertically.
 */
@Composable
fun RoundedBorderBox(
	modifier: Modifier = Modifier,
	onClick: () -> Unit = {},
	radius: Dp = Design.Radius.Full.dp,
	contentPadding: PaddingValues = PaddingValues(Design.Spacing.M.dp, Design.Spacing.XS.dp),
	backgroundColor: Color = Design.Colors.Surface.Regular.color,
	borderColor: Color = Design.Colors.Stroke.Gray.Regular.color,
	content: @Composable BoxScope.() -> Unit,
) {
	// The caller's modifier goes first. Background and border come after clip, so they follow the
	// rounded shape, and the border reuses the same radius so the outline matches. Padding comes
	// last, so it insets the content inside the border.
	Box(
		modifier = modifier
			.clickable(onClick = onClick)
			.clip(RoundedCornerShape(radius))
			.background(backgroundColor)
			.border(
				border = BorderStroke(
					Design.Stroke.Default.dp,
					borderColor,
				),
				shape = RoundedCornerShape(radius),
			)
			.padding(contentPadding),
		content = content
	)

}

@Preview
@Composable
fun RoundedBorderBoxPreview() {
	// The outer padding keeps the outline clear of the preview edges.
	RoundedBorderBox(
		modifier = Modifier.padding(Design.Spacing.M.dp),
		content = {
			Text(
				text = "Example Text",
			)
		},
	)
}
