/*
 * Renders one label-value row of a benefit table, with the title in a regular tertiary-colored
 * style at the start, the value in a bold secondary-colored style at the end, and a full-width
 * gray divider beneath, plus a light/dark preview with sample text.
 */
package com.bratevo.bratevo.presentation.benefit_code.detail.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.PreviewLightDark

import com.bratevo.bratevo.ui.theme.Design

@Composable
fun BenefitTableItem(
  title: String,
  value: String,
) {
  Column {
    // SpaceBetween pushes the title to the start and the value to the end; Top alignment keeps
    // both texts level at their first line if either wraps.
    Row(
      modifier =
        Modifier
          .fillMaxWidth()
          .padding(
            horizontal = Design.Spacing.M.dp,
            vertical = Design.Spacing.S.dp,
          ),
      horizontalArrangement = Arrangement.SpaceBetween,
      verticalAlignment = Alignment.Top,
    ) {
      Text(
        text = title,
        style =
          Design
            .StyleBuilder()
            .size12()
            .weightRegular()
            .setColor(Design.Colors.Text.Tertiary)
            .build(),
      )

      Text(
        text = value,
        style =
          Design
            .StyleBuilder()
            .size12()
            .weightBold()
            .setColor(Design.Colors.Text.Secondary)
            .build(),
      )
    }

    // The divider is inside each item's Column, so stacked items draw a line under every row, the
    // last one included.
    HorizontalDivider(
      modifier = Modifier.fillMaxWidth(),
      color = Design.Colors.Stroke.Gray.Regular.color,
    )
  }
}

@PreviewLightDark
@Composable
private fun BenefitTableItemPreview() {
  // The white background and small padding give the row a surface to show against in the preview.
  Box(
    modifier =
      Modifier
        .background(Design.Colors.Naturals.White.color)
        .padding(Design.Spacing.S.dp),
  ) {
    BenefitTableItem(
      title = "Minimum Top-up",
      value = "$10.00",
    )
  }
}
